// Stands in for the screen SDK's missing IResponseDelivery: the thread a result is delivered on.
package novj.publ.net.svolley;

public interface IResponseDelivery {
    void performs(Runnable result);
}
