/*
 * Hides the soft keyboard for an Activity by asking InputMethodManager to close it for a window
 * token taken from the focused view or the decor view.
 */
package com.pelrelor.common.ui.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 收起当前页面的软键盘；没有焦点控件时用窗口根视图的 token。
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // Flags 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
