// Stands in for the screen SDK's missing bean PathBean.
package novj.platform.vxkit.common.bean;

public class PathBean {
    private String path;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
