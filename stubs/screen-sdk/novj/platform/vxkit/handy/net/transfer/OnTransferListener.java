// Stands in for the screen SDK's missing OnTransferListener: progress of one file.
package novj.platform.vxkit.handy.net.transfer;

public interface OnTransferListener {
    void started();
    void transferred(long size);
    void completed();
    void aborted();
    void failed();
}
