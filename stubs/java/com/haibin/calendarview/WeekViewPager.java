// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;

/** The one-week row of a CalendarView. */
public class WeekViewPager extends SwipeFrame {

    WeekViewPager(Context context, CalendarView parent, BaseView view) {
        super(context, parent, view, true);
    }
}
