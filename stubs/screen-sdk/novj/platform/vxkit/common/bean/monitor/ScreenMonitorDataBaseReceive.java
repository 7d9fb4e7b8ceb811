// Stands in for the screen SDK's missing bean ScreenMonitorDataBaseReceive.
package novj.platform.vxkit.common.bean.monitor;

public class ScreenMonitorDataBaseReceive {
}
