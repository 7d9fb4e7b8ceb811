// Stands in for the screen SDK's missing bean Effect.
package novj.platform.vxkit.common.bean.programinfo;

public class Effect {
    private float speed;
    private String animation;
    private boolean headTail;
    private String headTailSpacing;
    private boolean speedByPixelEnable;

    public Effect() {}

    public Effect(float speed, String animation) {
        this.speed = speed;
        this.animation = animation;
    }

    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public String getAnimation() { return animation; }
    public void setAnimation(String animation) { this.animation = animation; }
    public boolean isHeadTail() { return headTail; }
    public void setHeadTail(boolean headTail) { this.headTail = headTail; }
    public String getHeadTailSpacing() { return headTailSpacing; }
    public void setHeadTailSpacing(String headTailSpacing) { this.headTailSpacing = headTailSpacing; }
    public boolean isSpeedByPixelEnable() { return speedByPixelEnable; }
    public void setSpeedByPixelEnable(boolean speedByPixelEnable) { this.speedByPixelEnable = speedByPixelEnable; }
}
