// Stands in for the screen SDK's missing bean VideoControlInfo.
package novj.platform.vxkit.common.bean;

public class VideoControlInfo {
}
