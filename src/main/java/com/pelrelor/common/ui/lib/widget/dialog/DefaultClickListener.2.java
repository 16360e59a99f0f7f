package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Default listener for the dialog's buttons: a click the aspect lets through cancels the dialog.
 */
class DefaultClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    final CommonRatingBarDialog dialog;


    DefaultClickListener(CommonRatingBarDialog dialog) {
        this.dialog = dialog;
    }

    // 点击经 ClickLimitAspect 限制后才执行 handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.processJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable, checked ones included, leave onClick unwrapped, because the cast
            // to T is erased at runtime.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(DefaultClickListener listener, View v, JoinPoint jp) {
        // cancel() rather than dismiss(), so the dialog's OnCancelListener also fires.
        listener.dialog.cancel();
    }

    /**
     * Built once at class init; each click reuses this static part when making its join point.
     */
    private static void preClinit() {
        Factory factory = new Factory("CommonRatingBarDialog.java", DefaultClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CommonRatingBarDialog$1", "android.view.View", "view", "", "void"), 67);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
