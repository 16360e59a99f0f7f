/*
 * Default click handler for both UpdateDialog buttons: it cancels its dialog, with each tap
 * passing through ClickLimitAspect before that happens. onClick wraps the tap in a join point,
 * links it to an UpdateCancelClickClosure and hands it to the aspect, whose proceed runs
 * onClickBody via the closure.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UpdateCancelClickListener implements View.OnClickListener {

	/**
	 * UpdateDialog creates one instance in a field initializer and shares it between both buttons
	 * until a Builder setter replaces either one.
	 */
	final UpdateDialog dialog;

	UpdateCancelClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	static final void onClickBody(UpdateCancelClickListener listener, View v, JoinPoint jp) {
		// Dialog.cancel() fires any cancel listener and then dismisses, unlike a plain dismiss().
		listener.dialog.cancel();
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);

			ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
			Object[] state = new Object[] { this,v,jp };//依次为：监听器、被点击的View、连接点
			UpdateCancelClickClosure closure = new UpdateCancelClickClosure(state);
			ProceedingJoinPoint linkedJoinPoint = closure.linkClosureAndJoinPoint(69648);
			aspect.processJoinPoint(linkedJoinPoint);
		} catch (Throwable thrown) {
			// Rethrows whatever the aspect or body threw, checked throwables included, without
			// wrapping.
			throw rethrow(thrown);
		}
	}

	//原样抛出切面中产生的异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast throws the original object; the return type only lets the caller write
		// throw.
		throw (T) thrown;
	}

	/**
	 * Must stay above the static block, because initializers run in text order and a later null
	 * would erase the built description.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	//初始化连接点的静态信息
	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("UpdateDialog.java",
				UpdateCancelClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.pelrelor.common.ui.lib.widget.dialog.UpdateDialog$1", "android.view.View",
						"view", "", "void"), 61);
	}

}
