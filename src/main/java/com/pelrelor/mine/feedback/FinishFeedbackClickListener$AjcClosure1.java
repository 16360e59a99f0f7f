/*
 * Wraps the listener's click body so the click-limit aspect can run it: run unpacks the stored
 * listener, view and join point, in that order, and calls onClickBody.
 */
package com.pelrelor.mine.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishFeedbackClickListener$AjcClosure1 extends AroundClosure {

	public FinishFeedbackClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FinishFeedbackClickListener.onClickBody((FinishFeedbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
