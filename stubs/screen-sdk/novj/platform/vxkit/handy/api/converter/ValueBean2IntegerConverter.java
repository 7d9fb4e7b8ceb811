// Stands in for the screen SDK's missing ValueBean2IntegerConverter: unwraps the reply bean.
package novj.platform.vxkit.handy.api.converter;

import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.ValueBean;

public class ValueBean2IntegerConverter implements Converter<ValueBean<Integer>, Integer> {
    @Override
    public Integer convert(ValueBean<Integer> bean) { return bean == null ? null : bean.getValue(); }
}
