// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/** Common paints, cell size and day clicks of the month and week grids. */
public abstract class BaseView extends View {
    static final int DEFAULT_SCHEME_COLOR = 0xFFFF6F30;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    List<Calendar> mItems = new ArrayList<>();
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        // Text size and colours are fixed here, whereas the library takes them from the
        // CalendarView's layout attributes.
        float textSize = 14 * context.getResources().getDisplayMetrics().density;
        initText(mCurMonthTextPaint, 0xFF333333, textSize);
        initText(mOtherMonthTextPaint, 0xFFBBBBBB, textSize);
        initText(mCurDayTextPaint, 0xFFFF6F30, textSize);
        initText(mSchemeTextPaint, 0xFF333333, textSize);
        initText(mSelectTextPaint, Color.WHITE, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setColor(DEFAULT_SCHEME_COLOR);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3075FF);
    }

    private static void initText(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        invalidate();
    }

    /** Sizes the cells for the current width and sets the scheme colour of a day before drawing it. */
    void prepareCells() {
        mItemWidth = getWidth() / 7;
        mItemHeight = mCalendarView == null ? getHeight() : mCalendarView.mItemHeight;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    void applySchemeColor(Calendar day) {
        mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : DEFAULT_SCHEME_COLOR);
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mCalendarView != null && calendar.isSameDay(mCalendarView.getSelectedCalendar());
    }

    /** Index into the drawn days of the cell at x,y, or -1. */
    abstract int indexAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                int index = indexAt(event.getX(), event.getY());
                if (index >= 0 && index < mItems.size() && mCalendarView != null) {
                    performClick();
                    mCalendarView.onDayClicked(mItems.get(index));
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
