// Stands in for the screen SDK's missing RequestQueue: pending requests by sequence; one not answered
// within 10000 ms is removed and delivered as failed.
package novj.publ.net.svolley;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import novj.publ.net.speer.LunaDataTransceiver;
import novj.publ.net.svolley.Request.IRequest;

public class RequestQueue implements IRequestQueue {
    private static final Timer TIMER = new Timer("RequestQueue", true);
    private final Map<Integer, IRequest> pending = new ConcurrentHashMap<>();
    private final LunaDataTransceiver network;

    public RequestQueue(LunaDataTransceiver network) { this.network = network; }

    @Override
    public void add(final IRequest request) {
        pending.put(request.getSequence(), request);
        TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                if (pending.remove(request.getSequence(), request)) request.deliver(null, false);
            }
        }, 10000L);
        network.performRequest(request);
    }

    @Override
    public IRequest getRequestBySequence(int sequence) { return pending.get(sequence); }

    @Override
    public void remove(int sequence) { pending.remove(sequence); }
}
