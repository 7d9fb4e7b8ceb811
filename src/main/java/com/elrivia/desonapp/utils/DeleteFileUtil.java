package com.elrivia.desonapp.utils;

import java.io.File;

/**
 * 删除文件，或递归删除目录
 */
public class DeleteFileUtil {

    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
