package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds listener, view and join point, in that order. run unpacks them to call
 * SpeedZeroPointFiveClickListener.onClickBody.
 */
public class SpeedZeroPointFiveClickListener$AjcClosure1 extends AroundClosure {
	public SpeedZeroPointFiveClickListener$AjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object args[]) {
		Object state[] = this.state;
		SpeedZeroPointFiveClickListener.onClickBody((SpeedZeroPointFiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
