// Stands in for the screen SDK's missing bean ReceiveRegionInfo.
package novj.platform.vxkit.common.bean.monitor;

public class ReceiveRegionInfo {
}
