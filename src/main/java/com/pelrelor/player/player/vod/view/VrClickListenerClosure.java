/*
 * Reads the listener, view and join point back from the state filled by the constructor and passes
 * them to VrClickListener.onClickBody, returning null for the void body.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VrClickListenerClosure extends AroundClosure{
    public VrClickListenerClosure(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        VrClickListener.onClickBody((VrClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
