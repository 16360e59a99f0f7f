/*
 * Closes the order-cancel confirmation dialog without cancelling the order. As in the cancel
 * listener, onClick builds a join point from the static part made once in the static block and
 * passes a closure to ClickLimitAspect. onClickBody, reached through that closure, dismisses the
 * activity's mCommonDialog.
 */
package com.pelrelor.course.lib.order.my;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;
    final ChildClickListener childClickListener;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("DismissClickListener.java", DismissClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.order.my.DismissClickListener",
						"android.view.View", "v", "", "void"), 119);
	}

	DismissClickListener(ChildClickListener childClickListener) {
		this.childClickListener = childClickListener;
	}

	static final void onClickBody(DismissClickListener listener, View v, JoinPoint point) {
		// Relies on ChildClickListener having stored the dialog on the activity before showing it.
		listener.childClickListener.activity.mCommonDialog.dismiss();
	}

	// Routes the click through ClickLimitAspect, which decides whether the body runs.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
			ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
			Object[] args = {this, v, point};
			aspect.processJoinPoint(new DismissClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Rethrows the Throwable unchanged, so checked exceptions leave onClick without wrapping.
		throw (T) thrown;
	}
}
