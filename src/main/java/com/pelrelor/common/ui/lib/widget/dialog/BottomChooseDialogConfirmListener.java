/*
 * Handles the right button of BottomChooseDialog. The tap goes to ClickLimitAspect as a closure,
 * and onClickBody then closes the dialog and reports the Builder's choice to its ChooseListener.
 * The index comes from the Builder's choice field but the values come from the picker's current
 * displayed values, so the index must stay within that array for the lookup to succeed.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomChooseDialogConfirmListener implements View.OnClickListener {
    final BottomChooseDialog.Builder builder;

    BottomChooseDialogConfirmListener(BottomChooseDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            BottomChooseDialogConfirmListenerAjcClosure1 closure = new BottomChooseDialogConfirmListenerAjcClosure1(
                    new Object[]{this, v, joinPoint});
            aspect.processJoinPoint(
                    closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws unchanged, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BottomChooseDialog.java", BottomChooseDialogConfirmListener.class);
        // Built once when the class loads; the signature describes a void onClick(View v) method
        // execution.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog$Builder$2", "android.view.View", "v", "",
                "void"), 173);
    }

    static final void onClickBody(BottomChooseDialogConfirmListener confirmListener, View v,
                                          JoinPoint joinPoint) {
        // Cancels before reporting, so the dialog is already closing when the listener runs.
        confirmListener.builder.dialog.cancel();
        String[] values = confirmListener.builder.dialog.picker.getDisplayedValues();
        // Takes what the picker shows now, so values set through refreshChoices are reported too;
        // e.g. after refreshChoices({"x","y"}) and a scroll to 1, the listener gets (1, "y").
        confirmListener.builder.mChoices = values;
        // With no listener set, the tap only closes the dialog.
        if (confirmListener.builder.listener != null) {
            BottomChooseDialog.ChooseListener listener = confirmListener.builder.listener;
            BottomChooseDialog.Builder builder = confirmListener.builder;
            listener.onChoose(builder.choice, builder.mChoices[confirmListener.builder.choice]);
        }
    }
}
