/*
 * Wraps a three-element state array. When run, it calls LookLiveClickListener.onClickBody with the
 * listener, view and join point taken from that array, then returns null.
 */
package com.pelrelor.course.lib.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LookLiveClickListener$AjcClosure1 extends AroundClosure {
    public LookLiveClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LookLiveClickListener.onClickBody((LookLiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
