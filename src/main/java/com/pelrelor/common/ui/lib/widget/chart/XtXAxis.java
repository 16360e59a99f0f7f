/*
 * Extends the X axis with tick-mark settings: an on/off flag (off by default), a color, a width
 * and a height. XtXAxisRenderer reads only the flag and uses fixed tick lengths. XtYAxisRenderer
 * casts the chart's x axis to this type, so an instance must already be in the chart before that
 * renderer is built.
 */
package com.pelrelor.common.ui.lib.widget.chart;

import com.github.mikephil.charting.components.XAxis;

public class XtXAxis extends XAxis {

    /**
     * 是否显示刻度
     */
    protected boolean isDrawScale = false;
    /**
     * 刻度颜色
     */
    protected int scaleColor;
    /**
     * 刻度--宽
     */
    protected int scaleWith;
    /**
     * 刻度--高
     */
    protected int scaleHeight;

    /**
     * No-argument constructor, so XtXAxisRenderer's factory can create it and inject it into the
     * chart by reflection.
     */
    public XtXAxis() {
        super();
    }

    /**
     * 此方法用于是否显示刻度
     *
     * @param isDrawScale
     */
    public void setDrawScale(boolean isDrawScale) {
        // Checked together with isEnabled in XtXAxisRenderer.renderScaleLines; either being false
        // suppresses the ticks.
        this.isDrawScale = isDrawScale;
    }

    public boolean isDrawScale() {
        return isDrawScale;
    }

    public int getScaleColor() {
        return scaleColor;
    }

    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
    }

    public int getScaleWith() {
        return scaleWith;
    }

    public void setScaleWith(int scaleWith) {
        this.scaleWith = scaleWith;
    }

    public int getScaleHeight() {
        return scaleHeight;
    }

    public void setScaleHeight(int scaleHeight) {
        this.scaleHeight = scaleHeight;
    }
}
