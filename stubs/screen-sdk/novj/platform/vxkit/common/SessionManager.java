// Stands in for the screen SDK's missing SessionManager: one luna session (TcpClient + LunaDataTransceiver)
// per account on one channel. Connects on a worker thread and reports through the main-thread executor.
package novj.platform.vxkit.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import novj.platform.vxkit.handy.api.NovaTaurusApi;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.speer.LunaDataTransceiver;
import novj.publ.net.tcp.TcpClient;

public class SessionManager<T> {
    private final Map<String, LunaDataTransceiver> sessions = new ConcurrentHashMap<>();
    private Executor executor = Runnable::run;
    private ConnectedListener<T> connectedListener;
    private ErrorListener<T> errorListener;
    private DisconnectedListener<T> disconnectedListener;

    public void setMainThreadExecutor(Executor executor) { this.executor = executor; }

    public void setConnectedListener(ConnectedListener<T> l) { connectedListener = l; }

    public void setErrorListener(ErrorListener<T> l) { errorListener = l; }

    public void setDisconnectedListener(DisconnectedListener<T> l) { disconnectedListener = l; }

    public LunaDataTransceiver getSession(String account) { return sessions.get(account); }

    /** The wrapper's tag is the given tag, or the account when it is null. */
    @SuppressWarnings("unchecked")
    public void connectAsync(final String account, final String ip, final int port, Object tag) {
        final SessionWrapper<T> wrapper = new SessionWrapper<>((T) (tag != null ? tag : account));
        new Thread(() -> {
            TcpClient client = new TcpClient(ip, port, 5000);
            int ret = client.open();
            if (ret != 0) {
                executor.execute(() -> {
                    if (errorListener != null) errorListener.onError(wrapper, new ErrorDetail(ret, "connect " + ip + ":" + port + " failed"));
                });
                return;
            }
            LunaDataTransceiver session = new LunaDataTransceiver(client,
                    NovaTaurusApi.getInstance().getEncodeType(account), false, executor::execute);
            close(account);
            sessions.put(account, session);
            session.addOnDisconnectListener(b -> {
                if (sessions.remove(account, session)) executor.execute(() -> {
                    if (disconnectedListener != null) disconnectedListener.onDisconnected(wrapper);
                });
            });
            session.startReceive();
            executor.execute(() -> {
                if (connectedListener != null) connectedListener.onConnected(wrapper);
            });
        }, "SessionManager-connect").start();
    }

    /** Closes the account's session without reporting it as a drop. */
    public boolean close(String account) {
        LunaDataTransceiver session = sessions.remove(account);
        if (session == null) return false;
        session.close();
        return true;
    }

    public interface ConnectedListener<T> {
        void onConnected(SessionWrapper<T> wrapper);
    }

    public interface DisconnectedListener<T> {
        void onDisconnected(SessionWrapper<T> wrapper);
    }

    public interface ErrorListener<T> {
        void onError(SessionWrapper<T> wrapper, ErrorDetail error);
    }
}
