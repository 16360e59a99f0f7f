package com.pelrelor.mine.certification;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

/**
 * MVP contract for certification. The Presenter starts each verification step, and the View
 * receives its result.
 */
public interface CertificationContract {

  interface View extends IBaseActivity {
    void showVerifyCode(CertificationSmsBean bean);
    void showFaceVerify(CertificationFaceBean bean);
    void showTwoElementVerify(CertificationElementVerifyBean bean);
    void showThreeElementVerify(CertificationElementVerifyBean bean);
    /**
     * On failure only the authTradeNo string is handed over, not a result bean.
     */
    void showElementVerifyFail(String authTradeNo);
  }

  interface Presenter {
    void getVerifyCode(String phone);
    void threeElementVerify(String realName, String identityCard, String bankCard);
    void twoElementVerify(String realName, String identityCard);
    void faceVerify(String realName);
  }

}
