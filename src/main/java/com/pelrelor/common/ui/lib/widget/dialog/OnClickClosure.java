package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the state captured in DefaultClickListener.onClick and, when the aspect proceeds, calls
 * onClickBody with it.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DefaultClickListener.onClickBody(((DefaultClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
