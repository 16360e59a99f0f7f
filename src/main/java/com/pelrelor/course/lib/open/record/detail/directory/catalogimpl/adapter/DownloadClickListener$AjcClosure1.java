package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries listener, view and join point in that order. run unpacks them and calls the body of the
 * listener it holds: CatalogThirdAdapter.DownloadClickListener.onClickBody for a CatalogThirdAdapter
 * row, else DownloadClickListener.onClickBody.
 */
public class DownloadClickListener$AjcClosure1 extends AroundClosure {
    public DownloadClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof CatalogThirdAdapter.DownloadClickListener) {
            CatalogThirdAdapter.DownloadClickListener.onClickBody((CatalogThirdAdapter.DownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        } else {
            DownloadClickListener.onClickBody((DownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
