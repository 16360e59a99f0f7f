/*
 * Holds [listener, view, join point] for ClickLimitAspect; run ignores its argument and calls the
 * retest body with the stored state.
 */
package com.pelrelor.questionbank.lib.report;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetestClickListener$AjcClosure1 extends AroundClosure {

    public RetestClickListener$AjcClosure1(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order of the state array must match the one built in RetestClickListener.onClick.
        RetestClickListener.onClickBody((RetestClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
