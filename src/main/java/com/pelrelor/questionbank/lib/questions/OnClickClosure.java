/*
 * Wraps a click's arguments so ClickLimitAspect can run it later; run unpacks the options view,
 * the clicked view and the join point and passes them to QB_OptionsView.onClickAroundBody.
 */
package com.pelrelor.questionbank.lib.questions;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QB_OptionsView.onClickAroundBody((QB_OptionsView) state[0],(View) state[1],(JoinPoint) state[2]);

        return null;
    }
}
