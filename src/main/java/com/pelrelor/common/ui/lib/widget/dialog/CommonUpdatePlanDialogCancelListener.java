/*
 * Default click listener for CommonUpdatePlanDialog that cancels the dialog, with each click first
 * handed to ClickLimitAspect. A static JoinPoint.StaticPart describing the onClick execution is
 * built once, when the class loads. On each click, the listener, the view and a fresh join point
 * are wrapped into a closure that the aspect processes, and onClickBody, which calls cancel(), is
 * the body it can run.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonUpdatePlanDialogCancelListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonUpdatePlanDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CommonUpdatePlanDialog.java", CommonUpdatePlanDialogCancelListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.common.ui.lib.widget.dialog.CommonUpdatePlanDialog$1", "android.view.View", "view", "",
                        "void"), 97);
    }

    CommonUpdatePlanDialogCancelListener(CommonUpdatePlanDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Static, so the closure can run it with the listener passed in as an argument; cancel()
     * dismisses the dialog and fires any cancel listener.
     */
    static final void onClickBody(CommonUpdatePlanDialogCancelListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.cancel();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            //点击经ClickLimitAspect处理后再执行onClickBody
            aspect.processJoinPoint(new CommonUpdatePlanDialogCancelListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged, checked or not: the cast to T is erased at runtime, so
     * checked exceptions pass through onClick, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
