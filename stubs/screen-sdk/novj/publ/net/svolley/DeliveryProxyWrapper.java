// Stands in for the screen SDK's missing DeliveryProxyWrapper: hands a response to its request.
package novj.publ.net.svolley;

import novj.publ.net.svolley.Request.IRequest;
import novj.publ.net.svolley.Request.RequestResult;

public class DeliveryProxyWrapper implements Runnable {
    private final IRequest request;
    private final RequestResult result;
    private final boolean success;

    public DeliveryProxyWrapper(IRequest request, RequestResult result, boolean success) {
        this.request = request;
        this.result = result;
        this.success = success;
    }

    @Override
    public void run() { request.deliver(result, success); }
}
