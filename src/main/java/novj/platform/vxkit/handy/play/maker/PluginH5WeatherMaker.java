/*
 * Collects weather area, temperature unit, refresh period and style into a model kept by the
 * maker, and writes it as JSON into the metadata passed to the constructor. No setter here sets
 * the metadata on the widget. Language goes directly onto the metadata rather than into the model.
 */
package novj.platform.vxkit.handy.play.maker;

import novj.platform.vxkit.common.bean.programinfo.MetaDataPLUGIN_H5;
import novj.platform.vxkit.common.bean.programinfo.MetaPluginWeather;
import novj.platform.vxkit.common.bean.programinfo.WeatherArea;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.publ.util.JSONUtil;

/**
 * Holds one weather model for the given metadata. Every setter except setLanguage changes the
 * model and rewrites it as JSON into the metadata, as the clock maker does.
 */
public class PluginH5WeatherMaker extends BaseMediaMaker<MetaDataPLUGIN_H5> {
    /**
     * Created in the constructor and never reassigned, so it is never null here; the setters' null
     * checks in practice depend on metaData.
     */
    private MetaPluginWeather weather;
    private MetaDataPLUGIN_H5 metaData;

    public PluginH5WeatherMaker(MetaDataPLUGIN_H5 billboard, Widget widget) {
        super(billboard, widget);
        this.metaData = billboard;
        this.weather = new MetaPluginWeather();
    }

    public PluginH5WeatherMaker setLanguage(String language) {
        if (weather != null && metaData != null) {
            // Stored on the metadata rather than in the model, so the JSON is not rewritten by
            // this call.
            metaData.setLanguage(language);
        }
        return this;
    }

    public PluginH5WeatherMaker setArea(String country, String province, String city, String district, String street) {
        if (weather != null && metaData != null) {
            // A new WeatherArea replaces any earlier one, with all five parts passed exactly as
            // given.
            weather.setArea(new WeatherArea(country, province, city, district, street));
            metaData.setModelData(JSONUtil.toJsonString(weather));
        }
        return this;
    }

    public PluginH5WeatherMaker setTemperatureUnit(String temperatureUnit) {
        if (weather != null && metaData != null) {
            weather.setTemperatureUnit(temperatureUnit);
            metaData.setModelData(JSONUtil.toJsonString(weather));
        }
        return this;
    }

    public PluginH5WeatherMaker setRefreshPeriod(int refreshPeriod) {
        if (weather != null && metaData != null) {
            weather.setRefreshPeriod(refreshPeriod);
            metaData.setModelData(JSONUtil.toJsonString(weather));
        }
        return this;
    }

    public PluginH5WeatherMaker setStyle(int style) {
        if (weather != null && metaData != null) {
            weather.setStyle(style);
            metaData.setModelData(JSONUtil.toJsonString(weather));
        }
        return this;
    }
}
