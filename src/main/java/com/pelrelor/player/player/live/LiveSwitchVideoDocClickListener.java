/*
 * Handles a tap that swaps which of video and document is the main view in LiveRoomLayout. onClick
 * sends the click through ClickLimitAspect, and onClickBody then refuses the swap during RTC and
 * when no document view exists. Otherwise it flips the layout's isVideoMain flag and reports the
 * new value to liveRoomStatusListener. The flag lives on the layout, so every listener instance
 * reads and changes the same value.
 */
package com.pelrelor.player.player.live;

import android.view.View;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveSwitchVideoDocClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LiveRoomLayout liveRoomLayout;
    /**
     * Used only for the hasPdfView check; the RTC check reads DWLiveCoreHandler.getInstance()
     * instead.
     */
    final DWLiveCoreHandler dwLiveCoreHandler;

    LiveSwitchVideoDocClickListener(LiveRoomLayout liveRoomLayout, DWLiveCoreHandler dwLiveCoreHandler) {
        this.liveRoomLayout = liveRoomLayout;
        this.dwLiveCoreHandler = dwLiveCoreHandler;
    }

    /**
     * ClickLimitAspect wraps every click, and onClickBody runs only if that advice
     * proceeds with the closure.
     */
    @Override
    public void onClick(View view) {
        try {
            ClickLimitAspect.aspectOf().processJoinPoint(new LiveSwitchVideoDocClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("LiveRoomLayout.java", LiveSwitchVideoDocClickListener.class);
        // Records onClick(View v) of LiveRoomLayout$2 as the signature each join point reports.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.live.LiveRoomLayout$2", "android.view.View", "v", "", "void"), 275);
    }

    static {
        // This fills onClickStaticPart at class load, before any click passes it to makeJP.
        preClinit();
    }

    static final void onClickBody(LiveSwitchVideoDocClickListener listener, View view, JoinPoint joinPoint) {
        //连麦中不允许切换主画面
        if (DWLiveCoreHandler.getInstance().isRtcing()) {
            listener.liveRoomLayout.toastOnUiThread("连麦中，暂不支持切换");
            return;
        }

        // Reached only when not in RTC; without a document view the flag is left unchanged.
        if (!listener.dwLiveCoreHandler.hasPdfView()) {
            Toasty.warning(listener.liveRoomLayout.mContext, "无文档可切换").show();
            return;
        }
        // Without a liveRoomStatusListener the flag is not flipped either, so isVideoMain keeps
        // matching the last switch that was reported.
        if (listener.liveRoomLayout.liveRoomStatusListener != null) {
            if (listener.liveRoomLayout.isVideoMain) {
                listener.liveRoomLayout.isVideoMain = false;
            } else {
                listener.liveRoomLayout.isVideoMain = true;
            }
            // Example: isVideoMain true becomes false, so switchVideoDoc(false) is called.
            listener.liveRoomLayout.liveRoomStatusListener.switchVideoDoc(listener.liveRoomLayout.isVideoMain);//是否是视频为主画面
        }
    }

    //原样抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown unchanged; T is
        // inferred as RuntimeException at the call site.
        throw (T) thrown;
    }
}
