/*
 * Adapts the around-advice closure to the click body: run ignores its argument, unpacks the
 * listener, view and join point held in state, calls TeacherExpandClickListener.onClickBody and
 * returns null.
 */
package com.pelrelor.course.lib.detail.teacher;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherExpandClickListener$AjcClosure1 extends AroundClosure {

    public TeacherExpandClickListener$AjcClosure1(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TeacherExpandClickListener.onClickBody((TeacherExpandClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
