/*
 * Shows a subject's study calendar, marked with each day's completion rate, and under it the task
 * list and status panels for the selected day, acting as the view for CalendarTaskPresenter.
 * initData reads the subject package from the arguments, hides every panel and asks the presenter
 * for daily study data. The presenter answers through showCalendar, showTaskList,
 * showTodayTaskList and showLatelyLive; the first three finish by calling showTodayView, which
 * picks the panel that fits the selected day. Day taps, month arrows and buttons go back to the
 * presenter as new queries. The calendar folds between a one-week strip and a full month by
 * animating layout heights, and fields such as currentCalendar and todayTaskDataBean carry state
 * between these callbacks.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.livemodule.view.RePlaySeekBar;
import com.bumptech.glide.Glide;
import com.facebook.stetho.common.LogUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekBar;
import com.haibin.calendarview.WeekViewPager;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.study.AssignedTaskEnum;
import com.pelrelor.course.lib.study.UpdateStatusEnum;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.plan.PlanDialogUtils;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.plan.detail.TaskAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarTaskFragment extends BaseNoRefreshFragment<CalendarTaskPresenter> implements ICalendarTaskView, CalendarView.OnMonthChangeListener {
    private String TAG = "CalendarTaskFragment";
    ArrayList<MyPackageCategoryDetailBean.SubjectPackage> subjectPackages;
    MyPackageCategoryDetailBean.SubjectPackage subjectPackage;
    /**
     * Last list passed to showCalendar; showTodayView searches it for the entry of the selected
     * day, and while it is null or empty no progress panel is shown.
     */
    private List<DailyStudyDataBean> dataBeans;
    /**
     * Today's date, built in initListener from the system clock. It is the upper bound of the
     * calendar range and the reference for every isToday check, so those checks need initListener
     * to have run first.
     */
    Calendar currentCalendar;
    /**
     * 条目：包名
     */
    String packageCode;
    String projectCode;
    String subjectCode;

    @BindView(R2.id.rePlanHandle)
    RelativeLayout reOperatePlan;
    @BindView(R2.id.slCalendar)
    ShadowLayout slCalendar;
    @BindView(R2.id.tvYearAndMonth)
    AppCompatTextView tvYearAndMonth;
    @BindView(R2.id.llPreMonth)
    LinearLayout llPreMonth;
    @BindView(R2.id.llNextMonth)
    LinearLayout llNextMonth;
    @BindView(R2.id.calendarView)
    CalendarView calendarView;
    @BindView(R2.id.llCalendar)
    LinearLayout llCalendar;
    @BindView(R2.id.cbExpandShrink)
    CheckBox cbExpandShrink;
    @BindView(R2.id.rvTask)
    RecyclerView rvTask;
    @BindView(R2.id.tvTodayStudyTime)
    TextView tvTodayStudyTime;
    @BindView(R2.id.todayStudyProgressbar)
    RePlaySeekBar todayStudyProgressbar;
    @BindView(R2.id.tvPlanStudyTime)
    TextView tvPlanStudyTime;
    @BindView(R2.id.llMonth)
    LinearLayout llMonth;
    @BindView(R2.id.slHandleTask)
    ShadowLayout slHandleTask;
    @BindView(R2.id.llTaskFinish)
    LinearLayout llTaskFinish;
    @BindView(R2.id.slHandleTaskFinish)
    ShadowLayout slHandleTaskFinish;
    @BindView(R2.id.tvTaskFinishDesc)
    TextView tvTaskFinishDesc;
    @BindView(R2.id.tvFinishTodayDesc)
    TextView tvFinishTodayDesc;
    @BindView(R2.id.llTaskFinishToday)
    LinearLayout llTaskFinishToday;
    @BindView(R2.id.llTaskNoData)
    LinearLayout llTaskNoData;
    @BindView(R2.id.llTodayStudyProgress)
    LinearLayout llTodayStudyProgress;
    @BindView(R2.id.llLatelyLive)
    LinearLayout llLatelyLive;
    @BindView(R2.id.tvLatelyLiveName)
    TextView tvLatelyLiveName;
    @BindView(R2.id.tvLatelyLiveTime)
    TextView tvLatelyLiveTime;
    @BindView(R2.id.tvLatelyLiveSubscribe)
    TextView tvLatelyLiveSubscribe;
    @BindView(R2.id.llLatelyLiveSubscribe)
    LinearLayout llLatelyLiveSubscribe;
    @BindView(R2.id.tvTodayFinishGetTask)
    TextView tvTodayFinishGetTask;
    @BindView(R2.id.tvTodayNoTaskGetTask)
    TextView tvTodayNoTaskGetTask;
    @BindView(R2.id.ivLivingStatus)
    AppCompatImageView ivLivingStatus;

    private TaskAdapter taskAdapter;
    PlanDialogUtils planDialogUtils;
    WeekViewPager weekViewPager;
    MonthViewPager monthViewPager;
    WeekBar mWeekBar;
    private final int EXPAND_SHRINK_DURATION = 240;//展开收缩动画的时长
    /**
     * Task code set from outside through setNeedRefreshTaskCode; onResume reloads that task's
     * materials once and then clears it.
     */
    private String needRefreshTaskCode;
    /**
     * Last response of showTodayTaskList. showTaskList never overwrites it, so after viewing a
     * past day it still holds today's assigned and update status for showTodayView.
     */
    private TaskDataBean todayTaskDataBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_calendar_task, inflater);
    }

    @Override
    protected CalendarTaskPresenter initPresenter() {
        return new CalendarTaskPresenter(this);
    }

    @Override
    public void initData() {
        // The arguments bundle is read without a null check, so the fragment must be created with
        // arguments holding the package data.
        Bundle bundle = getArguments();
        subjectPackages = bundle.getParcelableArrayList("subjectPackages");
        subjectPackage = bundle.getParcelable("subjectPackage");
        if (subjectPackage != null) {
            packageCode = subjectPackage.getPackageCode();
            projectCode = subjectPackage.getProjectCode();
            subjectCode = subjectPackage.getSubjectCode();
        }
        // Every content panel starts hidden; showCalendar reveals the plan bar and calendar card
        // once daily data arrives, and the other panels wait for their own responses.
        reOperatePlan.setVisibility(View.GONE);
        slCalendar.setVisibility(View.GONE);
        llTodayStudyProgress.setVisibility(View.GONE);
        llLatelyLive.setVisibility(View.GONE);
        rvTask.setVisibility(View.GONE);
        slHandleTask.setVisibility(View.GONE);
        llTaskFinish.setVisibility(View.GONE);
        llTaskFinishToday.setVisibility(View.GONE);
        llTaskNoData.setVisibility(View.GONE);

        planDialogUtils = PlanDialogUtils.getInstance(getActivity());
        // initCalendar runs shrink at once, so the calendar opens folded to the week strip.
        initCalendar();
        rvTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before initListener, which attaches the item click listener to
        // it.
        taskAdapter = new TaskAdapter();
        taskAdapter.setSubjectCode(subjectCode);
        taskAdapter.setPackageCode(packageCode);
        rvTask.setAdapter(taskAdapter);

        initListener();
        mPresenter.showStudyDurationConfig(projectCode);

        mPresenter.queryDailyStudyData(subjectCode, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when a task code was handed in. It reloads the materials of the first adapter
        // entry with that code and, if today is selected, also reloads the daily data so today's
        // progress is current. The code is then cleared so the refresh happens once per request.
        if (!TextUtils.isEmpty(needRefreshTaskCode)) {
            for (TaskBean taskBean : taskAdapter.getData()) {
                if (needRefreshTaskCode.equals(taskBean.getTaskCode())) {
                    mPresenter.queryTaskMaterialList(taskBean, taskAdapter);
                    break;
                }
            }
            if (isSelectToday()){
                mPresenter.queryDailyStudyData(subjectCode, null, null);
            }
            needRefreshTaskCode = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(TAG, "====onHiddenChanged====" + hidden);
        // Asks the presenter to show the study-duration config again only when the fragment
        // becomes visible and the presenter reports that a check is still pending.
        if (!hidden && mPresenter.isNeedCheckConfig()) {
            mPresenter.showStudyDurationConfig(projectCode);
        }
    }

    private void initCalendar() {
        //禁止月视图和周视图滑动
        calendarView.setMonthViewScrollable(false);
        calendarView.setWeekViewScrollable(false);

        monthViewPager = calendarView.getMonthViewPager();
        weekViewPager = calendarView.getWeekViewPager();
        // The week bar is read by reflection; if it is null, the later expand and shrink calls
        // fail when they use it.
        mWeekBar = getWeekBar();
        cbExpandShrink.setChecked(false);
        // The 24 ms fold runs at startup, so the first screen shows the week strip without a
        // visible animation.
        shrink(24);
    }

    private void setCalendarData() {
        // Marks each day 1 to 31 of the calendar's current month with a generated scheme text. Day
        // i gets i % 10 * 10 + i, so day 13 shows 3 * 10 + 13 = 43 and day 20 shows 0 + 20 = 20.
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();

        tvYearAndMonth.setText(year + "年" + month + "月");
        CalendarUtil.getMonthDaysCount(year, month);

        Map<String, Calendar> map = new HashMap<>();
        for (int i = 1; i < 32; i++) {
            map.put(getSchemeCalendar(year, month, i, 0xFF40db25, String.valueOf(i)).toString(),
                    getSchemeCalendar(year, month, i, 0xFF40db25, String.valueOf(i % 10 * 10 + i)));
        }
        calendarView.setSchemeDate(map);
    }

    private void initListener() {
        // The check box drives the fold: checked expands to the month view and shows "收起",
        // unchecked shrinks back and shows "更多".
        cbExpandShrink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    expand(EXPAND_SHRINK_DURATION);
                    cbExpandShrink.setText("收起");
                } else {
                    shrink(EXPAND_SHRINK_DURATION);
                    cbExpandShrink.setText("更多");
                }
            }
        });
        // Today comes from the system clock as text and is split into numbers; Integer.valueOf
        // drops leading zeros, so "03" becomes month 3.
        String date = TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd");
        String[] strings = date.split("-");
        //获取当前日期
        currentCalendar = new Calendar();
        currentCalendar.setYear(Integer.valueOf(strings[0]));
        currentCalendar.setMonth(Integer.valueOf(strings[1]));
        currentCalendar.setDay(Integer.valueOf(strings[2]));
        calendarView.setOnMonthChangeListener(this::onMonthChange);
        // The calendar range runs from 2000-01-01 up to today, so future days cannot be selected.
        calendarView.setRange(2000, 1, 1, currentCalendar.getYear(), currentCalendar.getMonth(), currentCalendar.getDay());

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                LogUtil.e("==onCalendarSelect=" + "onCalendarOutOfRange=" + calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                LogUtil.e(isClick + "==onCalendarSelect=" + "onCalendarSelect=" + calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                // Only user taps reach the queries; programmatic selection changes are logged and
                // ignored. Selecting today loads today's tasks, any other day loads history for
                // that date.
                if (isClick && CalendarUtil.differ(currentCalendar, calendar) >= 0) {
                    LogUtil.e("==onCalendarSelect=" + "onCalendarSelect=" + calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                    if (isSelectToday()){
                        mPresenter.queryTodayStudyTask(packageCode);
                    }else {
                        // The history date is built without zero padding: month 3 and day 5 give
                        // "-3-5", not "-03-05".
                        mPresenter.queryHistoryStudyTask(packageCode, calendar.getYear() + "-" +
                                calendar.getMonth() + "-" + calendar.getDay());
                    }
                }
            }
        });
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskBean bean = taskAdapter.getItem(position);
            // A tap toggles the row's expanded state; materials are fetched only when the row
            // opens with no resources loaded, so closing a row or reopening a loaded one makes no
            // request.
            bean.setSelect(!bean.isSelect());
            taskAdapter.notifyItemChanged(position);
            //第一次查询接口
            if (bean.isSelect() && (bean.getTaskResourceBeans() == null || bean.getTaskResourceBeans().size() == 0)) {
                mPresenter.queryTaskMaterialList(bean, taskAdapter);
            }
        });
    }

    @Override
    public void onMonthChange(int year, int month) {
        tvYearAndMonth.setText(year + "年" + month + "月");
        // Each visible month change reloads the daily study data for that year and month, which
        // calls showCalendar again and redraws the day marks.
        mPresenter.queryDailyStudyData(subjectCode, year, month);
    }

    /**
     * Grows the month pager from the week strip height to the full month height, scaling the month
     * title and week bar with it. The layout height is used when positive, otherwise a 360 dp
     * fallback; the week and bar heights come from their measured sizes, with 60 dp and 40 dp
     * fallbacks.
     */
    private void expand(long duration) {
        FrameLayout.LayoutParams monthLayoutParams = (FrameLayout.LayoutParams) monthViewPager.getLayoutParams();
        FrameLayout.LayoutParams weekLayoutParams = (FrameLayout.LayoutParams) weekViewPager.getLayoutParams();
        FrameLayout.LayoutParams barLayoutParams = (FrameLayout.LayoutParams) mWeekBar.getLayoutParams();
        llMonth.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams monthTitleLayoutParams = (LinearLayout.LayoutParams) llMonth.getLayoutParams();
        // Shrink writes the full height back into these params when it ends, so after one fold
        // this reads that stored height instead of the fallback.
        int monthH = monthLayoutParams.height > 0 ? monthLayoutParams.height : ScreenUtils.dp2px(360);
        int weekH = weekViewPager.getMeasuredHeight() > 0 ? weekViewPager.getMeasuredHeight() : ScreenUtils.dp2px(60);
        int barH = mWeekBar.getMeasuredHeight() > 0 ? mWeekBar.getMeasuredHeight() : ScreenUtils.dp2px(40);

        int monthTitleH = monthTitleLayoutParams.height > 0 ? monthTitleLayoutParams.height : ScreenUtils.dp2px(25);
        LogUtils.e(monthH + "=monthH=startValueAnim=weekH=" + weekH);
        LogUtils.e(barH + "=barH=startValueAnim=monthTitleH=" + monthTitleH);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(weekH, monthH);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            LogUtils.e("==startValueAnim=expand=" + value);
            // 月份标题、星期栏与月视图的高度随动画值按比例变化
            monthTitleLayoutParams.height = monthTitleH * value / monthH;
            llMonth.setLayoutParams(monthTitleLayoutParams);

            // The bar height is also used as the month pager's top margin, so the pager always
            // starts right under the week bar as both grow.
            int monthTopMargin = barLayoutParams.height = barH * value / monthH;
            mWeekBar.setLayoutParams(barLayoutParams);
            monthLayoutParams.height = value;
            monthLayoutParams.topMargin = monthTopMargin;
            monthViewPager.setLayoutParams(monthLayoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The month views are made visible and the week pager hidden at the start, and the
                // month pager begins at the week strip height so the swap shows no jump.
                mWeekBar.setVisibility(View.VISIBLE);
                monthViewPager.setVisibility(View.VISIBLE);
                llMonth.setVisibility(View.VISIBLE);
                weekViewPager.setVisibility(View.GONE);
                monthLayoutParams.height = weekH;
                monthViewPager.setLayoutParams(monthLayoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * Reverses expand: the month pager goes from its full height down to the week strip height
     * while the title and bar scale to zero, then the end listener swaps back to the week pager.
     */
    private void shrink(long duration) {
        FrameLayout.LayoutParams monthLayoutParams = (FrameLayout.LayoutParams) monthViewPager.getLayoutParams();
        FrameLayout.LayoutParams weekLayoutParams = (FrameLayout.LayoutParams) weekViewPager.getLayoutParams();
        FrameLayout.LayoutParams barLayoutParams = (FrameLayout.LayoutParams) mWeekBar.getLayoutParams();
        LinearLayout.LayoutParams monthTitleLayoutParams = (LinearLayout.LayoutParams) llMonth.getLayoutParams();

        // monthH is read straight from the layout params and divided by in each frame, so the
        // month pager's layout height must already be a nonzero value when this runs.
        int monthH = monthLayoutParams.height;
        int weekH = weekViewPager.getMeasuredHeight() > 0 ? weekViewPager.getMeasuredHeight() : ScreenUtils.dp2px(60);
        int barH = mWeekBar.getMeasuredHeight();
        int monthTitleH = monthTitleLayoutParams.height;

        LogUtils.e(monthH + "=monthH=startValueAnim=weekH=" + weekH);
        LogUtils.e(barH + "=barH=startValueAnim=monthTitleH=" + monthTitleH);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(monthH, weekH);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            LogUtils.e(monthLayoutParams.topMargin + "==startValueAnim=shrink=" + value);
            // x is the height still above the week strip. It is monthH - weekH at the start and 0
            // at the end, so the title and bar shrink to nothing as the month pager reaches the
            // week height. With monthH 1080, weekH 180 and barH 120, a value of 630 gives x = 450
            // and a bar of 50.
            int x = value - weekH;
            monthTitleLayoutParams.height = monthTitleH * x / monthH;
            llMonth.setLayoutParams(monthTitleLayoutParams);
            int monthTopMargin = barLayoutParams.height = x * barH / monthH;
            mWeekBar.setLayoutParams(barLayoutParams);
            monthLayoutParams.height = value;
            monthLayoutParams.topMargin = monthTopMargin;
            monthViewPager.setLayoutParams(monthLayoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the animation finishes, the month views are hidden and every height is put
                // back to its starting value, so the next expand reads real sizes instead of the
                // collapsed ones.
                llMonth.setVisibility(View.GONE);
                mWeekBar.setVisibility(View.GONE);
                monthViewPager.setVisibility(View.GONE);

                monthTitleLayoutParams.height = monthTitleH;
                llMonth.setLayoutParams(monthTitleLayoutParams);
                barLayoutParams.height = barH;
                mWeekBar.setLayoutParams(barLayoutParams);
                weekLayoutParams.topMargin = 0;
                weekViewPager.setLayoutParams(weekLayoutParams);
                weekViewPager.setVisibility(View.VISIBLE);
                monthLayoutParams.height = monthH;
                monthViewPager.setLayoutParams(monthLayoutParams);
                LogUtils.e(monthH + "=monthH=startValueAnim=weekH2=" + weekH);
                LogUtils.e(barH + "=barH=startValueAnim=monthTitleH2=" + monthTitleH);

            }
        });
        valueAnimator.start();
    }

    /**
     * One frame of a shrink run handed on by CalendarTaskFragmentShrinkListener: by the animator's
     * fraction the calendar goes from heightFrom to heightTo, its wrapper's bottom margin to
     * marginBottomTo, and the second wrapper moves up by scrollOffset.
     */
    void shrinkAnimationUpdate(FrameLayout.LayoutParams calendarParams, LinearLayout.LayoutParams calendarWrapperParams, int heightFrom, int heightTo,
                               int marginBottomTo, FrameLayout.LayoutParams calendarWrapperParams2, int scrollOffset, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // A linear blend of the two heights: from 300 to 100 at fraction 0.25 gives 300 + (-200 *
        // 0.25) = 250.
        calendarParams.height = (int) (heightFrom + (heightTo - heightFrom) * fraction);
        calendarWrapperParams.bottomMargin = (int) (marginBottomTo * fraction);
        // The negative top margin moves the second wrapper up by the scroll offset in step with
        // the fraction.
        calendarWrapperParams2.topMargin = (int) (-scrollOffset * fraction);
        // The params are changed in place, so a layout pass is requested for the new sizes to take
        // effect.
        calendarView.requestLayout();
    }


    // CalendarView 未公开星期栏，通过反射读取其私有字段
    private WeekBar getWeekBar() {
        // Scans only the fields declared on the runtime class of the calendar view and returns the
        // one named mWeekBar; null is returned when no such field exists or it cannot be read.
        Field[] fields = calendarView.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                if ("mWeekBar".equals(field.getName())) {
                    return (WeekBar) field.get(calendarView);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick({R2.id.tvShowPlan, R2.id.tvUpdatePlan, R2.id.llPreMonth, R2.id.llNextMonth,
            R2.id.tvSelfStudy, R2.id.tvTaskFinishGetTask, R2.id.tvTodayFinishGetTask,
            R2.id.tvTodayNoTaskGetTask, R2.id.tvSkipTask, R2.id.tvGetTask
            , R2.id.tvLatelyLiveSubscribe, R2.id.llLatelyLive})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvUpdatePlan) {
            mPresenter.queryStudyDurationConfig(projectCode);
        } else if (id == R.id.tvShowPlan) {
            // The plan button and the finished-panel get-task button open the same week plan route
            // with the current package and subject codes.
            ARouter.getInstance().build("/curse/week_plan_list")
                    .withString("packageCode", packageCode)
                    .withString("subjectCode", subjectCode)
                    .navigation();
        } else if (id == R.id.llPreMonth) {
            calendarView.scrollToPre(true);
        } else if (id == R.id.llNextMonth) {
            calendarView.scrollToNext(true);
        } else if (id == R.id.tvSelfStudy) {
            if (getActivity() instanceof StudyDetailActivity) {
                ((StudyDetailActivity) getActivity()).changeStudyCheck(1);
            }
        } else if (id == R.id.tvLatelyLiveSubscribe) {
            mPresenter.orderCourse();
        } else if (id == R.id.tvTaskFinishGetTask) {
            ARouter.getInstance().build("/curse/week_plan_list")
                    .withString("packageCode", packageCode)
                    .withString("subjectCode", subjectCode)
                    .navigation();
        } else if (id == R.id.tvTodayFinishGetTask) {
            mPresenter.getNewTask(packageCode);
        } else if (id == R.id.tvTodayNoTaskGetTask) {
            mPresenter.getNewTask(packageCode);
        } else if (id == R.id.tvSkipTask) {
            // Selection flags are cleared first, because the confirm listener skips every entry of
            // this same list whose flag is set; flags left over from expanding task rows would
            // otherwise count as chosen.
            List<TaskBean> taskBeans = taskAdapter.getData();
            for (TaskBean taskBean : taskBeans) {
                taskBean.setSelect(false);
            }
            planDialogUtils.showSkipTaskDialog(taskBeans, new SkipTaskConfirmListener(this, taskBeans));
        } else if (id == R.id.tvGetTask) {
            mPresenter.getNewTask(packageCode);
        } else if (id == R.id.llLatelyLive) {
            mPresenter.startLive(packageCode, subjectCode);
        }
    }

    @Override
    public PlanDialogUtils getPlanDialogUtils() {
        return planDialogUtils;
    }

    @Override
    public ArrayList<MyPackageCategoryDetailBean.SubjectPackage> getSubjectPackages() {
        return subjectPackages;
    }

    @Override
    public TaskAdapter getTaskAdapter() {
        return taskAdapter;
    }

    @Override
    public void showCalendar(List<DailyStudyDataBean> dailyStudyDataBeans) {
        // The list is kept for showTodayView, and the plan bar and calendar card become visible on
        // the first response.
        this.dataBeans = dailyStudyDataBeans;
        reOperatePlan.setVisibility(View.VISIBLE);
        slCalendar.setVisibility(View.VISIBLE);

        Map<String, Calendar> map = new HashMap<>();
        // Each day's scheme text is its completion rate, keyed by the calendar's string form. The
        // month title is set on every pass, so it ends up showing the month of the last entry.
        for (DailyStudyDataBean dailyStudyDataBean : dailyStudyDataBeans) {
            dailyStudyDataBean.initYMD();
            tvYearAndMonth.setText(dailyStudyDataBean.getYear() + "年" + dailyStudyDataBean.getMonth() + "月");
                map.put(getSchemeCalendar(dailyStudyDataBean.getYear(),
                        dailyStudyDataBean.getMonth(), dailyStudyDataBean.getDay(),
                        0xFF40db25, String.valueOf(dailyStudyDataBean.getDay())).toString(),
                        getSchemeCalendar(dailyStudyDataBean.getYear(),
                                dailyStudyDataBean.getMonth(), dailyStudyDataBean.getDay(),
                                0xFF40db25, dailyStudyDataBean.getCompleteRate()));
        }
        // The whole scheme map is replaced, so marks from a previously shown month are dropped.
        calendarView.setSchemeDate(map);

        // The selected day may have changed with the new data, so the bottom panel is picked
        // again.
        showTodayView();
    }

    @Override
    public void showTodayView() {
        LogUtils.e("showTodayView", "===开始===");

        // Despite its name, this handles whichever day is selected: it finds that day's entry in
        // dataBeans and picks the progress, finished, finished-today or no-data panel from it.
        DailyStudyDataBean bean = null;
        if (dataBeans != null && dataBeans.size() > 0) {
            for (DailyStudyDataBean dailyStudyDataBean : dataBeans) {
                if (isSelectDay(dailyStudyDataBean)) {
                     bean = dailyStudyDataBean;
                    LogUtils.e("showTodayView", "===筛选===" + JsonUtil.objToJson(dailyStudyDataBean));

                    break;
                }
            }
        }
        if (bean != null) {
            LogUtils.e("showTodayView", "===开始判断==");

            // A planned duration of zero or less means nothing was planned, so the no-data panel
            // is shown.
            if (bean.getSubjectDuration() > 0) {
                LogUtils.e("showTodayView", "===计划学习时长>0==");

                llTodayStudyProgress.setVisibility(View.VISIBLE);
                // Both durations are shown divided by 60 with integer division: 1800 shows as 30,
                // and 59 shows as 0.
                tvTodayStudyTime.setText(String.valueOf(bean.getUserDuration() / 60));
                tvPlanStudyTime.setText(String.valueOf(bean.getSubjectDuration() / 60));
                // The rate text is parsed as a float and truncated for the bar: "87.5" gives
                // progress 87. Text that does not parse throws NumberFormatException.
                todayStudyProgressbar.setProgress(Float.valueOf(bean.getCompleteRate()).intValue());
                if (Float.valueOf(bean.getCompleteRate()) >= 100) {
                    LogUtils.e("showTodayView", "===学习进度>=100%==");

                    //今日完成，超额学习
                    int overDuration = bean.getUserDuration() - bean.getSubjectDuration();
                    showTaskFinishToday(overDuration > 0 ? overDuration : 0);
                } else {
                    LogUtils.e("showTodayView", "===学习进度<100%==");

                    // The unfinished branch relies on the adapter already holding the day's tasks,
                    // so the list callbacks replace the data before calling this method.
                    if (taskAdapter.getData() == null || taskAdapter.getData().size() == 0) {
                        LogUtils.e("showTodayView", "===没有任务列表==");

                        if (isSelectToday()) {
                            LogUtils.e("showTodayView", "===今日==");

                            // For today with no tasks, the panel depends on the last today
                            // response: an ended assignment shows the finished panel with wording
                            // chosen by update status, an unfinished one shows no data. If no
                            // response has arrived yet, nothing changes.
                            if (todayTaskDataBean != null) {
                                if (todayTaskDataBean.getIsAssignedTask() == AssignedTaskEnum.已结束.getCode()) {
                                    //任务结束
                                    LogUtils.e("showTodayView", "===任务已结束==");

                                    showTaskFinish();
                                    if (todayTaskDataBean.getUpdateStatus() == UpdateStatusEnum.更新中.getCode()) {
                                        //更新中
                                        LogUtils.e("showTodayView", "===更新中==");

                                        tvTaskFinishDesc.setText("恭喜你，你已经完成了本轮领学计划!建议针对高频错误知识点反复学习哦~");
                                    } else if (todayTaskDataBean.getUpdateStatus() == UpdateStatusEnum.已完结.getCode()) {
                                        //已完结
                                        LogUtils.e("showTodayView", "===已完结==");

                                        tvTaskFinishDesc.setText("恭喜你，你已经完成了所有领学计划!建议针对高频错误知识点反复学习哦~");
                                    }
                                } else if (todayTaskDataBean.getIsAssignedTask() == AssignedTaskEnum.未结束.getCode()) {
                                    //任务未结束
                                    LogUtils.e("showTodayView", "===任务未结束==");

                                    showTaskNoData();
                                }
                            } else {
                                LogUtils.e("showTodayView", "===todayTaskDataBean==" + todayTaskDataBean);
                            }
                        } else {
                            LogUtils.e("showTodayView", "===历史==");

                            //历史无数据
                            showTaskNoData();
                        }
                    } else {
                        LogUtils.e("showTodayView", "===有任务列表==" + todayTaskDataBean);
                        hideAllNoData();
                        //有数据
                    }
                }
            } else {
                LogUtils.e("showTodayView", "===计划学习时长<=0==");

                llTodayStudyProgress.setVisibility(View.GONE);
                showTaskNoData();
            }
        } else {
            // With no entry for the selected day, only the progress bar is hidden and the other
            // panels keep their current state.
            llTodayStudyProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public void showTaskFinish() {
        // The finished, finished-today and no-data panels are shown one at a time, and each hides
        // the others. The get-task button inside each shows only when today is selected.
        llTaskFinish.setVisibility(View.VISIBLE);
        llTaskFinishToday.setVisibility(View.GONE);
        llTodayStudyProgress.setVisibility(View.GONE);
        llTaskNoData.setVisibility(View.GONE);
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        if (isToday(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay())) {
            slHandleTaskFinish.setVisibility(View.VISIBLE);
        } else {
            slHandleTaskFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTaskFinishToday(int overDuration) {
        llTaskFinish.setVisibility(View.GONE);
        llTaskFinishToday.setVisibility(View.VISIBLE);
        llTodayStudyProgress.setVisibility(View.VISIBLE);
        llTaskNoData.setVisibility(View.GONE);
        // The duration is divided by 60 with integer division: an overDuration of 600 shows 10.
        tvFinishTodayDesc.setText("恭喜你，今日打卡已完成！已超额学习" + (overDuration / 60) + "分钟~");

        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        if (isToday(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay())) {
            tvTodayFinishGetTask.setVisibility(View.VISIBLE);
        } else {
            tvTodayFinishGetTask.setVisibility(View.GONE);
        }

    }

    @Override
    public void showTaskNoData() {
        llTaskFinish.setVisibility(View.GONE);
        llTaskFinishToday.setVisibility(View.GONE);
        llTodayStudyProgress.setVisibility(View.GONE);
        llTaskNoData.setVisibility(View.VISIBLE);
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        if (isToday(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay())) {
            tvTodayNoTaskGetTask.setVisibility(View.VISIBLE);
        } else {
            tvTodayNoTaskGetTask.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideAllNoData() {
        // Clears only the three status panels; the progress bar, live card and task list keep
        // their visibility.
        llTaskFinish.setVisibility(View.GONE);
        llTaskFinishToday.setVisibility(View.GONE);
        llTaskNoData.setVisibility(View.GONE);
    }

    @Override
    public void showPlanDialog() {
        // Task content is hidden before the plan dialog opens; the click listener hands the
        // dialog's choice back through this fragment.
        llTodayStudyProgress.setVisibility(View.GONE);
        llLatelyLive.setVisibility(View.GONE);
        rvTask.setVisibility(View.GONE);
        slHandleTask.setVisibility(View.GONE);
        planDialogUtils.showPlanDialog(new PlanDialogClickListener(this));
    }

    @Override
    public void showSelectDialog() {
        mPresenter.queryUserSubjectList(projectCode);
    }

    @Override
    public void showTaskList(TaskDataBean taskDataBean) {
        // Handles a past day's tasks. An empty or null result empties the adapter and hides the
        // list, and the skip and get-task bar stays hidden.
        hideAllNoData();
        slHandleTask.setVisibility(View.GONE);
        if (taskDataBean != null) {
            List<TaskBean> taskList = taskDataBean.getTaskList();
            if (taskList != null && taskList.size() > 0) {
                taskAdapter.replaceData(taskList);
                rvTask.setVisibility(View.VISIBLE);
            } else {
                taskAdapter.replaceData(new ArrayList<>());
                rvTask.setVisibility(View.GONE);
            }
        } else {
            taskAdapter.replaceData(new ArrayList<>());
            rvTask.setVisibility(View.GONE);
        }
        showTodayView();
    }

    @Override
    public void showTodayTaskList(TaskDataBean taskDataBean) {
        hideAllNoData();
        slHandleTask.setVisibility(View.GONE);
        // Stored before the panel is chosen, because showTodayView reads it for today. The skip
        // and get-task bar appears only when today has tasks.
        todayTaskDataBean = taskDataBean;
        if (taskDataBean != null) {
            List<TaskBean> taskList = taskDataBean.getTaskList();
            if (taskList != null && taskList.size() > 0) {
                taskAdapter.replaceData(taskList);
                rvTask.setVisibility(View.VISIBLE);
                slHandleTask.setVisibility(View.VISIBLE);
            } else {
                taskAdapter.replaceData(new ArrayList<>());
                rvTask.setVisibility(View.GONE);
            }
        } else {
            taskAdapter.replaceData(new ArrayList<>());
            rvTask.setVisibility(View.GONE);
        }
        showTodayView();
        // The recent live card is reloaded only with today's tasks and is answered through
        // showLatelyLive.
        mPresenter.queryRecentLiveList(packageCode);
    }

    @Override
    public void showLatelyLive(TaskLiveBean taskLiveBean) {
        if (taskLiveBean != null) {
            // Defaults come first: a hidden status icon, the primary background and the server's
            // reserve text. Each status case changes only some of these, so status 2 keeps the
            // defaults, and an unknown status keeps the server text.
            llLatelyLive.setVisibility(View.VISIBLE);
            tvLatelyLiveName.setText(taskLiveBean.getDirectoryName());
            tvLatelyLiveTime.setText(TimeUtils.timeToString(taskLiveBean.getBeginTime(), "MM月dd日 HH:mm:ss"));
            tvLatelyLiveSubscribe.setText(taskLiveBean.getReserveStatusDesc());
            ivLivingStatus.setVisibility(View.GONE);
            llLatelyLiveSubscribe.setBackgroundResource(R.drawable.background_color_primary_radius_10);


            switch (taskLiveBean.getLiveStatus()) {
                case 1://未开播
                    if (taskLiveBean.getReserveStatus() == 1) {
                        //已预约
                        tvLatelyLiveSubscribe.setText("已预约");
                    } else {
                        //预约
                        tvLatelyLiveSubscribe.setText("预约");
                    }
                    ivLivingStatus.setVisibility(View.GONE);
                    break;
                case 2://即将直播
                    tvLatelyLiveSubscribe.setText("即将直播");
                    break;
                case 3://直播中
                    tvLatelyLiveSubscribe.setText("直播中");
                    ivLivingStatus.setVisibility(View.VISIBLE);
                    // Glide loads the live animation into the status icon; the replay case sets a
                    // static image instead.
                    Glide.with(getActivity()).load(R.drawable.xtcourse_plyaer).into(ivLivingStatus);
                    llLatelyLiveSubscribe.setBackgroundResource(R.drawable.course_live_ing_background);
                    break;
                case 4://直播结束
                    tvLatelyLiveSubscribe.setText("直播结束");
                    llLatelyLiveSubscribe.setBackgroundResource(R.drawable.course_live_end_background);
                    break;
                case 5://回放
                    tvLatelyLiveSubscribe.setText("回放");
                    ivLivingStatus.setVisibility(View.VISIBLE);
                    ivLivingStatus.setImageResource(R.drawable.xtqb_home_playback);
                    llLatelyLiveSubscribe.setBackgroundResource(R.drawable.course_live_back_background);
                    break;
            }
        } else {
            llLatelyLive.setVisibility(View.GONE);
        }
    }


    @Override
    public String getPackageCode() {
        return packageCode;
    }

    @Override
    public String getSubjectCode() {
        return subjectCode;
    }

    public void setNeedRefreshTaskCode(String needRefreshTaskCode) {
        this.needRefreshTaskCode = needRefreshTaskCode;
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a library Calendar with the given color and text; callers use its string form as
        // the map key and the object itself as the scheme value.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    public void changeSubjectPackage(MyPackageCategoryDetailBean.SubjectPackage subjectPackage) {
        // Choosing the subject already shown only asks the host activity to close the detail view.
        if (subjectPackage.getSubjectCode().equals(subjectCode)) {
            if (getActivity() instanceof StudyDetailActivity) {
                ((StudyDetailActivity) getActivity()).hideStudyDetail();
            }
        }
        // A different subject clears the status panels, switches all three codes and the adapter's
        // codes, then reloads the daily data and today's tasks. Nothing is reloaded while the
        // presenter is null.
        if (!subjectPackage.getSubjectCode().equals(subjectCode) && mPresenter != null) {
            llTaskFinish.setVisibility(View.GONE);
            llTaskFinishToday.setVisibility(View.GONE);
            llTaskNoData.setVisibility(View.GONE);
            this.packageCode = subjectPackage.getPackageCode();
            this.projectCode = subjectPackage.getProjectCode();
            this.subjectCode = subjectPackage.getSubjectCode();
            taskAdapter.setSubjectCode(subjectCode);
            taskAdapter.setPackageCode(packageCode);
            mPresenter.queryDailyStudyData(subjectCode, null, null);
            mPresenter.queryTodayStudyTask(packageCode);
        }
    }

    private boolean isMatching(DailyStudyDataBean dailyStudyDataBean, Calendar calendar) {
        if (dailyStudyDataBean == null || calendar == null || dailyStudyDataBean.getDate() == null) {
            return false;
        }
        // Dashes are removed from the bean's date and the result is compared with the calendar's
        // string form; a null bean, calendar or date gives false.
        String replaceDate = dailyStudyDataBean.getDate().replaceAll("-", "");
        return replaceDate.equals(calendar.toString());
    }

    private boolean isToday(int year, int month, int day) {
        // Compares against currentCalendar, which is fixed when the listeners are set up, so
        // "today" does not change if the fragment stays open past midnight.
        return (year == currentCalendar.getYear()
                && month == currentCalendar.getMonth() && day == currentCalendar.getDay());
    }


    private boolean isSelectDay(int year, int month, int day) {
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        return (year == selectedCalendar.getYear()
                && month == selectedCalendar.getMonth() && day == selectedCalendar.getDay());
    }

    private boolean isToday(DailyStudyDataBean dailyStudyDataBean) {
        return isToday(dailyStudyDataBean.getYear(), dailyStudyDataBean.getMonth(), dailyStudyDataBean.getDay());

    }

    private boolean isSelectToday() {
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        return isToday(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());

    }

    private boolean isSelectDay(DailyStudyDataBean dailyStudyDataBean) {
        return isSelectDay(dailyStudyDataBean.getYear(), dailyStudyDataBean.getMonth(), dailyStudyDataBean.getDay());

    }
}
