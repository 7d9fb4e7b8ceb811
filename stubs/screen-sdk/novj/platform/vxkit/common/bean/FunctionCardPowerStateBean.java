// Stands in for the screen SDK's missing bean FunctionCardPowerStateBean.
package novj.platform.vxkit.common.bean;

public class FunctionCardPowerStateBean {
}
