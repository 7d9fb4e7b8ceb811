// Stands in for the screen SDK's missing TransferUtil: the transfer keys of the accounts, and the file
// connections of one account. A connection is FTP (Apache Commons Net, binary, passive) logged in as
// Contract.FTP_USERNAME with the account's key. It connects on its own worker thread, where every upload
// and download runs in order; other calls run there too (inline when made from a transfer callback).
package novj.platform.vxkit.handy.net.transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.io.CopyStreamAdapter;

import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.result.OnResultListener;
import novj.platform.vxkit.handy.ConnectionInfo;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.util.FileUtils;

public class TransferUtil {
    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();
    private final String account;
    private final Set<ITransfer> clients = ConcurrentHashMap.newKeySet();

    public TransferUtil(String account) { this.account = account; }

    public static void putTransferKey(String account, String key) { KEYS.put(account, key == null ? "" : key); }

    public ITransfer newTransferClient(ConnectionInfo info, OnResultListener<ITransfer, ErrorDetail> listener) {
        FtpTransfer t = new FtpTransfer(info.ipAddress, info.port, KEYS.getOrDefault(account, ""), listener);
        clients.add(t);
        return t;
    }

    public void deleteTransferClient(ITransfer transfer) {
        if (clients.remove(transfer)) ((FtpTransfer) transfer).close();
    }

    private static class FtpTransfer implements ITransfer {
        private final FTPClient ftp = new FTPClient();
        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private volatile Thread workerThread;
        private volatile boolean aborted;

        FtpTransfer(String host, int port, String key, OnResultListener<ITransfer, ErrorDetail> listener) {
            worker.execute(() -> {
                workerThread = Thread.currentThread();
                try {
                    ftp.setConnectTimeout(5000);
                    ftp.connect(host, port);
                    if (!ftp.login(Contract.FTP_USERNAME, key)) throw new IOException("login refused: " + ftp.getReplyString());
                    ftp.enterLocalPassiveMode();
                    ftp.setFileType(FTP.BINARY_FILE_TYPE);
                } catch (IOException e) {
                    close();
                    if (listener != null) listener.onError(new ErrorDetail(5, "File connection failed: " + e.getMessage()));
                    return;
                }
                if (listener != null) listener.onSuccess(this);
            });
        }

        /** Runs op on the worker: inline from the worker itself, else queued, and waited for if wait. */
        private <R> R run(Callable<R> op, boolean wait) {
            try {
                if (Thread.currentThread() == workerThread) return op.call();
                java.util.concurrent.Future<R> f = worker.submit(op);
                return wait ? f.get() : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public void changeDirectory(String directory) {
            run(() -> ftp.changeWorkingDirectory(directory), false);
        }

        public void upload(File file, OnTransferListener l) {
            copy(l, () -> {
                try (InputStream in = new FileInputStream(file)) {
                    return ftp.storeFile(file.getName(), in);
                }
            });
        }

        public void download(String remoteName, File file, OnTransferListener l) {
            copy(l, () -> {
                try (OutputStream out = new FileOutputStream(file)) {
                    return ftp.retrieveFile(remoteName, out);
                }
            });
        }

        private void copy(OnTransferListener l, Callable<Boolean> op) {
            worker.execute(() -> {
                if (aborted) {
                    l.aborted();
                    return;
                }
                l.started();
                ftp.setCopyStreamListener(new CopyStreamAdapter() {
                    @Override
                    public void bytesTransferred(long total, int bytes, long size) { l.transferred(bytes); }
                });
                boolean ok;
                try {
                    ok = op.call();
                } catch (Exception e) {
                    ok = false;
                }
                if (ok) l.completed();
                else if (aborted) l.aborted();
                else l.failed();
            });
        }

        public boolean isFileNameExistInServer(String name) {
            return Boolean.TRUE.equals(run(() -> {
                String[] names = ftp.listNames();
                return names != null && Arrays.asList(names).contains(name);
            }, true));
        }

        public boolean isMD5NamedFileExistInServer(File file) {
            String ext = FileUtils.getExtensionName(file.getName());
            return isFileNameExistInServer(FileUtils.getMD5(file) + (ext == null ? "" : ext));
        }

        public void deleteFile(String name) { run(() -> ftp.deleteFile(name), false); }

        public void rename(String from, String to) { run(() -> ftp.rename(from, to), false); }

        /** Stops the running copy by dropping the connection; later copies report aborted. */
        public void abortCurrentDataTransfer(boolean reset) {
            aborted = true;
            try {
                ftp.disconnect();
            } catch (IOException ignored) {
            }
        }

        void close() {
            run(() -> {
                if (ftp.isConnected()) {
                    try {
                        ftp.logout();
                    } finally {
                        ftp.disconnect();
                    }
                }
                return null;
            }, false);
            worker.shutdown();
        }
    }
}
