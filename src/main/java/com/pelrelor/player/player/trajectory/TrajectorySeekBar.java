/*
 * Custom view that fills watched segments as rectangles across its width. setTrajectory stores a
 * list of XtRange and requests a redraw. On each draw, every range is scaled from the 0..total
 * scale to pixels and filled in a band 12 pixels tall, centred vertically. setTotal must be given
 * a non-zero value before a range list is drawn, because the scaling divides by total.
 */
package com.pelrelor.player.player.trajectory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.util.AttributeSet;
import android.view.View;

import com.pelrelor.player.R;

import java.util.List;

/**
 * <Pre>
 * 足迹进度条
 * </Pre>
 */
public class TrajectorySeekBar extends View {
    private Paint trajectoryPaint;
    private Region trajectoryRegion;
    private List<? extends XtRange> list;
    private int total;
    /**
     * Band height in raw pixels, not scaled by screen density.
     */
    private int seekBarBgHeight = 12;
    private int progressBarWidth = 0;
    private int progressBarHeight = 0;

    public TrajectorySeekBar(Context context) {
        super(context);
        init();
    }

    public TrajectorySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrajectorySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trajectoryPaint = new Paint();
        trajectoryPaint.setColor(getResources().getColor(R.color.common_color_34DB89));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is read on every draw, so changes in layout size are picked up without extra
        // calls.
        progressBarWidth = getWidth();
        progressBarHeight = getHeight();

        //画足迹片段
        drawCachProgress(canvas, (progressBarHeight - seekBarBgHeight) / 2, (progressBarHeight - seekBarBgHeight) / 2 + seekBarBgHeight);
    }

    private void drawCachProgress(Canvas canvas, int top, int bottom) {
        if (list != null) {
            for (XtRange range : list) {
                drawRegion(canvas, getCacheRegion(range.getmLower(), top, range.getmUpper(), bottom), trajectoryPaint);
            }
        }
    }

    public void setTrajectory(List<? extends XtRange> list) {
        // The list is kept by reference, so later changes to it appear on the next redraw.
        this.list = list;
        invalidate();
    }

    public void clearTrajectory() {
        this.list = null;
        invalidate();
    }

    /**
     * Does not call invalidate, so a new total only takes effect on the next draw.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    private void drawRegion(Canvas canvas, Region rgn, Paint paint) {
        // Walks the region's rectangles and fills each one. A region built from a single rectangle
        // yields just that rectangle.
        RegionIterator iter = new RegionIterator(rgn);
        Rect r = new Rect();

        while (iter.next(r)) {
            canvas.drawRect(r, paint);
        }
    }

    private Region getCacheRegion(int left, int top, int right, int bottom) {
        // Multiplying before dividing keeps integer precision. For example, width 300, total 600
        // and range 120..180 map to pixels 60..90. A total of zero throws ArithmeticException.
        left = left * progressBarWidth / total;
        right = right * progressBarWidth / total;

        // One Region is reused for every range. This works because each region is drawn
        // immediately, before the next call overwrites it.
        if (trajectoryRegion == null) {
            trajectoryRegion = new Region(left, top, right, bottom);
        } else {
            trajectoryRegion.set(left, top, right, bottom);
        }
        return trajectoryRegion;
    }
}
