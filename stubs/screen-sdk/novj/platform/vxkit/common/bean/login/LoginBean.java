// Stands in for the screen SDK's missing bean LoginBean.
package novj.platform.vxkit.common.bean.login;

import novj.platform.vxkit.common.bean.programinfo.Source;

public class LoginBean {
    private String sn;
    private String username;
    private String password;
    private int loginType;
    private Source source;

    public LoginBean() {}

    public LoginBean(String sn, String username, String password, int loginType, Source source) {
        this.sn = sn;
        this.username = username;
        this.password = password;
        this.loginType = loginType;
        this.source = source;
    }

    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public int getLoginType() { return loginType; }
    public void setLoginType(int loginType) { this.loginType = loginType; }
    public Source getSource() { return source; }
    public void setSource(Source source) { this.source = source; }
}
