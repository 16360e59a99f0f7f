/*
 * Draws a one-row week strip in which each current-month day that has a scheme shows a circular
 * progress ring, with the scheme string read as a whole-number percentage. Today's date is
 * captured once in the constructor and compared against each day, so that future days are shaded
 * with a grey disc. onPreviewHook sizes the ring from the cell before drawing. onDrawSelected and
 * onDrawScheme both run the same disc, track, arc and check-image sequence, so a selected day
 * keeps its progress. onDrawText then writes the day number, or 今 for today, over the ring.
 */
package com.pelrelor.common.ui.lib.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.WeekView;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;

public class AiTaskWeekView extends WeekView {

    /**
     * Radius in pixels of the ring and of the selection circle, set in onPreviewHook from the
     * inherited cell width and height; it is zero until that hook runs.
     */
    private int mRadius;
    private int mStrokeWidth;
    private int mFillRadius;
    private int mSelectPointRadius;

    private Paint mProgressPaint = new Paint();
    private Paint mProgressFinishPaint = new Paint();
    private Paint mNoneProgressPaint = new Paint();
    private Paint mAfterTodayBgPaint = new Paint();
    private Paint mAfterTodayTextPaint = new Paint();
    private Paint mSelectPointPaint = new Paint();
    private Paint mBitmapPaint = new Paint();

    Bitmap mBitmap;
    /**
     * Holds today's year, month and day as they were at construction and is never refreshed, so a
     * view kept past midnight still compares against the earlier date.
     */
    private Calendar currentCalendar = new Calendar();

    public AiTaskWeekView(Context context) {
        super(context);

        // The date is formatted and then split on '-' so that its three parts can be parsed into
        // the year, month (1-based, from MM) and day fields.
        String today = TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd");
        String[] split = today.split("-");
        currentCalendar.setYear(Integer.valueOf(split[0]));
        currentCalendar.setMonth(Integer.valueOf(split[1]));
        currentCalendar.setDay(Integer.valueOf(split[2]));

        mStrokeWidth = ScreenUtils.dp2px(3f);
        mSelectPointRadius = ScreenUtils.dp2px(3f);

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setDither(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setColor(0xFFFF6F30);

        mProgressFinishPaint.setAntiAlias(true);
        mProgressFinishPaint.setStyle(Paint.Style.STROKE);
        mProgressFinishPaint.setStrokeWidth(mStrokeWidth);
        mProgressFinishPaint.setColor(0xFF34DB89);

        mNoneProgressPaint.setAntiAlias(true);
        mNoneProgressPaint.setStyle(Paint.Style.STROKE);
        mNoneProgressPaint.setStrokeWidth(mStrokeWidth);
        mNoneProgressPaint.setColor(0xFFE7E7E7);

        mAfterTodayBgPaint.setAntiAlias(true);
        mAfterTodayBgPaint.setStyle(Paint.Style.FILL);
        mAfterTodayBgPaint.setColor(0xFFEEEEEE);

        mAfterTodayTextPaint.setAntiAlias(true);
        mAfterTodayTextPaint.setTextAlign(Paint.Align.CENTER);
        mAfterTodayTextPaint.setColor(Color.LTGRAY);
        mAfterTodayTextPaint.setFakeBoldText(true);
        // Copies the inherited scheme text size so that greyed future-day numbers match ordinary
        // scheme days.
        mAfterTodayTextPaint.setTextSize(mSchemeTextPaint.getTextSize());

        mSelectPointPaint.setAntiAlias(true);
        mSelectPointPaint.setStyle(Paint.Style.FILL);
        mSelectPointPaint.setColor(0xFF3075FF);

        mBitmapPaint.setFilterBitmap(true);
        // Decoded once and later drawn at its native pixel size, centred on the cell, for days at
        // 100 percent or more.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xt_ui_calendar_finish);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply: a 110 px cell gives 110 / 11 * 4 = 40,
        // while 100 px gives 9 * 4 = 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
        mFillRadius = mRadius - mStrokeWidth;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        // Puts the blue dot below the ring, with its centre 6dp plus half its own radius past the
        // circle's bottom edge.
        int selectPointCy = cy + mRadius + ScreenUtils.dp2px(6f) + mSelectPointRadius / 2;
        canvas.drawCircle(cx, selectPointCy, mSelectPointRadius, mSelectPointPaint);

        // Drawing order matters: grey disc first, then the light full track, then the coloured arc
        // over it, then the check image on top. Days outside the current month get none of these.
        if (calendar.isCurrentMonth()) {
            if (isAfterToday(calendar)) {
                drawFillCircle(canvas, calendar, x, 0);
            }
            drawProgressFirst(canvas, calendar, x, 0);
            drawProgressSecond(canvas, calendar, x, 0);
            drawProgressFinish(canvas, calendar, x, 0);
        }
        // Returning false tells the calendar library not to call onDrawScheme for the selected day
        // as well, which is why the ring drawing is repeated above.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (calendar.isCurrentMonth()) {
            if (isAfterToday(calendar)) {
                drawFillCircle(canvas, calendar, x, 0);
            }
            drawProgressFirst(canvas, calendar, x, 0);
            drawProgressSecond(canvas, calendar, x, 0);
            drawProgressFinish(canvas, calendar, x, 0);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());

        if (isSelected) {
            canvas.drawText(text, cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text, cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? isAfterToday(calendar) ? mAfterTodayTextPaint : mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Days without a scheme use the other-month paint even when they belong to the current
            // month.
            canvas.drawText(text, cx, baselineY, mOtherMonthTextPaint);
        }
    }

    private boolean isAfterToday(Calendar calendar) {
        // differ subtracts the second day from the first in days, so a negative result means the
        // day falls after the captured today; today itself gives 0 and does not count.
        return CalendarUtil.differ(currentCalendar, calendar) < 0;
    }

    private void drawProgressFirst(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        // Every call here passes 0 for y, so the centre is half the item height.
        int cy = y + mItemHeight / 2;
        RectF oval = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        canvas.drawArc(oval, 0, 360, false, mNoneProgressPaint);
    }

    private void drawProgressSecond(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        RectF oval;
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // The scheme must be a plain integer, or Integer.parseInt throws. For example, 50
            // gives 180 degrees and 99 gives 356.
            int angle = getAngle(Integer.parseInt(calendar.getScheme()));
            oval = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            // The arc starts at -90 degrees, the top of the circle, and sweeps clockwise; a sweep
            // of 360 or more (100 percent and up) uses the green paint instead of the orange one.
            if (angle >= 360) {
                canvas.drawArc(oval, -90f, angle, false, mProgressFinishPaint);
            } else {
                canvas.drawArc(oval, -90f, angle, false, mProgressPaint);
            }
        }
    }

    private void drawProgressFinish(Canvas canvas, Calendar calendar, int x, int y) {
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            int angle = getAngle(Integer.parseInt(calendar.getScheme()));

            if (angle >= 360) {
                // Subtracting half the bitmap's size puts the bitmap's centre on the cell centre.
                int left = x + mItemWidth / 2 - mBitmap.getWidth() / 2;
                int top = y + mItemHeight / 2 - mBitmap.getHeight() / 2;

                canvas.drawBitmap(mBitmap, left, top, mBitmapPaint);
            }
        }
    }

    private void drawFillCircle(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius, mAfterTodayBgPaint);
    }

    /**
     * 根据设备密度换算像素
     */
    private static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.75 gives 8.25
        // + 0.5, which becomes 8.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 根据百分比换算角度
     */
    private static int getAngle(int percent) {
        // Uses 3.6 degrees per percent and truncates: 25 gives 90, 33 gives 118 (from 118.8), and
        // anything over 100 gives more than a full turn.
        return (int) (percent * 3.6);
    }
}
