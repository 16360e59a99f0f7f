/*
 * Fetches live sessions between two timestamps and passes the result to the view. Parameters go
 * into a sorted map, with user credentials added only when a user is present. The request runs on
 * the io scheduler and its result is delivered on the main thread. Every outcome dismisses the
 * loading dialog. A response with code 1 and a non-empty map reaches showCalendarLiveMap, and
 * every other outcome ends in showNoData.
 */
package com.pelrelor.course.lib.calendar;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CalendarLivePresenter extends BasePresenter<CourseBiz, CalendarLiveContract.View>
    implements CalendarLiveContract.Presenter {

  public CalendarLivePresenter(CalendarLiveContract.View view) {
    super(view);
  }

  @Override public void getCalendarLiveList(final int month, long startTime, long endTime) {
    TreeMap<String, Object> params = new TreeMap<>();
    params.put("startTime", startTime);
    params.put("endTime", endTime);
    // Without a user, the request carries only the time range.
    if (userBean != null) {
      params.put("userToken", userBean.getUserToken());
      params.put("userIdentification", userBean.getUserIdentification());
    }
    view.showLoadingDialog();
    biz.getCalendarLiveList(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<Map<String, List<CalendarDataBean>>>>(this) {
          @Override public void onFailure(int code, String msg) {
            view.dismissLoadingDialog();
            view.showMessage(msg);
            view.showNoData();
          }

          @Override public void onSuccess(BaseAck<Map<String, List<CalendarDataBean>>> ack) {
            view.dismissLoadingDialog();
            // Only code 1 counts as success; any other code shows the server message and then the
            // empty state.
            if (ack.getCode() == 1) {
              Map<String, List<CalendarDataBean>> map = ack.getData();
              if (map != null && map.size() > 0) {
                // month is passed back exactly as the caller gave it and is not derived from the
                // response.
                view.showCalendarLiveMap(month, map);
              } else {
                view.showNoData();
              }
            } else {
              view.showMessage(ack.getMessage());
              view.showNoData();
            }
          }
        });
  }
}
