// Stands in for the screen SDK's missing bean PictureList.
package novj.platform.vxkit.common.bean.programinfo;

public class PictureList {
    private int id;
    private boolean enable;
    private String dataSource;
    private int duration;
    private Animation inAnimation;
    private Animation outAnimation;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public String getDataSource() { return dataSource; }
    public void setDataSource(String dataSource) { this.dataSource = dataSource; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public Animation getInAnimation() { return inAnimation; }
    public void setInAnimation(Animation inAnimation) { this.inAnimation = inAnimation; }
    public void setOutAnimation(Animation outAnimation) { this.outAnimation = outAnimation; }
}
