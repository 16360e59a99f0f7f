package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the download click body once ClickLimitAspect proceeds: onClickBody for a CategoryFirstAdapter
 * row, handleClick for a CategorySecondAdapter row. The state holds the listener, the view and the
 * join point, in that order.
 */
public class DownloadClickClosure extends AroundClosure {
    public DownloadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DownloadClickListener listener = (DownloadClickListener) state[0];
        if (listener.secondAdapter != null) {
            DownloadClickListener.handleClick(listener, (View) state[1], (JoinPoint) state[2]);
        } else {
            DownloadClickListener.onClickBody(listener, (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
