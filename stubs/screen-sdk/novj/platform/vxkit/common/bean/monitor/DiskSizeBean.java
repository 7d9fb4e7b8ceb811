// Stands in for the screen SDK's missing bean DiskSizeBean.
package novj.platform.vxkit.common.bean.monitor;

public class DiskSizeBean {
}
