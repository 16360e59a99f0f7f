/*
 * Finishes FeedBackActivity from its thank-you dialog button, passing each click through
 * ClickLimitAspect first. onClick builds a join point and hands a closure to the aspect.
 * onClickBody runs only through that closure, and it cancels the dialog and finishes the activity.
 */
package com.pelrelor.mine.feedback;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FinishFeedbackClickListener implements View.OnClickListener {
	final FeedBackActivity activity;
	/**
	 * This static description of the click method is built once in the static initializer and
	 * shared by every join point made in onClick.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("FeedBackActivity.java", FinishFeedbackClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.feedback.FeedBackActivity$3", "android.view.View", "view", "", "void"), 200);
	}

	FinishFeedbackClickListener(final FeedBackActivity activity) {
		this.activity = activity;
	}

	static final void onClickBody(final FinishFeedbackClickListener listener, final View view, JoinPoint joinPoint) {
		// mDialog is assigned in showFeedbackDialog before this button can be pressed, so it is
		// set when the body runs.
		listener.activity.mDialog.cancel();
		listener.activity.finish();
	}

	@Override
    public void onClick(final View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(FinishFeedbackClickListener.onClickStaticPart, this, this, view);
			// The array order must match the indices read in the closure's run method.
			ClickLimitAspect.aspectOf().processJoinPoint(new FinishFeedbackClickListener$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
		}
		catch (Throwable e) {
            // Exceptions from the aspect or the body propagate unchanged instead of being wrapped.
            throw rethrow(e);
		}
	}

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without a
     * throws clause; the return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        throw (T)e;
    }
}
