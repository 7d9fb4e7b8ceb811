// Stands in for the screen SDK's missing BaseDataTransceiver: logger and disconnect listeners of a session.
package novj.publ.net.speer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import novj.publ.util.trace.Logging;

public abstract class BaseDataTransceiver {
    private final Logging mLogger = new Logging();
    private final List<IDisconnectedListener> mDisconnectedListeners = new CopyOnWriteArrayList<>();

    public Logging getLogger() { return mLogger; }

    public void addOnDisconnectListener(IDisconnectedListener l) { mDisconnectedListeners.add(l); }

    public void onDisconnected() {
        for (IDisconnectedListener l : mDisconnectedListeners) l.onDisconnected(this);
    }

    public abstract void close();

    public interface IDisconnectedListener {
        void onDisconnected(BaseDataTransceiver transceiver);
    }
}
