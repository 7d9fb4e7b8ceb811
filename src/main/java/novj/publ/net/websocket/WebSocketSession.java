/*
 * Wraps one server-side connection accepted by WebSocketListener as an IChannel. The listener
 * forwards that connection's events to the listeners stored here. write sends tagged cloud data as
 * text and other data as binary frames, while open and close do nothing. heartBeat sends a PONG
 * frame back over the connection.
 */
package novj.publ.net.websocket;

import java.nio.ByteBuffer;
import java.util.Arrays;

import novj.publ.net.IChannel;
import novj.publ.net.IChannelReceiveListener;
import novj.publ.net.IChannelResultListener;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.Framedata;
import org.java_websocket.framing.FramedataImpl1;

public class WebSocketSession implements IChannel {

    private IChannelResultListener mResultListener;
    private IChannelReceiveListener mReceiveListener;

    private WebSocket webSocket;

    public WebSocketSession(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public boolean isOpen() {
        return webSocket.isOpen();
    }

    @Override
    public int open() {
        return 0;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) {
        // Reports len without filling buffer; data arrives only through the receive listener.
        return len;
    }

    @Override
    public int write(byte[] buffer, int offset, int len) {
        // Tagged cloud data goes out as text without the tag; otherwise the range given by offset
        // and len is sent as binary.
        byte[] data = (offset == 0 && len == buffer.length) ? buffer
                : Arrays.copyOfRange(buffer, offset, offset + len);
        String cloudStr = CloudWebSocketUtils.decodeCloudData(data);
        if (cloudStr != null)
            webSocket.send(cloudStr);
        else
            webSocket.send(data);
        return len;
    }

    @Override
    public int close() {
        return 0;
    }

    @Override
    public void closeOutputStream() {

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

    @Override
    public String getRemoteIpAddress() {
        // Returns null when there is no connection or address, unlike the client's empty string.
        return webSocket != null && webSocket.getRemoteSocketAddress() != null ?
                webSocket.getRemoteSocketAddress().toString() : null;
    }

    public void heartBeat(byte[] content) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(content);
            // One final PONG frame carries content, since the listener's ping handler does not
            // reply itself. Only InvalidDataException is caught, so other exceptions reach the
            // caller.
            FramedataImpl1 framedata = new FramedataImpl1(Framedata.Opcode.PONG);
            framedata.setFin(true);
            framedata.setPayload(buffer);
            webSocket.sendFrame(framedata);
        } catch (InvalidDataException e) {
            e.printStackTrace();
        }
    }
}
