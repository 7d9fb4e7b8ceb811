// Stands in for the screen SDK's missing bean CareConfigInfo.
package novj.platform.vxkit.common.bean;

public class CareConfigInfo {
    private boolean enabled;
    private String startTime;
    private String endTime;

    public CareConfigInfo(boolean enabled, String startTime, String endTime) {
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
