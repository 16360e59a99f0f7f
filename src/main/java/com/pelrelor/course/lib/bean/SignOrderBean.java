package com.pelrelor.course.lib.bean;

/**
 * 签约下单
 */
public class SignOrderBean {
}
