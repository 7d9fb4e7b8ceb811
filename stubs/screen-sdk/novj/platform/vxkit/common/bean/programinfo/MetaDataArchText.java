// Stands in for the screen SDK's missing bean MetaDataArchText.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaDataArchText {
    private String itemSource;
    private ArchTextContent content;

    public String getItemSource() { return itemSource; }
    public void setItemSource(String itemSource) { this.itemSource = itemSource; }
    public ArchTextContent getContent() { return content; }
    public void setContent(ArchTextContent content) { this.content = content; }
}
