/*
 * Holds the details of one invoice behind plain getters and setters: title, contact, tax and bank
 * data, amount, status codes with their texts, carrier, line and file locations. It implements
 * Parcelable: writeToParcel flattens every field, and the Parcel constructor reads them back in
 * the same sequence. That sequence follows writeToParcel, not the order in which the fields are
 * declared. So address, companyAddress and companyPhone go into the Parcel early even though they
 * are declared late.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceDetailBean implements Parcelable {
    /**
     * This int code is kept apart from its text in invoiceTitleTypeDesc, and both are parcelled.
     * The status, medium and line fields follow the same code-plus-text pattern.
     */
    private int invoiceTitleType;//发票抬头类型
    private String invoiceTitleTypeDesc;
    private String invoiceTitle;
    private String mobile;
    private String mail;
    private String taxNum;
    private String enterpriseBank;
    private String enterpriseBankNum;
    /**
     * Stored and parcelled as a 32-bit float, so amounts are held only to float precision; for
     * example, 0.1 is not exact.
     */
    private float invoicePrice; //发票金额
    private String invoiceContent;//发票内容
    private int invoiceStatus;//开票状态
    private String invoiceStatusDesc;
    /**
     * Declared after the status fields, but written into the Parcel right after invoiceTitle.
     */
    private String address;
    /**
     * Written together with companyPhone right after taxNum, ahead of the bank fields.
     */
    private String companyAddress;
    private String companyPhone;
    private String invoiceFile;
    private int openInvoiceCount;//开票张数
    private String invoiceProductTypeContent;
    private String invoiceTransNo;//发票事务号
    private int invoiceProductTypeId;   //发票类型
    private int invoiceMedium;//发票载体
    private String invoiceMediumDesc;
    private int invoiceLine;
    private String invoiceLineDesc;
    private int paperInvoiceStatus;//纸质发票状态
    private String invoiceUrls;//电子发票地址
    private String ossUrls;//电子发票地址


    /**
     * These accessors read and write the fields directly with no checks, so null strings and any
     * int code pass through unchanged.
     */
    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(int invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitleTypeDesc() {
        return invoiceTitleTypeDesc;
    }

    public void setInvoiceTitleTypeDesc(String invoiceTitleTypeDesc) {
        this.invoiceTitleTypeDesc = invoiceTitleTypeDesc;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public String getEnterpriseBank() {
        return enterpriseBank;
    }

    public void setEnterpriseBank(String enterpriseBank) {
        this.enterpriseBank = enterpriseBank;
    }

    public String getEnterpriseBankNum() {
        return enterpriseBankNum;
    }

    public void setEnterpriseBankNum(String enterpriseBankNum) {
        this.enterpriseBankNum = enterpriseBankNum;
    }

    public float getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(float invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceStatusDesc() {
        return invoiceStatusDesc;
    }

    public void setInvoiceStatusDesc(String invoiceStatusDesc) {
        this.invoiceStatusDesc = invoiceStatusDesc;
    }

    public String getInvoiceFile() {
        return invoiceFile;
    }

    public void setInvoiceFile(String invoiceFile) {
        this.invoiceFile = invoiceFile;
    }

    public int getOpenInvoiceCount() {
        return openInvoiceCount;
    }

    public void setOpenInvoiceCount(int openInvoiceCount) {
        this.openInvoiceCount = openInvoiceCount;
    }

    public String getInvoiceProductTypeContent() {
        return invoiceProductTypeContent;
    }

    public void setInvoiceProductTypeContent(String invoiceProductTypeContent) {
        this.invoiceProductTypeContent = invoiceProductTypeContent;
    }

    public String getInvoiceTransNo() {
        return invoiceTransNo;
    }

    public void setInvoiceTransNo(String invoiceTransNo) {
        this.invoiceTransNo = invoiceTransNo;
    }

    public int getInvoiceProductTypeId() {
        return invoiceProductTypeId;
    }

    public void setInvoiceProductTypeId(int invoiceProductTypeId) {
        this.invoiceProductTypeId = invoiceProductTypeId;
    }

    public int getInvoiceMedium() {
        return invoiceMedium;
    }

    public void setInvoiceMedium(int invoiceMedium) {
        this.invoiceMedium = invoiceMedium;
    }

    public String getInvoiceMediumDesc() {
        return invoiceMediumDesc;
    }

    public void setInvoiceMediumDesc(String invoiceMediumDesc) {
        this.invoiceMediumDesc = invoiceMediumDesc;
    }

    public int getInvoiceLine() {
        return invoiceLine;
    }

    public void setInvoiceLine(int invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    public String getInvoiceLineDesc() {
        return invoiceLineDesc;
    }

    public void setInvoiceLineDesc(String invoiceLineDesc) {
        this.invoiceLineDesc = invoiceLineDesc;
    }

    public int getPaperInvoiceStatus() {
        return paperInvoiceStatus;
    }

    public void setPaperInvoiceStatus(int paperInvoiceStatus) {
        this.paperInvoiceStatus = paperInvoiceStatus;
    }

    public String getInvoiceUrls() {
        return invoiceUrls;
    }

    public void setInvoiceUrls(String invoiceUrls) {
        this.invoiceUrls = invoiceUrls;
    }

    public String getOssUrls() {
        return ossUrls;
    }

    public void setOssUrls(String ossUrls) {
        this.ossUrls = ossUrls;
    }

    /**
     * These three accessors sit at the end, but their fields come early in the Parcel layout.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must match a read in the Parcel constructor by position and type. For example,
     * swapping writeInt(invoiceStatus) with the writeString just before it would make every later
     * read take the wrong bytes. A new field has to be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.invoiceTitleType);
        dest.writeString(this.invoiceTitleTypeDesc);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.address);
        dest.writeString(this.mobile);
        dest.writeString(this.mail);
        dest.writeString(this.taxNum);
        dest.writeString(this.companyAddress);
        dest.writeString(this.companyPhone);
        dest.writeString(this.enterpriseBank);
        dest.writeString(this.enterpriseBankNum);
        // writeFloat pairs with readFloat. Writing a double here would shift every field that
        // follows by four bytes.
        dest.writeFloat(this.invoicePrice);
        dest.writeString(this.invoiceContent);
        dest.writeInt(this.invoiceStatus);
        dest.writeString(this.invoiceStatusDesc);
        dest.writeString(this.invoiceFile);
        dest.writeInt(this.openInvoiceCount);
        dest.writeString(this.invoiceProductTypeContent);
        dest.writeString(this.invoiceTransNo);
        dest.writeInt(this.invoiceProductTypeId);
        dest.writeInt(this.invoiceMedium);
        dest.writeString(this.invoiceMediumDesc);
        dest.writeInt(this.invoiceLine);
        dest.writeString(this.invoiceLineDesc);
        dest.writeInt(this.paperInvoiceStatus);
        dest.writeString(this.invoiceUrls);
        dest.writeString(this.ossUrls);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, strings, float, then
     * alternating ints and strings. Strings written as null come back as null.
     */
    protected InvoiceDetailBean(Parcel in) {
        this.invoiceTitleType = in.readInt();
        this.invoiceTitleTypeDesc = in.readString();
        this.invoiceTitle = in.readString();
        this.address = in.readString();
        this.mobile = in.readString();
        this.mail = in.readString();
        this.taxNum = in.readString();
        this.companyAddress = in.readString();
        this.companyPhone = in.readString();
        this.enterpriseBank = in.readString();
        this.enterpriseBankNum = in.readString();
        this.invoicePrice = in.readFloat();
        this.invoiceContent = in.readString();
        this.invoiceStatus = in.readInt();
        this.invoiceStatusDesc = in.readString();
        this.invoiceFile = in.readString();
        this.openInvoiceCount = in.readInt();
        this.invoiceProductTypeContent = in.readString();
        this.invoiceTransNo = in.readString();
        this.invoiceProductTypeId = in.readInt();
        this.invoiceMedium = in.readInt();
        this.invoiceMediumDesc = in.readString();
        this.invoiceLine = in.readInt();
        this.invoiceLineDesc = in.readString();
        this.paperInvoiceStatus = in.readInt();
        this.invoiceUrls = in.readString();
        this.ossUrls = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor. newArray only allocates
     * an array of nulls for typed-array reads.
     */
    public static final Creator<InvoiceDetailBean> CREATOR = new Creator<InvoiceDetailBean>() {
        @Override
        public InvoiceDetailBean createFromParcel(Parcel source) {
            return new InvoiceDetailBean(source);
        }

        @Override
        public InvoiceDetailBean[] newArray(int size) {
            return new InvoiceDetailBean[size];
        }
    };
}
