/*
 * Writes debug logs under one tag, and only when the build's LOG_DEBUG flag is true.
 */
package com.elrivia.desonapp.utils;

import android.util.Log;

import com.elrivia.desonapp.BuildConfig;

public class LogUtils {

    private static final String TAG = "desonapp";

    /**
     * LOG_DEBUG 打开时输出
     */
    public static void logd(String msg) {
        if (BuildConfig.LOG_DEBUG) Log.d(TAG, msg);
    }
}
