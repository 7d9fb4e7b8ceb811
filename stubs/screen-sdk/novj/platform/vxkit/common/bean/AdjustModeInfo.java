// Stands in for the screen SDK's missing bean AdjustModeInfo.
package novj.platform.vxkit.common.bean;

public class AdjustModeInfo {
    private String type;
    private SourceBean source;
    private String mode;

    public AdjustModeInfo() {}

    public AdjustModeInfo(String type, SourceBean source, String mode) {
        this.type = type;
        this.source = source;
        this.mode = mode;
    }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public SourceBean getSource() { return source; }
    public void setSource(SourceBean source) { this.source = source; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
}
