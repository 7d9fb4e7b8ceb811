// Stands in for the screen SDK's missing DefaultResponseDelivery: delivers on the receiving thread.
package novj.publ.net.svolley;

public class DefaultResponseDelivery implements IResponseDelivery {
    @Override
    public void performs(Runnable result) { result.run(); }
}
