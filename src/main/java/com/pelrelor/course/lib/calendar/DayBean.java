/*
 * Describes one day in the week strip: its labels, whether it is past, today or later, and the
 * millisecond bounds of that day. It is Parcelable, so it can travel between components.
 */
package com.pelrelor.course.lib.calendar;

import android.os.Parcel;
import android.os.Parcelable;

public class DayBean implements Parcelable {
  public String date;
  /**
   * -1 已过去，0 今天，1 以后
   */
  public int dateStatus;
  public String dayOfWeek;
  public String dayOfMonth;

  /**
   * Epoch milliseconds at 00:00:00.000 local time on this day; endTime holds 23:59:59.999 of the
   * same day.
   */
  public long startTime;

  public long endTime;

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the read order in the Parcel constructor exactly; changing one
   * without the other swaps field values.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.date);
    dest.writeString(this.dayOfWeek);
    dest.writeString(this.dayOfMonth);
    dest.writeInt(this.dateStatus);
    dest.writeLong(this.startTime);
    dest.writeLong(this.endTime);
  }

  public DayBean() {
  }

  protected DayBean(Parcel in) {
    this.date = in.readString();
    this.dayOfWeek = in.readString();
    this.dayOfMonth = in.readString();
    this.dateStatus = in.readInt();
    this.startTime = in.readLong();
    this.endTime = in.readLong();
  }

  public static final Parcelable.Creator<DayBean> CREATOR = new Parcelable.Creator<DayBean>() {
    @Override public DayBean createFromParcel(Parcel source) {
      return new DayBean(source);
    }

    @Override public DayBean[] newArray(int size) {
      return new DayBean[size];
    }
  };
}
