// Stands in for the screen SDK's missing bean ArchTextAttribute.
package novj.platform.vxkit.common.bean.programinfo;

public class ArchTextAttribute {
    private int key;
    private Object attributes;

    public int getKey() { return key; }
    public void setKey(int key) { this.key = key; }
    public Object getAttributes() { return attributes; }
    public void setAttributes(Object attributes) { this.attributes = attributes; }
}
