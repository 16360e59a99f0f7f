/*
 * Holds the listener, view and join point in state and, when run, casts them back and calls
 * MediaClickListener.onClickBody, returning null because the click body produces no value.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaClickListenerClosure extends AroundClosure{
    public MediaClickListenerClosure(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        MediaClickListener.onClickBody((MediaClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
