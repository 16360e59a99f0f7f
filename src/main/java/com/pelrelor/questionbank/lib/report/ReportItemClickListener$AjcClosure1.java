/*
 * Holds [listener, view, join point] for ClickLimitAspect. run ignores its argument and calls
 * onClickBody with the stored state, so proceeding from the aspect runs the original click.
 */
package com.pelrelor.questionbank.lib.report;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportItemClickListener$AjcClosure1 extends AroundClosure {

    public ReportItemClickListener$AjcClosure1(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order of the state array must match the one built in
        // ReportItemClickListener.onClick.
        ReportItemClickListener.onClickBody((ReportItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
