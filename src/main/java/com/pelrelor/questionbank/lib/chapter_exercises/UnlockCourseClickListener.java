/*
 * Handles the unlock dialog's main button. Each click is wrapped with a join point in a closure
 * and handed to ClickLimitAspect.processJoinPoint. When the closure runs, onClickBody opens the
 * "/curse/relate_course" route with the screen's chapterPracticeCode and dismisses the dialog.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnlockCourseClickListener implements View.OnClickListener     {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QB_ChapterExercisesHomeActivity activity;

    static {
        preClinit();
    }

    /**
     * Builds the static join-point description once, when the class loads; every click reuses it.
     */
    private static void preClinit() {
        Factory factory = new Factory("QB_ChapterExercisesHomeActivity.java", UnlockCourseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercisesHomeActivity$1", "android.view.View",
                        "v", "", "void"), 153);
    }

    UnlockCourseClickListener(QB_ChapterExercisesHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads chapterPracticeCode at click time, so it carries the latest showPractice value, or
     * null if none has arrived.
     */
    static final void onClickBody(UnlockCourseClickListener listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/curse/relate_course").withString("chapterCode", listener.activity.chapterPracticeCode).navigation();
        listener.activity.commonDialog.dismiss();
    }

    // click is routed through ClickLimitAspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // Order must match the closure's reads: listener at index 0, view at 1, join point at
            // 2.
            Object[] args = {this, v, joinPoint};
            aspect.processJoinPoint(new UnlockCourseClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
