/*
 * Carries the fragment, clicked view and join point into ClickLimitAspect, then calls
 * QuestionBankFragment.onClickBody with them when the aspect proceeds.
 */
package com.taltatra.jiaoyubd.qb;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionBankFragmentOnClickClosure extends AroundClosure {
    public QuestionBankFragmentOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // Indexes follow the args order packed in onClick.
        QuestionBankFragment.onClickBody((QuestionBankFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
