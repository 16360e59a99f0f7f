// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Six weeks of days; subclasses draw each cell's selection, scheme mark and text. */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** Returns whether the scheme mark should still be drawn over the selected cell. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int indexAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) {
            return -1;
        }
        int column = Math.min(6, (int) (x / mItemWidth));
        return (int) (y / mItemHeight) * 7 + column;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || getWidth() == 0) {
            return;
        }
        prepareCells();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            Calendar day = mItems.get(i);
            boolean selected = isSelected(day);
            applySchemeColor(day);
            boolean drawScheme = day.hasScheme;
            if (selected) {
                drawScheme = onDrawSelected(canvas, day, x, y, day.hasScheme) && day.hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, day.hasScheme, selected);
        }
    }
}
