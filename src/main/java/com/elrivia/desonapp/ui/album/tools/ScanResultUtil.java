/*
 * Reads cursor columns by name, falling back to 0 or null when a column is absent, and takes an
 * album name from a file path.
 */
package com.elrivia.desonapp.ui.album.tools;

import android.database.Cursor;

import java.io.File;

public class ScanResultUtil {

    public static long getLongResultByKey(Cursor cursor, String key) {
        // getColumnIndex returns -1 for a column not in the projection, so 0 is returned instead
        // of the call throwing.
        int index = cursor.getColumnIndex(key);
        return index == -1 ? 0 : cursor.getLong(index);
    }

    public static String getStringResultByKey(Cursor cursor, String key) {
        int index = cursor.getColumnIndex(key);
        return index == -1 ? null : cursor.getString(index);
    }

    /**
     * 文件所在文件夹的名字, e.g. "Camera" for /sdcard/DCIM/Camera/a.jpg
     */
    public static String getAlbumNameFromPath(String path) {
        File parent = new File(path).getParentFile();
        // A path with no parent folder gives "".
        return parent == null ? "" : parent.getName();
    }
}
