/*
 * Close-button listener for the question card's dialog. onClick does not dismiss the dialog
 * itself. It builds an AspectJ join point, wraps the real body in a closure and passes that to
 * ClickLimitAspect, so the dialog is dismissed only if that aspect proceeds.
 */
package com.pelrelor.questionbank.lib.question_card;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogCloseClickListener implements View.OnClickListener {
    final QB_QuestionCardActivity activity;

    static {
        // The static part describing onClick is built once when the class loads and is reused for
        // every click's join point.
        org.aspectj.runtime.reflect.Factory factory = new Factory("QB_QuestionCardActivity.java", DialogCloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.question_card.QB_QuestionCardActivity$1", "android.view.View", "view", "", "void"), 133);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] args = new Object[]{this, view, joinPoint};
            ClickLimitAspect.aspectOf().processJoinPoint(new DialogCloseClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect as it is, without wrapping it or declaring
            // it.
            throw sneakyThrow(throwable);
        }
    }

    DialogCloseClickListener(QB_QuestionCardActivity activity) {
        this.activity = activity;
    }

    static final void onClickAroundBody(DialogCloseClickListener listener, View view, JoinPoint thisJoinPoint) {
        // Acts on whatever commonDialog the activity holds at that moment, which is the dialog
        // last created from the builder this listener is attached to.
        listener.activity.commonDialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw(T)t;
    }
    private static JoinPoint.StaticPart onClickStaticPart;

}
