/*
 * Click handler for the download button. onClick packs itself, the view and a join point into a
 * StartDownloadClickClosure and hands that to ClickLimitAspect.processJoinPoint, through which
 * onClickBody is reached. onClickBody starts DownloadService and opens the downloading-courseware
 * route through ARouter. The join point that describes onClick is built once, when the class
 * loads.
 */
package com.pelrelor.player.player.playback.download;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StartDownloadClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PlayBackDownLoadActivity activity;

    static {
        preClinit();
    }

    /**
     * Describes the intercepted method as the execution of a void onClick(View); the static
     * initializer builds it once so that every click reuses it.
     */
    private static void preClinit() {
        Factory factory = new Factory("PlayBackDownLoadActivity.java", StartDownloadClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION
                , factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.playback" +
                        ".download.PlayBackDownLoadActivity$1", "android.view.View", "v", "", "void")
                , 85);
    }

    StartDownloadClickListener(PlayBackDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // route the click through the click-limit aspect
            ClickLimitAspect.aspectOf().processJoinPoint(new StartDownloadClickClosure(
                    new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}
            ).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, including checked ones, without wrapping it; the unchecked cast lets
     * onClick declare no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickBody(final StartDownloadClickListener listener, View v, JoinPoint
            joinPoint) {
        // The intent has no extras, so DownloadService receives a null loadUrl and operation -1.
        Intent intent = new Intent(listener.activity, DownloadService.class);
        // A foreground start is used only on API 26 and 27; every other version, newer ones
        // included, calls startService.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            listener.activity.startForegroundService(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            listener.activity.startForegroundService(intent);
        } else {
            listener.activity.startService(intent);
        }
        ARouter.getInstance().build("/coursedowanload/downloadingcourseware").navigation();
    }
}
