// Stands in for the screen SDK's missing bean PlayerNodeBean.
package novj.platform.vxkit.common.bean.player;

public class PlayerNodeBean {
}
