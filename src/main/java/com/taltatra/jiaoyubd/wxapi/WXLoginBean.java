/*
 * Holds the answer to a WeChat sign-in. When needBindMobile is 0, the phone is already bound and
 * loginRegisterInfo carries the user to store. Any other value means userAuthsId is passed to the
 * phone binding screen instead.
 */
package com.taltatra.jiaoyubd.wxapi;

import com.pelrelor.common.ui.lib.bean.UserBean;

/**
 * 微信登录返回当前账号status
 * 绑定手机号 是返回用户信息
 * 未绑定手机号 返回用户登录权限id
 */
public class WXLoginBean {

    //当前用户的权限id，绑定手机号时传递
    private int userAuthsId;
    //登陆注册信息
    private UserBean loginRegisterInfo;
    //是否需要绑定手机号 0 不需要 其他 需要
    private int needBindMobile;

    public int getUserAuthsId() {
        return userAuthsId;
    }

    public void setUserAuthsId(int userAuthsId) {
        this.userAuthsId = userAuthsId;
    }

    public UserBean getLoginRegisterInfo() {
        return loginRegisterInfo;
    }

    public void setLoginRegisterInfo(UserBean loginRegisterInfo) {
        this.loginRegisterInfo = loginRegisterInfo;
    }

    public int getNeedBindMobile() {
        return needBindMobile;
    }

    public void setNeedBindMobile(int needBindMobile) {
        this.needBindMobile = needBindMobile;
    }
}
