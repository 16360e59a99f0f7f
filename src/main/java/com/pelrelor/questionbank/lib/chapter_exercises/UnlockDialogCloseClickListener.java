/*
 * Handles the unlock dialog's close button. Each click is wrapped with a join point in a closure
 * and passed to ClickLimitAspect.processJoinPoint, and running that closure dismisses the
 * activity's shared commonDialog.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnlockDialogCloseClickListener implements View.OnClickListener     {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QB_ChapterExercisesHomeActivity activity;

    static {
        preClinit();
    }

    /**
     * Creates the static join-point description once, at class load, for every click to share.
     */
    private static void preClinit() {
        Factory factory = new Factory("QB_ChapterExercisesHomeActivity.java", UnlockDialogCloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercisesHomeActivity$2", "android.view.View",
                        "v", "", "void"), 147);
    }

    UnlockDialogCloseClickListener(QB_ChapterExercisesHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only dismisses the dialog and does not navigate, unlike the unlock-course listener.
     */
    static final void onClickBody(UnlockDialogCloseClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.commonDialog.dismiss();
    }

    // click is routed through ClickLimitAspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The closure reads these by index, so the order must stay listener, view, join point.
            Object[] args = {this, v, joinPoint};
            aspect.processJoinPoint(new UnlockDialogCloseClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
