package com.pelrelor.course.lib.bean;

/**
 * 订单列表（questionbank /order/queryOrderList 的返回）。No caller reads its content, so it declares no members.
 */
public class OrderExtendBean {
}
