// Stands in for the screen SDK's missing bean EthernetBean.
package novj.platform.vxkit.common.bean;

public class EthernetBean {
}
