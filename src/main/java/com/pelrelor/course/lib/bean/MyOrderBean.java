/*
 * Holds one order's details as plain fields with getters and setters, and turns them into and out
 * of an Android Parcel so an order can be handed between components. writeToParcel emits values in
 * a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. Parcel entries carry no names, so the two sequences must be edited together; a
 * skipped or reordered entry shifts every later read. Booleans travel as bytes, the product list
 * as a typed list, and the invoice as a nested Parcelable.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stores values exactly as they are set or unparceled; no method here validates, converts or
 * derives one field from another, so status codes and their description strings can disagree if
 * set separately.
 */
public class MyOrderBean implements Parcelable {
    private String orderCode;
    /**
     * Kept as a boolean in memory but carried as a single byte in the Parcel (1 for true, 0 for
     * false), like the other two boolean fields.
     */
    private boolean orderCanCancel;
    private int orderCombinationStatus;
    private String orderCombinationStatusDesc;
    private int orderPayType;
    private String orderPayTypeDesc;
    private String couponCode;
    private String couponCodeName;
    /**
     * Money amounts are floats, and writeFloat/readFloat carry the exact bits across, so the
     * nearest float to 19.9 (about 19.8999996) comes back as that same value, not rounded.
     */
    private float orderAmount;
    private float activityAmount;
    private float discountAmount;
    private float shouldPayAmount;
    private float openClassAmount;
    private float residueShouldPayAmount;
    private float lowestRefundAmount;
    private int userAddressId;
    private String userAddress;
    private String consigneeName;
    private String consigneeMobile;
    private boolean whetherMaterialGoods;
    /**
     * An int code with its own separate description string; nothing in this class maps one to the
     * other.
     */
    private int isCanUpdateAddress;
    private String isCanUpdateAddressDesc;
    private List<OrderFlowBean> orderFlowList;
    private int logisticsStatusEnum;
    private String logisticsStatusEnumDesc;
    private int logisticsId;
    private int orderProductOnlineSignatureStatus;
    private String orderProductOnlineSignatureStatusDesc;
    private float realPayAmount;
    private int purchaseNum;
    private float arrearsAmount;
    private int orderOpenInvoiceStatus;
    private String orderOpenInvoiceStatusDesc;
    /**
     * The four time values are longs and cross the Parcel through writeLong/readLong, so their
     * full 64-bit range survives unchanged.
     */
    private long lastCloseClassTime;
    private long lastServiceEndTime;
    private long startClassTime;
    private long createTime;
    /**
     * May be null or empty; both cases survive parceling, because the typed-list write and read
     * pair keeps the two apart.
     */
    private List<OrderProductListBean> orderProductList;
    private int orderFlowPayStatus;
    private int whetherAdjustAmount;
    /**
     * Deduction amounts here are ints, unlike the float amounts above, and are parceled with
     * writeInt/readInt.
     */
    private int cashCouponDeductionAmount;
    private boolean whetherEnterprisePublic;
    private int preOrderDeductionAmount;
    /**
     * Nested Parcelable written with its class name, so the reader can rebuild it without knowing
     * its type in advance.
     */
    private InvoiceInfo invoiceInfo;

    /**
     * Called only through CREATOR during unparceling; each read must match the type and position
     * of the matching write in writeToParcel, otherwise later fields receive bytes meant for other
     * fields.
     */
    protected MyOrderBean(Parcel in) {
        orderCode = in.readString();
        // Any nonzero byte becomes true, so the 1 written for true and any other nonzero value
        // both map to true, and 0 maps to false.
        orderCanCancel = in.readByte() != 0;
        orderCombinationStatus = in.readInt();
        orderCombinationStatusDesc = in.readString();
        orderPayType = in.readInt();
        orderPayTypeDesc = in.readString();
        couponCode = in.readString();
        couponCodeName = in.readString();
        orderAmount = in.readFloat();
        activityAmount = in.readFloat();
        discountAmount = in.readFloat();
        shouldPayAmount = in.readFloat();
        openClassAmount = in.readFloat();
        residueShouldPayAmount = in.readFloat();
        lowestRefundAmount = in.readFloat();
        userAddressId = in.readInt();
        userAddress = in.readString();
        consigneeName = in.readString();
        consigneeMobile = in.readString();
        whetherMaterialGoods = in.readByte() != 0;
        isCanUpdateAddress = in.readInt();
        isCanUpdateAddressDesc = in.readString();
        // Reads resume with the logistics fields directly after the address-update description,
        // mirroring the write order exactly.
        logisticsStatusEnum = in.readInt();
        logisticsStatusEnumDesc = in.readString();
        logisticsId = in.readInt();
        orderProductOnlineSignatureStatus = in.readInt();
        orderProductOnlineSignatureStatusDesc = in.readString();
        realPayAmount = in.readFloat();
        purchaseNum = in.readInt();
        arrearsAmount = in.readFloat();
        orderOpenInvoiceStatus = in.readInt();
        orderOpenInvoiceStatusDesc = in.readString();
        lastCloseClassTime = in.readLong();
        lastServiceEndTime = in.readLong();
        startClassTime = in.readLong();
        createTime = in.readLong();
        // Rebuilds an ArrayList by calling OrderProductListBean.CREATOR once per element; a null
        // list written as a negative size comes back as null, and a size of zero comes back as an
        // empty list.
        orderProductList = in.createTypedArrayList(OrderProductListBean.CREATOR);
        orderFlowPayStatus = in.readInt();
        whetherAdjustAmount = in.readInt();
        cashCouponDeductionAmount = in.readInt();
        whetherEnterprisePublic = in.readByte() != 0;
        preOrderDeductionAmount = in.readInt();
        // The InvoiceInfo class loader is used to resolve the class name stored by
        // writeParcelable; if null was written, null is returned here.
        invoiceInfo = in.readParcelable(InvoiceInfo.class.getClassLoader());
    }

    /**
     * Android finds this public static field by its exact name CREATOR when unparceling, so
     * renaming it or making it non-static breaks reading this type from a Parcel.
     */
    public static final Creator<MyOrderBean> CREATOR = new Creator<MyOrderBean>() {
        @Override
        public MyOrderBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the Parcel from its current
            // position in write order.
            return new MyOrderBean(in);
        }

        @Override
        public MyOrderBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it
            // when unparceling arrays of this type.
            return new MyOrderBean[size];
        }
    };

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Boolean getters use the is prefix on the stored field name, so the flag is read through
     * isOrderCanCancel rather than a get method.
     */
    public boolean isOrderCanCancel() {
        return orderCanCancel;
    }

    public void setOrderCanCancel(boolean orderCanCancel) {
        this.orderCanCancel = orderCanCancel;
    }

    public int getOrderCombinationStatus() {
        return orderCombinationStatus;
    }

    public void setOrderCombinationStatus(int orderCombinationStatus) {
        this.orderCombinationStatus = orderCombinationStatus;
    }

    public String getOrderCombinationStatusDesc() {
        return orderCombinationStatusDesc;
    }

    public void setOrderCombinationStatusDesc(String orderCombinationStatusDesc) {
        this.orderCombinationStatusDesc = orderCombinationStatusDesc;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getOrderPayTypeDesc() {
        return orderPayTypeDesc;
    }

    public void setOrderPayTypeDesc(String orderPayTypeDesc) {
        this.orderPayTypeDesc = orderPayTypeDesc;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCodeName() {
        return couponCodeName;
    }

    public void setCouponCodeName(String couponCodeName) {
        this.couponCodeName = couponCodeName;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public float getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(float activityAmount) {
        this.activityAmount = activityAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public float getShouldPayAmount() {
        return shouldPayAmount;
    }

    public void setShouldPayAmount(float shouldPayAmount) {
        this.shouldPayAmount = shouldPayAmount;
    }

    public float getOpenClassAmount() {
        return openClassAmount;
    }

    public void setOpenClassAmount(float openClassAmount) {
        this.openClassAmount = openClassAmount;
    }

    public float getResidueShouldPayAmount() {
        return residueShouldPayAmount;
    }

    public void setResidueShouldPayAmount(float residueShouldPayAmount) {
        this.residueShouldPayAmount = residueShouldPayAmount;
    }

    public float getLowestRefundAmount() {
        return lowestRefundAmount;
    }

    public void setLowestRefundAmount(float lowestRefundAmount) {
        this.lowestRefundAmount = lowestRefundAmount;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public boolean isWhetherMaterialGoods() {
        return whetherMaterialGoods;
    }

    public void setWhetherMaterialGoods(boolean whetherMaterialGoods) {
        this.whetherMaterialGoods = whetherMaterialGoods;
    }

    /**
     * Returns the raw int code; any meaning of its values lives outside this class.
     */
    public int getIsCanUpdateAddress() {
        return isCanUpdateAddress;
    }

    public void setIsCanUpdateAddress(int isCanUpdateAddress) {
        this.isCanUpdateAddress = isCanUpdateAddress;
    }

    public String getIsCanUpdateAddressDesc() {
        return isCanUpdateAddressDesc;
    }

    public void setIsCanUpdateAddressDesc(String isCanUpdateAddressDesc) {
        this.isCanUpdateAddressDesc = isCanUpdateAddressDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this bean's
     * list.
     */
    public List<OrderFlowBean> getOrderFlowList() {
        return orderFlowList;
    }

    /**
     * Keeps a reference to the caller's list; later changes to that list show up here.
     */
    public void setOrderFlowList(List<OrderFlowBean> orderFlowList) {
        this.orderFlowList = orderFlowList;
    }

    public int getLogisticsStatusEnum() {
        return logisticsStatusEnum;
    }

    public void setLogisticsStatusEnum(int logisticsStatusEnum) {
        this.logisticsStatusEnum = logisticsStatusEnum;
    }

    public String getLogisticsStatusEnumDesc() {
        return logisticsStatusEnumDesc;
    }

    public void setLogisticsStatusEnumDesc(String logisticsStatusEnumDesc) {
        this.logisticsStatusEnumDesc = logisticsStatusEnumDesc;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public int getOrderProductOnlineSignatureStatus() {
        return orderProductOnlineSignatureStatus;
    }

    public void setOrderProductOnlineSignatureStatus(int orderProductOnlineSignatureStatus) {
        this.orderProductOnlineSignatureStatus = orderProductOnlineSignatureStatus;
    }

    public String getOrderProductOnlineSignatureStatusDesc() {
        return orderProductOnlineSignatureStatusDesc;
    }

    public void setOrderProductOnlineSignatureStatusDesc(String orderProductOnlineSignatureStatusDesc) {
        this.orderProductOnlineSignatureStatusDesc = orderProductOnlineSignatureStatusDesc;
    }

    public float getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(float realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public float getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(float arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public int getOrderOpenInvoiceStatus() {
        return orderOpenInvoiceStatus;
    }

    public void setOrderOpenInvoiceStatus(int orderOpenInvoiceStatus) {
        this.orderOpenInvoiceStatus = orderOpenInvoiceStatus;
    }

    public String getOrderOpenInvoiceStatusDesc() {
        return orderOpenInvoiceStatusDesc;
    }

    public void setOrderOpenInvoiceStatusDesc(String orderOpenInvoiceStatusDesc) {
        this.orderOpenInvoiceStatusDesc = orderOpenInvoiceStatusDesc;
    }

    public long getLastCloseClassTime() {
        return lastCloseClassTime;
    }

    public void setLastCloseClassTime(long lastCloseClassTime) {
        this.lastCloseClassTime = lastCloseClassTime;
    }

    public long getLastServiceEndTime() {
        return lastServiceEndTime;
    }

    public void setLastServiceEndTime(long lastServiceEndTime) {
        this.lastServiceEndTime = lastServiceEndTime;
    }

    public long getStartClassTime() {
        return startClassTime;
    }

    public void setStartClassTime(long startClassTime) {
        this.startClassTime = startClassTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself; adding or removing items affects what a later writeToParcel
     * writes.
     */
    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }

    /**
     * Stores the given reference as is; null is accepted and parcels as a null list.
     */
    public void setOrderProductList(List<OrderProductListBean> orderProductList) {
        this.orderProductList = orderProductList;
    }

    public int getOrderFlowPayStatus() {
        return orderFlowPayStatus;
    }

    public void setOrderFlowPayStatus(int orderFlowPayStatus) {
        this.orderFlowPayStatus = orderFlowPayStatus;
    }

    public int getWhetherAdjustAmount() {
        return whetherAdjustAmount;
    }

    public void setWhetherAdjustAmount(int whetherAdjustAmount) {
        this.whetherAdjustAmount = whetherAdjustAmount;
    }

    public int getCashCouponDeductionAmount() {
        return cashCouponDeductionAmount;
    }

    public void setCashCouponDeductionAmount(int cashCouponDeductionAmount) {
        this.cashCouponDeductionAmount = cashCouponDeductionAmount;
    }

    public boolean isWhetherEnterprisePublic() {
        return whetherEnterprisePublic;
    }

    public void setWhetherEnterprisePublic(boolean whetherEnterprisePublic) {
        this.whetherEnterprisePublic = whetherEnterprisePublic;
    }

    public int getPreOrderDeductionAmount() {
        return preOrderDeductionAmount;
    }

    public void setPreOrderDeductionAmount(int preOrderDeductionAmount) {
        this.preOrderDeductionAmount = preOrderDeductionAmount;
    }

    /**
     * Returns the nested invoice object itself, so callers that modify it modify this order's
     * invoice.
     */
    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is used only for the nested invoice; the other fields are written with
     * direct primitive, string and typed-list calls in a fixed order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderCode);
        // Writes 1 or 0 so the read side's nonzero test restores the same boolean.
        parcel.writeByte((byte) (orderCanCancel ? 1 : 0));
        parcel.writeInt(orderCombinationStatus);
        parcel.writeString(orderCombinationStatusDesc);
        parcel.writeInt(orderPayType);
        parcel.writeString(orderPayTypeDesc);
        parcel.writeString(couponCode);
        parcel.writeString(couponCodeName);
        parcel.writeFloat(orderAmount);
        parcel.writeFloat(activityAmount);
        parcel.writeFloat(discountAmount);
        parcel.writeFloat(shouldPayAmount);
        parcel.writeFloat(openClassAmount);
        parcel.writeFloat(residueShouldPayAmount);
        parcel.writeFloat(lowestRefundAmount);
        parcel.writeInt(userAddressId);
        parcel.writeString(userAddress);
        parcel.writeString(consigneeName);
        parcel.writeString(consigneeMobile);
        parcel.writeByte((byte) (whetherMaterialGoods ? 1 : 0));
        parcel.writeInt(isCanUpdateAddress);
        parcel.writeString(isCanUpdateAddressDesc);
        // Logistics fields follow the address-update pair here, matching the read order in the
        // constructor.
        parcel.writeInt(logisticsStatusEnum);
        parcel.writeString(logisticsStatusEnumDesc);
        parcel.writeInt(logisticsId);
        parcel.writeInt(orderProductOnlineSignatureStatus);
        parcel.writeString(orderProductOnlineSignatureStatusDesc);
        parcel.writeFloat(realPayAmount);
        parcel.writeInt(purchaseNum);
        parcel.writeFloat(arrearsAmount);
        parcel.writeInt(orderOpenInvoiceStatus);
        parcel.writeString(orderOpenInvoiceStatusDesc);
        parcel.writeLong(lastCloseClassTime);
        parcel.writeLong(lastServiceEndTime);
        parcel.writeLong(startClassTime);
        parcel.writeLong(createTime);
        // Writes the element count and then each element's own writeToParcel output; a null list
        // is written as a negative count so the reader can return null.
        parcel.writeTypedList(orderProductList);
        parcel.writeInt(orderFlowPayStatus);
        parcel.writeInt(whetherAdjustAmount);
        parcel.writeInt(cashCouponDeductionAmount);
        // Same byte encoding as the other booleans, matched by the nonzero test in the
        // constructor.
        parcel.writeByte((byte) (whetherEnterprisePublic ? 1 : 0));
        parcel.writeInt(preOrderDeductionAmount);
        // Writes the invoice's class name followed by its contents and passes the incoming flags
        // on; being the last write, it must stay last to match the final read in the constructor.
        parcel.writeParcelable(invoiceInfo, i);
    }
}
