// Stands in for the screen SDK's missing bean ArchTextDisplayStyle.
package novj.platform.vxkit.common.bean.programinfo;

public class ArchTextDisplayStyle {
    private String type;
    private boolean singleLine;
    private DisplayStyle.PageSwitchAttributes pageSwitchAttributes;
    private DisplayStyle.ScrollAttributes scrollAttributes;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isSingleLine() { return singleLine; }
    public void setSingleLine(boolean singleLine) { this.singleLine = singleLine; }
    public DisplayStyle.PageSwitchAttributes getPageSwitchAttributes() { return pageSwitchAttributes; }
    public void setPageSwitchAttributes(DisplayStyle.PageSwitchAttributes pageSwitchAttributes) { this.pageSwitchAttributes = pageSwitchAttributes; }
    public DisplayStyle.ScrollAttributes getScrollAttributes() { return scrollAttributes; }
    public void setScrollAttributes(DisplayStyle.ScrollAttributes scrollAttributes) { this.scrollAttributes = scrollAttributes; }
}
