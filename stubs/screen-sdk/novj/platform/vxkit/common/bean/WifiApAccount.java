// Stands in for the screen SDK's missing bean WifiApAccount.
package novj.platform.vxkit.common.bean;

public class WifiApAccount {
}
