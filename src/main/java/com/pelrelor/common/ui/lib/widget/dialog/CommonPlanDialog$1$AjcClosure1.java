package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point to ClickLimitAspect and runs the click body when the
 * aspect proceeds.
 */
public class CommonPlanDialog$1$AjcClosure1 extends AroundClosure {
    public CommonPlanDialog$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * state is exactly the array built in CommonPlanDialog$1.onClick; null is returned because the
     * body is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonPlanDialog$1.onClick_aroundBody0((CommonPlanDialog$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
