// Stands in for the screen SDK's missing bean ItemPlayProgram.
package novj.platform.vxkit.common.bean.programinfo;

public class ItemPlayProgram {
    private int id;
    private String name;
    private int zOrder;
    private String backgroundColor;
    private Layout layout;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getzOrder() { return zOrder; }
    public void setzOrder(int zOrder) { this.zOrder = zOrder; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public Layout getLayout() { return layout; }
    public void setLayout(Layout layout) { this.layout = layout; }
}
