/*
 * Links the calendar screen to its presenter: the presenter fetches a month's sessions for a time
 * range, and the view receives either a date-keyed map or showNoData.
 */
package com.pelrelor.course.lib.calendar;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

import java.util.List;
import java.util.Map;

public interface CalendarLiveContract {

  interface View extends IBaseActivity {

    void showCalendarLiveMap(int month, Map<String, List<CalendarDataBean>> map);

    void showNoData();
  }

  interface Presenter {

    void getCalendarLiveList(int month, long startTime, long endTime);
  }
}
