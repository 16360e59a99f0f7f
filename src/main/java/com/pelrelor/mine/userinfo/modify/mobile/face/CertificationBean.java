package com.pelrelor.mine.userinfo.modify.mobile.face;

/**
 * 用户实名信息（/signonline/getUserRealNameByUserId 的返回）。目前没有调用方读取其中的字段，故不声明成员。
 */
public class CertificationBean {
}
