/*
 * Around-closure for CommonUpdatePlanDialogCancelListener: its state holds the listener, view and
 * join point, and run unpacks them into onClickBody when ClickLimitAspect proceeds, returning null
 * for the void body.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonUpdatePlanDialogCancelListener$AjcClosure1 extends AroundClosure {
    public CommonUpdatePlanDialogCancelListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonUpdatePlanDialogCancelListener.onClickBody((CommonUpdatePlanDialogCancelListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
