// Stands in for the screen SDK's missing bean PlayerListBean.
package novj.platform.vxkit.common.bean.player;

public class PlayerListBean {
}
