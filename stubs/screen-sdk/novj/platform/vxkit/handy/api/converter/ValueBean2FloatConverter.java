// Stands in for the screen SDK's missing ValueBean2FloatConverter: unwraps the reply bean.
package novj.platform.vxkit.handy.api.converter;

import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.ValueBean;

public class ValueBean2FloatConverter implements Converter<ValueBean<Float>, Float> {
    @Override
    public Float convert(ValueBean<Float> bean) { return bean == null ? null : bean.getValue(); }
}
