/*
 * Dismisses the package picker dialog when its close icon is clicked, but only by way of
 * ClickLimitAspect. onClick builds an AspectJ join point, wraps this listener, the view and that
 * join point in a closure, and hands the closure to the aspect. onClickAroundBody runs only when
 * that closure's run method is called. The static join-point description is built once in the
 * class initializer, so it exists before any click arrives.
 */
package com.pelrelor.course.lib.detail.group;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseProductCloseListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ChooseProductDialog dialog;

    static {
        preClinit();
    }

    ChooseProductCloseListener(ChooseProductDialog dialog) {
        this.dialog = dialog;
    }

    // Original click body, invoked through the click-limit aspect
    static final void onClickAroundBody(final ChooseProductCloseListener listener, View view, JoinPoint
            joinPoint) {
        // The dialog reference is the one given to the constructor, so the close icon always
        // dismisses the dialog that created this listener.
        listener.dialog.dismiss();
    }

    private static void preClinit() {
        Factory factory = new Factory("ChooseProductDialog.java", ChooseProductCloseListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.group.ChooseProductDialog$1", "android.view.View", "view", "", "void"), 84);
    }

    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            //组装成JoinPoint  然后再把这个点放到 ClickLimitAspect
            ClickLimitAspect.aspectOf().processJoinPoint(
                    //同时把当前的方法给包装起来变成了AjcClosure1
                    new ChooseProductCloseListener$AjcClosure1(new Object[]{this, view, joinPoint})
                            .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so onClick needs no throws clause
        // and the original throwable propagates unchanged. The RuntimeException return type is
        // never produced; it only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
