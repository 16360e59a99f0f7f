/*
 * Extends the left Y axis with the settings XtYAxisRenderer uses to draw ticks along the zero
 * line. These cover whether zero-line ticks appear (on by default), whether they point inward,
 * whether short in-between ticks appear, and the color, stroke width and lengths. Pixel sizes come
 * from dp values converted when the object is created. The isDrawScale flag is not read by
 * XtYAxisRenderer.
 */
package com.pelrelor.common.ui.lib.widget.chart;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

/**
 * 纵坐标轴
 *
 */
public class XtYAxis extends YAxis {

    /**
     * 是否显示刻度
     */
    protected boolean isDrawScale = false;
    /**
     * 是否在Y轴零线上显示刻度
     */
    protected boolean isDrawZeroLineScale = true;
    /**
     * 标记的线是否显示在内部
     */
    protected boolean isDrawInnerZeroLineScale = false;
    /**
     * 是否显示短刻度
     */
    protected boolean isDrawShortZeroLineScale = false;
    /**
     * 刻度颜色
     */
    protected int scaleColor = Color.parseColor("#CCCCCC");
    /**
     * 刻度线宽度
     */
    protected float scaleWith = Utils.convertDpToPixel(1);
    /**
     * 刻度线长度
     */
    protected float scaleHeight = Utils.convertDpToPixel(4);
    /**
     * 短刻度线长度
     */
    protected float scaleShortHeight = Utils.convertDpToPixel(2);

    /**
     * 此方法用于是否显示刻度
     *
     * @param isDrawScale
     */
    public void setDrawScale(boolean isDrawScale) {
        // Stored only; XtYAxisRenderer consults isDrawZeroLineScale, not this flag.
        this.isDrawScale = isDrawScale;
    }

    public boolean isDrawScale() {
        return isDrawScale;
    }

    public boolean isDrawZeroLineScale() {
        return isDrawZeroLineScale;
    }

    /**
     * Ticks also need the base zero line enabled; XtYAxisRenderer returns early if either is off.
     */
    public void setDrawZeroLineScale(boolean drawZeroLineScale) {
        isDrawZeroLineScale = drawZeroLineScale;
    }

    public int getScaleColor() {
        return scaleColor;
    }

    /**
     * Applied to the renderer's axis-line paint before each zero-line tick is drawn.
     */
    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
    }

    public float getScaleWith() {
        return scaleWith;
    }

    /**
     * Used as the paint's stroke width in pixels, not in dp.
     */
    public void setScaleWith(float scaleWith) {
        this.scaleWith = scaleWith;
    }

    public float getScaleHeight() {
        return scaleHeight;
    }

    /**
     * Pixel length of the end ticks of each group, at positions 0 and 5.
     */
    public void setScaleHeight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public float getScaleShortHeight() {
        return scaleShortHeight;
    }

    /**
     * Pixel length of the four inner ticks, drawn only when short ticks are enabled.
     */
    public void setScaleShortHeight(float scaleShortHeight) {
        this.scaleShortHeight = scaleShortHeight;
    }

    public boolean isDrawInnerZeroLineScale() {
        return isDrawInnerZeroLineScale;
    }

    public void setDrawInnerZeroLineScale(boolean isDrawInnerZeroLineScale) {
        // True draws ticks upward from the zero line (smaller y on screen); false draws them
        // downward.
        this.isDrawInnerZeroLineScale = isDrawInnerZeroLineScale;
    }

    public boolean isDrawShortZeroLineScale() {
        return isDrawShortZeroLineScale;
    }

    /**
     * When false, only the two end ticks of each group are drawn.
     */
    public void setDrawShortZeroLineScale(boolean isDrawShortZeroLineScale) {
        this.isDrawShortZeroLineScale = isDrawShortZeroLineScale;
    }
}
