/*
 * Dismisses CalculationRulesDialog when its close icon is tapped, but first passes the tap to
 * ClickLimitAspect. onClick wraps itself, the view and a join point in
 * CalculationRulesDialogCloseListenerAjcClosure1 and hands that to processJoinPoint. The closure
 * then calls onClickBody.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CalculationRulesDialogCloseListener implements View.OnClickListener {
    final CalculationRulesDialog dialog;

    CalculationRulesDialogCloseListener(CalculationRulesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            CalculationRulesDialogCloseListenerAjcClosure1 closure = new CalculationRulesDialogCloseListenerAjcClosure1(
                    new Object[]{this, v, joinPoint});
            aspect.processJoinPoint(
                    closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything the aspect throws unchanged, checked or not, since onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared join point description, set by the static initializer below before the first click.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CalculationRulesDialog.java", CalculationRulesDialogCloseListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CalculationRulesDialog$1",
                        "android.view.View", "v", "", "void"),
                39);
    }

    static final void onClickBody(CalculationRulesDialogCloseListener listener, View v,
                                          JoinPoint joinPoint) {
        // dismiss() closes the dialog without firing a cancel listener.
        listener.dialog.dismiss();
    }
}
