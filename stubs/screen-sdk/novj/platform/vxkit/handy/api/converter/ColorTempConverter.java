// Stands in for the screen SDK's missing ColorTempConverter: unwraps the reply bean.
package novj.platform.vxkit.handy.api.converter;

import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.ColorTempertureBean;

public class ColorTempConverter implements Converter<ColorTempertureBean<Integer>, Integer> {
    @Override
    public Integer convert(ColorTempertureBean<Integer> bean) { return bean == null ? null : bean.getColorTemperature(); }
}
