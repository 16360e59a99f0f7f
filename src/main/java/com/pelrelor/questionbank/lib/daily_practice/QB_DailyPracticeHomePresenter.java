/*
 * Presenter for the daily-practice home screen: each public request method fills a parameter map
 * from getParamsTreeMap, adds the user token and identification when userBean is set, runs the
 * matching QuestionBiz call on the io scheduler and hands the outcome to the view on the Android
 * main thread. queryHome also turns each item's timestamp into a date string and a weekday label
 * via getDayOfWeek before passing the list on. queryActivityList and judgePromoter run as a chain
 * that shares the activityId field: the first stores the first activity's id and then calls the
 * second, which on a positive answer fills promoterShareTag and swaps the toolbar icon. Until that
 * chain succeeds, getPromoterShareTag returns an empty string. The remaining helpers format dates
 * for display and sharing and send a share analytics event.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.PromoterActivityBean;
import com.pelrelor.common.ui.lib.enu.ShareDataTypeEnum;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.daily_practice.ranking.QB_RankBean;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QB_DailyPracticeHomePresenter extends BasePresenter<QuestionBiz, QB_DailyPracticeHomeView> {

    public QB_DailyPracticeHomePresenter(QB_DailyPracticeHomeView view) {
        super(view);
    }

    /**
     * 查询每日一练首页数据（最近7天）
      * @param code
     */
    public void queryHome(String code, boolean isloading) {
        // Builds the request for the home list; the user fields are only added when userBean is
        // not null, so a request without a signed-in user goes out with just the subject code and
        // days.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("subjectCode", code);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        // Asks the server for seven days of entries; the labelling loop below does not depend on
        // this count.
        params.put("days",7);
        // The dialog is optional, but both callbacks dismiss it, so a silent refresh still calls
        // dismissLoadingDialog.
        if (isloading){
            view.showLoadingDialog();
        }

        // Network work runs on the io scheduler and results are observed on the main thread, which
        // lets the callbacks touch views directly; the other request methods follow the same
        // pattern.
        biz.queryHome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_DailyHomeBean>>>(this) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(BaseAck<List<QB_DailyHomeBean>> o) {
                        view.dismissLoadingDialog();
                        // A response code of 1 is treated as success; any other code shows the
                        // server's message and does not call showDailyPracticeHomeSuc.
                        if (o.getCode() == 1){
                            if (o.getData() != null && o.getData().size() > 0 ){
                                for (int i = 0; i < o.getData().size(); i++) {
                                    QB_DailyHomeBean homeBean = o.getData().get(i);
                                    String[] dayOfWeek;
                                    // Only the element at index 0 gets the today label, whatever
                                    // its timestamp; every later element gets its weekday, e.g. a
                                    // timestamp falling on a Monday yields 周一 as its second entry.
                                    if(i==0){
                                         dayOfWeek = getDayOfWeek(homeBean.getDateTime(), true);
                                    }else {
                                         dayOfWeek = getDayOfWeek(homeBean.getDateTime(), false);
                                    }

                                    // Index 0 of the helper's result is the yyyy.MM.dd date and
                                    // index 1 is the weekday or today label.
                                    homeBean.setDateStr(dayOfWeek[0]);
                                    homeBean.setWeekStr(dayOfWeek[1]);
                                    o.getData().set(i,homeBean);
                                }
                                List<QB_DailyHomeBean> homeList = o.getData();
                                view.showDailyPracticeHomeSuc(homeList);
                            }else {
                                // A null or empty list reaches the view as null, so
                                // showDailyPracticeHomeSuc must accept null.
                                view.showDailyPracticeHomeSuc(null);
                            }
                        }else {
                            view.showMessage(o.getMessage());
                        }

                    }

                });
    }



    /**
     * 打卡
     * @param dailyId
     */
    public void clockIn(int dailyId) {
        // Clocks in for one daily entry; the loading dialog is always shown here and is dismissed
        // in either callback.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("dailyId", dailyId);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.clockIn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck o) {
                        view.dismissLoadingDialog();
                        if (o.getCode() == 1) {
                            // Success only notifies the view; any follow-up, such as opening the
                            // questions, is up to the view.
                            view.showClockInSuc();

                        }else {
                            view.showMessage(o.getMessage());
                        }
                    }
                });
    }


    /**
     * Loads the ranking for a subject without showing a loading dialog; code 1 passes the data on,
     * and other codes show the server message.
     */
    public void getRankingList(String code) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("subjectCode", code);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.getRankingList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_RankBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(BaseAck<QB_RankBean> o) {
                        view.dismissLoadingDialog();
                        if (o.getCode() == 1) {
                            view.showRanking(o.getData());
                        }else {
                            view.showMessage(o.getMessage());
                        }
                    }

                });

    }

    /**
     * 查询每日测评报告信息
     * @param batchId
     */
    public void getReport(int batchId) {
        // Loads the report for one batch; a transport failure hands null to showReport rather than
        // showing a message, so the view must handle null there.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("batchId", batchId);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryDailyPracticeReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ReportDataBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.dismissLoadingDialog();
                        view.showReport(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ReportDataBean> o) {
                        view.dismissLoadingDialog();
                        if (o.getCode() == 1) {
                            view.showReport(o.getData());
                        }
                    }

                });
    }

    /**
     * Holds -1 until queryActivityList finds an activity; judgePromoter sends whatever value is
     * here, so it needs to run after that lookup, which is the order queryActivityList uses.
     */
    private int activityId = -1;
    /**
     * 是否有每日一练活动
     */
    public void queryActivityList() {
        TreeMap<String, Object> params = getParamsTreeMap();
        // Requests the first page of up to 10 activities of type 2; only the first entry in the
        // returned list is used.
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("activityType", 2);
        biz.queryActivityList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<PromoterActivityBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.showMessage(msg);

                    }

                    @Override
                    public void onSuccess(BaseAck<PromoterActivityBean> o) {
                        // Nothing happens when the list is missing or empty, which leaves
                        // activityId at its previous value and skips the promoter check.
                        if (o != null && o.getCode() == 1) {
                            if (o.getData() != null && o.getData().getList() != null && o.getData().getList().size() > 0) {
                                //是否有每日一练推广活动
                                activityId = o.getData().getList().get(0).getActivityId();
                                //判断是否为推广员
                                judgePromoter();
                            }
                        }
                    }

                });
    }

    /**
     * 判断是否为推广员
     */
    public void judgePromoter() {
        // initUser runs first so that userBean reflects the current user before it is read; with
        // no user, no request is made and promoterShareTag keeps its value.
        initUser();
        TreeMap<String, Object> params = getParamsTreeMap();
        //用户
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("activityId", activityId);
            biz.judgePromoter(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                        @Override
                        public void onFailure(int errorCode, String msg) {
                            view.showMessage(msg);
                        }

                        @Override
                        public void onSuccess(BaseAck<Boolean> o) {
                            if (o != null && o.getCode() == 1) {
                                if (o.getData()) {
                                    //是推广员
                                    promoterShareTag = "&pi=" + userBean.getUserId() + "&ai=" + activityId;
                                    //更新右上角图标
                                    view.getImgToolbarRight().setImageResource(R.drawable.xt_promoter_share);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Empty until judgePromoter confirms a promoter; read through getPromoterShareTag.
     */
    private String promoterShareTag = "";

    public void queryShareRecord(String title, String desc, ShareDataTypeEnum type, String shareTypeName, String shareContent) {
        view.startShare(null);
    }

    public String getPromoterShareTag() {
        return promoterShareTag;
    }

    /**
     * Returns a two-element array: the date formatted as yyyy.MM.dd and, unless isToday is set,
     * the weekday label from getWeekDay; with isToday set, the second element is the today label
     * instead.
     */
    public String[] getDayOfWeek(long dateTime,boolean isToday){
        String[] strWeeks = new String[2];
        // Calendar.getInstance uses the device's default time zone, so the same timestamp can fall
        // on a different date and weekday on devices in other zones.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        Date date = cal.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        strWeeks[0] = format.format(date);

        if(isToday){
            strWeeks[1] = "今日";
        }else {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the
            // numbering getWeekDay expects.
            int iWeek = cal.get(Calendar.DAY_OF_WEEK);
            strWeeks[1] = getWeekDay(iWeek);
        }

        return strWeeks;
    }

    /**
     * 链接分享时使用，形式为：08月12日
     * @param dateTime
     * @return
     */
    public String getShareFormatTime(long dateTime){
        String strWeeks;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        Date date = cal.getTime();

        // Single-digit months and days are zero-padded and the year is left out, e.g. month 5 day
        // 3 prints as 05月03日.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        strWeeks = format.format(date);

        return strWeeks;
    }


    /**
     * 分享页 埋点统计
     */
    public void sharePoint(QB_DailyHomeBean qbDailyHomeBean) {
        if (qbDailyHomeBean != null) {
            Map<String, Object> clickMap = new HashMap<>();
            clickMap.put("share_method","微信");
            clickMap.put("type","题库");
            // The batch id is concatenated into a string, so test_id is always sent as text.
            clickMap.put("test_id",""+qbDailyHomeBean.getBatchId());
            clickMap.put("test_name",qbDailyHomeBean.getName());
            // Both category values are read from SPUtils under key_category_code and
            // key_project_code at the moment of sharing.
            clickMap.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
            clickMap.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));

            // The event is tracked under the name $share with the application context rather than
            // an activity.
            AnalysysUtils.track(BaseApplication.getInstance(), "$share", clickMap);

        }
    }


  /**
   * Maps Calendar day numbers 1 to 7, Sunday first, to short Chinese weekday labels; any other
   * value falls through the switch and returns null.
   */
  public String getWeekDay(int dayOfWeek){
        String week = null;

        switch (dayOfWeek) {
            case 1:
                // 当前为星期日
                week = "周日";
                break;
            case 2:
                // 当前为星期一
                week = "周一";
                break;
            case 3:
                // 当前为星期二
                week = "周二";
                break;
            case 4:
                //当前为星期三
                week = "周三";
                break;
            case 5:
                //当前为星期四
                week = "周四";
                break;
            case 6:
                //当前为星期五
                week = "周五";
                break;
            case 7:
                //当前为星期六
                week = "周六";
                break;
        }
         return week;

    }
}
