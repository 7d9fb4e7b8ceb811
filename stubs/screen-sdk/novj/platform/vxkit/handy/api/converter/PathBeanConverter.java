// Stands in for the screen SDK's missing PathBeanConverter: unwraps the reply bean.
package novj.platform.vxkit.handy.api.converter;

import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.PathBean;

public class PathBeanConverter implements Converter<PathBean, String> {
    @Override
    public String convert(PathBean bean) { return bean == null ? null : bean.getPath(); }
}
