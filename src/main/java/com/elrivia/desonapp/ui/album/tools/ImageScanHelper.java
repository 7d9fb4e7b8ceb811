/*
 * Lists the device's images through MediaStore off the main thread and hands the result back
 * through a Handler; it also renders a view into a JPEG file. getInstance lazily creates one
 * shared instance, which holds no state between scans. doScan reads each row's path, id, MIME
 * type, date added and size, newest first. It skips rows whose file is missing and builds a
 * MediaData per row, using the path as both the file and the thumbnail. The message is sent even
 * after a failure, carrying the rows read so far.
 */
package com.elrivia.desonapp.ui.album.tools;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.elrivia.desonapp.ui.album.record.component.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The image half of the album scan; VideoScanHelper is the video half.
 */
public class ImageScanHelper {
    private static ImageScanHelper instance;
    /**
     * Folder under the app root where rendered views are written.
     */
    private static final String MEDIA_PICK_TEMP_FOLDER_PATH = Config.APP_FILE + "temp/";

    public static ImageScanHelper getInstance() {
        if (instance == null) {
            instance = new ImageScanHelper();
        }
        return instance;
    }

    /**
     * Scans MediaStore's images on a worker thread and sends what = 1 with the List<MediaData>,
     * newest first.
     */
    public void start(Context context, Handler handler) {
        // Each call starts its own thread. The list arrives on the thread that owns the handler.
        new Thread(() -> doScan(context, handler))
                .start();
    }

    private void doScan(Context context, Handler handler) {
        final String SEGMENT_DATA = MediaStore.Images.Media.DATA;
        final String SEGMENT_ID = MediaStore.Images.Media._ID;
        final String SEGMENT_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
        final String SEGMENT_DATE_ADDED = MediaStore.Images.Media.DATE_ADDED;
        final String SEGMENT_WIDTH = MediaStore.Images.Media.WIDTH;
        final String SEGMENT_HEIGHT = MediaStore.Images.Media.HEIGHT;

        List<MediaData> mediaDataList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null selection returns every image, and sorting on DATE_ADDED descending puts the
            // newest first.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{SEGMENT_DATA, SEGMENT_ID, SEGMENT_MIME_TYPE, SEGMENT_DATE_ADDED, SEGMENT_WIDTH, SEGMENT_HEIGHT},
                    null, null, SEGMENT_DATE_ADDED + " desc");
            // A null cursor skips the loop, so an empty list is sent.
            while (cursor != null && cursor.moveToNext()) {
                String path = ScanResultUtil.getStringResultByKey(cursor, SEGMENT_DATA);
                // Rows whose path is missing or whose file no longer exists are left out.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // Duration is 0 for images. The long width and height widen to the constructor's
                // float parameters.
                mediaDataList.add(new MediaData(ScanResultUtil.getLongResultByKey(cursor, SEGMENT_ID),
                        ScanResultUtil.getLongResultByKey(cursor, SEGMENT_DATE_ADDED), 0,
                        ScanResultUtil.getAlbumNameFromPath(path), path, path,
                        ScanResultUtil.getStringResultByKey(cursor, SEGMENT_MIME_TYPE),
                        ScanResultUtil.getLongResultByKey(cursor, SEGMENT_WIDTH),
                        ScanResultUtil.getLongResultByKey(cursor, SEGMENT_HEIGHT)));
            }
        } catch (Exception e) {
            // Errors are logged, and the list keeps the rows added before the error.
            Log.e("ImageScanHelper", "scan failed", e);
        } finally {
            if (cursor != null) {
                // Closed in finally, so the cursor is released on success and on failure.
                cursor.close();
            }
        }

        Message message = Message.obtain();
        message.obj = mediaDataList;
        // Receivers tell this result apart by what = 1.
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Draws the view (an image with its stickers) into a JPEG file.
     *
     * @return the file's path, or null if it could not be made
     */
    public static String viewConversionBitmap(View view) {
        try {
            // The view must be laid out: a zero width or height makes createBitmap throw, which is
            // caught, so the method returns null.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File folder = new File(MEDIA_PICK_TEMP_FOLDER_PATH);
            // Makes the folder on first use and does nothing if it already exists.
            folder.mkdirs();
            // A unique name, as several pages are saved within the same millisecond.
            File file = File.createTempFile("edited_", ".jpg", folder);
            try (FileOutputStream os = new FileOutputStream(file)) {
                // JPEG at quality 100; JPEG stores no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            // Frees the pixels once the file is written, because the bitmap is not used after
            // this.
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e("ImageScanHelper", "viewConversionBitmap failed", e);
            return null;
        }
    }
}
