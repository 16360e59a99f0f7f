/*
 * Cancels BottomChooseDialog when its left button is tapped, but first passes the tap to
 * ClickLimitAspect. onClick packs itself, the view and a join point into
 * BottomChooseDialogCancelListenerAjcClosure1 and hands that to processJoinPoint. The closure then
 * calls onClickBody, which does the cancel.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomChooseDialogCancelListener implements View.OnClickListener {
    final BottomChooseDialog.Builder builder;

    BottomChooseDialogCancelListener(BottomChooseDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        // The click body is routed through ClickLimitAspect. A closure holding this, the view and
        // the join point goes to processJoinPoint, which decides whether onClickBody runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            BottomChooseDialogCancelListenerAjcClosure1 closure = new BottomChooseDialogCancelListenerAjcClosure1(
                    new Object[]{this, v, joinPoint});
            aspect.processJoinPoint(
                    closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping, since onClick
            // cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape; the RuntimeException return type
     * only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Filled once by the static initializer below before any click, and shared by every instance.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BottomChooseDialog.java", BottomChooseDialogCancelListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog$Builder$1", "android.view.View", "v", "",
                "void"), 167);
    }

    static final void onClickBody(BottomChooseDialogCancelListener cancelListener, View v,
                                          JoinPoint joinPoint) {
        // cancel() rather than dismiss(), so any cancel listener on the dialog also fires.
        cancelListener.builder.dialog.cancel();
    }
}
