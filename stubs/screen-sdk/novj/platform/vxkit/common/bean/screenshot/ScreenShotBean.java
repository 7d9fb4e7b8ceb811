// Stands in for the screen SDK's missing bean ScreenShotBean.
package novj.platform.vxkit.common.bean.screenshot;

public class ScreenShotBean {
    private int width;
    private int height;
    private String type;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
