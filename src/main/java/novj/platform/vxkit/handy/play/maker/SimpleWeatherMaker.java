/*
 * Fills a plain weather metadata directly: area, temperature unit, text template, scroll effect,
 * text attributes, refresh period and one-line display. There is no separate model or JSON step.
 * Each setter writes straight to the source and skips the write when the source is null.
 */
package novj.platform.vxkit.handy.play.maker;

import novj.platform.vxkit.common.bean.programinfo.Effect;
import novj.platform.vxkit.common.bean.programinfo.MetaDataWeather;
import novj.platform.vxkit.common.bean.programinfo.TextAttributes;
import novj.platform.vxkit.common.bean.programinfo.WeatherArea;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.handy.play.TextAttributeBuilder;

public class SimpleWeatherMaker extends BaseMediaMaker<MetaDataWeather> {
    public SimpleWeatherMaker(MetaDataWeather billboard, Widget widget) {
        super(billboard, widget);
    }

    public SimpleWeatherMaker setArea(String country, String province, String city, String district, String street) {
        if (source != null) {
            source.setArea(new WeatherArea(country, province, city, district, street));
        }
        return this;
    }

    public SimpleWeatherMaker setTemperatureUnit(String temperatureUnit) {
        if (source != null) {
            source.setTemperatureUnit(temperatureUnit);
        }
        return this;
    }

    public SimpleWeatherMaker setRegular(String regular) {
        if (source != null) {
            source.setRegular(regular);
        }
        return this;
    }

    /**
     * Passed to Effect in the same order as received, speed first and then direction.
     */
    public SimpleWeatherMaker setEffects(float scrollSpeed, String scrollDirection) {
        if (source != null) {
            source.setEffects(new Effect(scrollSpeed, scrollDirection));
        }
        return this;
    }

    public SimpleWeatherMaker setTextAttributes(TextAttributes textAttributes) {
        if (source != null) {
            source.setTextAttributes(textAttributes);
        }
        return this;
    }

    public SimpleWeatherMaker setRefreshPeriod(int refreshPeriod) {
        if (source != null) {
            source.setRefreshPeriod(refreshPeriod);
        }
        return this;
    }

    public SimpleWeatherMaker setShowInOneLine(boolean showInOneLine) {
        if (source != null) {
            source.setShowInOneLine(showInOneLine);
        }
        return this;
    }
    /**
     * Uses the caller's area with Celsius, a three-line template, direction NONE at speed 2,
     * refresh period 600000 and default text attributes of size 24 in #ffff0000. Show-in-one-line
     * is left unset.
     */
    public SimpleWeatherMaker setDefaultData(String country,String province,String city,String district,String street) {
        return setArea(country,province,city,
                district,street)
                .setTemperatureUnit("Celsius")
                .setRegular("Weather:$W" + "\n" + "Temperature:$t" + "\n" + "WindStrength:$b")
                .setEffects(2, "NONE")
                .setRefreshPeriod(600000)
                .setTextAttributes(new TextAttributeBuilder().createDefaultAttribute(24, "#ffff0000"));
    }

}
