// Stands in for the screen SDK's missing bean PlayerBindingInfo.
package novj.platform.vxkit.common.bean.player;

public class PlayerBindingInfo {
}
