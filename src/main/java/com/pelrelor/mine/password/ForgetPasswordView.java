/*
 * Callbacks the presenter uses to report send, verification and slide-check outcomes to the
 * screen.
 */
package com.pelrelor.mine.password;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface ForgetPasswordView extends IBaseActivity {
    void onSendCodeSuccess();

    void onSubmitSuccess();

    void showNvcDialog();
}
