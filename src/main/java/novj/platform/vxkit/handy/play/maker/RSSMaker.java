/*
 * Configures simple RSS metadata: flags for which feed parts show, text attributes for title, body
 * and publish time, and a display style for page switching or scrolling. The text attributes and
 * the display style are each one object owned by the maker. Every setter updates one part of that
 * object and sets the whole object on the source again, so settings made earlier for other parts
 * are kept. Each setter does nothing when the source is null.
 */
package novj.platform.vxkit.handy.play.maker;

import novj.platform.vxkit.common.bean.programinfo.Animation;
import novj.platform.vxkit.common.bean.programinfo.DisplayStyle;
import novj.platform.vxkit.common.bean.programinfo.Effect;
import novj.platform.vxkit.common.bean.programinfo.MetaDataSimpleRSS;
import novj.platform.vxkit.common.bean.programinfo.TextAttributes;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.handy.play.TextAttributeBuilder;

public class RSSMaker extends BaseMediaMaker<MetaDataSimpleRSS> {
    /**
     * One container for the three text-attribute groups, reused across calls, so setting the body
     * keeps the title and publish-time groups already set.
     */
    private MetaDataSimpleRSS.RSSTextAttributes textAttributes = new MetaDataSimpleRSS.RSSTextAttributes();
    /**
     * Holds the display type together with the page-switch and scroll attributes; both attribute
     * sets can be filled at once, as setDefaultData does.
     */
    private DisplayStyle displayStyle = new DisplayStyle();

    public RSSMaker(MetaDataSimpleRSS source, Widget result) {
        super(source, result);
    }

    public RSSMaker setUpdatePeriod(int updatePeriod) {
        if (source != null) {
            source.setUpdatePeriod(updatePeriod);
        }
        return this;
    }

    public RSSMaker setTitleEnable(boolean titleEnable) {
        if (source != null) {
            source.setTitleEnable(titleEnable);
        }
        return this;
    }

    public RSSMaker setPubTimeEnable(boolean pubTimeEnable) {
        if (source != null) {
            source.setPubTimeEnable(pubTimeEnable);
        }
        return this;
    }

    public RSSMaker setBodyEnable(boolean bodyEnabel) {
        if (source != null) {
            source.setBodyEnable(bodyEnabel);
        }
        return this;
    }

    public RSSMaker setBodyImageEnable(boolean bodyImageEnable) {
        if (source != null) {
            source.setBodyImageEnable(bodyImageEnable);
        }
        return this;
    }

    public RSSMaker setTitleTextAttributes(TextAttributes textAttributes) {
        if (source != null) {
            this.textAttributes.setTitle(textAttributes);
            source.setTextAttributes(this.textAttributes);
        }
        return this;
    }

    public RSSMaker setBodyTextAttributes(TextAttributes textAttributes) {
        if (source != null) {
            this.textAttributes.setBody(textAttributes);
            source.setTextAttributes(this.textAttributes);
        }
        return this;
    }

    public RSSMaker setPubTimeTextAttributes(TextAttributes textAttributes) {
        if (source != null) {
            this.textAttributes.setPubTime(textAttributes);
            source.setTextAttributes(this.textAttributes);
        }
        return this;
    }

    public RSSMaker setDisplayType(String displayType) {
        if (source != null) {
            this.displayStyle.setType(displayType);
            source.setDisplayStyle(displayStyle);
        }
        return this;
    }

    public RSSMaker setPageSwitchAttributes(int animationType, int animationDuration, int pageDuration) {
        if (source != null) {
            // Wraps an Animation built from type and duration together with the page duration,
            // replacing any earlier page-switch setting.
            this.displayStyle.setPageSwitchAttributes(new DisplayStyle.PageSwitchAttributes(new Animation(animationType, animationDuration), pageDuration));
            source.setDisplayStyle(displayStyle);
        }
        return this;
    }

    public RSSMaker setScrollAttributes(String scrollDirection, float scrollSpeed) {
        if (source != null) {
            // Effect takes speed first and direction second, the reverse of this method's
            // parameter order.
            this.displayStyle.setScrollAttributes(new DisplayStyle.ScrollAttributes(new Effect(scrollSpeed,scrollDirection)));
            source.setDisplayStyle(displayStyle);
        }
        return this;
    }

    /**
     * Fills every field in one chain. It sets update period 600000 and turns title, publish time
     * and body on, with body images off. All three text groups get size 14, NORMAL, Arial and a
     * #ff000000 background, each with its own text color. It then sets display type PAGE_SWITCH
     * with animation type 1 for 1000 and pages of 5000, plus MARQUEE_LEFT scrolling at speed 2.
     */
    public RSSMaker setDefaultData() {
        return setUpdatePeriod(600000)
                .setTitleEnable(true)
                .setPubTimeEnable(true)
                .setBodyEnable(true)
                .setBodyImageEnable(false)
                .setTitleTextAttributes(new TextAttributeBuilder()
                        .setBackgroundColor("#ff000000")
                        .setTextColor("#ffff0000")
                        .setFontSize(14)
                        .setFontStyle("NORMAL")
                        .addFontFamily("Arial")
                        .setUnderLine(false)
                        .setShadowEnable(false)
                        .build())
                .setBodyTextAttributes(new TextAttributeBuilder().setBackgroundColor("#ff000000")
                        .setTextColor("#ff90ee90")
                        .setFontSize(14)
                        .setFontStyle("NORMAL")
                        .addFontFamily("Arial")
                        .setUnderLine(false)
                        .setShadowEnable(false)
                        .build())
                .setPubTimeTextAttributes(new TextAttributeBuilder().setBackgroundColor("#ff000000")
                        .setTextColor("#ffffff00")
                        .setFontSize(14)
                        .setFontStyle("NORMAL")
                        .addFontFamily("Arial")
                        .setUnderLine(false)
                        .setShadowEnable(false)
                        .build())
                .setDisplayType("PAGE_SWITCH")
                .setPageSwitchAttributes(1, 1000, 5000)
                .setScrollAttributes("MARQUEE_LEFT", 2);
    }

}
