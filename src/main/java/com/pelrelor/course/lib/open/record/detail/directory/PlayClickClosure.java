/*
 * Wraps PlayClickListener.handleClick as an AspectJ around closure whose state holds the listener,
 * view and join point, in the order onClick builds them.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayClickClosure extends AroundClosure {
    public PlayClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PlayClickListener.handleClick((PlayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
