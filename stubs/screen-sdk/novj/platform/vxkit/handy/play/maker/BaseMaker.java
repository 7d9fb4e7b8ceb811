// Stands in for the screen SDK's missing BaseMaker: a maker edits source on behalf of result.
package novj.platform.vxkit.handy.play.maker;

public class BaseMaker<S, R> {
    protected S source;
    protected R result;

    public BaseMaker(S source, R result) {
        this.source = source;
        this.result = result;
    }
}
