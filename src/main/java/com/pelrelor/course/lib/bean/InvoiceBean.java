/*
 * Invoice record that mixes coded fields with ready-made descriptions. invoiceMedium and
 * invoiceTitleType each have a Desc string beside them, while invoiceLine and the two status codes
 * have none. Electronic and paper invoices keep separate status fields. The buyer tax number,
 * address, phone and bank fields sit next to a mailing address stored as JSON text.
 */
package com.pelrelor.course.lib.bean;

/**
 * 发票记录。
 */
public class InvoiceBean {

    private int invoiceLine; // 发票行 1普通，其他为专用
    private int invoiceMedium; // 发票介质 1电子发票，其他为纸质发票
    private String invoiceMediumDesc;
    private int invoiceTitleType; // 发票抬头类型 1个人
    private String invoiceTitleTypeDesc;
    private String invoiceTitle; // 发票抬头
    /**
     * A float amount in fen: 1999 stands for 19.99 yuan, so divide by 100 before showing it as
     * yuan.
     */
    private float invoicePrice; // 发票金额，分
    private int invoiceStatus; // 电子发票状态 1开票中 2已开 3失败
    private int paperInvoiceStatus; // 纸质发票状态 1开票中 2已开 3驳回
    /**
     * Raw JSON text; callers must parse it themselves to get the name, phone and address parts.
     */
    private String address; // 邮寄地址 JSON：name、phone、address
    private String buyerTaxNum; // 纳税人识别码
    private String buyerAddress; // 注册地址
    private String phone; // 注册电话
    private String bank; // 开户银行
    private String bankAccount; // 开户银行账户
    private String invoiceUrls; // 电子发票地址

    public int getInvoiceLine() {
        return invoiceLine;
    }

    public int getInvoiceMedium() {
        return invoiceMedium;
    }

    public String getInvoiceMediumDesc() {
        return invoiceMediumDesc;
    }

    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public String getInvoiceTitleTypeDesc() {
        return invoiceTitleTypeDesc;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public float getInvoicePrice() {
        return invoicePrice;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public int getPaperInvoiceStatus() {
        return paperInvoiceStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getInvoiceUrls() {
        return invoiceUrls;
    }
}
