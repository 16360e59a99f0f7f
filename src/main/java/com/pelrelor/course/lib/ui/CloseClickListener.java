/*
 * Routes close-button clicks through ClickLimitAspect before cancelling the dialog. onClick packs
 * itself, the view and a join point into a CloseClickListenerClosure and hands that closure to the
 * aspect. The dialog is cancelled only when that closure runs onClickAround.
 */
package com.pelrelor.course.lib.ui;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    final OrderCourseDialog dialog;

    CloseClickListener(OrderCourseDialog dialog) {
        this.dialog = dialog;
    }

    static {
        initJoinPoints();
    }

    final static void onClickAround(final CloseClickListener inst, View view, final JoinPoint jp) {

        inst.dialog.cancel();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderCourseDialog.java", CloseClickListener.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.ui.OrderCourseDialog$1", "android.view.View", "view", "", "void"), 45);
    }

    @Override
    public void onClick(View view) {
        try {
            // Order matters: the closure reads the listener, view and join point at indexes 0, 1
            // and 2.
            Object[] args = new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)};
            ClickLimitAspect clickAspect = ClickLimitAspect.aspectOf();
            CloseClickListenerClosure closure = new CloseClickListenerClosure(args);
            clickAspect.processJoinPoint(closure.linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // rethrow throws before it returns, so checked throwables from the aspect leave
            // onClick without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
