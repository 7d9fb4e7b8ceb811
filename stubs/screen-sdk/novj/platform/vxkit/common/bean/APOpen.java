// Stands in for the screen SDK's missing bean APOpen.
package novj.platform.vxkit.common.bean;

public class APOpen {
}
