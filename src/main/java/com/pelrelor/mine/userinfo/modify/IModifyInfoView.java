/*
 * View callbacks the presenter uses after a verification-code send.
 */
package com.pelrelor.mine.userinfo.modify;

import com.pelrelor.mine.util.SMSCountdownUtil;

public interface IModifyInfoView {
    SMSCountdownUtil getSMSCountdownUtil();

    void showNvcDialog();
}
