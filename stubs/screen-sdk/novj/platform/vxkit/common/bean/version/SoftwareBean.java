// Stands in for the screen SDK's missing bean SoftwareBean.
package novj.platform.vxkit.common.bean.version;

public class SoftwareBean {
    public static class SoftwareResult {}
}
