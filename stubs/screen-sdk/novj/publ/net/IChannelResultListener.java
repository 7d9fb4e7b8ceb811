// Stands in for the screen SDK's missing IChannelResultListener.
package novj.publ.net;

public interface IChannelResultListener {
    void onOpen();
    void onClose();
    void onError(int code, String cause);
}
