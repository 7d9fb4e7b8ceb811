// Stands in for the screen SDK's missing PushQueue: pushes waiting to be sent, by sequence.
package novj.publ.net.svolley.push;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import novj.publ.net.speer.LunaDataTransceiver;

public class PushQueue implements IPushQueue {
    private final Map<Integer, IPushAsync> pending = new ConcurrentHashMap<>();
    private final LunaDataTransceiver network;

    public PushQueue(LunaDataTransceiver network) { this.network = network; }

    @Override
    public void add(IPushAsync push) {
        pending.put(push.getSequence(), push);
        network.performPushAsync(push);
    }

    @Override
    public void cancel(int sequence) { pending.remove(sequence); }
}
