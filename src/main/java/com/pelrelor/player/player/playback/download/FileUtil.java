/*
 * Derives where a downloaded playback package unpacks to, and removes a file or a whole directory
 * tree.
 */
package com.pelrelor.player.player.playback.download;

import java.io.File;

/**
 * 回放下载文件的路径与删除工具。
 */
public class FileUtil {

    /**
     * 解压目录：下载文件去掉扩展名的同名目录，如 .../video/abc.ccr → .../video/abc。
     */
    public static String getUnzipDir(File file) {
        String path = file.getAbsolutePath();
        int dot = path.lastIndexOf('.');
        // The dot only counts if it comes after the last separator, so /a.b/c comes back
        // unchanged.
        return dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
    }

    /**
     * 删除文件或目录（连同其内容），不存在时什么也不做。
     */
    public static void delete(File file) {
        // listFiles gives null for plain or missing files, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
