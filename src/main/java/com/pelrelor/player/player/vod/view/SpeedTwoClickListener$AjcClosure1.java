package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds listener, view and join point, in that order. run unpacks them to call
 * SpeedTwoClickListener.onClickBody.
 */
public class SpeedTwoClickListener$AjcClosure1 extends AroundClosure {
	public SpeedTwoClickListener$AjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object args[]) {
		Object state[] = this.state;
		SpeedTwoClickListener.onClickBody((SpeedTwoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
