/*
 * Changes window flags and system UI flags to hide or show the status bar, or to lay content under
 * a transparent one.
 */
package com.pelrelor.common.ui.lib.util;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class BarUtils {

    private BarUtils() {
    }

    /**
     * 全屏时隐藏状态栏，退出全屏时再显示。
     */
    public static void setStatusBarVisibility(Window window, boolean isVisible) {
        if (isVisible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下方，状态栏图标为深色。
     */
    public static void transparentStatusBarBlack(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and TRANSLUCENT_STATUS cleared, for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LIGHT_STATUS_BAR is what turns the icons dark; it has effect from API 23.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
