// Stands in for the screen SDK's missing bean ArchTextContent.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class ArchTextContent {
    private ArchTextDisplayStyle displayStyle;
    private List<ArchTextAttribute> textAttributes;
    private boolean autoPaging;
    private List<ArchParagraph> paragraphs;

    public ArchTextDisplayStyle getDisplayStyle() { return displayStyle; }
    public void setDisplayStyle(ArchTextDisplayStyle displayStyle) { this.displayStyle = displayStyle; }
    public List<ArchTextAttribute> getTextAttributes() { return textAttributes; }
    public void setTextAttributes(List<ArchTextAttribute> textAttributes) { this.textAttributes = textAttributes; }
    public boolean isAutoPaging() { return autoPaging; }
    public void setAutoPaging(boolean autoPaging) { this.autoPaging = autoPaging; }
    public List<ArchParagraph> getParagraphs() { return paragraphs; }
    public void setParagraphs(List<ArchParagraph> paragraphs) { this.paragraphs = paragraphs; }
}
