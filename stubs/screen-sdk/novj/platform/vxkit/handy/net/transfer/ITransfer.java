// Stands in for the screen SDK's missing ITransfer: a file connection to the device. Uploads run in order;
// the other calls act on the connection's current state.
package novj.platform.vxkit.handy.net.transfer;

import java.io.File;

public interface ITransfer {
    void changeDirectory(String directory);
    void upload(File file, OnTransferListener listener);
    void download(String remoteName, File file, OnTransferListener listener);
    boolean isFileNameExistInServer(String name);
    /** Whether the file is on the server under its MD5 name (md5 + extension). */
    boolean isMD5NamedFileExistInServer(File file);
    void deleteFile(String name);
    void rename(String from, String to);
    void abortCurrentDataTransfer(boolean reset);
}
