// Stands in for the screen SDK's missing bean InsertPlayingConfig.
package novj.platform.vxkit.common.bean;

import novj.platform.vxkit.common.bean.programinfo.Source;

public class InsertPlayingConfig {
    private boolean enable;
    private Source source;

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public Source getSource() { return source; }
    public void setSource(Source source) { this.source = source; }
}
