/*
 * Wraps a ViewHolder click for ClickLimitAspect's around advice: the state array holds the holder,
 * the clicked View and the JoinPoint, and run() hands them to handleClick.
 */
package com.pelrelor.questionbank.lib.questions;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QB_DoQuestionAdapter$ViewHolder$AjcClosure1 extends AroundClosure {
    public QB_DoQuestionAdapter$ViewHolder$AjcClosure1(Object[] args){
        super(args);

    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ((QB_DoQuestionAdapter.ViewHolder) (state[0])).handleClick( ((View) (state[1])), ((JoinPoint) (state[2])));
        return null;

    }
}
