// Stands in for the screen SDK's missing TextAttributeBuilder.
package novj.platform.vxkit.handy.play;

import java.util.ArrayList;

import novj.platform.vxkit.common.bean.programinfo.TextAttributes;

public class TextAttributeBuilder {
    private final TextAttributes attributes = new TextAttributes();

    public TextAttributeBuilder() { attributes.setFontFamily(new ArrayList<>()); }

    public TextAttributeBuilder addFontFamily(String family) { attributes.getFontFamily().add(family); return this; }

    public TextAttributeBuilder setBackgroundColor(String color) { attributes.setBackgroundColor(color); return this; }

    public TextAttributeBuilder setFontSize(int size) { attributes.setFontSize(size); return this; }

    public TextAttributeBuilder setFontStyle(String style) { attributes.setFontStyle(style); return this; }

    public TextAttributeBuilder setShadowEnable(boolean enable) { attributes.setShadowEnable(enable); return this; }

    public TextAttributeBuilder setTextColor(String color) { attributes.setTextColor(color); return this; }

    public TextAttributeBuilder setUnderLine(boolean underLine) { attributes.setUnderLine(underLine); return this; }

    public TextAttributes build() { return attributes; }

    public TextAttributes createDefaultAttribute(int fontSize, String textColor) {
        return setBackgroundColor("#00000000").setTextColor(textColor).setFontSize(fontSize).setFontStyle("NORMAL")
                .addFontFamily("Arial").setUnderLine(false).setShadowEnable(false).build();
    }
}
