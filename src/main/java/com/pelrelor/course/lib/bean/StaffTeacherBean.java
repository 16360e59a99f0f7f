/*
 * Holds a staff member's name, a work order id and a contact QR code string, and travels between
 * Android components as a Parcel. Its only constructor reads from a Parcel, so code outside the
 * package or subclasses gets instances through CREATOR; setters then change the fields in place.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffTeacherBean implements Parcelable {

    private String staffName;
    private int workOrderId;
    private String wxCpContactMeQrCode;

    /**
     * Reads a string, an int, then a string, matching writeToParcel's order. Swapping the two
     * string lines on one side only would silently exchange the name and the QR code.
     */
    protected StaffTeacherBean(Parcel in) {
        staffName = in.readString();
        workOrderId = in.readInt();
        wxCpContactMeQrCode = in.readString();
    }

    public static final Creator<StaffTeacherBean> CREATOR = new Creator<StaffTeacherBean>() {
        @Override
        public StaffTeacherBean createFromParcel(Parcel in) {
            return new StaffTeacherBean(in);
        }

        @Override
        public StaffTeacherBean[] newArray(int size) {
            return new StaffTeacherBean[size];
        }
    };

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWxCpContactMeQrCode() {
        return wxCpContactMeQrCode;
    }

    public void setWxCpContactMeQrCode(String wxCpContactMeQrCode) {
        this.wxCpContactMeQrCode = wxCpContactMeQrCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(staffName);
        dest.writeInt(workOrderId);
        dest.writeString(wxCpContactMeQrCode);
    }
}
