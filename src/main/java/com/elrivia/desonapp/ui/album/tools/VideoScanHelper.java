/*
 * Scans the device's video media store on a background thread and hands a list of short videos,
 * each with a thumbnail path, to a caller's Handler. start spawns a thread that runs doScan, which
 * queries videos newest first and passes the positioned cursor to parseData. parseData filters the
 * rows, looks up or builds a thumbnail for each video, and posts one Message with what = 2 and the
 * list as obj. When the media store has no thumbnail, generateThumbNail caches a scaled JPEG in a
 * temp folder, taking the frame from createVideoThumbnail. getThumbnail and saveBitmap are a
 * separate static path: they grab a frame and write it under Config.THUMBNAIL_PATH with a
 * timestamp name.
 */
package com.elrivia.desonapp.ui.album.tools;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrivia.desonapp.ui.album.record.component.Config;
import com.elrivia.desonapp.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoScanHelper {
    /**
     * Created lazily by getInstance; the helper keeps no per-instance state, so every caller
     * shares the same stateless object.
     */
    private static VideoScanHelper instance;
    /**
     * Cache folder for generated thumbnails. generateThumbNail appends the file name directly to
     * this string, so the trailing slash is required.
     */
    private static final String MEDIA_PICK_TEMP_FOLDER_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/Desonapp/temp/";

    public static VideoScanHelper getInstance() {
        if (instance == null) {
            instance = new VideoScanHelper();
        }
        return instance;
    }

    /**
     * Returns at once, and results arrive later through handler on its own looper. If the query
     * finds no video rows, doScan never calls parseData and no Message is ever sent.
     */
    public void start(Context context, Handler handler) {
        new Thread(() -> doScan(context, handler))
                .start();
    }

    private void doScan(Context context, Handler handler) {
        final String SEGMENT_DATA = MediaStore.Video.Media.DATA; //视频路径
        final String SEGMENT_ID = MediaStore.Video.Media._ID; //视频ID
        final String SEGMENT_NAME = MediaStore.Video.Media.TITLE; //视频名称
        final String SEGMENT_MIME_TYPE = MediaStore.Video.Media.MIME_TYPE; //视频格式
        final String SEGMENT_DURATION = MediaStore.Video.Media.DURATION; //时长
        final String SEGMENT_DATE_ADDED = MediaStore.Video.Media.DATE_ADDED; //创建时间
        final String SEGMENT_ALBUM = MediaStore.Video.Media.ALBUM; //所属相册

        // parseData reads DATA, _ID, MIME_TYPE, DURATION and DATE_ADDED by name from this
        // projection, so dropping any of those columns breaks its per-row reads.
        final String[] PROJECTION_FOR_VIDEO = new String[]{
                SEGMENT_DATA,
                SEGMENT_ID,
                SEGMENT_NAME,
                SEGMENT_MIME_TYPE,
                SEGMENT_DURATION,
                SEGMENT_DATE_ADDED,
                SEGMENT_ALBUM
        };

        Cursor mediaCursor = null;

        try {
            // Sorting by DATE_ADDED descending makes the posted list newest first, because
            // parseData keeps the cursor's order.
            mediaCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION_FOR_VIDEO,
                    null, null, SEGMENT_DATE_ADDED + " desc");
            // moveToFirst both detects an empty result and positions the cursor, which parseData's
            // do-while relies on: it reads the current row before it advances.
            if (mediaCursor != null && mediaCursor.moveToFirst()) {
                parseData(context, mediaCursor, handler);
            }
        } catch (Exception e) {
            // Any exception from the query or from parseData ends the scan with a toast of its
            // message, and no Message is posted.
            ToastUtil.showShort(context, e.getMessage());
        } finally {
            // Closing in finally releases the cursor on success, on an empty result and on an
            // exception alike.
            if (mediaCursor != null) {
                mediaCursor.close();
            }
        }
    }

    private void parseData(Context context, Cursor cursor, Handler handler) {

        final String SEGMENT_DATA = MediaStore.Video.Media.DATA;
        final String SEGMENT_ID = MediaStore.Video.Media._ID;
        final String SEGMENT_MIME_TYPE = MediaStore.Video.Media.MIME_TYPE;
        final String SEGMENT_DURATION = MediaStore.Video.Media.DURATION;
        final String SEGMENT_DATE_ADDED = MediaStore.Video.Media.DATE_ADDED;

        final String SEGMENT_THUMBNAIL_DATA = MediaStore.Video.Thumbnails.DATA;
        final String SEGMENT_THUMBNAIL_VIDEO_ID = MediaStore.Video.Thumbnails.VIDEO_ID;

        final String[] PROJECTION_FOR_THUMBNAIL = new String[]{
                SEGMENT_THUMBNAIL_DATA,
                SEGMENT_THUMBNAIL_VIDEO_ID
        };

        // Collects one MediaData per accepted row. The list is handed over whole in a single
        // Message after the loop.
        List<MediaData> mediaDataList = new ArrayList<>();

        do {
            Cursor thumbnailCursor = null;

            long id = ScanResultUtil.getLongResultByKey(cursor, SEGMENT_ID);
            String videoPath = ScanResultUtil.getStringResultByKey(cursor, SEGMENT_DATA);
            String mimeType = ScanResultUtil.getStringResultByKey(cursor, SEGMENT_MIME_TYPE);
            long duration = ScanResultUtil.getLongResultByKey(cursor, SEGMENT_DURATION);

            // only videos up to 30 seconds are listed
            if (duration > 30*1000) {
                // In a do-while, continue jumps to the moveToNext test, so a skipped row still
                // advances the cursor. DURATION is in milliseconds: 30000 is kept and 30001 is
                // skipped.
                continue;
            }

            File videoFile = new File(videoPath);
            // Drops rows whose file is no longer on disk, before any thumbnail work is done.
            if (!videoFile.exists()) {
                continue;
            }

            long createTime = ScanResultUtil.getLongResultByKey(cursor, SEGMENT_DATE_ADDED);
            String albumName = ScanResultUtil.getAlbumNameFromPath(videoPath);
            String videoIdStr = String.valueOf(id);
            // The video id is passed as a bound ? argument rather than spliced into the selection
            // string.
            String selection = SEGMENT_THUMBNAIL_VIDEO_ID + "=?";
            String[] selectionArgs = new String[]{videoIdStr};

            try {
                thumbnailCursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        PROJECTION_FOR_THUMBNAIL,
                        selection, selectionArgs, null);

                String thumbnailPath = null;
                // Only the first matching thumbnail row is used when several exist for one video.
                if (thumbnailCursor != null && thumbnailCursor.moveToFirst()) {
                    thumbnailPath = ScanResultUtil.getStringResultByKey(thumbnailCursor, SEGMENT_THUMBNAIL_DATA);
                }
                // A missing or empty media-store path falls back to a generated thumbnail. If
                // generation also fails, the entry is still added with a null thumbnail path.
                if (TextUtils.isEmpty(thumbnailPath)) {
                    thumbnailPath = generateThumbNail(videoPath);
                }

                MediaData mediaData = new MediaData(id, createTime, duration, albumName, videoPath,
                        thumbnailPath, mimeType, 0f, 0f);
                mediaDataList.add(mediaData);
            } finally {
                if (thumbnailCursor != null) {
                    thumbnailCursor.close();
                }
            }
        } while (cursor.moveToNext());

        // The receiving handler must check what = 2. obj holds the List<MediaData>, which is empty
        // if every row was filtered out.
        Message message = Message.obtain();
        message.obj = mediaDataList;
        message.what = 2;

        handler.sendMessage(message);
    }

    /**
     * Maps a video to a JPEG named after its file name plus .jpg in the temp folder, so
     * /x/clip.mp4 becomes clip.mp4.jpg. An existing file with that name is returned without being
     * regenerated. Returns null for an empty path, when no frame is available, or on any
     * exception.
     */
    private String generateThumbNail(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }

        FileOutputStream os = null;

        try {
            String[] pathParts = videoPath.split(File.separator);
            if (pathParts == null) {
                return null;
            }

            String videoName = pathParts[pathParts.length - 1];
            String thumbnailName = videoName + ".jpg";
            File folder = new File(MEDIA_PICK_TEMP_FOLDER_PATH);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File thumbNailFile = new File(MEDIA_PICK_TEMP_FOLDER_PATH + thumbnailName);
            if (thumbNailFile.exists()) {
                return thumbNailFile.getAbsolutePath();
            }

            Bitmap thumb = createVideoThumbnail(videoPath);
            if (thumb != null) {
                os = new FileOutputStream(thumbNailFile);
                // Quality 50 keeps cached files small. recycle frees the pixels once they are
                // written, since only the file path is returned.
                thumb.compress(Bitmap.CompressFormat.JPEG, 50, os);
                os.flush();
                thumb.recycle();
            }

            return thumb != null ? thumbNailFile.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        } finally {
            // Closing in finally releases the stream even when compress or flush throws; a failed
            // close only prints a stack trace.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Takes the frame at time 0 and, when its longer side exceeds 512 px, scales it
     * proportionally. For example, 1920x1080 gives scale 512/1920 ≈ 0.2667 and a result of
     * 512x288. Returns null when the source can't be read.
     */
    private Bitmap createVideoThumbnail(String videoPath) {
        Bitmap thumb = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            thumb = retriever.getFrameAtTime(0);
        } catch (Exception e) {
            thumb = null;
        } finally {
            try {
                // release is attempted on every path, and any error from it is swallowed so it
                // cannot replace the frame result.
                retriever.release();
            } catch (Exception ignored) {
            }

        }

        // scale down so that the longer side is at most 512 px
        if (thumb != null) {
            int width = thumb.getWidth();
            int height = thumb.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512.0F / (float)max;
                int w = Math.round((float)width * scale);
                int h = Math.round((float)height * scale);
                thumb = Bitmap.createScaledBitmap(thumb, w, h, true);
            }
        }

        return thumb;
    }

    /**
     * Grabs the frame at 1000 microseconds and saves it through saveBitmap. Returns the saved
     * path, or null when the video can't be read or yields no frame.
     */
    public static String getThumbnail(String mVideoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            media.setDataSource(mVideoPath);
            Bitmap virtualBitmap = media.getFrameAtTime(1000);
            if (virtualBitmap == null) {
                return null;
            }
            // createScaledBitmap at the same size may hand back the source bitmap itself, so the
            // source is recycled only when a distinct copy was made.
            bitmap = Bitmap.createScaledBitmap(virtualBitmap, virtualBitmap.getWidth(),
                    virtualBitmap.getHeight(), false);
            if (bitmap != virtualBitmap) {
                virtualBitmap.recycle();
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                media.release();
            } catch (IOException ignored) {
            }
        }
        return saveBitmap(bitmap);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current time in milliseconds, creating
     * the folder if needed. Returns the file path, or null on an I/O error.
     */
    public static String saveBitmap(Bitmap bitmap) {
        try {
            //判断sd卡上的文件夹是否存在
            String dir = Config.THUMBNAIL_PATH;
            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();//创建文件夹
            }

            File f = new File(dir, System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream before the path is returned, including when
            // compress or flush throws.
            try (FileOutputStream fOut = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            }
            return f.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
