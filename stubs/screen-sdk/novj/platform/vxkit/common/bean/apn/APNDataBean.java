// Stands in for the screen SDK's missing bean APNDataBean.
package novj.platform.vxkit.common.bean.apn;

public class APNDataBean {
}
