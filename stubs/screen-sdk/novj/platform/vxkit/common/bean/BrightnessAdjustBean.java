// Stands in for the screen SDK's missing bean BrightnessAdjustBean.
package novj.platform.vxkit.common.bean;

public class BrightnessAdjustBean {
}
