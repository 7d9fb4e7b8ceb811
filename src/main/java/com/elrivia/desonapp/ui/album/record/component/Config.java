package com.elrivia.desonapp.ui.album.record.component;

import android.os.Environment;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

import java.io.File;

/**
 * Storage folders and camera settings of the recorder and the editors.
 */
public class Config {
    /**
     * The app's root folder; "clear cache" deletes it.
     */
    public static final String APP_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Desonapp/";
    public static final String VIDEO_STORAGE_DIR = APP_FILE + "video/";
    public static final String SAVE_PATH = VIDEO_STORAGE_DIR;
    public static final String CACHE_PATH = APP_FILE + "cache/";
    public static final String THUMBNAIL_PATH = APP_FILE + "thumbnail/";

    public static final PLCameraSetting.CAMERA_FACING_ID CAMERA_ID = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO PREVIEW_SIZE_RATIO = PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL PREVIEW_SIZE_LEVEL = PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P;
    public static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL SIZE_LEVEL = PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3;

    static {
        // Recordings, captured photos and edited videos are written straight into these folders.
        new File(VIDEO_STORAGE_DIR).mkdirs();
        new File(CACHE_PATH).mkdirs();
    }
}
