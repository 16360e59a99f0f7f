/*
 * Carries a VerifyMobileActivityInvitedClickListener click to ClickLimitAspect. run ignores its
 * argument and calls the listener's handleClick with the listener, view and join point stored at
 * indexes 0, 1 and 2.
 */
package com.pelrelor.mine.wxlogin;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyMobileActivityInvitedClickClosure extends AroundClosure {
    public VerifyMobileActivityInvitedClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VerifyMobileActivityInvitedClickListener.handleClick((VerifyMobileActivityInvitedClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
