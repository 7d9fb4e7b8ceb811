/*
 * Serves websocket connections for the transceiver framework. getServer supplies a ServerImpl
 * channel, whose constructor binds a library WebSocketServer to the configured address and then
 * clears mIsListening and notifies mListenLock. After open starts the server, each new connection
 * becomes a WebSocketSession that is kept in a synchronized map keyed by connection and handed to
 * onAccepted. Later close, message, ping and error events are looked up in that map and forwarded
 * to that session's own listeners. The server channel itself neither reads, writes nor keeps
 * listeners.
 */
package novj.publ.net.websocket;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import novj.publ.net.IChannel;
import novj.publ.net.IChannelReceiveListener;
import novj.publ.net.IChannelResultListener;
import novj.publ.net.NetworkUtil;
import novj.publ.net.speer.TransceiverListener;
import novj.publ.util.BitConverter;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class WebSocketListener extends TransceiverListener {
    /**
     * Listen local ip-address only.
     *
     * @param ip   local ip-address
     * @param port local port
     */
    public WebSocketListener(String ip, int port) {
        super(ip, port);
    }

    /**
     * Listen all network interface card ip-address.
     *
     * @param port local port
     */
    public WebSocketListener(int port) {
        super(port);
    }

    @Override
    public IChannel getServer() {
        // While mServer is null, each call builds a fresh ServerImpl, and this method does not
        // store it.
        return mServer == null ? new ServerImpl() : mServer;
    }

    class ServerImpl implements IChannel {
        WebSocketServer server;
        /**
         * Entries are added when a connection opens and removed when it closes.
         */
        private Map<WebSocket, IChannel> map = Collections.synchronizedMap(new HashMap<WebSocket, IChannel>());

        ServerImpl() {
            try {
                InetSocketAddress address;
                // A valid IP address binds only that interface; a null or non-IP value binds every
                // interface on mListenPort.
                if (mListenIpAddress!=null && NetworkUtil.isIPAddress(mListenIpAddress)) {
                    address = new InetSocketAddress(InetAddress.getByName(mListenIpAddress), mListenPort);
                } else {
                    address = new InetSocketAddress(mListenPort);
                }
                server = new WebSocketServer(address) {
                    @Override
                    public void onOpen(WebSocket conn, ClientHandshake handshake) {
                        // The session is mapped before onAccepted, so events for this connection
                        // can find it. Until a listener is set on the session, the null checks
                        // drop those events.
                        WebSocketSession session = new WebSocketSession(conn);
                        map.put(conn, session);
                        onAccepted(session);
                    }

                    @Override
                    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                        if (map.get(conn) != null && map.get(conn).getOnChannelResultListener() != null) {
                            map.get(conn).getOnChannelResultListener().onClose();
                        }
                        // Removal happens outside this check, so every closed session leaves
                        // the map.
                        map.remove(conn);
                    }

                    @Override
                    public void onMessage(WebSocket conn, String message) {
                        if (map.get(conn) != null && map.get(conn).getOnChannelReceiveListener() != null) {
                            map.get(conn).getOnChannelReceiveListener().onReceive(
                                    BitConverter.stringToBytesUtf8(message));
                        }
                    }

                    @Override
                    public void onMessage(WebSocket conn, ByteBuffer message) {
                        if (map.get(conn) != null && map.get(conn).getOnChannelReceiveListener() != null) {
                            // A null buffer reaches the listener as null.
                            map.get(conn).getOnChannelReceiveListener().onReceive(
                                    message != null ? message.array() : null);
                        }
                    }

                    @Override
                    public void onWebsocketPing(WebSocket conn, Framedata f) {
                        // super is not called, so the library's default pong reply is not sent
                        // here. The payload goes to the receive listener, and
                        // WebSocketSession.heartBeat can answer with a PONG.
                        if (map.get(conn) != null && map.get(conn).getOnChannelReceiveListener() != null) {
                            map.get(conn).getOnChannelReceiveListener().onReceiveHeartBeat(
                                    f.getPayloadData().array());
                        }
                    }

                    @Override
                    public void onError(WebSocket conn, Exception ex) {
                        if (map.get(conn) != null && map.get(conn).getOnChannelResultListener() != null) {
                            map.get(conn).getOnChannelResultListener().onError(
                                    1, ex.getMessage());
                        }
                    }
                };
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the address resolved, so a thread waiting on mListenLock is
                // woken when the constructor ends. Listening itself only begins in open.
                synchronized (mListenLock) {
                    mIsListening = false;
                    mListenLock.notify();
                }
            }
        }

        @Override
        public boolean isOpen() {
            return false;
        }

        @Override
        public int open() {
            // start runs the server on its own thread and returns without waiting for the bind, so
            // 0 does not mean the port is bound.
            server.start();
            return 0;
        }

        @Override
        public int read(byte[] buffer, int offset, int len) {
            // do nothing
            return 0;
        }

        @Override
        public int write(byte[] buffer, int offset, int len) {
            // do nothing
            return 0;
        }

        @Override
        public int close() {
            try {
                server.stop();
            } catch (Exception e) {
                e.printStackTrace();
                // Returns 1 if stopping throws, 0 otherwise.
                return 1;
            }
            return 0;
        }

        @Override
        public void closeOutputStream() {
        }

        @Override
        public String getRemoteIpAddress() {
            // Reports the configured listen address, not a peer's.
            return mListenIpAddress;
        }

        /**
         * Listener calls are ignored here; events go to each WebSocketSession's own listeners
         * instead.
         */
        @Override
        public void setOnChannelResultListener(IChannelResultListener l) {
        }

        @Override
        public IChannelResultListener getOnChannelResultListener() {
            return null;
        }

        @Override
        public IChannelReceiveListener getOnChannelReceiveListener() {
            return null;
        }

        @Override
        public void setOnChannelReceiveListener(IChannelReceiveListener l) {

        }
    }
}
