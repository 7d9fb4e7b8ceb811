// Stands in for the screen SDK's missing LoginType: 0 BizLogic, 1 Sysset, 2 diagnostic.
package novj.platform.vxkit.handy;

public class LoginType {
    public static boolean isLoginTypeValid(int loginType) { return loginType >= 0 && loginType <= 2; }
}
