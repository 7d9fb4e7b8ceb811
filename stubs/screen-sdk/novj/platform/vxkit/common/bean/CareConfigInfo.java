// Stands in for the screen SDK's missing bean CareConfigInfo.
package novj.platform.vxkit.common.bean;

public class CareConfigInfo {
    private boolean enabled;
    private String startTime;
    private String endTime;

    public CareConfigInfo() {}

    public CareConfigInfo(boolean enabled, String startTime, String endTime) {
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}
