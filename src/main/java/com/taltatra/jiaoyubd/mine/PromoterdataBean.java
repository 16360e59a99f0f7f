/*
 * Carries a promoter's accumulated and unclaimed point counts as two int fields, read through two
 * getters.
 */
package com.taltatra.jiaoyubd.mine;

/**
 * 推广大使数据（/activity/transferIntroduction/promoterDetail）：累计积分与待领取积分。
 */
public class PromoterdataBean {

    private int totalPoint;//累计积分
    private int unRecievePoint;//待领取积分

    public int getTotalPoint() {
        return totalPoint;
    }

    public int getUnRecievePoint() {
        return unRecievePoint;
    }
}
