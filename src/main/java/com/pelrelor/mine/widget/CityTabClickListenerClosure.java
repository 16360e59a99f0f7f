/*
 * Holds the listener, view and join point built in CityTabClickListener.onClick. When the aspect
 * calls run, it unpacks them and calls handleClick, returning null.
 */
package com.pelrelor.mine.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CityTabClickListenerClosure extends AroundClosure {
    public CityTabClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's array, not the run argument.
        Object[] state = this.state;
        CityTabClickListener.handleClick((CityTabClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
