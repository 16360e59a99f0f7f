// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One week of days in a single row; subclasses draw each cell. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Returns whether the scheme mark should still be drawn over the selected cell. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int indexAt(float x, float y) {
        return mItemWidth <= 0 || x < 0 ? -1 : Math.min(6, (int) (x / mItemWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || getWidth() == 0) {
            return;
        }
        prepareCells();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            int x = i * mItemWidth;
            Calendar day = mItems.get(i);
            boolean selected = isSelected(day);
            applySchemeColor(day);
            boolean drawScheme = day.hasScheme;
            if (selected) {
                drawScheme = onDrawSelected(canvas, day, x, day.hasScheme) && day.hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, day.hasScheme, selected);
        }
    }
}
