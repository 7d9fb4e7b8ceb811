// Stands in for the screen SDK's missing bean LanguageBean.
package novj.platform.vxkit.common.bean.monitor;

public class LanguageBean {
    private String language;

    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
}
