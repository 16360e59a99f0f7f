/*
 * Unpacks the listener, view and join point that the constructor stored in state and passes them
 * to IjkClickListener.onClickBody, returning null because the body returns nothing.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IjkClickListenerClosure extends AroundClosure{
    public IjkClickListenerClosure(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        IjkClickListener.onClickBody((IjkClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
