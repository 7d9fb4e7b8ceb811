// Stands in for the screen SDK's missing DefaultResult: outcome of a blocking request.
package novj.platform.vxkit.common.result;

import novj.publ.net.exception.ErrorDetail;

public class DefaultResult<T> {
    private final T response;
    private final ErrorDetail error;

    public DefaultResult(T response, ErrorDetail error) {
        this.response = response;
        this.error = error;
    }

    public T getResponse() { return response; }

    public ErrorDetail getError() { return error; }
}
