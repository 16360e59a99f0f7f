/*
 * Holds invoice availability data: a support flag, a status code with its text, two time values, a
 * user invoice type text, and the invoice content with its id. It implements Parcelable. The
 * Parcel constructor, declared before the accessors, reads the eight fields in the same order and
 * with the same types as writeToParcel writes them.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceInfo implements Parcelable {

    /**
     * Held as an int, not a boolean; nothing here limits it to 0 or 1.
     */
    private int invoiceSupport;//是否可开发票

    //开票状态
    private int invoiceStatus;
    private String invoiceStatusDesc;
    /**
     * This class fixes no unit for invoiceTimeOut or invoiceMaxTime. Both are plain ints passed
     * through unchanged.
     */
    private int invoiceTimeOut;
    private int invoiceMaxTime;//开票时间差
    private String userInvoiceTypeDesc;
    private String invoiceProductTypeContent; //开票内容
    private int invoiceProductTypeId; //开票内容id


    /**
     * The order here must mirror writeToParcel field for field: int, int, string, int, int,
     * string, string, int. A mismatch misreads every field after it.
     */
    protected InvoiceInfo(Parcel in) {
        this.invoiceSupport = in.readInt();
        this.invoiceStatus = in.readInt();
        this.invoiceStatusDesc = in.readString();
        this.invoiceTimeOut = in.readInt();
        this.invoiceMaxTime = in.readInt();
        this.userInvoiceTypeDesc = in.readString();
        this.invoiceProductTypeContent = in.readString();
        this.invoiceProductTypeId = in.readInt();
    }


    public int getInvoiceSupport() {
        return invoiceSupport;
    }

    public void setInvoiceSupport(int invoiceSupport) {
        this.invoiceSupport = invoiceSupport;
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

    public int getInvoiceTimeOut() {
        return invoiceTimeOut;
    }

    public void setInvoiceTimeOut(int invoiceTimeOut) {
        this.invoiceTimeOut = invoiceTimeOut;
    }

    public int getInvoiceMaxTime() {
        return invoiceMaxTime;
    }

    public void setInvoiceMaxTime(int invoiceMaxTime) {
        this.invoiceMaxTime = invoiceMaxTime;
    }

    public String getUserInvoiceTypeDesc() {
        return userInvoiceTypeDesc;
    }

    public void setUserInvoiceTypeDesc(String userInvoiceTypeDesc) {
        this.userInvoiceTypeDesc = userInvoiceTypeDesc;
    }

    public String getInvoiceProductTypeContent() {
        return invoiceProductTypeContent;
    }

    public void setInvoiceProductTypeContent(String invoiceProductTypeContent) {
        this.invoiceProductTypeContent = invoiceProductTypeContent;
    }

    public int getInvoiceProductTypeId() {
        return invoiceProductTypeId;
    }

    public void setInvoiceProductTypeId(int invoiceProductTypeId) {
        this.invoiceProductTypeId = invoiceProductTypeId;
    }

    /**
     * 描述当前Parcelable实例所包含对象的特殊对象类型。
     * 大多数情况下，该方法应该返回 0。
     * CONTENTS_FILE_DESCRIPTOR 表示该对象包含文件
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.invoiceSupport);
        dest.writeInt(this.invoiceStatus);
        dest.writeString(this.invoiceStatusDesc);
        dest.writeInt(this.invoiceTimeOut);
        dest.writeInt(this.invoiceMaxTime);
        dest.writeString(this.userInvoiceTypeDesc);
        dest.writeString(this.invoiceProductTypeContent);
        dest.writeInt(this.invoiceProductTypeId);
    }

    /**
     * A new instance has all ints at 0 and all strings null until the setters run.
     */
    public InvoiceInfo() {
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray returns an array of
     * nulls.
     */
    public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel source) {
            return new InvoiceInfo(source);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            return new InvoiceInfo[size];
        }
    };
}
