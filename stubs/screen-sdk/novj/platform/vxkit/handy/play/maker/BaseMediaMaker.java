// Stands in for the screen SDK's missing BaseMediaMaker: a maker of a widget's metadata.
package novj.platform.vxkit.handy.play.maker;

import novj.platform.vxkit.common.bean.programinfo.Widget;

public class BaseMediaMaker<S> extends BaseMaker<S, Widget> {
    public BaseMediaMaker(S source, Widget result) { super(source, result); }
}
