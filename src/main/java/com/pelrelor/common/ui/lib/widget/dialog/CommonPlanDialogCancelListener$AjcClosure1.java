package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point to ClickLimitAspect and runs the click body when the
 * aspect proceeds.
 */
public class CommonPlanDialogCancelListener$AjcClosure1 extends AroundClosure {
    public CommonPlanDialogCancelListener$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * state is exactly the array built in CommonPlanDialogCancelListener.onClick; null is returned
     * because the body is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonPlanDialogCancelListener.onClickBody((CommonPlanDialogCancelListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
