package com.pelrelor.player.player.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomLayout$8$AjcClosure1 extends AroundClosure {
    public LiveRoomLayout$8$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args are ignored; state[0..2] must hold LiveRoomLayout$8, View and JoinPoint, in
        // that order.
        Object[] state = this.state;
        LiveRoomLayout$8.onClick_aroundBody0((LiveRoomLayout$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
