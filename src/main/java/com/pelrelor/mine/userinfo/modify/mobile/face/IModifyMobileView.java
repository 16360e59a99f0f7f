/*
 * Lets the presenter read the typed mobile and code, the passed-in auth values and the countdown,
 * and show a closing dialog.
 */
package com.pelrelor.mine.userinfo.modify.mobile.face;

import com.pelrelor.mine.util.SMSCountdownUtil;

public interface IModifyMobileView {
    SMSCountdownUtil getSMSCountdownUtil();

    String getMobile();

    String getScanFaceAuthId();

    String getVerifyCode();

    String getAuthCode();

    void showDialog(String msg);
}
