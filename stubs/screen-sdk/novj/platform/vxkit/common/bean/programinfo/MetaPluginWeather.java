// Stands in for the screen SDK's missing bean MetaPluginWeather.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaPluginWeather {
    private WeatherArea area;
    private int refreshPeriod;
    private int style;
    private String temperatureUnit;

    public WeatherArea getArea() { return area; }
    public void setArea(WeatherArea area) { this.area = area; }
    public int getRefreshPeriod() { return refreshPeriod; }
    public void setRefreshPeriod(int refreshPeriod) { this.refreshPeriod = refreshPeriod; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public String getTemperatureUnit() { return temperatureUnit; }
    public void setTemperatureUnit(String temperatureUnit) { this.temperatureUnit = temperatureUnit; }
}
