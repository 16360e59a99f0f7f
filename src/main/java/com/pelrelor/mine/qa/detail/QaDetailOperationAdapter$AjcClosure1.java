/*
 * Wraps a captured click so ClickLimitAspect can run it later: run unpacks the adapter, the
 * clicked view and the join point from state and passes them to onClickBody.
 */
package com.pelrelor.mine.qa.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QaDetailOperationAdapter$AjcClosure1 extends AroundClosure {
    public QaDetailOperationAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        QaDetailOperationAdapter.onClickBody((QaDetailOperationAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
