/*
 * AroundClosure for ClosePackageListener. Its run unpacks the listener, view and join point stored
 * at construction and calls onClickAroundBody, ignoring the arguments passed to run.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClosePackageListenerClosure extends AroundClosure {

    public ClosePackageListenerClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClosePackageListener.onClickAroundBody((ClosePackageListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
