// Stands in for the screen SDK's missing bean MetaDataDigitalClockV2.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaDataDigitalClockV2 {
}
