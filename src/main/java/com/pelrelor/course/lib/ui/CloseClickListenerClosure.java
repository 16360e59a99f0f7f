/*
 * Carries the listener, view and join point from CloseClickListener.onClick to the aspect, and
 * calls onClickAround when run.
 */
package com.pelrelor.course.lib.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickListenerClosure extends AroundClosure {
    public CloseClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // Uses the state captured at construction and ignores the run argument.
        CloseClickListener.onClickAround((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
