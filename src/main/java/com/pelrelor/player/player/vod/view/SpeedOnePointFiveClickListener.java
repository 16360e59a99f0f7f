/*
 * Handles a tap on the 1.5x row of SelectSpeedDialog. onClick wraps the tap in an AspectJ join
 * point and passes it through a closure to ClickLimitAspect. If the aspect proceeds, onClickBody
 * sends 1.5f to the dialog's SelectSpeed callback and dismisses the dialog.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SpeedOnePointFiveClickListener implements View.OnClickListener {
	final SelectSpeedDialog speedDialog;

	SpeedOnePointFiveClickListener(SelectSpeedDialog dialog) {
		speedDialog = dialog;
	}

	/**
	 * With no callback set, the tap does nothing and the dialog stays open. dismiss runs only
	 * after the callback returns.
	 */
	static final void onClickBody(SpeedOnePointFiveClickListener listener, View v, JoinPoint thisJoinPoint) {
		if (listener.speedDialog.selectSpeed != null) {
			listener.speedDialog.selectSpeed.selectedSpeed(1.5f);
			listener.speedDialog.dismiss();
		}
	}

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("SelectSpeedDialog.java", SpeedOnePointFiveClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.view.SelectSpeedDialog$4", "android.view.View", "v", "", "void"), 95);
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
			Object[] args = {this, v, joinPoint};
			// the click-limit aspect decides whether onClickBody runs
			aspect.processJoinPoint(new SpeedOnePointFiveClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Throws any Throwable, checked or not, without declaring it. The RuntimeException return type
	 * only lets the caller write throw rethrow(...); the method never actually returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart onClickStaticPart;
}
