/*
 * Holds the listener, view and join point as AroundClosure state. run ignores its argument, calls
 * ExchangeCodeClickListener.onClickBody with those three in order and returns null.
 */
package com.pelrelor.course.lib.coupons;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExchangeCodeClickListenerClosure extends AroundClosure {
    public ExchangeCodeClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExchangeCodeClickListener.onClickBody((ExchangeCodeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
