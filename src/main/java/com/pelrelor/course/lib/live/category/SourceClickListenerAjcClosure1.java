/*
 * An AroundClosure whose run ignores args and calls SourceClickListener.onClickBody with its
 * state. Slots 0, 1 and 2 must hold the listener, view and join point, in the order onClick fills
 * them.
 */
package com.pelrelor.course.lib.live.category;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SourceClickListenerAjcClosure1 extends AroundClosure {
    public SourceClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        SourceClickListener.onClickBody((SourceClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
