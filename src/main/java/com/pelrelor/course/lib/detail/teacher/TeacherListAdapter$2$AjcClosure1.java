package com.pelrelor.course.lib.detail.teacher;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click state (listener, view, join point) so the aspect can run the real click body.
 */
public class TeacherListAdapter$2$AjcClosure1 extends AroundClosure {

    public TeacherListAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        TeacherListAdapter$2.onClick_aroundBody0((TeacherListAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
