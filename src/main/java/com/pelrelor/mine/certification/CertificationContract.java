/*
 * Defines the view and presenter contract for identity certification: the presenter requests an
 * SMS code and runs two-element, three-element or face verification, and the view receives each
 * result bean, or a failure with an authTradeNo string.
 */
package com.pelrelor.mine.certification;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface CertificationContract {

  interface View extends IBaseActivity {
    void showVerifyCode(CertificationSmsBean bean);
    void showFaceVerify(CertificationFaceBean bean);
    void showTwoElementVerify(CertificationElementVerifyBean bean);
    void showThreeElementVerify(CertificationElementVerifyBean bean);
    void showElementVerifyFail(String authTradeNo);
  }

  interface Presenter {
    void getVerifyCode(String phone);
    void threeElementVerify(String cardNo, String realName, String verifyCode);
    void twoElementVerify(String cardNo, String realName);
    void faceVerify(String realName);
  }

}
