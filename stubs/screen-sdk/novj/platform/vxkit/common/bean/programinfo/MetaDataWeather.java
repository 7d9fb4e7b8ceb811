// Stands in for the screen SDK's missing bean MetaDataWeather.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaDataWeather {
    private WeatherArea area;
    private int refreshPeriod;
    private String regular;
    private boolean showInOneLine;
    private String temperatureUnit;
    private TextAttributes textAttributes;
    private Effect effects;

    public WeatherArea getArea() { return area; }
    public void setArea(WeatherArea area) { this.area = area; }
    public int getRefreshPeriod() { return refreshPeriod; }
    public void setRefreshPeriod(int refreshPeriod) { this.refreshPeriod = refreshPeriod; }
    public String getRegular() { return regular; }
    public void setRegular(String regular) { this.regular = regular; }
    public boolean isShowInOneLine() { return showInOneLine; }
    public void setShowInOneLine(boolean showInOneLine) { this.showInOneLine = showInOneLine; }
    public String getTemperatureUnit() { return temperatureUnit; }
    public void setTemperatureUnit(String temperatureUnit) { this.temperatureUnit = temperatureUnit; }
    public TextAttributes getTextAttributes() { return textAttributes; }
    public void setTextAttributes(TextAttributes textAttributes) { this.textAttributes = textAttributes; }
    public Effect getEffects() { return effects; }
    public void setEffects(Effect effects) { this.effects = effects; }
}
