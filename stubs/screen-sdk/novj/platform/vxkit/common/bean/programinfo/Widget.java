// Stands in for the screen SDK's missing bean Widget.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class Widget {
    private int id;
    private String name;
    private String type;
    private boolean enable;
    private int zOrder;
    private int duration;
    private int repeatCount;
    private String displayRatio;
    private String originalDataSource;
    private String dataSource;
    private long filesize;
    private String backgroundColor;
    private String backgroundDrawable;
    private String backgroundMusic;
    private Layout layout;
    private Animation inAnimation;
    private Animation outAnimation;
    private List<ConstraintValid> constraints;
    private Object metadata;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getzOrder() { return zOrder; }
    public void setzOrder(int zOrder) { this.zOrder = zOrder; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public String getDisplayRatio() { return displayRatio; }
    public void setDisplayRatio(String displayRatio) { this.displayRatio = displayRatio; }
    public String getOriginalDataSource() { return originalDataSource; }
    public void setOriginalDataSource(String originalDataSource) { this.originalDataSource = originalDataSource; }
    public String getDataSource() { return dataSource; }
    public void setDataSource(String dataSource) { this.dataSource = dataSource; }
    public long getFilesize() { return filesize; }
    public void setFilesize(long filesize) { this.filesize = filesize; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public String getBackgroundDrawable() { return backgroundDrawable; }
    public void setBackgroundDrawable(String backgroundDrawable) { this.backgroundDrawable = backgroundDrawable; }
    public String getBackgroundMusic() { return backgroundMusic; }
    public void setBackgroundMusic(String backgroundMusic) { this.backgroundMusic = backgroundMusic; }
    public Layout getLayout() { return layout; }
    public void setLayout(Layout layout) { this.layout = layout; }
    public Animation getInAnimation() { return inAnimation; }
    public void setInAnimation(Animation inAnimation) { this.inAnimation = inAnimation; }
    public Animation getOutAnimation() { return outAnimation; }
    public void setOutAnimation(Animation outAnimation) { this.outAnimation = outAnimation; }
    public List<ConstraintValid> getConstraints() { return constraints; }
    public void setConstraints(List<ConstraintValid> constraints) { this.constraints = constraints; }
    public Object getMetadata() { return metadata; }
    public void setMetadata(Object metadata) { this.metadata = metadata; }
}
