/*
 * Uploads a local file to a receiving card on the device named by sn, then sends a request
 * carrying the file's name. sendRecvCardFile checks the executor and the file, then blocks while
 * it asks the device for an upload URI. It hands the file and that URI to the shared
 * FileTransferUtil, and sends the file-name request just before the transfer closes. Errors go to
 * the caller's listener, posted through the executor taken at construction, except when that
 * executor is missing.
 */
package novj.platform.vxkit.handy.api;

import java.io.File;
import java.util.concurrent.Executor;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.RecvCardBean;
import novj.platform.vxkit.common.bean.UriBean;
import novj.platform.vxkit.common.result.DefaultResult;
import novj.platform.vxkit.common.result.OnResultListener;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.platform.vxkit.handy.net.transfer.BeforeCloseTransferListener;
import novj.platform.vxkit.handy.net.transfer.FileTransferUtil;
import novj.platform.vxkit.handy.net.transfer.ITransfer;
import novj.platform.vxkit.handy.net.transfer.OnFileTransferListener;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.IRequestBase;
import novj.publ.util.StringUtil;

public class RecvCardFileManager {
    /**
     * The same FileTransferUtil starts uploads in sendRecvCardFile and aborts them in
     * abortTransfer.
     */
    private FileTransferUtil transferManager;
    private Executor executor;

    public RecvCardFileManager() {
        transferManager = new FileTransferUtil();
        // Read only once, so if the executor is null when this object is built, every later
        // sendRecvCardFile call fails with code 3.
        executor = NovaTaurusApi.getInstance().getExecutor();
    }

    /**
     * 中断接收卡文件传输
     */
    public synchronized void abortTransfer(String sn, ITransfer transfer) {
        // Passes 0, the same value sendRecvCardFile gives as the second argument of upLoad.
        transferManager.abortTransfer(sn, 0, transfer);
    }

    /**
     * Runs synchronously on the calling thread; the result, or its response, may be null, and
     * sendRecvCardFile checks both.
     */
    private DefaultResult<UriBean> getUploadDir(String sn) {
        int operate = CommandUtil.jointArgument((short) 0,
                (byte) 4, (byte) 5);
        return Api.getInstance().syncRequest(0, sn, (short) 27,
                operate, null, UriBean.class);
    }

    /**
     * Asynchronous; the result code or error goes to the listener passed in, which
     * sendRecvCardFile sets to its transfer listener, so this outcome arrives on the same listener
     * as the upload.
     */
    private IRequestAsync recvCardFileConfigureScreen(String sn, String fileName, final OnResultListener<Integer, ErrorDetail> listener) {
        int operate = CommandUtil.jointArgument((short) 0,
                (byte) 4, (byte) 4);
        return Api.getInstance().baseRequest(0, sn, (short) 27,
                operate, new RecvCardBean(fileName), new OnResultListenerN<Integer, ErrorDetail>() {
                    @Override
                    public void onSuccess(IRequestBase iRequestBase, Integer code) {
                        if (listener != null) {
                            listener.onSuccess(code);
                        }
                    }

                    @Override
                    public void onError(IRequestBase iRequestBase, ErrorDetail err) {
                        if (listener != null) {
                            listener.onError(err);
                        }
                    }
                });
    }


    /**
     * 传输接收卡文件
     */
    public ITransfer sendRecvCardFile(final String sn, final File file, final OnFileTransferListener listener) {
        // No executor exists to post through, so this one error is delivered directly on the
        // calling thread.
        if (executor == null) {
            if (listener != null) {
                listener.onError(new ErrorDetail(3, "main thread executor is not initialized"));
            }
            return null;
        }
        // Rejects a null file, a missing path and a directory.
        if (file == null || !file.exists() || !file.isFile()) {
            if (listener != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new ErrorDetail(3, "file is invalid"));
                    }
                });
            }
            return null;
        }
        // Blocks the calling thread until the device answers.
        DefaultResult<UriBean> response = getUploadDir(sn);
        if (response != null && response.getResponse() != null) {
            String uploadUrl = response.getResponse().getUri();
            // An empty URI is treated like no response at all and reported with code 1.
            if (StringUtil.isEmpty(uploadUrl)) {
                if (listener != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new ErrorDetail(1, "get upload path failed"));
                        }
                    });
                }
                return null;
            }
            // The returned transfer is what a caller passes to abortTransfer; the close hook sends
            // only the file's name, not its path.
            return transferManager.upLoad(sn,0, 0, listener, true, uploadUrl, file, new BeforeCloseTransferListener() {
                @Override
                public void beforeCloseTransfer(ITransfer transfer) {
                    recvCardFileConfigureScreen(sn, file.getName(), listener);
                }
            });
        }
        // Reached when the response or its body is null.
        if (listener != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new ErrorDetail(1, "get upload path failed"));
                }
            });
        }
        return null;
    }


}
