// Stands in for the screen SDK's missing bean ScreenUserInfo.
package novj.platform.vxkit.common.bean;

public class ScreenUserInfo {
}
