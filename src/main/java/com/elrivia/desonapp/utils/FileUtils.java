/*
 * Maps a download URL to a local file path inside the app's download directory.
 */
package com.elrivia.desonapp.utils;

import com.elrivia.desonapp.ui.album.record.component.Config;

import java.io.File;

public class FileUtils {

    private static final String DOWNLOAD_DIR = Config.APP_FILE + "download/";

    /**
     * 下载文件的本地路径：下载目录 + url 的最后一段（相对地址与完整地址得到同一路径）
     */
    public static String getFilePathByUrl(String url) {
        File dir = new File(DOWNLOAD_DIR);
        // Creates the directory when needed; the result is not checked.
        dir.mkdirs();
        // Keeps the text after the last '/', so "a/b/c.mp4" becomes "c.mp4". A URL with no '/' is
        // used whole, because lastIndexOf gives -1.
        return new File(dir, url.substring(url.lastIndexOf('/') + 1)).getPath();
    }
}
