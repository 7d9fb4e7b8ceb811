// Stands in for the screen SDK's missing bean Relation.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class Relation {
    private int taskId;
    private String playSolutionSource;
    private List<ConstraintSchedule> scheduleConstraints;

    public int getTaskId() { return taskId; }
    public void setTaskId(int taskId) { this.taskId = taskId; }
    public String getPlaySolutionSource() { return playSolutionSource; }
    public void setPlaySolutionSource(String playSolutionSource) { this.playSolutionSource = playSolutionSource; }
    public List<ConstraintSchedule> getScheduleConstraints() { return scheduleConstraints; }
    public void setScheduleConstraints(List<ConstraintSchedule> scheduleConstraints) { this.scheduleConstraints = scheduleConstraints; }
}
