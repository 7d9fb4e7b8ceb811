// Stands in for the screen SDK's missing IRequestBase: handle of a sent request.
package novj.publ.net.svolley.Request;

public interface IRequestBase {
    void cancel();
}
