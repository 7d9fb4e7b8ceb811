// Stands in for the screen SDK's missing bean CorrectTimeBean.
package novj.platform.vxkit.common.bean.correcttime;

public class CorrectTimeBean {
}
