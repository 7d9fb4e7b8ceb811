// Stands in for the screen SDK's missing bean ConstraintScheduler.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class ConstraintScheduler {
    private int id;
    private String name;
    private String type;
    private int priority;
    private String startTime;
    private String endTime;
    private List<String> cron;
    private String rules;
    private int duration;
    private int repeatCount;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public List<String> getCron() { return cron; }
    public void setCron(List<String> cron) { this.cron = cron; }
    public String getRules() { return rules; }
    public void setRules(String rules) { this.rules = rules; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
}
