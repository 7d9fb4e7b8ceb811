// Stands in for the screen SDK's missing bean SourceBean.
package novj.platform.vxkit.common.bean;

public class SourceBean {
    private int type;
    private int platform;

    public SourceBean() {}

    public SourceBean(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getPlatform() { return platform; }
    public void setPlatform(int platform) { this.platform = platform; }
}
