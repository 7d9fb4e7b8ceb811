// Stands in for the screen SDK's missing bean ArchSeg.
package novj.platform.vxkit.common.bean.programinfo;

public class ArchSeg {
    private int attributeKey;
    private String content;

    public int getAttributeKey() { return attributeKey; }
    public void setAttributeKey(int attributeKey) { this.attributeKey = attributeKey; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
