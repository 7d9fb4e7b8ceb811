// Stands in for the screen SDK's missing DefaultResult: outcome of a blocking request.
package novj.platform.vxkit.common.result;

public class DefaultResult<T> {
    private final T response;

    public DefaultResult(T response) { this.response = response; }

    public T getResponse() { return response; }
}
