// Stands in for the screen SDK's missing bean MetaPluginClock.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaPluginClock {
    private int style;
    private String zone;

    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public String getZone() { return zone; }
    public void setZone(String zone) { this.zone = zone; }
}
