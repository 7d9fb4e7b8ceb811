// Stands in for the screen SDK's missing bean SendProgram.
package novj.platform.vxkit.handy.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.bean.TransferInfo;

public class SendProgram {
    private TransferInfo.RequestTransferData programInfo;
    private List<File> solutionFiles;
    private File thumbnailFile;
    private List<File> mediaFiles;

    public TransferInfo.RequestTransferData getProgramInfo() { return programInfo; }
    public void setProgramInfo(TransferInfo.RequestTransferData programInfo) { this.programInfo = programInfo; }
    public List<File> getSolutionFiles() { return solutionFiles; }
    public void setSolutionFiles(List<File> solutionFiles) { this.solutionFiles = solutionFiles; }
    public File getThumbnailFile() { return thumbnailFile; }
    public void setThumbnailFile(File thumbnailFile) { this.thumbnailFile = thumbnailFile; }
    public List<File> getMediaFiles() { return mediaFiles; }
    public void setMediaFiles(List<File> mediaFiles) { this.mediaFiles = mediaFiles; }

    /** Solution files, the thumbnail, then the media files. */
    public List<File> getAllFiles() {
        List<File> all = new ArrayList<>();
        if (solutionFiles != null) all.addAll(solutionFiles);
        if (thumbnailFile != null) all.add(thumbnailFile);
        if (mediaFiles != null) all.addAll(mediaFiles);
        return all;
    }

    public long getAllFilesTotalSize() {
        long size = 0;
        for (File f : getAllFiles()) size += f.length();
        return size;
    }
}
