// Stands in for the screen SDK's missing bean RecvCardBean.
package novj.platform.vxkit.common.bean;

public class RecvCardBean {
    private String fileName;

    public RecvCardBean(String fileName) {
        this.fileName = fileName;
    }
}
