/*
 * Callback that the password presenter calls after the server accepts the password.
 */
package com.pelrelor.mine.register;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface RegisterSetPasswordView extends IBaseActivity {
    void onSubmitSuccess();
}
