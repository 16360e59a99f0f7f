package com.taltatra.jiaoyubd.wxapi;

/**
 * Callbacks of the WeChat login flow, delivered by WXEntryPresenter on the main thread.
 */
public interface IWXEntryView {

    void showMessage(String message);

    /**
     * 微信登录成功 有可能需要关联手机
     * 已绑定手机
     * 1、保存用户信息
     * 未绑定手机
     * 1、跳转关联手机界面 传递userAuthsId
     *
     * @param loginBean 微信登录返回的数据
     */
    void onWXLoginSuccess(WXLoginBean loginBean);
}
