/*
 * Renders the X axis with short tick marks between label positions and splits labels on newlines.
 * The static factory creates an XtXAxis and writes it, by reflection, into the chart and into the
 * chart's current X renderer. It also reads that renderer's view-port handler and builds a new
 * renderer that shares the existing transformer. The returned renderer is not installed on the
 * chart here. During drawing, renderAxisLine draws the stock line and then the ticks: six per gap
 * between consecutive label entries, with longer ones at the ends.
 */
package com.pelrelor.common.ui.lib.widget.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelrelor.common.ui.lib.util.LogUtils;

import java.lang.reflect.Field;

/**
 * X轴的渲染器类
 * 注意通过反射把图表及XAxisRenderer中的XAxis成员变量替换为XtXAxis
 */
public class XtXAxisRenderer extends XAxisRenderer {

    /**
     * Typed reference to the same axis passed to super, so XtXAxis getters work without a cast;
     * mAxis and mXAxis point to one object.
     */
    protected XtXAxis mXAxis;

    /**
     * 获取此渲染器(子类)实例
     *
     * 通过反射改变一些属性,可以避免用ui界面自定义view的方式来绘制刻度
     * 注意:反射上层类就改上层类的属性,反射子类就改子类的属性否则可能会异常产生找不到那个属性
     *
     * @param chart
     * @return
     */
    public static XtXAxisRenderer getXtXAxisRenderer(LineChart chart) {
        // The chart's current renderer supplies the transformer and view-port handler for the new
        // one.
        XAxisRenderer xAxisRenderer = chart.getRendererXAxis();
        Transformer mYAxisLeftTransformer = xAxisRenderer.getTransformer();
        XtXAxisRenderer aa = null;
        try {
            // 1.创建子类
            XtXAxis XtXAxis = new XtXAxis();
            // 2.反射LineChart
            Field[] superFields = chart.getClass().getSuperclass().getSuperclass().getDeclaredFields();
            for (Field filed : superFields) {
                String superFiledName = filed.getName();
                if ("mXAxis".equals(superFiledName)) {
                    filed.setAccessible(true);
                    filed.set(chart, XtXAxis);
                }
            }

            //3.1
            Class<? extends XAxisRenderer> tlass = xAxisRenderer.getClass();
            Field[] filedS = tlass.getDeclaredFields();
            for (Field filed : filedS) {
                String fieldName = filed.getName();
                if ("mXAxis".equals(fieldName)) {
                    filed.setAccessible(true);
                    filed.set(xAxisRenderer, XtXAxis);
                    break;
                }
            }

            //3.2
            Class<?> clas = tlass.getSuperclass();
            Field[] filedStuff = tlass.getSuperclass().getDeclaredFields();
            for (Field filed : filedStuff) {
                String filedName = filed.getName();
                if ("mAxis".equals(filedName)) {
                    filed.setAccessible(true);
                    filed.set(xAxisRenderer, XtXAxis);
                    break;
                }
            }

            //4.5
            Class<?> clasW = clas.getSuperclass();
            Field[] renderFiledS = clasW.getDeclaredFields();
            ViewPortHandler mViewPortHandler = null;
            for (Field filed : renderFiledS) {
                String renderFiledName = filed.getName();
                if ("mViewPortHandler".equals(renderFiledName)) {
                    filed.setAccessible(true);
                    Object obj = filed.get(xAxisRenderer);
                    mViewPortHandler = (ViewPortHandler) obj;
                    break;
                }
            }

            // 6.
            aa = new XtXAxisRenderer(mViewPortHandler, XtXAxis, mYAxisLeftTransformer);
        } catch (Exception e) {
            // Any reflection failure is printed and null is returned, so callers must check the
            // result.
            e.printStackTrace();
        }
        return aa;
    }

    /**
     * @param viewPortHandler
     * @param xAxis
     * @param trans
     */
    public XtXAxisRenderer(ViewPortHandler viewPortHandler, XtXAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
    }

    @Override
    public void renderAxisLine(Canvas c) {
        super.renderAxisLine(c);
        // Ticks are drawn right after the axis line in the same pass, so they appear whenever the
        // axis line is rendered.
        renderScaleLines(c);
    }

    /**
     * 绘制X轴刻度线
     *
     * @param c
     */
    public void renderScaleLines(Canvas c) {
        if (mXAxis.isDrawScale() && mXAxis.isEnabled()) {
            // The base class's grid buffer is reused and is reallocated only when its length isn't
            // twice the entry count.
            if (mRenderGridLinesBuffer.length != mAxis.mEntryCount * 2) {
                mRenderGridLinesBuffer = new float[mXAxis.mEntryCount * 2];
            }
            float[] positions = mRenderGridLinesBuffer;
            // Each entry value is written as an x,y pair, because pointValuesToPixel converts
            // pairs; only the x half is used afterwards.
            for (int i = 0; i < positions.length; i += 2) {
                positions[i] = mXAxis.mEntries[i / 2];
                positions[i + 1] = mXAxis.mEntries[i / 2];
            }
            mTrans.pointValuesToPixel(positions);
            // The loop stops before the last entry, so n entries give n - 1 groups, and fewer than
            // two entries draw nothing. The spacing of the first gap is reused for every group.
            // For example, pixels 100 and 200 give a distance of 20 and ticks at 100, 120, ...,
            // 200.
            for (int i = 0; i < (positions.length - 2); i += 2) {
                // 相邻两个标签之间分成5段
                float distance = (positions[2] - positions[0]) / 5;
                drawScale(c, positions[i], distance);
            }
        }
    }

    /**
     * 绘制一组刻度线
     * @param c
     * @param posX 起始刻度的X坐标
     * @param distance 间距
     */
    protected void drawScale(Canvas c, float posX, float distance) {
        // Draws six ticks at posX + distance * i for i = 0..5. Ticks 0 and 5 are 20 px long and
        // the inner four 10 px, so a group's last tick lands on the next group's first.
        float contentTop = mViewPortHandler.contentTop();
        float contentBottom = mViewPortHandler.contentBottom();
        c.save();
        // BOTTOM ticks rise from contentBottom, TOP ticks hang from contentTop, and BOTH_SIDED
        // draws both sets. Any other position draws no ticks.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            for (int i = 0; i <= 5; i++) {
                // Each tick saves and translates on its own so the shift never builds up across
                // iterations.
                c.save();
                c.translate(distance * i, 0);
                if (i % 5 == 0) {
                    c.drawLine(posX, contentBottom - 20, posX, contentBottom, mAxisLinePaint);
                } else {
                    c.drawLine(posX, contentBottom - 10, posX, contentBottom, mAxisLinePaint);
                }
                c.restore();
            }
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            for (int i = 0; i <= 5; i++) {
                c.save();
                c.translate(distance * i, 0);
                if (i % 5 == 0) {
                    c.drawLine(posX, contentTop + 20, posX, contentTop, mAxisLinePaint);
                } else {
                    c.drawLine(posX, contentTop + 10, posX, contentTop, mAxisLinePaint);
                }
                c.restore();
            }
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
            for (int i = 0; i <= 5; i++) {
                c.save();
                c.translate(distance * i, 0);
                if (i % 5 == 0) {
                    c.drawLine(posX, contentTop + 20, posX, contentTop, mAxisLinePaint);
                    c.drawLine(posX, contentBottom - 20, posX, contentBottom, mAxisLinePaint);
                } else {
                    c.drawLine(posX, contentTop + 10, posX, contentTop, mAxisLinePaint);
                    c.drawLine(posX, contentBottom - 10, posX, contentBottom, mAxisLinePaint);
                }
                c.restore();
            }
        }
        c.restore();
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        LogUtils.e("===drawLabel===" + formattedLabel);
        // Each line of a multi-line label is drawn one text size below the previous one, plus a
        // fixed 15 px. For example, 12\nMon at size 30 lands at y + 15 and y + 45.
        String[] split = formattedLabel.split("\n");
        for (int i = 0; i<split.length;i++){
            float yOffset = i * mAxisLabelPaint.getTextSize();
            Utils.drawXAxisValue(c, split[i], x, y + 15 + yOffset, mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
