package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the real click body for ClickLimitAspect; the state order is listener, view, join point.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] state) {
        Object[] closureState = this.state;
        DefaultClickListener.handleClick((DefaultClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
