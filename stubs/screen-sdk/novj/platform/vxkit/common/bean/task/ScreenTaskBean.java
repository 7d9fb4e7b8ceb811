// Stands in for the screen SDK's missing bean ScreenTaskBean.
package novj.platform.vxkit.common.bean.task;

public class ScreenTaskBean {
}
