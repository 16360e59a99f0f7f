/*
 * An AspectJ around-closure for the dialog's close click. run unpacks the captured state and calls
 * AnnounceCloseClickListener.onClickBody.
 */
package com.pelrelor.player.player.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AnnounceCloseClickListener$AjcClosure1 extends AroundClosure {
    public AnnounceCloseClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indices must match the args array built in onClick: listener, view, join point.
        Object[] state = this.state;
        AnnounceCloseClickListener.onClickBody((AnnounceCloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
