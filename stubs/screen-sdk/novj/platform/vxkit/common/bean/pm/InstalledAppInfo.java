// Stands in for the screen SDK's missing bean InstalledAppInfo.
package novj.platform.vxkit.common.bean.pm;

public class InstalledAppInfo {
}
