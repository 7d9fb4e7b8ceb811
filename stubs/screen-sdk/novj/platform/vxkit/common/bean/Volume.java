// Stands in for the screen SDK's missing bean Volume.
package novj.platform.vxkit.common.bean;

public class Volume {
}
