// Stands in for the screen SDK's missing FileTransferUtil: one file up or down over a new file connection.
// With byAccount the target is an account (sn) and the second argument its login type, the connection is
// the one registered for it, and remote is a directory; otherwise target:port is dialled and remote is the
// file name. The listener gets 0 on success; beforeClose runs after the file, before the connection closes.
package novj.platform.vxkit.handy.net.transfer;

import java.io.File;
import java.util.function.BiConsumer;

import novj.platform.vxkit.common.result.OnResultListener;
import novj.platform.vxkit.handy.CommonUtils;
import novj.platform.vxkit.handy.ConnectionInfo;
import novj.platform.vxkit.handy.api.NovaTaurusApi;
import novj.publ.net.exception.ErrorDetail;

public class FileTransferUtil {
    public ITransfer upLoad(String target, int port, int mode, OnFileTransferListener l, boolean byAccount, String remote,
                            File file, BeforeCloseTransferListener beforeClose) {
        return start(target, port, l, byAccount, beforeClose, (t, tl) -> {
            if (byAccount) t.changeDirectory(remote);
            t.upload(file, tl);
        });
    }

    public ITransfer downLoad(String target, int port, int mode, OnFileTransferListener l, boolean byAccount, String remote,
                              File file, BeforeCloseTransferListener beforeClose) {
        return start(target, port, l, byAccount, beforeClose, (t, tl) -> t.download(byAccount ? remote + "/" + file.getName() : remote, file, tl));
    }

    public void abortTransfer(String account, int loginType, ITransfer transfer) {
        transfer.abortCurrentDataTransfer(true);
        CommonUtils.getTransferManager(account, loginType).deleteTransferClient(transfer);
    }

    private ITransfer start(String target, int port, OnFileTransferListener l, boolean byAccount,
                            BeforeCloseTransferListener beforeClose, BiConsumer<ITransfer, OnTransferListener> op) {
        TransferUtil manager = CommonUtils.getTransferManager(target, byAccount ? port : 0);
        OnResultListener<ITransfer, ErrorDetail> opened = new OnResultListener<ITransfer, ErrorDetail>() {
            public void onSuccess(ITransfer t) {
                op.accept(t, new OnTransferListener() {
                    public void started() {}
                    public void transferred(long size) {}
                    public void completed() { end(t, 0, null); }
                    public void aborted() { end(t, 1, "File transfer aborted"); }
                    public void failed() { end(t, 5, "File transfers failed"); }
                });
            }

            public void onError(ErrorDetail error) { if (l != null) l.onError(error); }

            private void end(ITransfer t, int code, String error) {
                if (beforeClose != null) beforeClose.beforeCloseTransfer(t);
                manager.deleteTransferClient(t);
                if (l == null) return;
                if (error == null) l.onSuccess(0);
                else l.onError(new ErrorDetail(code, error));
            }
        };
        return byAccount ? NovaTaurusApi.getInstance().newTransferClient(target, port, opened)
                : manager.newTransferClient(new ConnectionInfo(target, port), opened);
    }
}
