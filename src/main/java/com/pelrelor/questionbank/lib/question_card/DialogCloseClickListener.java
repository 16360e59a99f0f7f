package com.pelrelor.questionbank.lib.question_card;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close-button listener for the card's confirmation dialog. Each click passes through
 * ClickLimitAspect before the dismissal runs.
 */
class DialogCloseClickListener implements View.OnClickListener {
    final QB_QuestionCardActivity activity;

    static {
        // Static join point describing onClick, built once and reused for every click.
        org.aspectj.runtime.reflect.Factory factory = new Factory("QB_QuestionCardActivity.java", DialogCloseClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.question_card.QB_QuestionCardActivity$1", "android.view.View", "view", "", "void"), 133);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint jpw = Factory.makeJP(joinPoint, this, this, view);
            // This order must match what AjcClosure1.run reads: listener, view, join point.
            Object[] as = new Object[]{this, view, jpw};
            ClickLimitAspect.aspectOf().processJoinPoint(new DialogCloseClickListener$AjcClosure1(as).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$1) {
            // Rethrows any Throwable from the aspect unchanged, without declaring it.
            throw sneakyThrow(undeclared$1);
        }
    }

    DialogCloseClickListener(QB_QuestionCardActivity activity) {
        this.activity = activity;
    }

    static final void onClickAroundBody(DialogCloseClickListener out$, View view, JoinPoint thisJoinPoint) {
        // Dismisses whichever dialog the activity holds at the time of the click.
        out$.activity.commonDialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw(T)t;
    }
    private static JoinPoint.StaticPart joinPoint;

}
