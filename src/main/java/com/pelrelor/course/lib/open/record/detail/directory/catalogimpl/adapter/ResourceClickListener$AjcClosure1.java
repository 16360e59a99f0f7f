package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries listener, view and join point in that order. run unpacks them and calls the body of the
 * listener it holds: CatalogThirdAdapter.ResourceClickListener.onClickBody for a CatalogThirdAdapter
 * row, else ResourceClickListener.onClickBody.
 */
public class ResourceClickListener$AjcClosure1 extends AroundClosure {
    public ResourceClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof CatalogThirdAdapter.ResourceClickListener) {
            CatalogThirdAdapter.ResourceClickListener.onClickBody((CatalogThirdAdapter.ResourceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        } else {
            ResourceClickListener.onClickBody((ResourceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
