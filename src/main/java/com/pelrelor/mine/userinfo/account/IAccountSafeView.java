/*
 * Callback the presenter uses to give refreshed user data to the screen.
 */
package com.pelrelor.mine.userinfo.account;

import com.pelrelor.common.ui.lib.bean.UserBean;

//定义页面刷新方法
public interface IAccountSafeView {

    void showCertification(UserBean result);
}
