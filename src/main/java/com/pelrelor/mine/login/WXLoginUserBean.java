package com.pelrelor.mine.login;

/**
 * 微信授权、微信绑定手机号接口返回的用户信息。目前没有调用方读取其中的字段，故不声明成员。
 */
public class WXLoginUserBean {
}
