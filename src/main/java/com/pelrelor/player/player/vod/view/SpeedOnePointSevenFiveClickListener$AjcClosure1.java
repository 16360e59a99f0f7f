package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds listener, view and join point, in that order. run unpacks them to call
 * SpeedOnePointSevenFiveClickListener.onClickBody.
 */
public class SpeedOnePointSevenFiveClickListener$AjcClosure1 extends AroundClosure {
	public SpeedOnePointSevenFiveClickListener$AjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object args[]) {
		Object state[] = this.state;
		SpeedOnePointSevenFiveClickListener.onClickBody((SpeedOnePointSevenFiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
