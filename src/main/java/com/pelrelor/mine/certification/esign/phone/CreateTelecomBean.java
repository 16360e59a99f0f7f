/*
 * Plain holder whose only value, flowId, stays null until the reply sets it.
 */
package com.pelrelor.mine.certification.esign.phone;

/**
 * 运营商三要素认证发起结果；flowId 在提交验证码时原样带回。
 */
public class CreateTelecomBean {

    private String flowId;    //认证流程id

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
