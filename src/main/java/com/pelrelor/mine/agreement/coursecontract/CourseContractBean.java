/*
 * Plain holder for one signed contract, with every value kept as text. createdTime must be parsed
 * to a number before it can be formatted as a date. afterFileXtossUrl is the file a viewer opens.
 */
package com.pelrelor.mine.agreement.coursecontract;

/**
 * 我的签约合同。createdTime 是毫秒时间戳的文本形式，afterFileXtossUrl 是签署后的合同 PDF 地址。
 */
public class CourseContractBean {

    private String contractName;    //合同名称
    private String productName;    //关联课程套餐
    /**
     * Text, not a number: parse it as a long before any date formatting, and expect null or
     * non-numeric text to fail that parse.
     */
    private String createdTime;    //签订时间（毫秒）
    /**
     * Null until the reply sets it; check before opening.
     */
    private String afterFileXtossUrl;    //签署后合同文件地址

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getAfterFileXtossUrl() {
        return afterFileXtossUrl;
    }

    public void setAfterFileXtossUrl(String afterFileXtossUrl) {
        this.afterFileXtossUrl = afterFileXtossUrl;
    }
}
