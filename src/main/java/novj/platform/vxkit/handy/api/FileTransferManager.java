/*
 * Starts file uploads and downloads by delegating to one FileTransferUtil held for the life of the
 * manager. Both calls pass the same fixed 0 and false arguments, hand the caller's two listeners
 * on untouched, and return the ITransfer handle that FileTransferUtil produces.
 */
package novj.platform.vxkit.handy.api;

import java.io.File;

import novj.platform.vxkit.handy.net.transfer.BeforeCloseTransferListener;
import novj.platform.vxkit.handy.net.transfer.FileTransferUtil;
import novj.platform.vxkit.handy.net.transfer.ITransfer;
import novj.platform.vxkit.handy.net.transfer.OnFileTransferListener;

/**
 *
 * Socket传输文件管理
 */
public class FileTransferManager {

   /**
    * Created once per manager and shared by upload and download, so both go through the same
    * helper object.
    */
   private FileTransferUtil fileTransferUtil = new FileTransferUtil();

    /**
     * 文件上传
     */
    public ITransfer upload(String ip, int port, String fileName, File file, OnFileTransferListener fileTransferListener, BeforeCloseTransferListener beforeCloseTransferListener) {
        return fileTransferUtil.upLoad(ip,port,0,fileTransferListener,false,fileName,file,beforeCloseTransferListener);
    }


    /**
     * 文件下载
     */
    public ITransfer download(String ip, int port, String fileName, File file, OnFileTransferListener fileTransferListener, BeforeCloseTransferListener beforeCloseTransferListener) {
        return fileTransferUtil.downLoad(ip,port,0,fileTransferListener,false,fileName,file,beforeCloseTransferListener);
    }

}
