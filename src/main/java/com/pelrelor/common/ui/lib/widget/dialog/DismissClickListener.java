/*
 * Dismisses an InvitedCodeDialog on click, routing each click through ClickLimitAspect first.
 * onClick packs the listener, the clicked view and a join point built from onClickStaticPart into
 * a DismissClickClosure and hands it to the aspect. When that closure runs, handleClick dismisses
 * the dialog.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    final InvitedCodeDialog dialog;

    DismissClickListener(InvitedCodeDialog dialog){
        this.dialog = dialog;
    }

    /**
     * Ignores the view and join point and only dismisses the stored dialog.
     */
    static final void handleClick(DismissClickListener dismissClickListener, View view, JoinPoint joinPoint) {
        dismissClickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            DismissClickClosure clickClosure = new DismissClickClosure(new Object[]{this, v,
                    Factory.makeJP(onClickStaticPart, this, this, v)});
            // The click goes through ClickLimitAspect, which decides whether handleClick runs
            ClickLimitAspect.aspectOf().processJoinPoint(clickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, leaves unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared; the
     * RuntimeException return type only lets callers write throw rethrow(...), since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        preClinit();
    }

    /**
     * Runs from the static block, so onClickStaticPart is set before the first onClick builds a
     * join point from it.
     */
    private static void preClinit(){
        Factory factory = new Factory("InvitedCodeDialog.java", DismissClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig( "1", "onClick","com.pelrelor.common.ui.lib.widget.dialog.InvitedCodeDialog$1","android.view.View","v","", "void"), 64);
    }
}
