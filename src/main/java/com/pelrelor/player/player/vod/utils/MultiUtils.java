/*
 * Static helpers for the player screens. getNetWorkStatus reduces the active network to one of
 * three constants. The other helpers convert dp to pixels, read the screen brightness, style the
 * status bar and show a short toast; none of them keep state.
 */
package com.pelrelor.player.player.vod.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * 播放器相关的通用工具：网络状态、尺寸换算、亮度、状态栏、提示
 */
public class MultiUtils {

    /** 网络状态：无网络 */
    public static final int NET_NONE = 0;
    /** 网络状态：WiFi */
    public static final int NET_WIFI = 1;
    /** 网络状态：移动网络 */
    public static final int NET_MOBILE = 2;

    /**
     * 当前网络状态，NET_NONE / NET_WIFI / NET_MOBILE；其他已连接的网络按 WiFi 看待
     */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NET_MOBILE : NET_WIFI;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dipToPx(Context context, float dip) {
        // The 0.5 rounds to nearest instead of truncating: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 系统亮度 0~255，读取失败时取中间值
     */
    public static int getSystemBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    /**
     * 设置状态栏颜色，内容延伸到状态栏下；isDarkText 为 true 时状态栏文字和图标用深色
     */
    public static void setStatusBarColor(Activity activity, int colorId, boolean isDarkText) {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared and the bar-background flag added, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        // setSystemUiVisibility replaces every flag, so any other visibility flags set earlier on
        // this window are dropped.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isDarkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
