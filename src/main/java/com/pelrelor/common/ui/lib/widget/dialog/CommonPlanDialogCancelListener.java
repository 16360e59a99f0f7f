/*
 * Default click handler for CommonPlanDialog. A click builds an AspectJ join point for onClick and
 * passes it, wrapped in a closure, to ClickLimitAspect.processJoinPoint; when the aspect proceeds,
 * the closure calls onClickBody, which cancels the dialog.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonPlanDialogCancelListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonPlanDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        // The static part describing onClick is built once, when the class loads, and every click
        // reuses it.
        Factory factory = new Factory("CommonPlanDialog.java", CommonPlanDialogCancelListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CommonPlanDialog$1", "android.view.View", "view", "", "void"), 107);
    }

    CommonPlanDialogCancelListener(CommonPlanDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs only if the aspect lets the call proceed.
     */
    static final void onClickBody(CommonPlanDialogCancelListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.cancel();
    }

    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new CommonPlanDialogCancelListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
