/*
 * Cancels the dialog it was built for, but routes every click through ClickLimitAspect first.
 * onClick wraps the click in a join point and an OnClickClosure and hands them to the aspect. The
 * aspect decides whether to run the closure, which calls onClickBody to cancel the dialog. Each
 * constructor picks one of two static join-point descriptions, one for CommonDialog and one for
 * CommonRatingBarDialog.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 默认点击监听：关闭对话框，点击经由ClickLimitAspect处理。
 * Default listener for the buttons of CommonDialog and CommonRatingBarDialog.
 */
class DefaultClickListener implements View.OnClickListener {
    static final void onClickBody(DefaultClickListener defaultClickListener, View view, JoinPoint joinPoint) {
        // cancel() runs any cancel listener set on the dialog and then dismisses it.
        defaultClickListener.dialog.cancel();
    }

    static {
        // This must run before any constructor reads the static parts. Because the static fields
        // below have no initializer, this block's assignments are not overwritten when they are
        // declared.
        preClinit();
    }

    /**
     * Runs once when the class loads; every click reuses these static parts, one per dialog.
     */
    private static void preClinit() {
        Factory factory = new Factory("CommonDialog.java", DefaultClickListener.class);
        dialogStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CommonDialog$1", "android.view.View", "view", "", "void"), 56);
        Factory ratingFactory = new Factory("CommonRatingBarDialog.java", DefaultClickListener.class);
        ratingStaticPart = ratingFactory.makeSJP("method-execution", ratingFactory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CommonRatingBarDialog$1", "android.view.View", "view", "", "void"), 67);
    }

    DefaultClickListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
        this.staticPart = dialogStaticPart;
    }

    DefaultClickListener(CommonRatingBarDialog dialog) {
        this.dialog = dialog;
        this.staticPart = ratingStaticPart;
    }

    private final Dialog dialog;
    private final JoinPoint.StaticPart staticPart;
    private static JoinPoint.StaticPart dialogStaticPart;
    private static JoinPoint.StaticPart ratingStaticPart;

    @Override
    public void onClick(View v) {
        try {
            // The state array order (listener, view, join point) must match the casts in
            // OnClickClosure.run.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            Object[] state = {this, v, joinPoint};
            OnClickClosure aroundClosure = new OnClickClosure(state);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // If the aspect never proceeds with the closure, onClickBody is not called and the
            // dialog stays open.
            aspect.processJoinPoint(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
