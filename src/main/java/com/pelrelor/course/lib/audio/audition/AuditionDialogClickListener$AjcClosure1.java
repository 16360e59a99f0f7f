/*
 * Wraps a deferred call to AuditionDialogClickListener.onClickBody, so ClickLimitAspect can decide
 * whether to run it. The state array holds the listener, the clicked view and the join point, in
 * that order.
 */
package com.pelrelor.course.lib.audio.audition;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuditionDialogClickListener$AjcClosure1 extends AroundClosure {

    public AuditionDialogClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AuditionDialogClickListener.onClickBody((AuditionDialogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
