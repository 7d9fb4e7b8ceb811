// Stands in for the screen SDK's missing bean TimingParamBean.
package novj.publ.api.beans;

import java.util.HashSet;

public class TimingParamBean {
    private String programName;
    private String programType;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private String timeZone;
    private HashSet<Integer> weekDays;

    public String getProgramName() { return programName; }
    public void setProgramName(String programName) { this.programName = programName; }
    public String getProgramType() { return programType; }
    public void setProgramType(String programType) { this.programType = programType; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }
    public HashSet<Integer> getWeekDays() { return weekDays; }
    public void setWeekDays(HashSet<Integer> weekDays) { this.weekDays = weekDays; }
}
