package com.pelrelor.course.lib.detail.group;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Packs the listener, view and join point into state slots 0 to 2; run() unpacks them in that
 * order.
 */
public class ChooseProductDialog$4$AjcClosure1 extends AroundClosure {
    public ChooseProductDialog$4$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs the original click body with the captured listener, view and join point.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseProductDialog$4.onClickAroundBody((ChooseProductDialog$4) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
