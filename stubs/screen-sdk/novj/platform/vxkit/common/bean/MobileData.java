// Stands in for the screen SDK's missing bean MobileData.
package novj.platform.vxkit.common.bean;

public class MobileData {
}
