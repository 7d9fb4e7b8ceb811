// Stands in for the screen SDK's missing bean PageItem.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class PageItem {
    private int id;
    private String name;
    private Border border;
    private Animation inAnimation;
    private Animation outAnimation;
    private List<Object> widgetGroups;
    private List<Widget> widgets;
    private List<WidgetContainer> widgetContainers;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Border getBorder() { return border; }
    public void setBorder(Border border) { this.border = border; }
    public Animation getInAnimation() { return inAnimation; }
    public void setInAnimation(Animation inAnimation) { this.inAnimation = inAnimation; }
    public Animation getOutAnimation() { return outAnimation; }
    public void setOutAnimation(Animation outAnimation) { this.outAnimation = outAnimation; }
    public List<Object> getWidgetGroups() { return widgetGroups; }
    public void setWidgetGroups(List<Object> widgetGroups) { this.widgetGroups = widgetGroups; }
    public List<Widget> getWidgets() { return widgets; }
    public void setWidgets(List<Widget> widgets) { this.widgets = widgets; }
    public List<WidgetContainer> getWidgetContainers() { return widgetContainers; }
    public void setWidgetContainers(List<WidgetContainer> widgetContainers) { this.widgetContainers = widgetContainers; }
}
