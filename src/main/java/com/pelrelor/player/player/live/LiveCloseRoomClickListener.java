/*
 * Handles a tap on the close-room control of LiveRoomLayout. onClick wraps the click in a closure
 * for ClickLimitAspect, and if the aspect proceeds, onClickBody asks the layout's
 * liveRoomStatusListener to close the room. The static join point part is built once at class load
 * and shared by every click.
 */
package com.pelrelor.player.player.live;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveCloseRoomClickListener implements View.OnClickListener {
    /**
     * Null until the static initializer runs preClinit, and then shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LiveRoomLayout liveRoomLayout;

    LiveCloseRoomClickListener(LiveRoomLayout liveRoomLayout) {
        this.liveRoomLayout = liveRoomLayout;
    }

    @Override
    public void onClick(View view) {
        // The body runs only if ClickLimitAspect proceeds. The array order this, view, join point
        // must match LiveCloseRoomClickListener$AjcClosure1.run.
        try {
            ClickLimitAspect.aspectOf().processJoinPoint(new LiveCloseRoomClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw only satisfies the compiler, while any
            // Throwable from the aspect propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("LiveRoomLayout.java", LiveCloseRoomClickListener.class);
        // Records onClick(View v) of LiveRoomLayout$4 as the signature each join point reports.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.live.LiveRoomLayout$4", "android.view.View", "v", "", "void"), 305);
    }

    static {
        // This fills onClickStaticPart at class load, before any click can use it.
        preClinit();
    }

    static final void onClickBody(LiveCloseRoomClickListener listener, View view, JoinPoint joinPoint) {
        // With no liveRoomStatusListener set, the tap does nothing.
        if (listener.liveRoomLayout.liveRoomStatusListener != null) {
            listener.liveRoomLayout.liveRoomStatusListener.closeRoom();
        }
    }

    //原样抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
