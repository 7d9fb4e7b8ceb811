// Stands in for the screen SDK's missing bean EdidInfo.
package novj.platform.vxkit.common.bean.edid;

public class EdidInfo {
}
