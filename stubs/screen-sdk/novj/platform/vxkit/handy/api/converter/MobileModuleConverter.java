// Stands in for the screen SDK's missing MobileModuleConverter: unwraps the reply bean.
package novj.platform.vxkit.handy.api.converter;

import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.MobileModule;

public class MobileModuleConverter implements Converter<MobileModule, Boolean> {
    @Override
    public Boolean convert(MobileModule bean) { return bean == null ? null : bean.isExisted(); }
}
