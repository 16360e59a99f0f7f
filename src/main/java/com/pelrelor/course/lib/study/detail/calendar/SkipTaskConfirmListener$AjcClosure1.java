package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the state array built in SkipTaskConfirmListener.onClick. Index order 0 listener, 1 view,
 * 2 join point must match that array.
 */
public class SkipTaskConfirmListener$AjcClosure1 extends AroundClosure {
    public SkipTaskConfirmListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SkipTaskConfirmListener.onClickBody((SkipTaskConfirmListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
