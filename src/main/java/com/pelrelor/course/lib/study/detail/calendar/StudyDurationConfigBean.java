/*
 * Parcelable holder for a daily duration and a list of per-day duration entries. It can be passed
 * between Android components. writeToParcel and the parcel constructor must read and write the
 * same fields in the same order: the int first, then the typed list.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Its only constructor reads from a Parcel, so the class as shown builds instances only through
 * CREATOR.
 */
public class StudyDurationConfigBean implements Parcelable {
  private int dailyDuration;
  private List<TodayDurationBean> todayDurations;

  public int getDailyDuration() {
    return dailyDuration;
  }

  public void setDailyDuration(int dailyDuration) {
    this.dailyDuration = dailyDuration;
  }

  public List<TodayDurationBean> getTodayDurations() {
    return todayDurations;
  }

  public void setTodayDurations(List<TodayDurationBean> todayDurations) {
    this.todayDurations = todayDurations;
  }

  protected StudyDurationConfigBean(Parcel in) {
    dailyDuration = in.readInt();
    // Needs the element type's CREATOR to rebuild each entry. A list written as null comes back as
    // null, not empty.
    todayDurations = in.createTypedArrayList(TodayDurationBean.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(dailyDuration);
    // Must stay in step with the constructor: adding a field means writing it here and reading it
    // there at the same position.
    dest.writeTypedList(todayDurations);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  /**
   * The framework looks up this static field by name to rebuild instances and arrays, so it must
   * stay public, static and named CREATOR.
   */
  public static final Creator<StudyDurationConfigBean> CREATOR = new Creator<StudyDurationConfigBean>() {
    @Override
    public StudyDurationConfigBean createFromParcel(Parcel in) {
      return new StudyDurationConfigBean(in);
    }

    @Override
    public StudyDurationConfigBean[] newArray(int size) {
      return new StudyDurationConfigBean[size];
    }
  };
}
