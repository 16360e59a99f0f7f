/*
 * Handles a tap on the dialog's Media option by routing the click through ClickLimitAspect, which
 * receives a closure around onClickBody and decides whether it runs. The body tells SelectPlayer
 * to choose the DW media player and then dismisses the dialog.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class MediaClickListener implements  View.OnClickListener{

    static {
        // Created once when the class loads and shared by every click; onClick pairs it with the
        // current listener and view.
        Factory factory = new Factory("SelectPlayerDialog.java", MediaClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.view.SelectPlayerDialog$2", "android.view.View", "v", "", "void"), 55);
    }

   final SelectPlayerDialog dialog;

    MediaClickListener(SelectPlayerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * A null selectPlayer makes the tap a no-op and leaves the dialog showing; otherwise the
     * selection comes before dismiss.
     */
    static final  void onClickBody(MediaClickListener mediaClickListener, View view, JoinPoint joinPoint) {
        if (mediaClickListener.dialog.selectPlayer != null){
            mediaClickListener.dialog.selectPlayer.selectDWMediaPlayer();
            mediaClickListener.dialog.dismiss();
        }
    }
    private static  JoinPoint.StaticPart onClickJoinPoint;

    // The click body runs through ClickLimitAspect via the around closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // MediaClickListenerClosure reads index 0 as the listener, 1 as the view and 2 as the
            // join point, so the order is fixed.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.processJoinPoint(new MediaClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable, checked ones included, leave onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
