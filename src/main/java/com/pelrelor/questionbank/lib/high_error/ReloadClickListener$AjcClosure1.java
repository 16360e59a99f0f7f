package com.pelrelor.questionbank.lib.high_error;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QB_HighErrorHomeActivity$1$AjcClosure1 extends AroundClosure {
    public QB_HighErrorHomeActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks listener, view and join point in the order onClick stored them, then runs the
        // real click body.
        QB_HighErrorHomeActivity$1.onClick_aroundBody0((QB_HighErrorHomeActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
