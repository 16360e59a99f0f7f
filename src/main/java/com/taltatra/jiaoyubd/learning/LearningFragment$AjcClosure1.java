/*
 * Holds the fragment, clicked view and join point that LearningFragment.onClick captures, so
 * ClickLimitAspect can later run LearningFragment.onClickBody through run, which returns null.
 */
package com.taltatra.jiaoyubd.learning;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LearningFragment$AjcClosure1 extends AroundClosure { 
    public LearningFragment$AjcClosure1(Object[] args) { 
        super(args); 
    } 
    @Override 
    public Object run(Object[] args) { 
        Object[] state = this.state; 
        LearningFragment.onClickBody((LearningFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null; 
    } 
}
