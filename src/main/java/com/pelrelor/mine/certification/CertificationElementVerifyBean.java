/*
 * Carries the result of an element verification, made of a status code, its description and a
 * cause, and is Parcelable so it can pass between Android components.
 */
package com.pelrelor.mine.certification;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificationElementVerifyBean implements Parcelable {
  public int verifyStatus;
  public String verifyStatusDesc;
  public String cause;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.verifyStatus);
    dest.writeString(this.verifyStatusDesc);
    dest.writeString(this.cause);
  }

  public CertificationElementVerifyBean() {
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them, the int first and then the
   * two strings; changing one order without the other misassigns the values.
   */
  protected CertificationElementVerifyBean(Parcel in) {
    this.verifyStatus = in.readInt();
    this.verifyStatusDesc = in.readString();
    this.cause = in.readString();
  }

  public static final Creator<CertificationElementVerifyBean> CREATOR = new Creator<CertificationElementVerifyBean>() {
    @Override
    public CertificationElementVerifyBean createFromParcel(Parcel source) {
      return new CertificationElementVerifyBean(source);
    }

    @Override
    public CertificationElementVerifyBean[] newArray(int size) {
      return new CertificationElementVerifyBean[size];
    }
  };

  /**
   * Returns 0 because no file descriptors are written, so no special content flags apply.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
