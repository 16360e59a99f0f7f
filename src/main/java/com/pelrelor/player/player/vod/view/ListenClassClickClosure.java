/*
 * Wraps the listen-to-class click handler in an AspectJ around-closure so that ClickLimitAspect
 * receives it, instead of the listener calling the handler directly.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListenClassClickClosure extends AroundClosure {

	public ListenClassClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The casts depend on the {listener, view, joinPoint} order built in
		// ListenClassClickListener.onClick, and the args passed to run are ignored.
		ListenClassClickListener.handleListenClick((ListenClassClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
