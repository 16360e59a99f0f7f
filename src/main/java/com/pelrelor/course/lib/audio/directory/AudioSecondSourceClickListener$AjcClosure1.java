/*
 * Lets ClickLimitAspect run the click body later: run unpacks the listener, view and join point
 * stored as closure state and calls AudioSecondSourceClickListener.onClickBody.
 */
package com.pelrelor.course.lib.audio.directory;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AudioSecondSourceClickListener$AjcClosure1 extends AroundClosure {
    public AudioSecondSourceClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = getState();
        AudioSecondSourceClickListener.onClickBody((AudioSecondSourceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
