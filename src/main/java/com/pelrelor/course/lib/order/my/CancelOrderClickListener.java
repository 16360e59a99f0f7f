/*
 * Confirms an order cancellation from the dialog that ChildClickListener builds. onClick wraps the
 * click in a join point and hands it, with a closure, to ClickLimitAspect. When that closure runs,
 * onClickBody asks the activity's presenter to cancel the order and closes the shared dialog.
 */
package com.pelrelor.course.lib.order.my;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.bean.MyOrderBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelOrderClickListener implements View.OnClickListener {
	/**
	 * Built once by the static block before any click, then reused by every join point that
	 * onClick creates.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final ChildClickListener childClickListener;
	final MyOrderBean myOrderBean;
	final int position;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("CancelOrderClickListener.java", CancelOrderClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.order.my.CancelOrderClickListener",
						"android.view.View", "v", "", "void"), 112);
	}

	CancelOrderClickListener(ChildClickListener childClickListener, MyOrderBean myOrderBean, int position) {
		this.childClickListener = childClickListener;
		this.myOrderBean = myOrderBean;
		this.position = position;
	}

	/**
	 * The position is the adapter position captured when the dialog was built. mCommonDialog must
	 * still be that dialog for dismiss to close it.
	 */
	static final void onClickBody(CancelOrderClickListener listener, View v, JoinPoint point) {
		listener.childClickListener.activity.mPresenter
				.cancelOrder(listener.myOrderBean.getOrderCode(), listener.position);
		listener.childClickListener.activity.mCommonDialog.dismiss();
	}

	// Routes the click through ClickLimitAspect, which decides whether the body runs.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
			ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
			Object[] args = {this, v, point};
			aspect.processJoinPoint(new CancelOrderClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rethrows any Throwable unchanged, checked ones included, without wrapping it. The
	 * RuntimeException return type lets onClick write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
