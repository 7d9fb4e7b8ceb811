// Stands in for the screen SDK's missing bean PackageInfo.
package novj.platform.vxkit.common.bean.pm;

public class PackageInfo {
}
