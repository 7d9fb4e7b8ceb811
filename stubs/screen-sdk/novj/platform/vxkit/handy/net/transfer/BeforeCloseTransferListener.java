// Stands in for the screen SDK's missing BeforeCloseTransferListener.
package novj.platform.vxkit.handy.net.transfer;

public interface BeforeCloseTransferListener {
    void beforeCloseTransfer(ITransfer transfer);
}
