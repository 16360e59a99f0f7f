package com.pelrelor.common.ui.lib.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具：按类型（普通/信息/成功/警告/错误）生成Toast，调用方自己show()。
 * The type only tells the caller's intent; every type makes a plain text Toast.
 */
public class Toasty {

    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * withIcon is accepted for the caller's form; the Toast shows the text only.
     */
    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * A duration other than LENGTH_SHORT/LENGTH_LONG (e.g. 1000) shows the Toast as Android does
     * for any non-short value.
     */
    private static Toast make(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
