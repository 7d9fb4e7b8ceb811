// Stands in for the screen SDK's missing bean DeletePickerInfo.
package novj.platform.vxkit.common.bean;

public class DeletePickerInfo {
    private String[] names;

    public DeletePickerInfo(String[] names) {
        this.names = names;
    }
}
