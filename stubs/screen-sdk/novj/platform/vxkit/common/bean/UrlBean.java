// Stands in for the screen SDK's missing bean UrlBean.
package novj.platform.vxkit.common.bean;

public class UrlBean {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
