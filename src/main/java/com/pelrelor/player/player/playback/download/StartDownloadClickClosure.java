/*
 * AroundClosure that runs StartDownloadClickListener.onClickBody with the listener, view and join
 * point packed into it by onClick when ClickLimitAspect proceeds with it.
 */
package com.pelrelor.player.player.playback.download;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartDownloadClickClosure extends AroundClosure {
    public StartDownloadClickClosure(Object[] args) { super(args); }

    @Override public Object run(Object[] args) {
        // The state order must match the array built in onClick: listener, then view, then join
        // point.
        Object[] state = getState();
        StartDownloadClickListener.onClickBody((StartDownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
