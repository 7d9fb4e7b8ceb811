// Stands in for the screen SDK's missing bean Border.
package novj.platform.vxkit.common.bean.programinfo;

public class Border {
    private String name;
    private String borderThickness;
    private String cornerRadius;
    private String backgroundColor;
    private int style;
    private Effect effects;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBorderThickness() { return borderThickness; }
    public void setBorderThickness(String borderThickness) { this.borderThickness = borderThickness; }
    public String getCornerRadius() { return cornerRadius; }
    public void setCornerRadius(String cornerRadius) { this.cornerRadius = cornerRadius; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public Effect getEffects() { return effects; }
    public void setEffects(Effect effects) { this.effects = effects; }
}
