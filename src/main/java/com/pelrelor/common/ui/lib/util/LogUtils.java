package com.pelrelor.common.ui.lib.util;

import android.util.Log;

/**
 * Log output through android.util.Log. The one-argument forms use a common tag; the tagged forms
 * join all their message parts with spaces.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    /**
     * Logs only when show is true.
     */
    public static void e(boolean show, String tag, Object... msg) {
        if (show) {
            e(tag, msg);
        }
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... msg) {
        Log.i(tag, join(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, Object... msg) {
        Log.w(tag, join(msg));
    }

    private static String join(Object[] msg) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msg.length; i++) {
            sb.append(i == 0 ? "" : " ").append(msg[i]);
        }
        return sb.toString();
    }
}
