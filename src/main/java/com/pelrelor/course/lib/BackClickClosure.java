/*
 * Adapts the AspectJ around-closure contract for the back button: run unpacks the stored listener,
 * view and join point and calls the click body.
 */
package com.pelrelor.course.lib;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickAroundBody((BackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
