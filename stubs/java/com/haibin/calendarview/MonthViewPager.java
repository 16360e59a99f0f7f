// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;

/** The month grid of a CalendarView. */
public class MonthViewPager extends SwipeFrame {

    MonthViewPager(Context context, CalendarView parent, BaseView view) {
        super(context, parent, view, false);
    }
}
