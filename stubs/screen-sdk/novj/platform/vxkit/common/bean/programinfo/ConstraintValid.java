// Stands in for the screen SDK's missing bean ConstraintValid.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class ConstraintValid {
    private String startTime;
    private String endTime;
    private List<String> cron;

    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public List<String> getCron() { return cron; }
    public void setCron(List<String> cron) { this.cron = cron; }
}
