// Stands in for the screen SDK's missing bean FirmwareInfo.
package novj.platform.vxkit.common.bean;

public class FirmwareInfo {
}
