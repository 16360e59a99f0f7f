/*
 * Wraps the activity, clicked view and join point as an AroundClosure, so that ClickLimitAspect,
 * when it proceeds, calls PaySucActivity.onClickBody with them.
 */
package com.pelrelor.course.lib.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PaySucActivity.onClickBody((PaySucActivity)state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
