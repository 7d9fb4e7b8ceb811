// Stands in for the screen SDK's missing bean GlobalSpotsControlInfo.
package novj.platform.vxkit.common.bean;

public class GlobalSpotsControlInfo {
}
