/*
 * Holds the listener, the clicked View and the join point in its state array, and on run()
 * forwards them to SubjectSelectConfirmListener.handleClick, returning null.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubjectSelectConfirmListener$AjcClosure1 extends AroundClosure {
    public SubjectSelectConfirmListener$AjcClosure1(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubjectSelectConfirmListener.handleClick((SubjectSelectConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
