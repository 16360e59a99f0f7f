/*
 * Callbacks and accessors LoginPresenter uses on the login screen: send-code, verify and login
 * results, the NVC prompt, and the invited-code row and dialog.
 */
package com.pelrelor.mine.login;

import android.widget.LinearLayout;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.widget.dialog.InvitedCodeDialog;

/**
 * 登录
 */
public interface LoginView extends IBaseActivity {
    /**
     * 发送验证码成功
     */
    void onSendCodeSuccess();

    /**
     * 发送验证码失败
     */
    void onSendCodeFail(String message);

    /**
     * 验证验证码成功
     */
    void onVerifyCodeSuccess();

    /**
     * 登录成功
     */
    void onLoginSuccess(UserBean userBean);

    /**
     * 登录失败
     */
    void onLoginFail(String errMsg);
    /**
     * Called when a send-code response returns code 21.
     */
    void showNvcDialog();
    LinearLayout getLlInvitedCode();

    InvitedCodeDialog getInvitedCodeDialog();

}
