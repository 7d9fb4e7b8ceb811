// Stands in for the screen SDK's missing DisplayStyle beans.
package novj.platform.vxkit.common.bean.programinfo;

public class DisplayStyle {
    private String type;
    private PageSwitchAttributes pageSwitchAttributes;
    private ScrollAttributes scrollAttributes;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public PageSwitchAttributes getPageSwitchAttributes() { return pageSwitchAttributes; }
    public void setPageSwitchAttributes(PageSwitchAttributes pageSwitchAttributes) { this.pageSwitchAttributes = pageSwitchAttributes; }
    public ScrollAttributes getScrollAttributes() { return scrollAttributes; }
    public void setScrollAttributes(ScrollAttributes scrollAttributes) { this.scrollAttributes = scrollAttributes; }

    public static class PageSwitchAttributes {
        private Animation inAnimation;
        private int remainDuration;

        public PageSwitchAttributes() {}

        public PageSwitchAttributes(Animation inAnimation, int remainDuration) {
            this.inAnimation = inAnimation;
            this.remainDuration = remainDuration;
        }

        public Animation getInAnimation() { return inAnimation; }
        public void setInAnimation(Animation inAnimation) { this.inAnimation = inAnimation; }
        public int getRemainDuration() { return remainDuration; }
        public void setRemainDuration(int remainDuration) { this.remainDuration = remainDuration; }
    }

    public static class ScrollAttributes {
        private Effect effects;

        public ScrollAttributes() {}

        public ScrollAttributes(Effect effects) {
            this.effects = effects;
        }

        public Effect getEffects() { return effects; }
        public void setEffects(Effect effects) { this.effects = effects; }
    }
}
