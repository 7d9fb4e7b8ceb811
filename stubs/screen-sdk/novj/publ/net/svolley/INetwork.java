// Stands in for the screen SDK's missing INetwork.
package novj.publ.net.svolley;

import novj.publ.net.svolley.Request.IRequest;
import novj.publ.net.svolley.push.IPushAsync;
import novj.publ.net.svolley.push.IPushSync;

public interface INetwork {
    void performRequest(IRequest request);
    int performPush(IPushSync push);
    void performPushAsync(IPushAsync push);
}
