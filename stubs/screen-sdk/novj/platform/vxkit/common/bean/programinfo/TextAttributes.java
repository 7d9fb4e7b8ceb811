// Stands in for the screen SDK's missing bean TextAttributes.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class TextAttributes {
    private List<String> fontFamily;
    private int fontSize;
    private String fontStyle;
    private String textColor;
    private String backgroundColor;
    private boolean underLine;
    private boolean shadowEnable;

    public List<String> getFontFamily() { return fontFamily; }
    public void setFontFamily(List<String> fontFamily) { this.fontFamily = fontFamily; }
    public int getFontSize() { return fontSize; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public String getFontStyle() { return fontStyle; }
    public void setFontStyle(String fontStyle) { this.fontStyle = fontStyle; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public boolean isUnderLine() { return underLine; }
    public void setUnderLine(boolean underLine) { this.underLine = underLine; }
    public boolean isShadowEnable() { return shadowEnable; }
    public void setShadowEnable(boolean shadowEnable) { this.shadowEnable = shadowEnable; }
}
