/*
 * An AspectJ AroundClosure for the second-level listen click. Its run method reads the listener,
 * view and join point from state indexes 0, 1 and 2, in the order onClick built them, and calls
 * that listener's handleClick.
 */
package com.pelrelor.course.lib.detail.outline.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondLevelListenClickClosure extends AroundClosure {


    public SecondLevelListenClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SecondLevelListenClickListener.handleClick((SecondLevelListenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
