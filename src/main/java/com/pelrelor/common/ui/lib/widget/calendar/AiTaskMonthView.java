/*
 * Draws each day cell of a month calendar grid, with the day's scheme string read as a progress
 * percentage. Every current-month day that has a scheme gets a grey ring track. An orange arc over
 * the track is proportional to the progress, and the arc turns green with a finish icon at 100 or
 * more. Days later than today get a light fill and grey text. The constructor builds the paints
 * and sets currentCalendar to today. onPreviewHook sizes the ring from the cell size before
 * drawing. Selected cells with a scheme add a selection circle and a small blue dot below it.
 */
package com.pelrelor.common.ui.lib.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.MonthView;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;

public class AiTaskMonthView extends MonthView {


    private Paint mProgressPaint = new Paint();
    private Paint mProgressFinishPaint = new Paint();
    private Paint mNoneProgressPaint = new Paint();
    private int mStrokeWidth;
    private int mRadius;
    private Paint mAfterTodayBgPaint = new Paint();//填充背景和文字颜色
    private Paint mAfterTodayTextPaint = new Paint();//填充背景和文字颜色
    private int mSelectPointRadius;
    private Paint mSelectPointPaint = new Paint();//选中圆点
    private Paint mBitmapPaint = new Paint();//完成图标
    private int mFillRadius;

    /**
     * This bitmap is drawn at its own pixel size, centred in the cell, and is not scaled to the
     * ring radius.
     */
    Bitmap mBitmap;

    public AiTaskMonthView(Context context) {
        super(context);
        // Splits the "yyyy-MM-dd" string into year, month and day; Integer.valueOf accepts leading
        // zeros, so "03" becomes 3.
        String[] split = TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
        currentCalendar.setYear(Integer.valueOf(split[0]));
        currentCalendar.setMonth(Integer.valueOf(split[1]));
        currentCalendar.setDay(Integer.valueOf(split[2]));

        mStrokeWidth = ScreenUtils.dp2px(3);
        mSelectPointRadius = ScreenUtils.dp2px(3);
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
        mAfterTodayTextPaint.setColor(0xFFCCCCCC);
        mAfterTodayTextPaint.setFakeBoldText(true);
        // Copies the inherited scheme text size once, at construction, so that future days match
        // the size of other scheme text.
        mAfterTodayTextPaint.setTextSize(mSchemeTextPaint.getTextSize());

        mSelectPointPaint.setAntiAlias(true);
        mSelectPointPaint.setStyle(Paint.Style.FILL);
        mSelectPointPaint.setColor(0xFF3075FF);

        mBitmapPaint.setFilterBitmap(true);

        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xt_ui_calendar_finish);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply: a 110 px cell gives 110/11*4 = 40 px, and
        // a 100 px cell gives 9*4 = 36 px.
        mRadius = (Math.min(mItemWidth, mItemHeight) / 11) * 4;
        mFillRadius = mRadius - mStrokeWidth;
    }

    /**
     * Although declared below the constructor, this initializer runs right after super(), so
     * currentCalendar is already set when the constructor fills it in.
     */
    private Calendar currentCalendar = new Calendar();//今日日历

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        // Selected cells without a scheme get nothing here. Returning false makes the library skip
        // onDrawScheme for this cell, which is why the progress drawing is repeated below.
        if (hasScheme) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight / 2;
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            // The dot sits below the ring, with its centre at cy + radius + 6 dp + half the dot
            // radius.
            canvas.drawCircle(cx, cy + mRadius + ScreenUtils.dp2px(6) + mSelectPointRadius / 2, mSelectPointRadius, mSelectPointPaint);
            // Days from other months get only the selection circle and dot, with no progress ring.
            if (calendar.isCurrentMonth()) {
                if (isAfterToday(calendar)) {
                    drawFillCircle(canvas, calendar, x, y);
                }
                // The order matters because each layer paints over the last: fill, then grey
                // track, then progress arc, then the finish icon on top.
                drawProgressFirst(canvas, calendar, x, y);
                drawProgressSecond(canvas, calendar, x, y);
                drawProgressFinish(canvas, calendar, x, y);
            }
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        if (calendar.isCurrentMonth()) {
            if (isAfterToday(calendar)) {
                drawFillCircle(canvas, calendar, x, y);
            }
            drawProgressFirst(canvas, calendar, x, y);
            drawProgressSecond(canvas, calendar, x, y);
            drawProgressFinish(canvas, calendar, x, y);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = y;
        /**
         * 第一步:拿到今天绘制今,非今天绘制数字
         */
        // 绘制位置居中
        float baseLine = mTextBaseLine + top;
        // Today shows the character "今" in place of its day number.
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        if (isSelected) {//触摸选中
            canvas.drawText(text, cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            // The paint is chosen in this order: today, then current-month days after today
            // (grey), then other current-month days, then days of other months.
            canvas.drawText(text, cx, baseLine, (calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? isAfterToday(calendar) ? mAfterTodayTextPaint : mSchemeTextPaint : mOtherMonthTextPaint));
        } else {
            canvas.drawText(text, cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private void drawProgressFirst(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        RectF rectF = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        // A full 360° grey track is drawn first so the progress arc shows over it.
        canvas.drawArc(rectF, 0, 360, false, mNoneProgressPaint);
    }

    private void drawProgressSecond(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
        // The scheme must be an integer percentage, or parseInt throws. The arc starts at −90° (12
        // o'clock) and sweeps clockwise, so 50 gives 180°, half a ring in orange.
        int angle = getAngle(Integer.parseInt(calendar.getScheme()));
        RectF rectF = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        // A scheme of 100 or more gives at least 360°, and the arc is drawn with the green finish
        // paint.
        if (angle >= 360) {
            canvas.drawArc(rectF, -90, angle, false, mProgressFinishPaint);
        } else {
            canvas.drawArc(rectF, -90, angle, false, mProgressPaint);
        }
    }

    private void drawProgressFinish(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        if (TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
        int angle = getAngle(Integer.parseInt(calendar.getScheme()));
        // The icon appears only when the scheme is 100 or more, the same rule that turns the ring
        // green.
        if (angle < 360) {
            return;
        }
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        cx = cx - mBitmap.getWidth() / 2;
        cy = cy - mBitmap.getHeight() / 2;
        canvas.drawBitmap(mBitmap, cx, cy, mBitmapPaint);
    }

    private void drawFillCircle(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mAfterTodayBgPaint);
    }

    private static int dipToPx(Context context, float dip) {//dp单位转换成px
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private boolean isAfterToday(com.haibin.calendarview.Calendar calendar) {
        // A negative difference means the day falls later than today; today itself is not "after
        // today".
        return CalendarUtil.differ(currentCalendar, calendar) < 0;
    }

    private static int getAngle(int number) {
        // The result is truncated, not rounded: 33 → 118.8 → 118°, and 99 → 356°.
        double v = number * 3.6;
        return (int) v;
    }
}
