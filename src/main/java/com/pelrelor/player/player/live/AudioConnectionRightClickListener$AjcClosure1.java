package com.pelrelor.player.player.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AudioConnectionRightClickListener$AjcClosure1 extends AroundClosure {
    public AudioConnectionRightClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args are ignored; state[0..2] must hold AudioConnectionRightClickListener, View and JoinPoint, in
        // that order.
        Object[] state = this.state;
        AudioConnectionRightClickListener.onClickBody((AudioConnectionRightClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
