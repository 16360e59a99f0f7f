package com.pelrelor.mine.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackActivity$3$AjcClosure1 extends AroundClosure {

	public FeedBackActivity$3$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state holds the listener, the view and the join point, in the order onClick packs them.
		FeedBackActivity$3.onClick_aroundBody0((FeedBackActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
