/*
 * Shows a month calendar, marks the days that have live entries and lists the entries for the
 * selected day. initData builds the list and the calendar, then requests the current month; the
 * view callbacks showCalendarLiveMap and showNoData receive the results. Entry maps are keyed by
 * the decimal string of a day's local-midnight milliseconds and cached per month in mCalendarMap,
 * while day selections read from mCurrentLiveMap. Changing the month either reuses a cached map or
 * requests that month.
 */
package com.pelrelor.course.lib.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarLiveActivity extends BaseActivity<CalendarLivePresenter> implements
        CalendarLiveContract.View,
        BaseQuickAdapter.OnItemClickListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {

    @BindView(R2.id.tv_year_and_month)
    AppCompatTextView tvYearAndMonth;
    @BindView(R2.id.img_left)
    AppCompatImageView imgLeft;
    @BindView(R2.id.img_right)
    AppCompatImageView imgRight;
    @BindView(R2.id.tv_today)
    AppCompatTextView tvToday;
    @BindView(R2.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R2.id.tv_live_date)
    AppCompatTextView tvLiveDate;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    /** 当前选中的直播列表 */
    private Map<String, List<CalendarDataBean>> mCurrentLiveMap;
    /** 按月缓存的直播日历 */
    private Map<Integer, Map<String, List<CalendarDataBean>>> mCalendarMap;
    private CalendarLiveAdapter mAdapter;
    /** 空白页面View */
    private View mEmptyView;
    private DayBean mToday;

    @Override
    protected CalendarLivePresenter initPresenter() {
        return new CalendarLivePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_calendar_live);
    }

    @Override
    public void initData() {
        setTitle("直播日历");
        mToday = WeekUtils.getToday();
        tvYearAndMonth.setText(mToday.date);
        initRecyclerView();
        initCalendar();
        getCurrentMonthLiveCalendar();
    }

    private void getCurrentMonthLiveCalendar() {
        // 查询范围: 当月第一天前6天到当月最后一天后13天
        Calendar calendar = WeekUtils.getCurrentMonthFirstDay();
        // Example: going back 6 days from day 1, when the previous month has 31 days, gives day 26
        // of that month.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        long startTime = WeekUtils.getStartTime(calendar);

        calendar = WeekUtils.getCurrentMonthLastDay();
        // Example: day 30 of a 30-day month plus 13 gives day 13 of the following month.
        calendar.add(Calendar.DAY_OF_MONTH, 13);
        long endTime = WeekUtils.getStartTime(calendar);

        mPresenter.getCalendarLiveList(WeekUtils.getCurrentMonth(), startTime, endTime);
    }

    private void initCalendar() {
        mCurrentLiveMap = new HashMap<>();
        mCalendarMap = new HashMap<>();
        setCalendarRange();
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        tvLiveDate.setText(mCalendarView.getCurMonth() +
                "月" + mCalendarView.getCurDay() + "日星期" + mToday.dayOfWeek + " 直播表");
    }

    /**
     * Limits the calendar to three months, from day 1 of the previous month to the last day of the
     * next month. Calendar.add rolls the year, so in January the range starts in December of the
     * year before. The +1 converts the 0-based Calendar.MONTH to the 1-based months CalendarView
     * takes.
     */
    private void setCalendarRange() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, -1);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.getActualMinimum(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 1);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mCalendarView.setRange(year, month, day, endYear, endMonth, endDay);
        mCalendarView.scrollToCurrent();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CalendarLiveAdapter();
        mAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.addItemDecoration(new CalendarItemDecoration(0, 0, 0, ScreenUtils.dp2px(13.0F)));
        // Inflated without a parent. The adapter shows this view whenever its data list is empty,
        // which is how a day with no entries is displayed.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_calendar_list_layout, null);
        mEmptyView.findViewById(R.id.tvLookLive).setOnClickListener(new LookLiveClickListener(this));
        mAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void showCalendarLiveMap(int month, Map<String, List<CalendarDataBean>> map) {
        // Empty or null results only clear the list. mCurrentLiveMap and the cache stay as they
        // were, and the month is not cached.
        if (map != null && map.size() > 0) {
            mCurrentLiveMap = map;
            mCalendarMap.put(month, map);
            Map<String, com.haibin.calendarview.Calendar> schemes = new HashMap<>();
            for (String timeStr : mCurrentLiveMap.keySet()) {
                // Keys are millisecond strings; Long.parseLong throws NumberFormatException on any
                // other text.
                Date date = new Date(Long.parseLong(timeStr));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                int year = calendar.get(Calendar.YEAR);
                int month1 = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Two separate scheme objects with the same fields are built: the map key is the
                // string form of one, and the value is the other.
                schemes.put(getSchemeCalendar(year, month1, day).toString(), getSchemeCalendar(year,
                        month1, day));
            }
            mCalendarView.addSchemeDate(schemes);
            // After marking the days, the list is rebuilt for the day already selected, since that
            // day's entries may have just arrived.
            com.haibin.calendarview.Calendar calendar = mCalendarView.getSelectedCalendar();
            List<CalendarDataBean> liveList = mCurrentLiveMap.get("" + getStartTimeMillis(calendar));
            if (liveList != null) {
                mAdapter.replaceData(liveList);
            } else {
                mAdapter.replaceData(new ArrayList<>());
            }
        } else {
            mAdapter.replaceData(new ArrayList<>());
        }
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void showNoData() {
        // 直接清空
        mAdapter.replaceData(new ArrayList<>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof CalendarLiveAdapter) {
            CalendarDataBean calendarDataBean = ((CalendarLiveAdapter) adapter).getItem(position);
            ARouter.getInstance().build("/course/new_teacher_living_detail")
                    .withString("courseCode", calendarDataBean.courseCode)
                    .navigation();
        }
    }

    @ClickLimit
    @OnClick(R2.id.tv_today)
    void onViewClicked(View view) {
        mCalendarView.scrollToCurrent(true);
    }

    @ClickLimit
    @OnClick(R2.id.img_left)
    void onLeftClicked(View view) {
        // Pages one month back. onMonthChange disables this arrow once the previous month is
        // shown.
        mCalendarView.scrollToPre(true);
    }

    @ClickLimit
    @OnClick(R2.id.img_right)
    void onRightClicked(View view) {
        mCalendarView.scrollToNext(true);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        tvLiveDate.setText(calendar.getMonth() +
                "月" + calendar.getDay() + "日星期" + getWeekString(calendar) + " 直播表");
        List<CalendarDataBean> liveList = mCurrentLiveMap.get("" + getStartTimeMillis(calendar));
        if (liveList == null) {
            liveList = new ArrayList<>();
        }
        mAdapter.replaceData(liveList);
    }

    private String getWeekString(com.haibin.calendarview.Calendar calendar) {
        String result = "";
        // getWeek gives 0 for Sunday through 6 for Saturday, and each is mapped to its weekday
        // character. Any other value leaves the text empty.
        switch (calendar.getWeek()) {
            case 0:
                result = "日";
                break;
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            default:
                // add nothing
                break;
        }
        return result;
    }

    private long getStartTimeMillis(com.haibin.calendarview.Calendar calendar) {
        // Builds the lookup key: it starts from now, sets the date, and zeroes the hour, minute,
        // second and millisecond. Example: year Y, month 3, day 5 sets MONTH to 2 and returns the
        // millis of 00:00:00.000 local time on that day.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, calendar.getYear());
        cal.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Zero-pads single-digit months, so 3 becomes 03.
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        tvYearAndMonth.setText(year + "." + monthStr);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // 点击左右时间变化 添加按钮的高亮状态 左右不可点当前可显示的范围
        cal.add(java.util.Calendar.MONTH, 1);
        // The right arrow stays enabled only while the shown month is before next month. Example:
        // now in December, next month is January of the next year. A shown December has year <
        // endYear and stays enabled, while a shown January matches both and is disabled.
        int endMonth = cal.get(java.util.Calendar.MONTH) + 1;
        int endYear = cal.get(java.util.Calendar.YEAR);
        if (year < endYear) {
            imgRight.setEnabled(true);
        } else if (year > endYear) {
            imgRight.setEnabled(false);
        } else {
            imgRight.setEnabled(month < endMonth);
        }
        cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.MONTH, -1);
        // The same test is mirrored for the left arrow against last month: it is enabled only
        // while the shown month comes after it.
        int beginMonth = cal.get(java.util.Calendar.MONTH) + 1;
        int beginYear = cal.get(java.util.Calendar.YEAR);
        if (year > beginYear) {
            imgLeft.setEnabled(true);
        } else if (year < beginYear) {
            imgLeft.setEnabled(false);
        } else {
            imgLeft.setEnabled(month > beginMonth);
        }

        // Cache miss: requests the range from WeekUtils.getStartTime of the day set by
        // getActualMinimum to getEndTime of the day set by getActualMaximum, passing the month
        // number.
        if (mCalendarMap.get(month) == null) {
            java.util.Calendar calendar = Calendar.getInstance();
            calendar.set(java.util.Calendar.YEAR, year);
            calendar.set(java.util.Calendar.MONTH, month - 1);
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMinimum
                    (java.util.Calendar.DAY_OF_MONTH));
            long startTime = WeekUtils.getStartTime(calendar);
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMaximum
                    (java.util.Calendar.DAY_OF_MONTH));
            long endTime = WeekUtils.getEndTime(calendar);
            mPresenter.getCalendarLiveList(month, startTime, endTime);
        } else {
            // Cache hit: only swaps the map that day lookups read. The list is rebuilt on the next
            // onCalendarSelect.
            mCurrentLiveMap = mCalendarMap.get(month);
        }
    }

    @Override
    protected void onStatisticsPause() {
        // 清除页面统计中的此项数据
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().clear();
        // The clear runs before the base pause, so the base method sees an empty event data list.
        super.onStatisticsPause();
    }
}
