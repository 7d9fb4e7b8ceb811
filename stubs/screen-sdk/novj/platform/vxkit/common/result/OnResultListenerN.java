// Stands in for the screen SDK's missing OnResultListenerN: a result listener that also gets the request.
package novj.platform.vxkit.common.result;

import novj.publ.net.svolley.Request.IRequestBase;

public interface OnResultListenerN<T, E> {
    void onSuccess(IRequestBase request, T result);
    void onError(IRequestBase request, E error);
}
