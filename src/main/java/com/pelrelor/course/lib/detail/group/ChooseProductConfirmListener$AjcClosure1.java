package com.pelrelor.course.lib.detail.group;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Packs the listener, view and join point into state slots 0 to 2; run() unpacks them in that
 * order.
 */
public class ChooseProductConfirmListener$AjcClosure1 extends AroundClosure {
    public ChooseProductConfirmListener$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs the original click body with the captured listener, view and join point.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseProductConfirmListener.onClickAroundBody((ChooseProductConfirmListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
