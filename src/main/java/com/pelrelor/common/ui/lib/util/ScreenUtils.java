/*
 * Converts between dp and px and reads the screen size from the DisplayMetrics of
 * Resources.getSystem(), so results follow the system display and not any one Context's
 * configuration; only getStatusBarHeight uses the Context it is given.
 */
package com.pelrelor.common.ui.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算，按系统的 DisplayMetrics 计算。
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp 转 px，四舍五入，例如密度 3 时 8dp 为 24px。
     */
    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * px 转 dp，四舍五入。
     */
    public static int px2dp(float px) {
        // Example at density 3: 25px gives 25 / 3 + 0.5 = 8.83, which is cut to 8dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidthPixels() {
        return metrics().widthPixels;
    }

    public static int getScreenHeightPixels() {
        return metrics().heightPixels;
    }

    public static int getScreenHeightDp() {
        return px2dp(metrics().heightPixels);
    }

    /**
     * 状态栏高度（px），系统未给出时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the framework's own dimen by name; an id of 0 means that dimen was not found.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
