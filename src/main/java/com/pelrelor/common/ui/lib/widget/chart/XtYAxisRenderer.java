/*
 * Renders the left Y axis and, after the zero line, adds ticks along it. They are spaced like the
 * X renderer's: five segments per gap between x-axis label entries. The factory writes a new
 * XtYAxis into the chart's left axis and into the current left renderer's fields by reflection. It
 * then reads that renderer's view-port handler and builds a new renderer with the left transformer
 * and the chart's x axis. Because the factory casts chart.getXAxis() to XtXAxis,
 * XtXAxisRenderer.getXtXAxisRenderer must run first.
 */
package com.pelrelor.common.ui.lib.widget.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.reflect.Field;

/**
 * 左侧Y轴渲染器
 *
 * 在零线上绘制刻度
 *
 */
public class XtYAxisRenderer extends YAxisRenderer {

    /**
     * Typed reference to the same axis passed to super, used for the XtYAxis tick settings.
     */
    XtYAxis mYAxis;
    /**
     * The x axis of the chart this instance was created for by the factory.
     */
    XtXAxis xAxis;

    /**
     * 获取此渲染器(子类)实例
     *
     * 通过反射改变一些属性,可以避免用ui界面自定义view的方式来绘制刻度
     * 注意:反射上层类就改上层类的属性,反射子类就改子类的属性否则可能会异常产生找不到那个属性
     *
     * @param chart
     * @return
     */
    public static XtYAxisRenderer getXtXAxisRenderer(LineChart chart) {
        // This cast sits outside the try block, so a chart whose x axis hasn't been replaced
        // throws ClassCastException instead of returning null.
        XtXAxis xAxis = (XtXAxis) chart.getXAxis();

        YAxisRenderer leftYAxisRenderer = chart.getRendererLeftYAxis();
        Transformer mYAxisLeftTransformer = leftYAxisRenderer.getTransformer();
        XtYAxisRenderer aa = null;
        try {
            // 1.创建子类
            XtYAxis XtYAxis = new XtYAxis();
            // 2.反射LineChart
            Field[] superFields = chart.getClass().getSuperclass().getDeclaredFields();
            for (Field filed : superFields) {
                String superFiledName = filed.getName();
                if ("mAxisLeft".equals(superFiledName)) {
                    filed.setAccessible(true);
                    filed.set(chart, XtYAxis);
                }
            }

            //3.1
            Class<? extends YAxisRenderer> tlass = leftYAxisRenderer.getClass();
            Field[] filedS = tlass.getDeclaredFields();
            for (Field filed : filedS) {
                String fieldName = filed.getName();
                if ("mYAxis".equals(fieldName)) {
                    filed.setAccessible(true);
                    filed.set(leftYAxisRenderer, XtYAxis);
                    break;
                }
            }

            //3.2
            Class<?> clas = tlass.getSuperclass();
            Field[] filedStuff = clas.getDeclaredFields();
            for (Field filed : filedStuff) {
                String filedName = filed.getName();
                if ("mAxis".equals(filedName)) {
                    filed.setAccessible(true);
                    filed.set(leftYAxisRenderer, XtYAxis);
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
                    Object obj = filed.get(leftYAxisRenderer);
                    mViewPortHandler = (ViewPortHandler) obj;
                    break;
                }
            }

            // 6.
            aa = new XtYAxisRenderer(mViewPortHandler, XtYAxis, mYAxisLeftTransformer);
            // Set after construction. A renderer built through the constructor directly leaves
            // xAxis null, and drawZeroLine would then fail when it reads the entries.
            aa.xAxis = xAxis;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aa;
    }

    /**
     * @param viewPortHandler
     * @param yAxis
     * @param trans
     */
    public XtYAxisRenderer(ViewPortHandler viewPortHandler, XtYAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        mYAxis = yAxis;
    }

    @Override
    protected void drawZeroLine(Canvas c) {
        super.drawZeroLine(c);
        // Ticks are drawn after the base zero line so they sit on top of it.
        drawZeroLineScale(c, xAxis);
    }

    /**
     * 绘制零网格线刻度
     * @param c
     * @param xAxis
     */
    public void drawZeroLineScale(Canvas c, XAxis xAxis) {
        // 显示零刻度线
        if (!mYAxis.isDrawZeroLineEnabled() || !mYAxis.isDrawZeroLineScale()) return;
        // The pair (0, 0) is mapped to pixels only to find the screen row of value 0; the x result
        // is ignored.
        float[] positions = new float[2];
        positions[0] = 0;
        positions[1] = 0;
        // 标准坐标系
        MPPointD mppoint = mTrans.getPixelForValues(positions[0], positions[1]);
        XtYAxis yAxis = mYAxis;
        if (yAxis != null) {
            // X-axis label entries are doubled into x,y pairs and converted to pixels; only the x
            // halves are used.
            float[] posX = new float[xAxis.mEntryCount * 2];
            for (int i = 0; i < posX.length; i += 2) {
                posX[i] = xAxis.mEntries[i / 2];
                posX[i + 1] = xAxis.mEntries[i / 2];
            }
            mTrans.pointValuesToPixel(posX);
            // As on the X axis, n entries give n - 1 groups, all using the first gap's spacing
            // divided by five, and fewer than two entries draw nothing.
            for (int i = 0; i < (posX.length - 2); i += 2) {
                float distance = (posX[2] - posX[0]) / 5;// 获得X轴的各点的距离
                drawZeroScale(c, (float) mppoint.y, posX[i], distance);
            }
        }
    }

    /**
     * 绘制一组刻度线
     *
     * @param c
     * @param zeroLineY Y轴上的零刻度线 Y
     * @param x
     * @param distance 间距
     */
    protected void drawZeroScale(Canvas c, float zeroLineY, float x, float distance) {
        // Draws six ticks at x + distance * i for i = 0..5. Full-length ticks go at 0 and 5, and
        // short ones at 1 to 4 only when enabled. For example, with zeroLineY 400 and height 8 px,
        // an inner tick spans 392 to 400 and an outer one 400 to 408.
        c.save();
        for (int i = 0; i <= 5; i++) {
            // The renderer's axis-line paint is switched to the tick color and width here, so
            // later draws with that paint use these values.
            mAxisLinePaint.setColor(mYAxis.getScaleColor());
            mAxisLinePaint.setStrokeWidth(mYAxis.scaleWith);
            c.save();
            c.translate(distance * i, 0);
            if (i % 5 == 0) {
                // 绘制完整刻线
                c.drawLine(x, mYAxis.isDrawInnerZeroLineScale() ? zeroLineY - mYAxis.getScaleHeight() : zeroLineY + mYAxis.getScaleHeight(), x, zeroLineY, mAxisLinePaint);
            } else {
                if (mYAxis.isDrawShortZeroLineScale()) {
                    // 绘制短刻线
                    c.drawLine(x, mYAxis.isDrawInnerZeroLineScale() ? zeroLineY - mYAxis.getScaleShortHeight() : zeroLineY + mYAxis.getScaleShortHeight(), x, zeroLineY, mAxisLinePaint);
                }
            }
            // Undoes this tick's translation so the shifts don't build up; the outer save and
            // restore bound the whole group.
            c.restore();
        }
        c.restore();
    }

}
