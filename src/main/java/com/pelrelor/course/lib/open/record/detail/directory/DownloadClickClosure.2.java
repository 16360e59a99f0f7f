package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, view and join point, in that order, for handleClick when the aspect
 * proceeds.
 */
public class DownloadClickClosure extends AroundClosure {
    public DownloadClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        DownloadClickListener.handleClick((DownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
