// Stands in for the screen SDK's missing ObjectResultListener.
package novj.publ.net.svolley.Request;

public interface ObjectResultListener<T> {
    void onResult(IRequestAsync request, ObjectRequestResult<T> result);
}
