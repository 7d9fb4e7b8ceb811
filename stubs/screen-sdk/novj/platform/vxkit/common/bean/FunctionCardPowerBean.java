// Stands in for the screen SDK's missing bean FunctionCardPowerBean.
package novj.platform.vxkit.common.bean;

public class FunctionCardPowerBean {
}
