/*
 * Adapts the java_websocket client to IChannel. The constructor parses the URL and builds an
 * anonymous library client, then fits it with a TLS socket factory. Its callbacks forward open,
 * close and error events to the result listener. They forward text as UTF-8 bytes, binary data and
 * pong payloads (as heartbeats) to the receive listener. Listeners are read when each callback
 * runs, so they can be set after construction, but they must be set before open to see the
 * connection outcome. heartBeat sends a ping whose pong comes back through onReceiveHeartBeat.
 */
package novj.publ.net.websocket;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import novj.publ.net.IChannel;
import novj.publ.net.IChannelReceiveListener;
import novj.publ.net.IChannelResultListener;
import novj.publ.util.BitConverter;
import novj.publ.util.trace.SLogging;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.framing.Framedata;
import org.java_websocket.framing.FramedataImpl1;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketClient implements IChannel {
    private static final String TAG = WebSocketClient.class.getSimpleName();
    /**
     * Milliseconds, handed to the library client as its connect timeout.
     */
    private static final int TIME_OUT = 10000;

    private IChannelResultListener mResultListener;
    private IChannelReceiveListener mReceiveListener;

    private org.java_websocket.client.WebSocketClient mClient;

    public WebSocketClient(String url) {
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // On a bad URL mClient stays null, and open and write later report error 3 to whatever
        // result listener is set by then. During construction no listener can have been set yet.
        if (uri == null) {
            deliverError(3, "uri is invalid");
            return;
        }

        mClient = new org.java_websocket.client.WebSocketClient(uri, new Draft_17(), null, TIME_OUT) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                if (mResultListener != null) {
                    mResultListener.onOpen();
                }
            }

            @Override
            public void onMessage(String message) {
                if (mReceiveListener != null) {
                    // Text frames are turned into UTF-8 bytes so the receive listener only ever
                    // gets byte arrays.
                    byte[] data = BitConverter.stringToBytesUtf8(message);
                    mReceiveListener.onReceive(data);
                }
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                super.onMessage(bytes);
                if (mReceiveListener != null) {
                    mReceiveListener.onReceive(bytes.array());
                }
            }

            @Override
            public void onWebsocketPong(WebSocket conn, Framedata f) {
                super.onWebsocketPong(conn, f);
                if (mReceiveListener != null) {
                    // A pong without payload reaches the listener as null.
                    mReceiveListener.onReceiveHeartBeat(f.getPayloadData() != null ? f.getPayloadData().array() : null);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Code, reason and the remote flag are concatenated with no separator.
                SLogging.e(TAG, code + reason + remote);
                if (mResultListener != null) {
                    mResultListener.onClose();
                }
            }

            @Override
            public void onError(Exception ex) {
                // Every library error maps to error code 1 with the exception message.
                deliverError(1, ex.getMessage());
            }
        };
        initSslSocket();
    }

    private void initSslSocket() {
        // Use a TLS socket that validates certificates with the platform's default trust store
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            SSLSocketFactory sf = sc.getSocketFactory();
            mClient.setWebSocketFactory(new org.java_websocket.client.DefaultSSLWebSocketClientFactory(sc));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isOpen() {
        return mClient != null && mClient.getConnection().isOpen();
    }

    @Override
    public int open() {
        if (mClient == null) {
            deliverError(3, "uri is invalid");
            return -2147483647;
        }
        try {
            // connect starts the handshake without waiting for it; success or failure arrives
            // later through onOpen or onError.
            mClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same value is returned on every path, so callers learn the outcome from the result
        // listener.
        return -2147483647;
    }

    @Override
    public int close() {
        try {
            mClient.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -2147483647;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) {
        return 0;
    }

    @Override
    public int write(byte[] buffer, int offset, int len) {
        // Tagged cloud data goes out as a text frame with the tag stripped; anything else is sent
        // as one binary frame. Only the slice of len bytes starting at offset is sent, and len is
        // returned either way.
        if (mClient == null) {
            deliverError(3, "uri is invalid");
            return 0;
        }
        // Copying first puts the slice's first byte at index 0, where decodeCloudData looks for
        // the tag. For example, offset 4 and len 6 copy buffer[4] through buffer[9].
        byte[] data = Arrays.copyOfRange(buffer, offset, offset + len);
        String cloudStr = CloudWebSocketUtils.decodeCloudData(data);
        if (cloudStr != null)
            mClient.send(cloudStr);
        else
            mClient.send(data);
        return len;
    }

    @Override
    public void closeOutputStream() {
        close();
    }

    @Override
    public String getRemoteIpAddress() {
        // Returns an empty string, not null, when there is no client or no remote address.
        return mClient != null && mClient.getConnection().getRemoteSocketAddress() != null ?
                mClient.getConnection().getRemoteSocketAddress().toString() : "";
    }

    private void deliverError(int error, String cause) {
        if (mResultListener != null) {
            mResultListener.onError(error, cause);
        }
    }


    @Override
    public void setOnChannelResultListener(IChannelResultListener l) {
        this.mResultListener = l;
    }

    @Override
    public IChannelResultListener getOnChannelResultListener() {
        return mResultListener;
    }

    @Override
    public void setOnChannelReceiveListener(IChannelReceiveListener l) {
        this.mReceiveListener = l;
    }

    @Override
    public IChannelReceiveListener getOnChannelReceiveListener() {
        return mReceiveListener;
    }

    public void heartBeat(byte[] content) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(content);
            // One final PING frame carries content as its payload, and the server's pong arrives
            // in onWebsocketPong. Exceptions are printed and swallowed, including the one from
            // wrapping a null content.
            FramedataImpl1 framedata = new FramedataImpl1(Framedata.Opcode.PING);
            framedata.setFin(true);
            framedata.setPayload(buffer);
            mClient.getConnection().sendFrame(framedata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
