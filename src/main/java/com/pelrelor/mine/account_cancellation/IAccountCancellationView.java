package com.pelrelor.mine.account_cancellation;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.mine.util.SMSCountdownUtil;

public interface IAccountCancellationView extends IBaseActivity {

    SMSCountdownUtil getSMSCountdownUtil();

    /**
     * The server asked for the slider check (code 21).
     */
    void showNvcDialog();

    void onCancellationSuccess();
}
