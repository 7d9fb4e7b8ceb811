/*
 * Deletes a path through the library's deleteDir and passes back its result.
 */
package com.elrivia.desonapp.utils;

import novj.publ.util.FileUtils;

/**
 * 删除文件，或递归删除目录
 */
public class DeleteFileUtil {

    public static boolean delete(String path) {
        return FileUtils.deleteDir(path);
    }
}
