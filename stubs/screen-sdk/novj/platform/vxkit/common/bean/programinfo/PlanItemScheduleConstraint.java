// Stands in for the screen SDK's missing bean PlanItemScheduleConstraint.
package novj.platform.vxkit.common.bean.programinfo;

public class PlanItemScheduleConstraint {
    private String fileName;
    private String md5;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
}
