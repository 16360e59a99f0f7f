/*
 * Holds the listener, view and join point built in CloseClickListener.onClick. When the aspect
 * calls run, it unpacks them and calls handleClick, returning null.
 */
package com.pelrelor.mine.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickListenerClosure extends AroundClosure {
    public CloseClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's array, not the run argument.
        Object[] state = this.state;
        CloseClickListener.handleClick((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
