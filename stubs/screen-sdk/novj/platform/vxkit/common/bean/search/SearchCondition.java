// Stands in for the screen SDK's missing bean SearchCondition.
package novj.platform.vxkit.common.bean.search;

public class SearchCondition {
}
