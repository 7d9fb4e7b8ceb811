// Stands in for the screen SDK's missing UpdateManager: an update package is uploaded over the Sysset
// file connection into the "update" folder (the device installs what it finds there).
package novj.platform.vxkit.handy.api;

import java.io.File;

import novj.platform.vxkit.handy.net.transfer.FileTransferUtil;
import novj.platform.vxkit.handy.net.transfer.ITransfer;
import novj.platform.vxkit.handy.net.transfer.OnFileTransferListener;

public class UpdateManager {
    public ITransfer updateApk(String sn, File file, String version, boolean install, OnFileTransferListener listener) {
        return updateNuzip(sn, file, listener);
    }

    public ITransfer updateNuzip(String sn, File file, OnFileTransferListener listener) {
        return new FileTransferUtil().upLoad(sn, 1, 0, listener, true, "/update", file, null);
    }
}
