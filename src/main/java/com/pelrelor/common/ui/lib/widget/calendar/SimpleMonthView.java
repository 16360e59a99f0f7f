/*
 * Draws a month grid in which the selected day gets a filled circle and each day carrying a scheme
 * gets a small dot near the bottom of its cell. The dot is coloured by selection and by whether
 * the day is in the current month. onPreviewHook sizes the circle before drawing. One shared Paint
 * is recoloured before every dot, so its colour is whatever the last call set.
 */
package com.pelrelor.common.ui.lib.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    private int mRadius;
    private int mPadding;
    private Paint mPointPaint = new Paint();
    private float mPointRadius;

    public SimpleMonthView(Context context) {
        super(context);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
        // Three paddings put the dot centre 9dp above the cell's bottom edge.
        mPadding = dipToPx(getContext(), 3);

        mPointRadius = dipToPx(context, 2f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens first: a 100 px cell gives 100 / 5 * 2 = 40 px, and a 103 px
        // cell gives the same 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        // Returning false keeps the library from calling onDrawScheme on the selected day, so that
        // day's dot is drawn in onDrawText instead.
        return false;
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        if (isSelected(calendar)) {
            this.mPointPaint.setColor(Color.WHITE);
        } else {
            // Unselected scheme dots are orange in the current month and light grey on
            // neighbouring-month days.
            this.mPointPaint.setColor(Color.parseColor(calendar.isCurrentMonth() ? "#FF6F30" : "#DADADA"));
        }

        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());

        if (isSelected) {
            canvas.drawText(text, cx, baselineY, mSelectTextPaint);
            // The white dot is drawn here, over the selected circle, because onDrawScheme is
            // skipped for the selected day.
            if (hasScheme) {
                this.mPointPaint.setColor(Color.WHITE);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
            }
        } else if (hasScheme) {
            canvas.drawText(text, cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(text, cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * 根据设备密度换算像素
     */
    private static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
