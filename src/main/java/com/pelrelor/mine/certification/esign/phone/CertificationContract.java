/*
 * Defines the contract between the certification screen and its presenter: the view supplies the
 * entered name, ID card number, phone, SMS code and callback path, and receives the flow id and
 * the confirmation result.
 */
package com.pelrelor.mine.certification.esign.phone;

import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.http.http.BaseAck;

public interface CertificationContract {
    interface View extends IBaseNoRefreshFragment {
        String getName();

        String getCardNo();

        String getPhone();

        String getCode();

        String getCallbackUrl();

        void showVerifyCode(String flowId);

        void showThreeElementVerify(BaseAck object);
    }

    interface Presenter {
        void createTelecom3();

        void createTelecom3Confirm(String flowId);

        void faceIdentity();
    }
}
