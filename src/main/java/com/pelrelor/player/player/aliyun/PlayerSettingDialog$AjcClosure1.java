/*
 * Closure holding the dialog, the clicked view and the join point; run ignores its own arguments,
 * passes the stored three to PlayerSettingDialog.onClickBody, and returns null.
 */
package com.pelrelor.player.player.aliyun;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayerSettingDialog$AjcClosure1 extends AroundClosure {
	public PlayerSettingDialog$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PlayerSettingDialog.onClickBody((PlayerSettingDialog) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
