// Stands in for the screen SDK's missing bean TimeZoneParam.
package novj.platform.vxkit.common.bean;

public class TimeZoneParam {
}
