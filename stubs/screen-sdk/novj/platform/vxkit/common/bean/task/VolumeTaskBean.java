// Stands in for the screen SDK's missing bean VolumeTaskBean.
package novj.platform.vxkit.common.bean.task;

public class VolumeTaskBean {
}
