/*
 * Static helpers for the player UI: density-based unit conversion, screen width, time formatting
 * and per-window brightness.
 */
package com.pelrelor.player.player.aliyun;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import java.util.Locale;

/**
 * 阿里播放器界面用到的尺寸、时间和亮度工具
 */
public class AliyunUtils {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dip at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** 屏幕宽度（px），随横竖屏变化 */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 界面宽度（px） */
    public static int getWidth(Activity activity) {
        return getScreenWidth(activity);
    }

    /** 毫秒转为“分:秒”，如 125000 为 "02:05"，超过一小时分钟数继续累加 */
    public static String millSecondsToMinuteSecondStr(long ms) {
        // Negative input is clamped to 0. For example, 3725000 ms is 3725 s, which prints as
        // "62:05".
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 设置当前窗口亮度，brightness 为 0~255 */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped to 0..255, then scaled to the 0..1 float the window expects; 128
        // gives about 0.502.
        lp.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
