// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class CalendarUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    /** Days from b to a: positive when a is later. */
    public static int differ(Calendar a, Calendar b) {
        return (int) (dayIndex(a.getYear(), a.getMonth(), a.getDay()) - dayIndex(b.getYear(), b.getMonth(), b.getDay()));
    }

    public static int getMonthDaysCount(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static long dayIndex(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return Math.floorDiv(c.getTimeInMillis(), DAY_MILLIS);
    }

    /** The given date, with a day or month outside its range rolled into the next or previous one. */
    static Calendar of(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar();
        c.clear();
        c.set(year, month - 1, day);
        Calendar result = new Calendar();
        result.setYear(c.get(java.util.Calendar.YEAR));
        result.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        result.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }
}
