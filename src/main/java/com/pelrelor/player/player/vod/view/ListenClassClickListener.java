/*
 * Handles taps on ShowExeDialog's listen-to-class button. onClick describes the click as a join
 * point, packs it with the listener and view into a ListenClassClickClosure, and passes that to
 * ClickLimitAspect. When the closure runs, handleListenClick closes the dialog and then calls
 * ExeOperation.listenClass.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击听课事件
 *
 */
class ListenClassClickListener implements View.OnClickListener {

	/**
	 * Static description of the onClick join point. The static initializer builds it once, and
	 * every click reuses it.
	 */
	private static JoinPoint.StaticPart joinPoint = null;

	final ShowExeDialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ShowExeDialog.java",ListenClassClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.view.ShowExeDialog$1", "android.view.View", "v", "", "void"), 51);
	}

	ListenClassClickListener(final ShowExeDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * The dialog is dismissed before listenClass runs.
	 */
	static final void handleListenClick(ListenClassClickListener listener, View v, JoinPoint thisJoinPoint) {
		listener.dialog.dismiss();
		listener.dialog.exeOperation.listenClass();
	}


	@Override
	public void onClick(View v) {
		try {
			// Each click gets a new join point, with this listener as both this and target and the
			// clicked view as its argument.
			JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
			Object[] args = {this, v, thisJoinPoint};
			clickLimitAspect.processJoinPoint(new ListenClassClickClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any throwable, checked ones included, leaves onClick unchanged through rethrow.
			throw rethrow(throwable);
		}
	}

	// 原样抛出异常，无需声明受检异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
