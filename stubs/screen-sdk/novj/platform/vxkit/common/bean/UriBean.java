// Stands in for the screen SDK's missing bean UriBean.
package novj.platform.vxkit.common.bean;

public class UriBean {
    private String uri;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
}
