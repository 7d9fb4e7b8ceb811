// Stands in for the screen SDK's missing bean ColorTempertureBean.
package novj.platform.vxkit.common.bean;

public class ColorTempertureBean<T> {
    private T colorTemperature;

    public T getColorTemperature() { return colorTemperature; }
    public void setColorTemperature(T colorTemperature) { this.colorTemperature = colorTemperature; }
}
