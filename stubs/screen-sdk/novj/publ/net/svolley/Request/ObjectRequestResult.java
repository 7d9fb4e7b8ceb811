// Stands in for the screen SDK's missing ObjectRequestResult: a response body parsed into an object.
package novj.publ.net.svolley.Request;

public class ObjectRequestResult<T> {
    public final short code;
    public final T bodyObject;

    public ObjectRequestResult(short code, T bodyObject) {
        this.code = code;
        this.bodyObject = bodyObject;
    }
}
