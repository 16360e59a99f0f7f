/*
 * Closure the aspect runs to go on with the click: it unpacks the listener, view and join point
 * from state, calls DismissClickListener.onClickBody, and returns null.
 */
package com.pelrelor.course.lib.order.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickListener$AjcClosure1 extends AroundClosure {
    public DismissClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.onClickBody((DismissClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
