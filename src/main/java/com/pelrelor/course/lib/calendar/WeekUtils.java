/*
 * Builds DayBean values for today and for a two-week strip, using the device's local Calendar.
 * getTwoWeekDataList rewinds to the day before this week's Sunday and then walks forward one day
 * at a time. For each day it fills the bounds, labels and past/today/later status. getStartTime
 * and getEndTime move the calendar passed to them, and the walking loops depend on that. The month
 * helpers give the current month number and its first and last days.
 */
package com.pelrelor.course.lib.calendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekUtils {

  private static final SimpleDateFormat formatFull = new SimpleDateFormat("yyyy.MM.dd");

  /**
   * Formats only year and month, so every day of one month gets the same date string.
   */
  private static final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");

  /**
   * 获取今天
   *
   * @return 返回今天
   */
  public static DayBean getToday() {
    // getStartTime and getEndTime move this calendar, so it ends at 23:59:59.999 today; the
    // day-of-week read below is unchanged by that.
    Calendar calendar = Calendar.getInstance();
    Date date = calendar.getTime();
    DayBean bean = new DayBean();
    //设置开始时间
    bean.startTime = getStartTime(calendar);
    //设置结束时间
    bean.endTime = getEndTime(calendar);
    bean.date = format.format(date);
    //获取当天为一周中第几天
    int day = calendar.get(Calendar.DAY_OF_WEEK);
    //获取今天
    bean.dateStatus = 0;
    //获取今天的汉化日期
    bean.dayOfWeek = getWeekDay(day);
    //获取今天是几
    bean.dayOfMonth = "今";

    return bean;
  }

  /**
   * 获取本周和下周的日期集合
   *
   * @return 返回本周和下周的日期
   */
  public static Object[] getTwoWeekDataList() {
    Calendar calendar = Calendar.getInstance();
    Object[] objects = new Object[2];

    // Sunday is 1, so stepping back todayDay days lands on the Saturday before this week's Sunday.
    // On a Wednesday (4) it goes back four days, and the first add below yields Sunday, so each
    // list runs Sunday to Saturday.
    int todayDay = calendar.get(Calendar.DAY_OF_WEEK);
    for (int i = 0; i < todayDay; i++) {
      calendar.add(Calendar.DATE, -1);
    }

    List<DayBean> firstList = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      calendar.add(Calendar.DATE, 1);
      DayBean bean = new DayBean();
      Date date = calendar.getTime();
      //设置开始时间
      bean.startTime = getStartTime(calendar);
      //设置结束时间
      bean.endTime = getEndTime(calendar);
      bean.date = format.format(date);
      int day = calendar.get(Calendar.DAY_OF_WEEK);
      // Inside one Sunday-first week, the day numbers order the days: a smaller number is past
      // (-1), an equal one is today (0), and a larger one is later (1).
      if (day < todayDay) {
        bean.dateStatus = -1;
      } else if (day == todayDay) {
        bean.dateStatus = 0;
      } else {
        bean.dateStatus = 1;
      }
      bean.dayOfWeek = getWeekDay(day);
      // Today shows the character 今 in place of its day number.
      bean.dayOfMonth = (bean.dateStatus == 0 ? "今" : calendar.get(Calendar.DAY_OF_MONTH) + "");
      firstList.add(bean);
    }
    objects[0] = firstList;

    List<DayBean> secondList = new ArrayList<>();
    // Continues from the Saturday where the first loop stopped, so these are next week's Sunday to
    // Saturday, and all are marked as later.
    for (int i = 7; i < 14; i++) {
      calendar.add(Calendar.DATE, 1);
      DayBean bean = new DayBean();
      bean.startTime = getStartTime(calendar);
      bean.endTime = getEndTime(calendar);
      Date date = calendar.getTime();
      bean.date = format.format(date);
      int day = calendar.get(Calendar.DAY_OF_WEEK);
      bean.dateStatus = 1;
      bean.dayOfWeek = getWeekDay(day);
      bean.dayOfMonth = (calendar.get(Calendar.DAY_OF_MONTH) + "");
      secondList.add(bean);
    }
    objects[1] = secondList;

    return objects;
  }

  /**
   * Moves the passed calendar to midnight and leaves it there, then returns that instant in epoch
   * milliseconds.
   */
  public static long getStartTime(Calendar calendar) {
    calendar.set(Calendar.HOUR_OF_DAY,0);
    calendar.set(Calendar.MINUTE,0);
    calendar.set(Calendar.SECOND,0);
    calendar.set(Calendar.MILLISECOND,0);
    return calendar.getTime().getTime();
  }

  /**
   * Leaves the calendar at 23:59:59.999. In getTwoWeekDataList the next add of one day starts from
   * this time, and getStartTime then resets it.
   */
  public static long getEndTime(Calendar calendar) {
    calendar.set(Calendar.HOUR_OF_DAY,23);
    calendar.set(Calendar.MINUTE,59);
    calendar.set(Calendar.SECOND,59);
    calendar.set(Calendar.MILLISECOND,999);
    return calendar.getTime().getTime();
  }

  public static int getCurrentMonth(){
    Calendar calendar = Calendar.getInstance();
    // Calendar.MONTH is zero-based, so adding one gives 1 to 12.
    int month = calendar.get(Calendar.MONTH );

    return (month + 1);
  }


  public static Calendar getCurrentMonthFirstDay(){
    Calendar calendar = Calendar.getInstance();
    // Only the day of month changes; the current time of day is kept.
    int first = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
    calendar.set(Calendar.DAY_OF_MONTH,first);
    return  calendar;
  }

  public static Calendar getCurrentMonthLastDay(){
    Calendar calendar = Calendar.getInstance();
    // getActualMaximum follows the month's real length, giving 28 or 29 for February and 30 or 31
    // for other months.
    int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    calendar.set(Calendar.DAY_OF_MONTH,last);

    return calendar;
  }

  /**
   * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a Chinese weekday
   * character; any value outside 1 to 7 returns null.
   */
  public static String getWeekDay(int day1) {
    String week1 = null;
    switch (day1) {
      case Calendar.SUNDAY:
        week1 = "日";
        break;
      case Calendar.MONDAY:
        week1 = "一";
        break;
      case Calendar.TUESDAY:
        week1 = "二";
        break;
      case Calendar.WEDNESDAY:
        week1 = "三";
        break;
      case Calendar.THURSDAY:
        week1 = "四";
        break;
      case Calendar.FRIDAY:
        week1 = "五";
        break;
      case Calendar.SATURDAY:
        week1 = "六";
        break;
      default:
        break;
    }
    return week1;
  }
}
