// Stands in for the screen SDK's missing bean Contents.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class Contents {
    private List<Widget> widgets;

    public List<Widget> getWidgets() { return widgets; }
    public void setWidgets(List<Widget> widgets) { this.widgets = widgets; }
}
