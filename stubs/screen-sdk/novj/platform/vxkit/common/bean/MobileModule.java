// Stands in for the screen SDK's missing bean MobileModule.
package novj.platform.vxkit.common.bean;

public class MobileModule {
    private boolean existed;

    public boolean isExisted() { return existed; }
    public void setExisted(boolean existed) { this.existed = existed; }
}
