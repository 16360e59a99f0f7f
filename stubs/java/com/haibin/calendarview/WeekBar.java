// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The row of weekday names, Sunday first. */
public class WeekBar extends View {
    /**
     * The week always starts on Sunday here, whereas the library can also start it on Monday or
     * Saturday.
     */
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekBar(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF999999);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseLine = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        float cell = getWidth() / 7f;
        for (int i = 0; i < NAMES.length; i++) {
            canvas.drawText(NAMES[i], cell * i + cell / 2f, baseLine, mPaint);
        }
    }
}
