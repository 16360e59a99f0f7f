/*
 * Measures and empties the app's internal and external cache folders with two recursive walks,
 * dirSize and clearDir, and formats the byte total with PriceUtils.removeZeroAndDot. The single
 * shared instance holds no state, so its calls need no order.
 */
package com.pelrelor.common.ui.lib.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录，含图片缓存和网络缓存）的大小统计与清除。
 */
public class CacheUtil {

    private static final CacheUtil INSTANCE = new CacheUtil();

    private CacheUtil() {
    }

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 缓存总大小，例如 "0KB"、"512.5KB"、"12.34MB"。
     */
    public String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; dirSize counts
        // that as 0.
        long size = dirSize(context.getCacheDir()) + dirSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 删除缓存目录下的全部内容，目录本身保留。
     */
    public void clearCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    private static long dirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += dirSize(child);
            }
        }
        return size;
    }

    private static void clearDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied first because File.delete removes only empty folders.
            if (child.isDirectory()) {
                clearDir(child);
            }
            child.delete();
        }
    }

    /**
     * Example: 1536 bytes is 1.5 KB, formatted as "1.50" and trimmed to "1.5KB"; anything under
     * 1024 bytes shows as "0KB".
     */
    private static String formatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return PriceUtils.removeZeroAndDot(String.format(Locale.US, "%.2f", kb)) + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return PriceUtils.removeZeroAndDot(String.format(Locale.US, "%.2f", mb)) + "MB";
        }
        return PriceUtils.removeZeroAndDot(String.format(Locale.US, "%.2f", mb / 1024d)) + "GB";
    }
}
