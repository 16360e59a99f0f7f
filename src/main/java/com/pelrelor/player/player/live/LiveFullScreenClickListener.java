/*
 * Handles a tap on the full-screen control of LiveRoomLayout. onClick wraps the click in a closure
 * and passes it to ClickLimitAspect, and onClickBody runs only if the aspect proceeds, where it
 * calls intoFullScreen on the layout. The join point static part is made once at class load and
 * reused for every click.
 */
package com.pelrelor.player.player.live;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveFullScreenClickListener implements View.OnClickListener {
    /**
     * Shared by all instances, and never reassigned after the static initializer.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LiveRoomLayout liveRoomLayout;

    LiveFullScreenClickListener(LiveRoomLayout liveRoomLayout) {
        this.liveRoomLayout = liveRoomLayout;
    }

    @Override
    public void onClick(View view) {
        // The body runs only if ClickLimitAspect proceeds. The array order this, view, join point
        // must match what LiveFullScreenClickListener$AjcClosure1.run reads.
        try {
            ClickLimitAspect.aspectOf().processJoinPoint(new LiveFullScreenClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this line never returns a value; a checked Throwable
            // from the aspect leaves onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("LiveRoomLayout.java", LiveFullScreenClickListener.class);
        // Describes onClick(View v) of LiveRoomLayout$3 as the method-execution signature.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.live.LiveRoomLayout$3", "android.view.View", "v", "", "void"), 298);
    }

    static {
        // This sets onClickStaticPart before the first onClick hands it to makeJP.
        preClinit();
    }

    static final void onClickBody(LiveFullScreenClickListener listener, View view, JoinPoint joinPoint) {
        // No state is checked first; every click the aspect lets through calls intoFullScreen.
        listener.liveRoomLayout.intoFullScreen();
    }

    //原样抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
