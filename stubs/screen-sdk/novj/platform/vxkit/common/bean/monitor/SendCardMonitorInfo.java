// Stands in for the screen SDK's missing bean SendCardMonitorInfo.
package novj.platform.vxkit.common.bean.monitor;

public class SendCardMonitorInfo {
}
