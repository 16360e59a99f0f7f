/*
 * AroundClosure for CloseMaterialsListener. Its run takes the listener, view and join point stored
 * at construction and calls onClickAroundBody, ignoring the arguments passed to run.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseMaterialsListenerClosure extends AroundClosure {

    public CloseMaterialsListenerClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseMaterialsListener.onClickAroundBody((CloseMaterialsListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
