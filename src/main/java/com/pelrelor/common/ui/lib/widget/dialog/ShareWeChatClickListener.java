/*
 * Handles taps on the llWeChat row: logged-in users share the Builder's URL, title, description
 * and bitmap through ShareUtils, others are sent to the login route. Each tap goes through
 * ClickLimitAspect first; onClick builds a join point, links it to a ShareWeChatClickClosure and
 * hands it to the aspect, and proceeding runs onClickBody through the closure. The static
 * join-point description is created once in the class initializer.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.share.ShareUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareWeChatClickListener implements View.OnClickListener {

	final ShareDialog.Builder builder;
	/**
	 * Captured when create() ran, so a login made while the dialog is open still takes the login
	 * branch here.
	 */
	final boolean login;
	final ShareDialog dialog;

	ShareWeChatClickListener(ShareDialog.Builder builder, boolean login, ShareDialog dialog) {
		this.builder = builder;
		this.login = login;
		this.dialog = dialog;
	}

	/**
	 * v is the tapped view. Without login this opens the login route instead of sharing. The
	 * dialog is cancelled either way.
	 */
	static final void onClickBody(ShareWeChatClickListener listener, View v, JoinPoint jp) {
		if (!listener.login) {
			ARouter.getInstance().build("/mine/login").navigation();
		} else {
			// The Builder's fields are read now, after create() filled defaults, so they hold
			// non-empty values unless a setter changed them after create(); for example,
			// setShareBitmap((Bitmap) null) after create() would pass null here.
			new ShareUtils(listener.builder.mContext).shareUrlWx(listener.builder.mShareUrl, listener.builder.mShareTitle, listener.builder.mShareDesc, listener.builder.mShareBitmap);
		}

		// Runs only after shareUrlWx returns; if that call throws, the dialog stays open and the
		// exception travels back out through the closure into the aspect.
		listener.dialog.cancel();
	}

	@Override
	public void onClick(View v) {
		try {
			// The join point names this listener as both this and target and carries the tapped
			// view as its one argument.
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);

			ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
			Object[] state = new Object[] { this,v,jp };//依次为：监听器、被点击的View、连接点
			ShareWeChatClickClosure closure = new ShareWeChatClickClosure(state);
			ProceedingJoinPoint linkedJoinPoint = closure.linkClosureAndJoinPoint(69648);
			aspect.processJoinPoint(linkedJoinPoint);
		} catch (Throwable thrown) {
			// Checked throwables from the aspect pass through unchanged, though onClick declares
			// none.
			throw rethrow(thrown);
		}
	}

	//原样抛出切面中产生的异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Keep above the static block, since text order decides initialization and a later null
	 * assignment would overwrite the description.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	//初始化连接点的静态信息
	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("ShareDialog.java",
				ShareWeChatClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.pelrelor.common.ui.lib.widget.dialog.ShareDialog$Builder$1", "android.view.View",
						"v", "", "void"), 129);
	}

}
