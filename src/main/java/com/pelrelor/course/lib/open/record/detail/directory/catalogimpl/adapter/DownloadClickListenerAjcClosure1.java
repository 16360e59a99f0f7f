/*
 * Wraps a download click so around advice can run DownloadClickListener.onClickBody later, using
 * the listener, view and join point held in its captured state.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadClickListenerAjcClosure1 extends AroundClosure {
    public DownloadClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;  
        // Values come from the state array filled at construction, in the order listener, view,
        // join point, not from the args passed to run.
        DownloadClickListener.onClickBody((DownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;  
    }  
}
