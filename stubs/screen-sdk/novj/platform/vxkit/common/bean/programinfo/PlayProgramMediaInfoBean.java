// Stands in for the screen SDK's missing bean PlayProgramMediaInfoBean.
package novj.platform.vxkit.common.bean.programinfo;

public class PlayProgramMediaInfoBean {
}
