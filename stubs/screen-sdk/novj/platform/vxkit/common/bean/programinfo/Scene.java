// Stands in for the screen SDK's missing bean Scene.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class Scene {
    private int id;
    private String name;
    private boolean enable;
    private String type;
    private String rules;
    private int duration;
    private int repeatCount;
    private String backgroundColor;
    private String backgroundDrawable;
    private String backgroundMusic;
    private List<ConstraintValid> constraints;
    private PageItem page;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getRules() { return rules; }
    public void setRules(String rules) { this.rules = rules; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getRepeatCount() { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public String getBackgroundDrawable() { return backgroundDrawable; }
    public void setBackgroundDrawable(String backgroundDrawable) { this.backgroundDrawable = backgroundDrawable; }
    public String getBackgroundMusic() { return backgroundMusic; }
    public void setBackgroundMusic(String backgroundMusic) { this.backgroundMusic = backgroundMusic; }
    public List<ConstraintValid> getConstraints() { return constraints; }
    public void setConstraints(List<ConstraintValid> constraints) { this.constraints = constraints; }
    public PageItem getPage() { return page; }
    public void setPage(PageItem page) { this.page = page; }
}
