// Stands in for the screen SDK's missing IChannel: a byte channel (TCP, WebSocket).
package novj.publ.net;

public interface IChannel {
    int open();
    int close();
    boolean isOpen();
    int read(byte[] buffer, int offset, int length);
    int write(byte[] buffer, int offset, int length);
    void closeOutputStream();
    String getRemoteIpAddress();
    IChannelReceiveListener getOnChannelReceiveListener();
    IChannelResultListener getOnChannelResultListener();
    void setOnChannelReceiveListener(IChannelReceiveListener l);
    void setOnChannelResultListener(IChannelResultListener l);
}
