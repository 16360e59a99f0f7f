/*
 * Drives the learning course screen: each call builds a TreeMap of request parameters, usually
 * with the token from initUser(), and runs the request on the io scheduler with results on the
 * main thread. A response counts as successful only when its code is 1. The fetched course list is
 * kept in courseStudyBeans and split by switchStudyType into in-progress or finished courses, and
 * isStudying remembers the chosen tab so a fresh list reopens on it. queryEndSuspensionExamTime
 * stores the right id that endSuspension later sends, so the two must run in that order. Other
 * calls cover pinning, today's live lessons, teacher QR codes, logistics counts, opening a course
 * and update checks.
 */
package com.taltatra.jiaoyubd.learning;

import android.view.View;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.taltatra.jiaoyubd.SmartApplication;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.CountBean;
import com.pelrelor.course.lib.bean.CourseStudyBean;
import com.pelrelor.course.lib.bean.EndSuspensionExamTimeBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.course.lib.calendar.DayBean;
import com.pelrelor.course.lib.calendar.WeekUtils;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class LearningCoursePresenter extends BasePresenter<ApiServiceBiz, LearningCourseContract.View>
        implements LearningCourseContract.Presenter {
    /**
     * Set by queryEndSuspensionExamTime and read by endSuspension. It stays 0 if no query ran
     * first.
     */
    private int userProductRightId;
    private boolean isStudying = true;//默认是进行中的课程
    /**
     * The last course list received from the server, already passed through filterCourse.
     * switchStudyType reads it each time the tab changes.
     */
    private List<CourseStudyBean> courseStudyBeans;
    /**
     * Becomes true after the first queryQrcode response arrives, and from then on queryQrcode
     * returns without a request.
     */
    private boolean isQueriedQrCode = false;

    public LearningCoursePresenter(LearningCourseContract.View view) {
        super(view);
    }

    @Override
    public void queryUserProductCategory() {
        // initUser() refreshes userBean. Without a user the request is still sent, just with no
        // token or identification.
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryOrderUserProductCategory(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProjectBean>>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        LogUtils.e("获取我的课程项目失败");
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProjectBean>> data) {
                        // A code-1 response with an empty or null list only logs, and the view is
                        // not told. Any other code shows the server message.
                        if (data.getCode() == 1) {
                            List<ProjectBean> productBeans = data.getData();
                            if (productBeans != null && productBeans.size() > 0) {
                                view.onGetMyProduct(productBeans);
                            } else {
                                LogUtils.e("我的课程项目为空");
                            }
                            return;
                        }
                        view.showMessage(data.getMessage());
                    }

                });
    }

    /**
     * 切换学习类型
     */
    public void switchStudyType(boolean studying) {
        // The tab is stored before the empty check, so a list that arrives later is split by this
        // tab.
        isStudying = studying;
        if (courseStudyBeans == null || courseStudyBeans.size() <= 0) {
            view.showNoDataPage();
            return;
        }
        List<CourseStudyBean> lastYearCourse = new ArrayList<>();
        for (CourseStudyBean courseStudyBean : courseStudyBeans) {
            if (studying) {//筛选进行中的课程
                // A course counts as finished only when its order status is 3 and it has no
                // outstanding arrears (0). For example, status 3 with arrears 1 stays in the
                // in-progress list.
                if (courseStudyBean.getOrderProductStatus() == 3 && courseStudyBean.getWhetherStayArrears() == 0){
                    //已完结的课程移除
                }else {
                    lastYearCourse.add(courseStudyBean);
                }
            } else {//筛选已完结的课程
                if (courseStudyBean.getOrderProductStatus() == 3 && courseStudyBean.getWhetherStayArrears() == 0){
                    lastYearCourse.add(courseStudyBean);
                }
            }
        }
        // The view gets a new list, which may be empty, while the cached full list stays unchanged
        // for the next switch.
        view.showMyPackageList(lastYearCourse);
    }

    @Override
    public void queryUserProductList(String userIdentification, int projectCode) {
        // Unlike most calls here, this one sends nothing when there is no user.
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("projectCode", userIdentification);
        paramsTreeMap.put("userToken", userBean.getUserToken());

        biz.queryUserProductList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CourseStudyBean>>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<List<CourseStudyBean>> data) {
                        // The loading dialog and the no-network page are cleared for every
                        // response that reaches success, before the code is checked.
                        view.dismissLoadingDialog();
                        view.hiddenNoNetwork();
                        if (data.getCode() == 1) {
                            List<CourseStudyBean> courseStudyBeans = data.getData();
                            if (courseStudyBeans != null) {
                                view.hiddenNoDataPage();
                                //过滤课程
                                filterCourse(courseStudyBeans);

                                // The filtered list is cached before switchStudyType runs, because
                                // that method reads the cached field rather than the local list.
                                LearningCoursePresenter.this.courseStudyBeans = courseStudyBeans;
                                //切换学习状态
                                switchStudyType(isStudying);
                            } else {
                                view.showNoDataPage();
                            }
                        } else {
                            // A non-1 code shows the server message and the no-network page, and
                            // the cached list keeps its previous contents.
                            view.showMessage(data.getMessage());
                            view.showNoNetwork();
                        }
                    }

                });
    }

    /**
     * Removes in place every course that is neither sale type 2 nor has at least one course
     * package. The caller's list is changed directly.
     */
    public void filterCourse(List<CourseStudyBean> courseStudyBeans){
        LogUtils.e("=1==filterCourse==1="+courseStudyBeans.size());
        for (int i = 0; i < courseStudyBeans.size(); i++) {
            CourseStudyBean courseStudyBean = courseStudyBeans.get(i);
            if (courseStudyBean.getSaleProductType() == 2 || courseStudyBean.getCoursePackageNums() > 0){

            }else {
                //不显示
                courseStudyBeans.remove(i);
                // Stepping back keeps the element that shifted into slot i from being skipped. For
                // example, in [A, B] with A removed, B moves to index 0, i goes to -1, and the
                // loop's ++ brings it back to 0.
                i--;
            }
        }
        LogUtils.e("=2==filterCourse==2="+courseStudyBeans.size());
    }

    public void queryEndSuspensionExamTime(int userProductRightId) {
        // Stored here so endSuspension can send the same right id after the user confirms in the
        // dialog.
        this.userProductRightId = userProductRightId;
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("userProductRightId", userProductRightId);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }
        biz.queryEndSuspensionExamTime(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<EndSuspensionExamTimeBean>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<EndSuspensionExamTimeBean> data) {
                        if (data == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            EndSuspensionExamTimeBean backSchoolBean = data.getData();
                            if (backSchoolBean != null) {
                                // Period type 1 carries an exam time as a numeric string, which is
                                // parsed with Long.valueOf and formatted as a date. Type 2 carries
                                // a year and shows it with a "年" suffix. Any other type opens no
                                // dialog.
                                if (backSchoolBean.getExaminationPeriodType() == 1) {
                                    String examTime = backSchoolBean.getExamTime();
                                    view.getTvBackSchoolDate().setText(TimeUtils.timeToString(Long.valueOf(examTime), "yyyy年MM月dd日"));
                                    view.getBackSchoolDialog().show();
                                } else if (backSchoolBean.getExaminationPeriodType() == 2) {
                                    String year = backSchoolBean.getYear();
                                    view.getTvBackSchoolDate().setText(year + "年");
                                    view.getBackSchoolDialog().show();
                                }
                            }
                        } else {
                            // A failed code only produces a warning toast, and no dialog opens.
                            Toasty.warning(SmartApplication.getInstance(), data.getMessage()).show();
                        }
                    }

                });
    }

    /**
     * Sends the right id saved by the last queryEndSuspensionExamTime call, so it depends on that
     * call having run.
     */
    public void endSuspension() {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("userProductRightId", userProductRightId);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }
        biz.endSuspension(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck data) {
                        if (data == null) {
                            return;
                        }
                        // On success the dialog closes, a toast confirms the application, and the
                        // view is asked to reload the product list.
                        if (data.getCode() == 1) {
                            view.getBackSchoolDialog().dismiss();
                            Toasty.warning(SmartApplication.getInstance(), "复学申请提交成功").show();
                            //刷新数据******************
                            view.refreshUserProductList();
                        } else {
                            Toasty.warning(SmartApplication.getInstance(), data.getMessage()).show();
                        }
                    }

                });
    }

    @Override
    public void setTopProduct(int userProductRightId, int isTop) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // The right id and pin flag are sent even when there is no user, just without the token.
        paramsTreeMap.put("userProductRightId", userProductRightId);
        paramsTreeMap.put("whetherTop", isTop);

        biz.setTopProduct(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The failure text depends on the flag sent: whetherTop 0 reports "置顶失败",
                        // and any other value reports "取消置顶失败".
                        if (isTop == 0) {
                            view.showMessage("置顶失败");
                        } else {
                            view.showMessage("取消置顶失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck data) {
                        if (data.getCode() == 1) {
                            view.onChangeTopSuccess();
                            return;
                        }
                        view.showMessage(data.getMessage());
                    }

                });
    }

    @Override
    public void getCalendarLiveList() {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // Today's start and end times bound the request, and the start time is also the key used
        // to read the response.
        final DayBean today = WeekUtils.getToday();
        paramsTreeMap.put("startTime", today.startTime);
        paramsTreeMap.put("endTime", today.endTime);
        biz.getCalendarLiveList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, List<CalendarDataBean>>>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<Map<String, List<CalendarDataBean>>> data) {
                        if (data.getCode() == 1) {
                            Map<String, List<CalendarDataBean>> map = data.getData();
                            // A null or empty map still calls the view with null, so the view can
                            // clear its live section.
                            if (map == null || map.size() <= 0) {
                                //今天没有可听的直播
                                view.showTodayFreeLiveCourse(null);
                                return;
                            }
                            //按当天开始时间的字符串取当天的直播
                            List<CalendarDataBean> calendarDataBeans = map.get("" + today.startTime);
                            view.showTodayFreeLiveCourse(calendarDataBeans);
                        }
                    }

                });
    }

    @Override
    public void queryQrcode() {
        initUser();
        // Once a response has arrived, repeat calls stop here. Failures leave the flag false, so a
        // later call can try again.
        if (userBean == null || isQueriedQrCode) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("userToken", userBean.getUserToken());

        biz.getInspectTeacherInfoByUserToken(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherQrCodeBean>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        //展示班主任的信息
                        view.getRlClassGroup().setVisibility(View.VISIBLE);
                        view.getRlTeacher().setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseAck<TeacherQrCodeBean> data) {
                        // The flag is set before the data checks, so even an empty or non-1
                        // response stops further queries.
                        isQueriedQrCode = true;
                        //展示班主任的信息
                        view.getRlClassGroup().setVisibility(View.VISIBLE);
                        view.getRlTeacher().setVisibility(View.GONE);
                        if (data == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            if (data.getData() == null) {
                                return;
                            }
                            TeacherQrCodeBean teacherQrCodeBean = data.getData();
                            // A non-empty contact-me QR code updates both the inline card and the
                            // dialog with the same bean.
                            if (!StringUtils.isNullOrEmpty(teacherQrCodeBean.getWxCpContactMeQrCode())) {
                                view.queryQrCodeSuc(teacherQrCodeBean);
                                view.queryQrCodeDialogSuc(teacherQrCodeBean);
                            }
                        }
                    }

                });
    }

    @Override
    public void queryQrcodeDialog() {
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("userToken", userBean.getUserToken());

        biz.queryQrcodeDialog(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherQrCodeBean>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<TeacherQrCodeBean> data) {
                        if (data == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            if (data.getData() == null) {
                                return;
                            }
                            TeacherQrCodeBean teacherQrCodeBean = data.getData();
                            // Unlike queryQrcode, this call checks the teacher QR field and only
                            // updates the dialog.
                            if (!StringUtils.isNullOrEmpty(teacherQrCodeBean.getTeacherQrCode())) {
                                view.queryQrCodeDialogSuc(teacherQrCodeBean);
                            }
                        }
                    }

                });
    }

    @Override
    public void confirmQrcode(int additionStatus) {
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("additionStatus", additionStatus);

        biz.confirmQrcode(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        //展示班主任的信息
                        view.getRlClassGroup().setVisibility(View.VISIBLE);
                        view.getRlTeacher().setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseAck data) {
                        // The dialog closes for any response that reaches success, whatever its
                        // code.
                        view.getSchoolInspectorDialog().dismiss();
                    }

                });
    }

    @Override
    public void resumeCoursePacket(String projectCode, String orderCode) {
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        // No user token is sent here. The user check above only decides whether the request goes
        // out.
        paramsTreeMap.put("projectCode", projectCode);
        paramsTreeMap.put("orderCode", orderCode);

        biz.resumeCoursePacket(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck data) {
                        // The view is not updated on success or failure.
                        if (data.getCode() == 1) {
                            //恢复课程包成功
                        }
                    }

                });
    }

    public void getLogisticsOrderRecordCount(final String logisticsStatus) {
        initUser();
        LogUtils.e("==getLogisticsOrderRecordCount==");
        if (userBean == null) {
            return;
        }
        // Skips the request when the stored "xtLogisticsShow" value equals the user id, a colon
        // and today's date. For example, user 42 is skipped if the stored value is "42:" followed
        // by today's date in yyyy-MM-dd form.
        if ((userBean.getUserId()+":" + TimeUtils.timeToString(System.currentTimeMillis(),"yyyy-MM-dd")).equals(SPUtils.getInstance().getString("xtLogisticsShow"))) {
            //同一天已展示过
            return;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        List<String> list = new ArrayList<>();
        list.add(logisticsStatus);
        paramsTreeMap.put("logisticsStatusEnumList", list);
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.getLogisticsOrderRecordCount(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CountBean>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // On failure the view gets a count of 0 for the status that was being
                        // queried.
                        view.logisticsOrderRecordCountSucc(0, logisticsStatus);
                    }

                    @Override
                    public void onSuccess(BaseAck<CountBean> data) {
                        int recordCount = 0;
                        if (data != null && data.getCode() == 1) {
                            CountBean countBean = data.getData();
                            if (countBean != null) {
                                recordCount = countBean.getRecordCount();
                            }
                        }
                        // An empty "TO_BE_SIGNED" count triggers one more query for
                        // "TO_BE_CONFIRMED". That second query either reports its own count or,
                        // when it is also 0, reports 0 with "TO_BE_CONFIRMED", so there is no
                        // further recursion.
                        if (recordCount == 0 && "TO_BE_SIGNED".equals(logisticsStatus)) {//待签收页面的数量为0 检查待确认订单
                            getLogisticsOrderRecordCount("TO_BE_CONFIRMED");
                        } else {
                            view.logisticsOrderRecordCountSucc(recordCount, logisticsStatus);
                        }
                    }

                });
    }

    public void openOrderCourse(int orderProductRightId){
        initUser();
        if (userBean == null) {
            return;
        }
        // Starts from the base presenter's parameter map, then adds the right id and token.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userProductRightId", orderProductRightId);
        paramsTreeMap.put("userToken", userBean.getUserToken());

        biz.openOrderCourse(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck data) {
                        if (data !=null){
                            if (data.getCode() == 1){
                                // On success the view reloads its data before the "开课成功" toast.
                                // Any other code shows the server message as a warning.
                                view.queryData();
                                Toasty.success(BaseApplication.getInstance(),"开课成功...").show();
                            }else {
                                Toasty.warning(BaseApplication.getInstance(),data.getMessage()).show();
                            }
                        }
                    }

                });
    }

    public void checkUpdateNew(String appVersion) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("appVersion", appVersion);
        // These fixed values identify the app platform, business type and app code to the update
        // service. Only appVersion varies between calls.
        paramsTreeMap.put("appSystemType", 1);
        paramsTreeMap.put("bizType", "1008");
        paramsTreeMap.put("appCode", "RhEduApp");
        biz.checkUpdateNew(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UpdateBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<UpdateBean> data) {
                        if (data.getCode() == 1) {
                            UpdateBean updateBean = data.getData();
                            // With code 1, the view receives the update bean even if its data is
                            // null.
                            view.showUpdateInfo(updateBean);
                        }
                    }
                });
    }


}
