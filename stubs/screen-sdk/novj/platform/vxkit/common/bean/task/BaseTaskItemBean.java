// Stands in for the screen SDK's missing task bean BaseTaskItemBean.
package novj.platform.vxkit.common.bean.task;

public class BaseTaskItemBean {
    public static class ConditionsBean {}
}
