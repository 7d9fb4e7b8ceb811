/*
 * Holds one media item's fields, fixed at construction, plus a selected flag that can change. The
 * type comes only from the MIME prefix, so a null or other MIME type makes both isVideo and
 * isImage false.
 */
package com.elrivia.desonapp.ui.album.tools;

/**
 * One image or video found by the scan helpers.
 */
public class MediaData {
    private final long id;
    private final long createTime;
    private final long duration;
    private final String albumName;
    private final String filePath;
    private final String thumbNailPath;
    private final String mimeType;
    /**
     * Stored as float, so the scan's long values are widened when passed in.
     */
    private final float width;
    private final float height;
    /**
     * The only mutable field. It starts false, and a picker can toggle it.
     */
    private boolean selected;

    public MediaData(long id, long createTime, long duration, String albumName, String filePath,
                     String thumbNailPath, String mimeType, float width, float height) {
        this.id = id;
        this.createTime = createTime;
        this.duration = duration;
        this.albumName = albumName;
        this.filePath = filePath;
        this.thumbNailPath = thumbNailPath;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public String getAlbumName() {
        return albumName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getThumbNailPath() {
        return thumbNailPath;
    }

    public boolean isVideo() {
        // "video/mp4" passes; "image/jpeg" and null do not.
        return mimeType != null && mimeType.startsWith("video/");
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
