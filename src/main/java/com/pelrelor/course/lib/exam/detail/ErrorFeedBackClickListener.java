/*
 * Submits the error-feedback dialog's contents for the current exam room, and each click passes
 * through ClickLimitAspect first. onClick wraps this listener, the view and a JoinPoint built from
 * the static part in an ErrorFeedBackClickClosure, then gives it to the aspect. The closure's run
 * calls handleClick. Unlike the collect listener, handleClick does not check which view was
 * clicked.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorFeedBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;

    final ExamSignUpDetailActivity activity;

    ErrorFeedBackClickListener(ExamSignUpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            ProceedingJoinPoint pjp = new ErrorFeedBackClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648);
            aspect.processJoinPoint(pjp);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ErrorFeedBackClickListener listener, View v, JoinPoint jp) {
        // The text is read at click time and sent together with examRoomId and the image list held
        // by the dialog's adapter, so images added through onActivityResult are included.
        String content = listener.activity.errorFeedBackDialog.getEtContent().getText().toString();
        listener.activity.mPresenter.submitFeedback(listener.activity.examRoomId, content, listener.activity.errorFeedBackDialog.getAddImgAdapter().getData());
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so joinPointStaticPart exists before any onClick builds
        // a JoinPoint from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExamSignUpDetailActivity.java", ErrorFeedBackClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.exam.detail.ExamSignUpDetailActivity$1", "android.view.View", "v", "", "void"), 130);
    }
}
