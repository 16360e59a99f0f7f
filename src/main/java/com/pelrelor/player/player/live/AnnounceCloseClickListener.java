/*
 * Dismisses an AnnounceDialog when its close icon is clicked. The static initializer builds the
 * join point's static part once per class load. Each click then builds a join point and packs it
 * with the listener and view into an AjcClosure1. That closure is handed to ClickLimitAspect, and
 * running it calls onClickBody.
 */
package com.pelrelor.player.player.live;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AnnounceCloseClickListener implements View.OnClickListener {
    final AnnounceDialog announceDialog;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AnnounceDialog.java", AnnounceCloseClickListener.class);
        // The signature describes execution of an onClick(View v) method returning void. The
        // aspect receives it through each join point built in onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.live.AnnounceDialog$1", "android.view.View", "v", "", "void"), 45);
    }

    AnnounceCloseClickListener(AnnounceDialog announceDialog) {
        this.announceDialog = announceDialog;
    }

    /**
     * Static and package-visible so AnnounceCloseClickListener$AjcClosure1.run can call it with
     * the unpacked state.
     */
    static final void onClickBody(AnnounceCloseClickListener listener, View v, JoinPoint joinPoint) {
        listener.announceDialog.dismiss();
    }

    // The click is routed through ClickLimitAspect, which decides whether the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.processJoinPoint(new AnnounceCloseClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked and unchecked throwables leave the same way, without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable pass through a method that declares none. The
     * RuntimeException return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
