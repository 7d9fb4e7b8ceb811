// Stands in for the screen SDK's missing OnResultListener.
package novj.platform.vxkit.common.result;

public interface OnResultListener<T, E> {
    void onSuccess(T result);
    void onError(E error);
}
