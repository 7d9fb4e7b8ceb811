// Stands in for the screen SDK's missing MetaDataSimpleRSS beans.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaDataSimpleRSS {
    private int updatePeriod;
    private boolean titleEnable;
    private boolean bodyEnable;
    private boolean bodyImageEnable;
    private boolean pubTimeEnable;
    private DisplayStyle displayStyle;
    private RSSTextAttributes textAttributes;

    public int getUpdatePeriod() { return updatePeriod; }
    public void setUpdatePeriod(int updatePeriod) { this.updatePeriod = updatePeriod; }
    public boolean isTitleEnable() { return titleEnable; }
    public void setTitleEnable(boolean titleEnable) { this.titleEnable = titleEnable; }
    public boolean isBodyEnable() { return bodyEnable; }
    public void setBodyEnable(boolean bodyEnable) { this.bodyEnable = bodyEnable; }
    public boolean isBodyImageEnable() { return bodyImageEnable; }
    public void setBodyImageEnable(boolean bodyImageEnable) { this.bodyImageEnable = bodyImageEnable; }
    public boolean isPubTimeEnable() { return pubTimeEnable; }
    public void setPubTimeEnable(boolean pubTimeEnable) { this.pubTimeEnable = pubTimeEnable; }
    public DisplayStyle getDisplayStyle() { return displayStyle; }
    public void setDisplayStyle(DisplayStyle displayStyle) { this.displayStyle = displayStyle; }
    public RSSTextAttributes getTextAttributes() { return textAttributes; }
    public void setTextAttributes(RSSTextAttributes textAttributes) { this.textAttributes = textAttributes; }

    public static class RSSTextAttributes {
        private TextAttributes title;
        private TextAttributes body;
        private TextAttributes pubTime;

        public TextAttributes getTitle() { return title; }
        public void setTitle(TextAttributes title) { this.title = title; }
        public TextAttributes getBody() { return body; }
        public void setBody(TextAttributes body) { this.body = body; }
        public TextAttributes getPubTime() { return pubTime; }
        public void setPubTime(TextAttributes pubTime) { this.pubTime = pubTime; }
    }
}
