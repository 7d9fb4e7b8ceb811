// Stands in for the screen SDK's missing bean Animation.
package novj.platform.vxkit.common.bean.programinfo;

public class Animation {
    private int type;
    private int duration;

    public Animation() {}

    public Animation(int type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
