package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the state array built in PlanDialogClickListener.onClick. Index order 0 listener, 1 view,
 * 2 join point must match that array.
 */
public class PlanDialogClickListener$AjcClosure1 extends AroundClosure {
    public PlanDialogClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PlanDialogClickListener.onClickBody((PlanDialogClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
