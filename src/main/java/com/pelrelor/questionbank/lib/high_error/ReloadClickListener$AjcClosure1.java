/*
 * AspectJ around-closure that, when the advice proceeds, runs ReloadClickListener.onClickBody with
 * the listener, view and join point taken from its state array in that order.
 */
package com.pelrelor.questionbank.lib.high_error;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReloadClickListener$AjcClosure1 extends AroundClosure {
    public ReloadClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReloadClickListener.onClickBody((ReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
