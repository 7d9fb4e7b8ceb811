package novj.platform.vxkit.handy.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import novj.platform.vxkit.common.bean.TransferInfo;
import novj.platform.vxkit.common.result.OnResultListener;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.CommonUtils;
import novj.platform.vxkit.handy.bean.SendProgram;
import novj.platform.vxkit.handy.net.transfer.ITransfer;
import novj.platform.vxkit.handy.net.transfer.OnTransferListener;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestBase;
import novj.publ.util.FileUtils;

/**
 * Sends a program to the terminal `sn`. It opens a transfer client and asks PlayListManager
 * whether the program may be sent. It then uploads the solution files and the thumbnail, then the
 * media files, skipping any that `isMD5NamedFileExistInServer` reports as present. Finally it
 * confirms the end of the transfer. Progress counters and the listener are instance fields, so one
 * instance drives one transfer at a time.
 */
public class ProgramSendManager {
    private ExecutorService mSingleThreadExecutor = Executors.newSingleThreadExecutor();
    private Executor executor;

    public interface OnProgramTransferListener {
        void onStarted();

        void onTransfer(long finished, long total);

        void onError(ErrorDetail msg);

        void onAborted();

        void onCompleted();
    }

    public ProgramSendManager() {
        executor = NovaTaurusApi.getInstance().getExecutor();
    }

    private long transferredSize;
    private long allProgramSize;
    private OnProgramTransferListener onProgramTransferListener;


    /**
     * @param insertPlay 是否播放插播节目
     * @param normalProgramPlay 是否继续播放普通节目（insertPlay = true 时有用）
     */
    public ITransfer startTransfer(final String sn, final SendProgram sendProgram, final boolean startPlayAfterTransferred, final OnProgramTransferListener onProgramTransferListener, final boolean insertPlay, final boolean normalProgramPlay) {
        // With no executor there is nothing to post to, so the error is delivered on the caller's
        // thread.
        if (executor == null) {
            if (onProgramTransferListener != null) {
                onProgramTransferListener.onError(new ErrorDetail(3, "main thread executor is not initialized"));
            }
            return null;
        }
        // The listener is stored before validation. All later callbacks read this field, so a
        // second call replaces the listener of a transfer still running.
        this.onProgramTransferListener = onProgramTransferListener;
        // A null program, missing program info, or an empty file list opens no client. The error
        // is posted and null is returned.
        if (sendProgram == null || sendProgram.getProgramInfo() == null || sendProgram.getAllFiles() == null || sendProgram.getAllFiles().size() == 0) {
            if (onProgramTransferListener != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onProgramTransferListener.onError(new ErrorDetail(3, "The program is invalid"));
                    }
                });
            }
            return null;
        }

        // Returns the client's `ITransfer` at once. Nothing is sent until `onSuccess` runs.
        return NovaTaurusApi.getInstance().newTransferClient(sn, 0, new OnResultListener<ITransfer, ErrorDetail>() {
            @Override
            public void onSuccess(final ITransfer transfer) {
                // Progress is reset each time a client opens, because these counters are shared
                // fields.
                transferredSize = 0;
                allProgramSize = sendProgram.getAllFilesTotalSize();
                final PlayListManager playListManager = new PlayListManager();
                if (insertPlay) {
                    sendInsertPlay(playListManager, sn, transfer, sendProgram, normalProgramPlay);
                } else {
                    sendNormalPlay(playListManager, sn, transfer, sendProgram, startPlayAfterTransferred);
                }
            }

            @Override
            public void onError(final ErrorDetail error) {
                if (onProgramTransferListener != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            onProgramTransferListener.onError(error);
                        }
                    });
                }
            }
        });
    }

    /**
     * 中断节目传输过程
     */
    public synchronized void abortTransfer(String sn, ITransfer transfer, boolean resetProgram) {
        if (transfer != null) {
            transfer.abortCurrentDataTransfer(resetProgram);
            // `shutdownNow` interrupts reply handling that is queued or running. The executor is
            // not recreated, so this instance handles no further start replies.
            mSingleThreadExecutor.shutdownNow();
            mSingleThreadExecutor = null;
            removeTransfer(sn, transfer);
        }
    }

    private void sendNormalPlay(final PlayListManager playListManager, final String sn, final ITransfer transfer, final SendProgram sendProgram, final boolean startPlayAfterTransferred) {
        playListManager.startTransfer(sn, sendProgram.getProgramInfo(), new OnResultListenerN<TransferInfo.ResponseTransferData, ErrorDetail>() {
            @Override
            public void onSuccess(IRequestBase iRequestBase, final TransferInfo.ResponseTransferData response) {
                // After `abortTransfer` this is null. The terminal's reply is then dropped and the
                // listener hears nothing more.
                if (mSingleThreadExecutor == null) {
                    return;
                }
                // Reply handling runs on a single background thread, off the request callback
                // thread. Listener callbacks are then posted back through `executor`.
                mSingleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final int code = response.getAppliedInfos().getStatusCode();
                            if (response.isCanTranster()) {
                                if (onProgramTransferListener != null) {
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            onProgramTransferListener.onStarted();
                                        }
                                    });
                                }
                                startNormalTransferFiles(playListManager, sn, transfer, response, sendProgram, startPlayAfterTransferred);
                            } else {
                                String msg = "The terminal does not allow transfer program";
                                // `errorCode` 20 is checked before status code 23. The reported
                                // code is `errorCode` when it is non-zero, otherwise the status
                                // code.
                                if (response.getErrorCode() == 20) {
                                    msg = "The terminal does not allow transfer program" + " : " + "ERR_NO_SPACE";
                                } else if (code == 23) {
                                    msg = "The terminal does not allow transfer program" + " : " + "ERR_ALREADY_EXISTED";
                                }
                                if (onProgramTransferListener != null) {
                                    final String finalMsg = msg;
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            onProgramTransferListener.onError(new ErrorDetail(response.getErrorCode() == 0 ? code : response.getErrorCode(), finalMsg));
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply, including one from starting
                            // the uploads, is reported as error 5.
                            e.printStackTrace();
                            final String msg = "Error occurred on transferring program : " + e.getMessage();
                            if (onProgramTransferListener != null) {
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        onProgramTransferListener.onError(new ErrorDetail(5, msg));
                                    }
                                });

                            }
                        }
                    }
                });
            }

            @Override
            public void onError(IRequestBase iRequestBase, ErrorDetail s) {
                // Unlike the success path, this calls the listener directly on the request's
                // callback thread.
                if (onProgramTransferListener != null) {
                    onProgramTransferListener.onError(s);
                }
            }
        });
    }

    private void sendInsertPlay(final PlayListManager playListManager, final String sn, final ITransfer transfer, final SendProgram sendProgram, final boolean normalProgramPlay) {
        playListManager.startInsertPlayTransfer(sn, sendProgram.getProgramInfo(), new OnResultListenerN<TransferInfo.ResponseTransferData, ErrorDetail>() {
            @Override
            public void onSuccess(IRequestBase iRequestBase, final TransferInfo.ResponseTransferData response) {
                if (mSingleThreadExecutor == null) {
                    return;
                }
                mSingleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final int code = response.getAppliedInfos().getStatusCode();
                            if (response.isCanTranster()) {
                                if (onProgramTransferListener != null) {
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            onProgramTransferListener.onStarted();
                                        }
                                    });
                                }
                                // Insert play always passes true for `startPlayAfterTransferred`.
                                startInsertPlayTransferFiles(playListManager, sn, transfer, response, sendProgram, true, normalProgramPlay);
                            } else {
                                String msg = "The terminal does not allow transfer program";
                                if (response.getErrorCode() == 20) {
                                    msg = "The terminal does not allow transfer program" + " : " + "ERR_NO_SPACE";
                                } else if (code == 23) {
                                    msg = "The terminal does not allow transfer program" + " : " + "ERR_ALREADY_EXISTED";
                                }
                                if (onProgramTransferListener != null) {
                                    final String finalMsg = msg;
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            onProgramTransferListener.onError(new ErrorDetail(response.getErrorCode() == 0 ? code : response.getErrorCode(), finalMsg));
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            final String msg = "Error occurred on transferring program : " + e.getMessage();
                            if (onProgramTransferListener != null) {
                                executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        onProgramTransferListener.onError(new ErrorDetail(5, msg));
                                    }
                                });

                            }
                        }
                    }
                });
            }

            @Override
            public void onError(IRequestBase iRequestBase, ErrorDetail s) {
                if (onProgramTransferListener != null) {
                    onProgramTransferListener.onError(s);
                }
            }
        });
    }

    private void startNormalTransferFiles(final PlayListManager playListManager, final String sn, final ITransfer transfer, final TransferInfo.ResponseTransferData data, final SendProgram sendProgram, final boolean startPlayAfterTransferred) {
        // The directory must be changed before the uploads are queued, since they go to the
        // directory the terminal returned.
        transfer.changeDirectory(File.separator + data.getAppliedInfos().getUploadUrl());
        List<File> files = sendProgram.getSolutionFiles();
        // `totalFile` is the size of `getAllFiles()`. The transfer ends only when that many
        // completions and failures are counted, so that list must hold exactly the files uploaded
        // or skipped here.
        int fileCount = sendProgram.getAllFiles() == null ? 0 : sendProgram.getAllFiles().size();
        ProgramTransferListener programTransferListener = new ProgramTransferListener(false, sendProgram, playListManager, sn, transfer, fileCount, startPlayAfterTransferred, data, false);
        // Solution files are queued first and the thumbnail last. Media uploads start from
        // `completed()` once these have finished.
        for (int i = 0; i < files.size(); i++) {
            transfer.upload(files.get(i), programTransferListener);
        }
        transfer.upload(sendProgram.getThumbnailFile(), programTransferListener);
    }

    private void startInsertPlayTransferFiles(final PlayListManager playListManager, final String sn, final ITransfer transfer, final TransferInfo.ResponseTransferData data, final SendProgram sendProgram, final boolean startPlayAfterTransferred, final boolean normalProgramPlay) {
        transfer.changeDirectory(File.separator + data.getAppliedInfos().getUploadUrl());
        List<File> files = sendProgram.getSolutionFiles();
        int fileCount = sendProgram.getAllFiles() == null ? 0 : sendProgram.getAllFiles().size();
        ProgramTransferListener programTransferListener = new ProgramTransferListener(true, sendProgram, playListManager, sn, transfer, fileCount, startPlayAfterTransferred, data, normalProgramPlay);
        for (int i = 0; i < files.size(); i++) {
            transfer.upload(files.get(i), programTransferListener);
        }
        transfer.upload(sendProgram.getThumbnailFile(), programTransferListener);
    }

    private class ProgramTransferListener implements OnTransferListener {
        private int currentFile = 0;
        private int totalFile;
        private List<File> needRenameFile;
        private ITransfer transfer;
        private SendProgram sendProgram;
        private PlayListManager playListManager;
        private String sn;
        private boolean startPlayAfterTransferred;
        private TransferInfo.ResponseTransferData data;
        private boolean insertPlay;
        private boolean normalProgramPlay;

        public ProgramTransferListener(boolean insertPlay, SendProgram sendProgram, PlayListManager playListManager, String sn, ITransfer transfer, int totalFile, boolean startPlayAfterTransferred, TransferInfo.ResponseTransferData data, boolean normalProgramPlay) {
            this.insertPlay = insertPlay;
            this.sendProgram = sendProgram;
            this.playListManager = playListManager;
            this.transfer = transfer;
            this.totalFile = totalFile;
            this.startPlayAfterTransferred = startPlayAfterTransferred;
            this.data = data;
            this.sn = sn;
            this.normalProgramPlay = normalProgramPlay;
        }

        public void setNeedRenameFile(List<File> needRenameFile) {
            this.needRenameFile = needRenameFile;
        }

        @Override
        public void started() {
        }

        @Override
        public void transferred(long size) {
            transferredSize += size;
            //未全部完成前进度不超过总大小
            if (transferredSize > allProgramSize) {
                // Takes one off when the running sum passes the total. For example, with a total
                // of 100, a sum of 101 is reported as 100. `completed()` sets the exact final
                // value.
                transferredSize--;
            }
            if (onProgramTransferListener != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onProgramTransferListener.onTransfer(transferredSize, allProgramSize);
                    }
                });

            }


        }

        @Override
        public void completed() {
            currentFile++;
            // All files are counted when `currentFile` reaches `totalFile`. That count includes
            // failed files and skipped media, so the end request is sent even if some uploads
            // failed.
            if (currentFile == totalFile) {
                if (needRenameFile != null) {
                    for (int i = 0; i < needRenameFile.size(); i++) {
                        File needRename = needRenameFile.get(i);
                        // The remote name is the file's MD5 plus the extension taken from the last
                        // "." of its name, if any. For example, clip.mp4 becomes <md5>.mp4. Any
                        // server file already holding that name is deleted before the rename.
                        String newFileName = FileUtils.getMD5(needRename) + Objects.toString(FileUtils.getExtensionName(needRename.getName()), "");
                        if (!needRename.getName().equals(newFileName)) {
                            if (transfer.isFileNameExistInServer(newFileName)) {
                                transfer.deleteFile(newFileName);
                            }
                            transfer.rename(needRename.getName(), newFileName);
                        }
                    }
                }
                // Forces the last progress report to equal the total.
                transferredSize = allProgramSize;
                endTransfer(insertPlay, sendProgram, playListManager, sn, startPlayAfterTransferred, data, normalProgramPlay);
                // The client is removed right after the end request is issued, without waiting for
                // its reply.
                removeTransfer(sn, transfer);
            } else if (currentFile == sendProgram.getSolutionFiles().size() + 1) {
                //缩略图发送完毕，开始传素材
                transfer.changeDirectory(File.separator + data.getUploadMediaUrl());
                //判断素材的md5是否存在，存在则跳过，不存在则发送
                if (sendProgram.getMediaFiles() != null && sendProgram.getMediaFiles().size() > 0) {
                    List<File> needRenameFile = new ArrayList<>();
                    for (int i = 0; i < sendProgram.getMediaFiles().size(); i++) {
                        File file = sendProgram.getMediaFiles().get(i);
                        // A media file already on the server is not uploaded. Its length is added
                        // to progress and `completed()` is called directly, so it counts like a
                        // sent file. If every media file is skipped, that nested call can reach
                        // `totalFile` and end the transfer inside this loop.
                        boolean exist = transfer.isMD5NamedFileExistInServer(file);
                        if (exist) {
                            //不用传输
                            transferred(file.length());
                            completed();
                        } else {
                            needRenameFile.add(file);
                        }
                    }
                    // The list is set before the uploads are queued, so the final completion knows
                    // which uploaded files to rename.
                    setNeedRenameFile(needRenameFile);
                    for (int i = 0; i < needRenameFile.size(); i++) {
                        transfer.upload(needRenameFile.get(i), this);
                    }
                }
            }
            // Progress is posted after every completion, including the final one.
            if (onProgramTransferListener != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onProgramTransferListener.onTransfer(transferredSize, allProgramSize);
                    }
                });

            }
        }

        @Override
        public void aborted() {
            if (onProgramTransferListener != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onProgramTransferListener.onAborted();
                    }
                });
            }
        }

        @Override
        public void failed() {
            // A failure still advances `currentFile` so the remaining completions can reach
            // `totalFile`. One error is posted for each failed file.
            currentFile++;
            if (onProgramTransferListener != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onProgramTransferListener.onError(new ErrorDetail(5,
                                "File transfers failed"));
                    }
                });

            }

        }

    }

    /**
     * Confirms the transfer with plan list and thumbnail paths under the upload URL. Insert play
     * sends no thumbnail path and sets the normal program status to NORMAL or STOP. The result
     * reaches the listener directly, not through `executor`.
     */
    private void endTransfer(boolean insertPlay, SendProgram sendProgram, final PlayListManager playListManager, final String sn, boolean startPlayAfterTransferred, final TransferInfo.ResponseTransferData data, boolean normalProgramPlay) {
        TransferInfo.AppliedInfo info = data.getAppliedInfos();
        String name = info.getName();
        String planListPath = info.getUploadUrl() + "/" + "planlist.json";
        String thumbnailPath = info.getUploadUrl() + "/" + sendProgram.getThumbnailFile().getName();
        String identifier = info.getIdentifier();
        //插播节目
        if (insertPlay) {
            TransferInfo.ConfirmedInfo confirmedInfo = new TransferInfo.ConfirmedInfo(name, identifier, planListPath, null);
            TransferInfo.EndInsertPlayTransferData endInsertPlayTransferData = new TransferInfo.EndInsertPlayTransferData(confirmedInfo);
            endInsertPlayTransferData.setNormalProgramStatus(normalProgramPlay ? "NORMAL" : "STOP");
            playListManager.endInsertPlayTransfer(sn, endInsertPlayTransferData, new OnResultListenerN() {

                @Override
                public void onSuccess(IRequestBase iRequestBase, Object s) {
                    if (onProgramTransferListener != null) {
                        onProgramTransferListener.onCompleted();
                    }
                }

                @Override
                public void onError(IRequestBase iRequestBase, Object errorCode) {
                    if (onProgramTransferListener != null) {
                        onProgramTransferListener.onError((ErrorDetail) errorCode);
                    }
                }
            });
        } else {
            TransferInfo.ConfirmedInfo confirmedInfo = new TransferInfo.ConfirmedInfo(name, identifier, planListPath, thumbnailPath);
            playListManager.endTransfer(sn, new TransferInfo.EndTransferData(startPlayAfterTransferred, confirmedInfo), new OnResultListenerN() {
                @Override
                public void onSuccess(IRequestBase iRequestBase, Object s) {
                    if (onProgramTransferListener != null) {
                        onProgramTransferListener.onCompleted();
                    }
                }

                @Override
                public void onError(IRequestBase iRequestBase, Object errorCode) {
                    if (onProgramTransferListener != null) {
                        onProgramTransferListener.onError((ErrorDetail) errorCode);
                    }
                }
            });
        }
    }


    private void removeTransfer(String sn, ITransfer transfer) {
        CommonUtils.getTransferManager(sn, 0).deleteTransferClient(transfer);
    }

}
