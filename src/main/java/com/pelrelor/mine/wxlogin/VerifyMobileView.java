/*
 * Callbacks the verify-mobile presenter uses to report send, bind and extra-check results, plus
 * accessors for the invite-code row and dialog.
 */
package com.pelrelor.mine.wxlogin;

import android.widget.LinearLayout;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.widget.dialog.InvitedCodeDialog;

public interface VerifyMobileView extends IBaseActivity {
    void onSendCodeSuccess();
    void showNvcDialog();
    void onBindMobileSuccess(UserBean data);
    LinearLayout getLlInvitedCode();
    InvitedCodeDialog getInvitedCodeDialog();
}
