/*
 * AspectJ around-closure whose run() takes the listener, view and join point that
 * CancelClickListener.onClick stored at slots 0 to 2 and passes them to onClickBody.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickListener$AjcClosure1 extends AroundClosure {
	public CancelClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CancelClickListener.onClickBody((CancelClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
