// Stands in for the screen SDK's missing bean Layout.
package novj.platform.vxkit.common.bean.programinfo;

public class Layout {
    private String x;
    private String y;
    private String width;
    private String height;

    public Layout() {}

    public Layout(String x, String y, String width, String height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getX() { return x; }
    public void setX(String x) { this.x = x; }
    public String getY() { return y; }
    public void setY(String y) { this.y = y; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
}
