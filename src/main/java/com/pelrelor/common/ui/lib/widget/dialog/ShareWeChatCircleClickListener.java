/*
 * Handles taps on the llWeChatCircle row of the share dialog, sending each tap through
 * ClickLimitAspect before the body runs. onClick builds a join point from the static description,
 * links it to a ShareWeChatCircleClickClosure and passes it to the aspect; when the aspect
 * proceeds, the closure calls onClickBody, which checks the login flag and cancels the dialog. The
 * static description is built once when the class loads.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareWeChatCircleClickListener implements View.OnClickListener {

	final ShareDialog.Builder builder;
	/**
	 * Fixed at construction from the flag create() read, so it never reflects a login that happens
	 * while the dialog is open.
	 */
	final boolean login;
	final ShareDialog dialog;

	ShareWeChatCircleClickListener(ShareDialog.Builder builder, boolean login, ShareDialog dialog) {
		this.builder = builder;
		this.login = login;
		this.dialog = dialog;
	}

	/**
	 * v is the tapped view. Without login this opens the login route.
	 * The dialog is cancelled in every case.
	 */
	static final void onClickBody(ShareWeChatCircleClickListener listener, View v, JoinPoint jp) {
		if (!listener.login) {
			ARouter.getInstance().build("/mine/login").navigation();
		}

		listener.dialog.cancel();
	}

	@Override
	public void onClick(View v) {
		try {
			// The join point records this listener as both this and target, with the tapped view
			// as its single argument.
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);

			ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
			Object[] state = new Object[] { this,v,jp };//依次为：监听器、被点击的View、连接点
			ShareWeChatCircleClickClosure closure = new ShareWeChatCircleClickClosure(state);
			ProceedingJoinPoint linkedJoinPoint = closure.linkClosureAndJoinPoint(69648);
			aspect.processJoinPoint(linkedJoinPoint);
		} catch (Throwable thrown) {
			// Any throwable from the aspect or the body, checked ones included, leaves onClick
			// unwrapped.
			throw rethrow(thrown);
		}
	}

	//原样抛出切面中产生的异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast rethrows the same object; the RuntimeException return type exists only
		// so the call site can use throw.
		throw (T) thrown;
	}

	/**
	 * Must stay above the static block: field initializers and static blocks run in text order,
	 * and below it this null would erase the built description.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	//初始化连接点的静态信息
	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("ShareDialog.java",
				ShareWeChatCircleClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.pelrelor.common.ui.lib.widget.dialog.ShareDialog$Builder$2", "android.view.View",
						"v", "", "void"), 140);
	}

}
