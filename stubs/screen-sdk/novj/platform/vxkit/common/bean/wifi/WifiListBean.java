// Stands in for the screen SDK's missing bean WifiListBean.
package novj.platform.vxkit.common.bean.wifi;

public class WifiListBean {
}
