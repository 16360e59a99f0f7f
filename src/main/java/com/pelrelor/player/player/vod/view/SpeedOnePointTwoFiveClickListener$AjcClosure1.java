package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds listener, view and join point, in that order. run unpacks them to call
 * SpeedOnePointTwoFiveClickListener.onClickBody.
 */
public class SpeedOnePointTwoFiveClickListener$AjcClosure1 extends AroundClosure {
	public SpeedOnePointTwoFiveClickListener$AjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object args[]) {
		Object argsCopy[] = state;
		SpeedOnePointTwoFiveClickListener.onClickBody((SpeedOnePointTwoFiveClickListener) argsCopy[0], (View) argsCopy[1], (JoinPoint) argsCopy[2]);
		return null;
	}
}
