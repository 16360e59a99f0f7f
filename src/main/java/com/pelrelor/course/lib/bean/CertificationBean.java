package com.pelrelor.course.lib.bean;

/**
 * 用户实名/签约信息（/signonline 的返回）。The callers read only the reply code, so it declares no members.
 */
public class CertificationBean {
}
