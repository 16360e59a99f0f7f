/*
 * Holds an ErrorFeedBackClickListener, the clicked View and its JoinPoint as closure state; when
 * the aspect proceeds, run passes them to handleClick in array order and returns null.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ErrorFeedBackClickClosure extends AroundClosure {
    public ErrorFeedBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ErrorFeedBackClickListener.handleClick((ErrorFeedBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
