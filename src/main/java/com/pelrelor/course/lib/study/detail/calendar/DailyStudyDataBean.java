/*
 * Holds one day's study figures: durations, question count, completion and accuracy rates, and a
 * completion status with its description. year, month and day can be set directly, or filled by
 * initYMD from the date string. getCompleteRate never returns an empty value, because it stores
 * "0" in place of null or empty.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.util.TimeUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DailyStudyDataBean {
  private int year;
  private int month;
  private int day;
  /**
   * Expected in yyyy-MM-dd form, because initYMD parses it with that pattern.
   */
  private String date;
  private int userDuration;
  private int subjectDuration;
  /**
   * The rate is a string, so callers must parse it before doing arithmetic with it.
   */
  private String completeRate; // 完成率
  private int questionCount;
  /**
   * Left as received; unlike the completion rate, the getter does not default it.
   */
  private String rightRate;  // 正确率
  private int completeStatus;
  private String completeStatusDesc;

  public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public int getMonth() {
    return month;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public int getDay() {
    return day;
  }

  public void setDay(int day) {
    this.day = day;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public int getSubjectDuration() {
    return subjectDuration;
  }

  public void setSubjectDuration(int subjectDuration) {
    this.subjectDuration = subjectDuration;
  }

  public int getUserDuration() {
    return userDuration;
  }

  public void setUserDuration(int userDuration) {
    this.userDuration = userDuration;
  }

  public String getCompleteRate() {
    // This getter also writes: a null or empty rate is replaced by "0" and kept, so later getters
    // and any serialising of the object see "0".
    if (TextUtils.isEmpty(completeRate)) completeRate = "0";
    return completeRate;
  }

  public void setCompleteRate(String completeRate) {
    this.completeRate = completeRate;
  }

  public int getQuestionCount() {
    return questionCount;
  }

  public void setQuestionCount(int questionCount) {
    this.questionCount = questionCount;
  }

  public String getRightRate() {
    return rightRate;
  }

  public void setRightRate(String rightRate) {
    this.rightRate = rightRate;
  }

  public int getCompleteStatus() {
    return completeStatus;
  }

  public void setCompleteStatus(int completeStatus) {
    this.completeStatus = completeStatus;
  }

  public String getCompleteStatusDesc() {
    return completeStatusDesc;
  }

  public void setCompleteStatusDesc(String completeStatusDesc) {
    this.completeStatusDesc = completeStatusDesc;
  }

  /**
   * Overwrites year, month and day from the date string, so it must be called after setDate or
   * after the fields are filled.
   */
  public void initYMD() {
    Date date = null;
    try {
      // A ParseException is only printed; date then stays null and is passed on to the Calendar.
      date = TimeUtils.stringToDate(getDate(), "yyyy-MM-dd");
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // Uses the default time zone and locale, which matches how TimeUtils is called here with only
    // a pattern.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from zero, so a March date reads 2 and is stored as 3.
    month = calendar.get(Calendar.MONTH) + 1;
    day = calendar.get(Calendar.DAY_OF_MONTH);
  }
}
