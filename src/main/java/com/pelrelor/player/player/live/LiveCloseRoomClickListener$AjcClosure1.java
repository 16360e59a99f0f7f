/*
 * Carries one LiveCloseRoomClickListener click into LiveCloseRoomClickListener.onClickBody; run
 * ignores its args and reads state[0..2] as listener, View and JoinPoint, in that order.
 */
package com.pelrelor.player.player.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveCloseRoomClickListener$AjcClosure1 extends AroundClosure {
    public LiveCloseRoomClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveCloseRoomClickListener.onClickBody((LiveCloseRoomClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
