// Stands in for the screen SDK's missing bean LoginResultBean.
package novj.platform.vxkit.common.bean.login;

import java.util.List;

public class LoginResultBean {
    private boolean validition;
    private boolean logined;
    private List<String> loginedUsernames;

    public boolean isValidition() { return validition; }
    public boolean isLogined() { return logined; }
    public List<String> getLoginedUsernames() { return loginedUsernames; }
}
