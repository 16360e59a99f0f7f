/*
 * Holds the state of an exit-button click so it can run later: run unpacks the listener, view and
 * join point, calls ExitClickListener.handleClick and returns null.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickClosure extends AroundClosure{
    public ExitClickClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ExitClickListener.handleClick((ExitClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
