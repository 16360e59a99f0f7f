/*
 * Handles the reload button on the network-error view. Each click passes through
 * ClickLimitAspect's around advice, and when that proceeds, the body re-fetches the first page of
 * questions for the activity's current subject and type. The static join-point part is built in
 * the class initializer so it exists before any click.
 */
package com.pelrelor.questionbank.lib.high_error;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
    /**
     * Static description of onClick shared by every join point made in onClick; set once by
     * preClinit.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QB_HighErrorHomeActivity activity;

    static {
        preClinit();
    }

    ReloadClickListener(QB_HighErrorHomeActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(ReloadClickListener listener, View v, JoinPoint joinPoint) {
        // Reads the activity's fields at click time, so a subject or type chosen after the
        // listener was made is the one fetched.
        listener.activity.mPresenter.getHighErrorQuestions(listener.activity.mSubjectCode, listener.activity.mCurrentQuestionType, true);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // This order must match the indices the closure reads: listener, view, join point.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.processJoinPoint(new ReloadClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything the advice throws propagates unchanged, checked throwables included, even
            // though onClick declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("QB_HighErrorHomeActivity.java", ReloadClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.high_error.QB_HighErrorHomeActivity$1", "android.view.View", "v", "", "void"), 211);
    }
}
