/*
 * Declares the user-info screen's view callbacks, each handing the view a UserBean to display.
 */
package com.pelrelor.mine.userinfo;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.UserBean;

public interface IUserInfoView {
    interface View extends IBaseActivity {
        void showCertification(UserBean userBean);

        void modifyHeaderSucc(UserBean userBean);
    }
}
