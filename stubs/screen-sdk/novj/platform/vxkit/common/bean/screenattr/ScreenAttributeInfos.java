// Stands in for the screen SDK's missing bean ScreenAttributeInfos.
package novj.platform.vxkit.common.bean.screenattr;

import java.util.List;

public class ScreenAttributeInfos {
    private List<ScreenAttribute> attributes;

    public ScreenAttributeInfos(List<ScreenAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<ScreenAttribute> getAttributes() { return attributes; }
}
