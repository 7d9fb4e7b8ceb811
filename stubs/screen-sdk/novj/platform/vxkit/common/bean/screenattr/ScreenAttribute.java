// Stands in for the screen SDK's missing bean ScreenAttribute.
package novj.platform.vxkit.common.bean.screenattr;

public class ScreenAttribute {
}
