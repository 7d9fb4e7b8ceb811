// Stands in for the screen SDK's missing bean AdjustModeInfo.
package novj.platform.vxkit.common.bean;

public class AdjustModeInfo {
    private String type;
    private SourceBean source;
    private String mode;

    public AdjustModeInfo(String type, SourceBean source, String mode) {
        this.type = type;
        this.source = source;
        this.mode = mode;
    }
}
