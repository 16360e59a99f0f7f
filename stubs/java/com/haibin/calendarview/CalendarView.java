// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A week bar over a month grid, with a one-week row (hidden at first) in the grid's place. It
 * holds today, the selected day, the month shown, the selectable range and the scheme marks. The
 * grid classes come from the layout attributes month_view and week_view (class names).
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    private final WeekBar mWeekBar;
    private final MonthViewPager mMonthPager;
    private final WeekViewPager mWeekPager;
    private final Calendar mToday;
    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mMinDate = CalendarUtil.of(1971, 1, 1);
    private Calendar mMaxDate = CalendarUtil.of(2055, 12, 31);
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    boolean mMonthScrollable = true;
    boolean mWeekScrollable = true;
    final int mItemHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = CalendarUtil.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = copy(mToday);
        mShownYear = mToday.getYear();
        mShownMonth = mToday.getMonth();
        // Cell and week bar heights are fixed here at 56dp and 40dp, whereas the library reads
        // them from layout attributes.
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        int barHeight = (int) (40 * density);

        mWeekBar = new WeekBar(context);
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        mMonthPager = new MonthViewPager(context, this, createView(attrs, "month_view", false));
        LayoutParams monthParams = new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * 6);
        monthParams.topMargin = barHeight;
        addView(mMonthPager, monthParams);
        mWeekPager = new WeekViewPager(context, this, createView(attrs, "week_view", true));
        LayoutParams weekParams = new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight);
        weekParams.topMargin = barHeight;
        addView(mWeekPager, weekParams);
        mWeekPager.setVisibility(GONE);
        refresh();
    }

    private BaseView createView(AttributeSet attrs, String attrName, boolean week) {
        String className = null;
        int attrId = getResources().getIdentifier(attrName, "attr", getContext().getPackageName());
        if (attrs != null && attrId != 0) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attrId});
            className = a.getString(0);
            a.recycle();
        }
        BaseView view;
        if (className == null || className.isEmpty()) {
            view = week ? new DefaultWeekView(getContext()) : new DefaultMonthView(getContext());
        } else {
            try {
                view = (BaseView) getContext().getClassLoader().loadClass(className)
                        .getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + attrName + " " + className, e);
            }
        }
        view.mCalendarView = this;
        return view;
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public WeekViewPager getWeekViewPager() {
        return mWeekPager;
    }

    /** Replaces the scheme marks; keys are the days' toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        addSchemeDate(schemes);
    }

    public void addSchemeDate(Map<String, Calendar> schemes) {
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        refresh();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinDate = CalendarUtil.of(minYear, minMonth, minDay);
        mMaxDate = CalendarUtil.of(maxYear, maxMonth, maxDay);
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setMonthViewScrollable(boolean scrollable) {
        mMonthScrollable = scrollable;
    }

    public void setWeekViewScrollable(boolean scrollable) {
        mWeekScrollable = scrollable;
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /**
     * smoothScroll is ignored here and the change is never animated, whereas the library animates
     * the page change when it is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        select(copy(mToday), false);
    }

    /**
     * smoothScroll is ignored, as in scrollToCurrent, so the page changes at once.
     */
    public void scrollToNext(boolean smoothScroll) {
        step(1, isWeekMode());
    }

    public void scrollToPre(boolean smoothScroll) {
        step(-1, isWeekMode());
    }

    private boolean isWeekMode() {
        return mWeekPager.getVisibility() == VISIBLE && mMonthPager.getVisibility() != VISIBLE;
    }

    void onDayClicked(Calendar day) {
        select(copy(day), true);
    }

    /**
     * Moves a week (the same weekday) or a month (today in today's month, else its first day in
     * range); a page wholly outside the range is not reached.
     */
    void step(int direction, boolean week) {
        if (week) {
            Calendar day = CalendarUtil.of(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay() + 7 * direction);
            if (isInRange(day)) {
                select(day, false);
            }
            return;
        }
        Calendar first = CalendarUtil.of(mShownYear, mShownMonth + direction, 1);
        Calendar last = CalendarUtil.of(first.getYear(), first.getMonth(), CalendarUtil.getMonthDaysCount(first.getYear(), first.getMonth()));
        if (CalendarUtil.differ(first, mMaxDate) > 0 || CalendarUtil.differ(last, mMinDate) < 0) {
            return;
        }
        Calendar day = first.getYear() == mToday.getYear() && first.getMonth() == mToday.getMonth() ? copy(mToday) : first;
        if (!isInRange(day)) {
            day = copy(CalendarUtil.differ(day, mMinDate) < 0 ? mMinDate : mMaxDate);
        }
        select(day, false);
    }

    private boolean isInRange(Calendar day) {
        return CalendarUtil.differ(day, mMinDate) >= 0 && CalendarUtil.differ(day, mMaxDate) <= 0;
    }

    /** Selects a day in range (showing its month) and tells the listeners; other days are refused. */
    private void select(Calendar day, boolean isClick) {
        if (!isInRange(day)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        mSelected = day;
        boolean monthChanged = day.getYear() != mShownYear || day.getMonth() != mShownMonth;
        mShownYear = day.getYear();
        mShownMonth = day.getMonth();
        refresh();
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private void refresh() {
        Calendar first = CalendarUtil.of(mShownYear, mShownMonth, 1);
        mMonthPager.mView.setItems(days(CalendarUtil.of(mShownYear, mShownMonth, 1 - first.getWeek()), 42, mShownYear, mShownMonth));
        Calendar weekStart = CalendarUtil.of(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay() - mSelected.getWeek());
        mWeekPager.mView.setItems(days(weekStart, 7, mSelected.getYear(), mSelected.getMonth()));
    }

    /** count days from start, marked as in the given month or not and carrying their schemes. */
    private List<Calendar> days(Calendar start, int count, int year, int month) {
        List<Calendar> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar day = CalendarUtil.of(start.getYear(), start.getMonth(), start.getDay() + i);
            day.currentMonth = day.getYear() == year && day.getMonth() == month;
            Calendar scheme = mSchemes.get(day.toString());
            day.hasScheme = scheme != null;
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
            }
            days.add(day);
        }
        return days;
    }

    private static Calendar copy(Calendar day) {
        return CalendarUtil.of(day.getYear(), day.getMonth(), day.getDay());
    }

    /** Used when the layout names no month_view: the day number over a selection disc, a dot for a scheme. */
    private static final class DefaultMonthView extends MonthView {

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight * 0.05f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /** Used when the layout names no week_view; draws like {@link DefaultMonthView}. */
    private static final class DefaultWeekView extends WeekView {

        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight * 0.05f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
