package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the resource click body. The args passed to run are ignored; the state given to the
 * constructor is read instead, in the order listener, view, join point, as built in onClick.
 */
public class ResourceClickListener$AjcClosure1 extends AroundClosure {
    public ResourceClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        CatalogThirdAdapter.ResourceClickListener.onClickBody((CatalogThirdAdapter.ResourceClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
