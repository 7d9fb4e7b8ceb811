// Stands in for the screen SDK's missing IRequestQueue.
package novj.publ.net.svolley;

import novj.publ.net.svolley.Request.IRequest;

public interface IRequestQueue {
    /** Queues the request and sends it. */
    void add(IRequest request);
    IRequest getRequestBySequence(int sequence);
    void remove(int sequence);
}
