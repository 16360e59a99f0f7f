/*
 * Holds the listener, view and join point in its state array and, when run, passes them in that
 * order to UnlockCourseClickListener.onClickBody.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnlockCourseClickListener$AjcClosure1 extends AroundClosure {
	public UnlockCourseClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		UnlockCourseClickListener.onClickBody((UnlockCourseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
