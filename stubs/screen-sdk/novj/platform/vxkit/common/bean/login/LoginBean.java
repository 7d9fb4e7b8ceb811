// Stands in for the screen SDK's missing bean LoginBean.
package novj.platform.vxkit.common.bean.login;

import novj.platform.vxkit.common.bean.programinfo.Source;

public class LoginBean {
    private String sn;
    private String username;
    private String password;
    private int loginType;
    private Source source;

    public LoginBean(String sn, String username, String password, int loginType, Source source) {
        this.sn = sn;
        this.username = username;
        this.password = password;
        this.loginType = loginType;
        this.source = source;
    }
}
