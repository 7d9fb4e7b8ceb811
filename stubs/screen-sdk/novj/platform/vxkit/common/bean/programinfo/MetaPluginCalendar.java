// Stands in for the screen SDK's missing bean MetaPluginCalendar.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaPluginCalendar {
    private String showLunar;

    public String getShowLunar() { return showLunar; }
    public void setShowLunar(String showLunar) { this.showLunar = showLunar; }
}
