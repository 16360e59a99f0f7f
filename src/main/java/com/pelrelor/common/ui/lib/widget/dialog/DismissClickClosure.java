/*
 * Holds a DismissClickListener, a View and a JoinPoint in its state array and, when run, passes
 * them in that order to DismissClickListener.handleClick, returning null.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure{
    public DismissClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.handleClick((DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
