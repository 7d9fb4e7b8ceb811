// Stands in for the screen SDK's missing IChannelReceiveListener.
package novj.publ.net;

public interface IChannelReceiveListener {
    void onReceive(byte[] data);
    void onReceiveHeartBeat(byte[] data);
}
