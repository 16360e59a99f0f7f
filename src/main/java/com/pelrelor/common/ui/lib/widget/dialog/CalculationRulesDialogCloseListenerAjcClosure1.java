/*
 * Lets ClickLimitAspect run the close body. run ignores its own argument and passes the stored
 * listener, view and join point, in onClick's order, to onClickBody.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalculationRulesDialogCloseListenerAjcClosure1 extends AroundClosure {
    public CalculationRulesDialogCloseListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CalculationRulesDialogCloseListener.onClickBody((CalculationRulesDialogCloseListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
