// Stands in for the screen SDK's missing bean BrightnessAdjustPolicyEntity.
package novj.platform.vxkit.common.bean;

public class BrightnessAdjustPolicyEntity {
}
