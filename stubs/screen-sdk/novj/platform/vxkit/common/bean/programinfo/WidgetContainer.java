// Stands in for the screen SDK's missing bean WidgetContainer.
package novj.platform.vxkit.common.bean.programinfo;

public class WidgetContainer {
    private int id;
    private String name;
    private boolean enable;
    private String pickPolicy;
    private int pickCount;
    private int zOrder;
    private String itemsSource;
    private String backgroundColor;
    private String backgroundDrawable;
    private Layout layout;
    private Border border;
    private Contents contents;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public String getPickPolicy() { return pickPolicy; }
    public void setPickPolicy(String pickPolicy) { this.pickPolicy = pickPolicy; }
    public int getPickCount() { return pickCount; }
    public void setPickCount(int pickCount) { this.pickCount = pickCount; }
    public int getzOrder() { return zOrder; }
    public void setzOrder(int zOrder) { this.zOrder = zOrder; }
    public String getItemsSource() { return itemsSource; }
    public void setItemsSource(String itemsSource) { this.itemsSource = itemsSource; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public String getBackgroundDrawable() { return backgroundDrawable; }
    public void setBackgroundDrawable(String backgroundDrawable) { this.backgroundDrawable = backgroundDrawable; }
    public Layout getLayout() { return layout; }
    public void setLayout(Layout layout) { this.layout = layout; }
    public Border getBorder() { return border; }
    public void setBorder(Border border) { this.border = border; }
    public Contents getContents() { return contents; }
    public void setContents(Contents contents) { this.contents = contents; }
}
