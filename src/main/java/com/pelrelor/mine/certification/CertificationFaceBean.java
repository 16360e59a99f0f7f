/*
 * Holds a certifyId and a certifyUrl returned for face verification and makes them Parcelable. The
 * Creator rebuilds an instance through the protected Parcel constructor.
 */
package com.pelrelor.mine.certification;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificationFaceBean implements Parcelable {
  public String certifyId;
  public String certifyUrl;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.certifyId);
    dest.writeString(this.certifyUrl);
  }

  public CertificationFaceBean() {
  }

  /**
   * Must read the two strings in the same order writeToParcel writes them, the id first, or the
   * two fields swap.
   */
  protected CertificationFaceBean(Parcel in) {
    this.certifyId = in.readString();
    this.certifyUrl = in.readString();
  }

  public static final Creator<CertificationFaceBean> CREATOR = new Creator<CertificationFaceBean>() {
    @Override
    public CertificationFaceBean createFromParcel(Parcel source) {
      return new CertificationFaceBean(source);
    }

    @Override
    public CertificationFaceBean[] newArray(int size) {
      return new CertificationFaceBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}
