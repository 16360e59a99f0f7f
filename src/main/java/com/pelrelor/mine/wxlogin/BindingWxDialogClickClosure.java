/*
 * Lets ClickLimitAspect run the dialog's click handling. run ignores its argument and calls
 * BindingWxDialog.handleClick with the dialog, view and join point stored at indexes 0, 1 and 2.
 */
package com.pelrelor.mine.wxlogin;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindingWxDialogClickClosure extends AroundClosure {
    public BindingWxDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BindingWxDialog.handleClick((BindingWxDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
