/*
 * Static helpers that style an MPAndroidChart LineChart and fill it with lines whose x values are
 * list indices. initChart, initXY, initLimit and initLegend apply styling. setFormatValue maps
 * those indices to label strings. showLineChart replaces the chart's data with one line, and
 * addLine appends a further line to the LineData already on the chart, so some data must be set
 * first. resetLineChart and performDoubleTap change the zoom, and getMax rounds a maximum up to a
 * round axis bound.
 */
package com.pelrelor.common.ui.lib.widget.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtil {
    /**
     * Line Chart
     * 折线图初始化
     */
    public static void initChart(LineChart mLinChart) {
        // This text shows until data is set on the chart.
        mLinChart.setNoDataText("数据加载中...");
        mLinChart.setNoDataTextColor(mLinChart.getContext().getResources().getColor(R.color.common_color_5AD8A6));
        //背景颜色
        mLinChart.setBackgroundColor(Color.TRANSPARENT);
        //是否绘制背景
        mLinChart.setDrawGridBackground(false);
        // 是否绘制边线
        mLinChart.setDrawBorders(false);
        // 是否可以拖动
        mLinChart.setDragEnabled(true);
        // 是否可以触摸
        mLinChart.setTouchEnabled(true);
        // 动画产生的过程
        mLinChart.animateY(500);
        // Both animations start, so the X and Y phases grow in together, over 300 and 500 ms.
        mLinChart.animateX(300);
        //不显示描述
        mLinChart.getDescription().setEnabled(false);
        //提示框
        XtMarkerView mv = new XtMarkerView(mLinChart);
        mLinChart.setMarker(mv);
        mv.setChartView(mLinChart);
        //能否缩放
        mLinChart.setScaleEnabled(true);
        //设置X轴可缩放
        mLinChart.setScaleXEnabled(true);
        //Y轴不可缩放
        mLinChart.setScaleYEnabled(false);
        //图表缩放大小
        mLinChart.zoom(0, 1, 0, 0);
    }

    /**
     * X 轴 Y轴 初始化
     */
    public static void initXY(LineChart mLinChart) {
        initX(mLinChart);
        initY(mLinChart);
    }

    private static void initX(LineChart mLinChart) {
        // Installs the custom X renderer; the extra offsets of 20 above and below leave room
        // around the chart.
        mLinChart.setXAxisRenderer(XtXAxisRenderer.getXtXAxisRenderer(mLinChart));
        mLinChart.setExtraBottomOffset(20);
        mLinChart.setExtraTopOffset(20);
        //X轴
        XAxis mXAxis = mLinChart.getXAxis();
        //X轴上文字颜色
        mXAxis.setTextColor(0xFF666666);
        mXAxis.setTextSize(12);
        //X轴的显示位置
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴方向最小值 超出范围不显示
        mXAxis.setAxisMinimum(0);
        // A minimum of 0 and a granularity of 1 keep labels on whole indices 0, 1, 2 and so on,
        // matching the entry x values and the indices that setFormatValue looks up.
        mXAxis.setGranularity(1);
        //不绘制 X 轴线
        mXAxis.setDrawAxisLine(false);
        mXAxis.enableGridDashedLine(0, 10, 0);
        //限制线绘制在数据前面
        mXAxis.setDrawLimitLinesBehindData(false);
    }

    private static void initY(LineChart mLinChart) {
        // The left axis gets a custom renderer and the right axis is hidden, so all values are
        // read against the left axis.
        mLinChart.setRendererLeftYAxis(XtYAxisRenderer.getXtXAxisRenderer(mLinChart));
        //Y轴
        YAxis mAxisLeft = mLinChart.getAxisLeft();
        //字体颜色
        mAxisLeft.setTextColor(0xFF666666);
        mAxisLeft.setTextSize(12);
        //是否有一条 0 的横线
        mAxisLeft.setDrawZeroLine(true);
        mAxisLeft.setZeroLineWidth(1);
        mAxisLeft.setZeroLineColor(0xFF979797);
        //禁用轴线。
        mAxisLeft.setDrawAxisLine(false);
        mLinChart.getAxisRight().setEnabled(false);
        mAxisLeft.enableGridDashedLine(10, 10, 0);
        //Y轴范围
        mAxisLeft.setAxisMaximum(115);
        // With the maximum fixed at 115 just above, the left scale does not follow the data, and
        // values over 115 fall outside the plotted range.
        mAxisLeft.setAxisMinimum(0);
        //限制线绘制在数据前面
        mAxisLeft.setDrawLimitLinesBehindData(false);
    }

    /**
     * 限制线
     */
    public static void initLimit(LineChart mLinChart) {
        //Vertical limit lines 竖线
        XAxis xAxis = mLinChart.getXAxis();
        //Horizontal limit lines 横线
        YAxis yAxis = mLinChart.getAxisLeft();
        // One vertical dashed line at x 9 plus two horizontal lines at 150 and -30 on the left
        // axis, each 4 wide with 10-on, 10-off dashes and size-10 labels.
        LimitLine llXAxis = new LimitLine(9f, "Index 10");
        llXAxis.setLineWidth(4f);
        //间断
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        LimitLine ll1 = new LimitLine(150f, "Upper Limit");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);
        LimitLine ll2 = new LimitLine(-30f, "Lower Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);

        // add limit lines
        yAxis.addLimitLine(ll1);
        yAxis.addLimitLine(ll2);
        xAxis.addLimitLine(llXAxis);
    }

    private static void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setFillColor(color);
        // A fill alpha of 80 out of 255 makes the area under the line about 31 percent opaque in
        // the line colour.
        lineDataSet.setFillAlpha(80);

        // A white circle with a hole in the line colour gives a white ring around a coloured
        // centre.
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleHoleColor(color);
        lineDataSet.setCircleColor(Color.WHITE);
        lineDataSet.setCircleHoleRadius(3f);
        lineDataSet.setCircleRadius(4f);

        lineDataSet.setValueTextSize(12f);
        lineDataSet.setValueTextColor(0xFFFF0000);

        // Values are not drawn, so the value text size and red colour above only take effect if
        // value drawing is switched on.
        lineDataSet.setDrawValues(false);
        //线下方背景
        lineDataSet.setDrawFilled(true);
        //图例样式大小
        lineDataSet.setFormLineWidth(11f);
        lineDataSet.setFormSize(15.f);
        //模式
        if (mode == null) {
            // A null mode falls back to cubic Bezier smoothing; the helpers here pass LINEAR.
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
        //聚焦状态
        lineDataSet.setHighlightEnabled(true);
        //高亮线透明
        lineDataSet.setHighLightColor(Color.TRANSPARENT);
    }

    public static void initLegend(LineChart mLinChart) {
        Legend mLegend = mLinChart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setTextColor(mLinChart.getContext().getResources().getColor(R.color.common_color_8C8C8C));
        mLegend.setTextSize(12);
        mLegend.setFormToTextSpace(8f);
        mLegend.setXEntrySpace(12);
        mLegend.setXOffset(-22f);
        mLegend.setDrawInside(false);
    }

    public static void setFormatValue(final List<String> values, LineChart mLinChart) {
        mLinChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Runs for each label on every redraw, so this logs often.
                LogUtils.e("===getFormattedValue===" + value);
                // Rejects values at or below -1 and at or past the list size, and truncates the
                // rest toward zero: 2.7 reads index 2 and -0.5 reads index 0. Out-of-range values
                // get an empty label, and the list is held by reference, so later changes show on
                // the next redraw.
                if (value > -1.0f && value < values.size()){
                    return values.get((int) value);
                }
                return "";
            }
        });
    }

    public static void showLineChart(List<Float> dataList, String name, int color, LineChart mLinChart) {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < dataList.size(); i++) {
            Float data = dataList.get(i);
            // Each entry's x is its position in the list; a null element fails when it is unboxed
            // to float.
            Entry entry = new Entry(i, data);
            entries.add(entry);
        }
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(lineDataSet);
        // Replaces any lines already on the chart with this single line.
        mLinChart.setData(lineData);
    }

    public static List<Entry> addLine(List<Float> line3, String name, int color, LineChart mLinChart) {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < line3.size(); i++) {
            Float data = line3.get(i);
            Entry entry = new Entry(i, data);
            entries.add(entry);
        }
        // Needs data already on the chart, such as from showLineChart; without it getLineData
        // returns null and addDataSet fails.
        LineData lineData = mLinChart.getLineData();
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet3 = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet3, color, LineDataSet.Mode.LINEAR);
        lineData.addDataSet(lineDataSet3);
        mLinChart.setData(lineData);
        return entries;
    }

    /**
     * 获得最大值
     */
    public static float getMax(float max){
        int gap = 0;
        // Divides by 10 until the value is at most 10 and counts the steps, then rounds the
        // leading figure up to 2, 4, 6, 8 or 10 and scales back. For example, 350 becomes 3.5
        // after two steps and maps to 4, giving 400; 85 gives 8, which maps to 10, giving 100. An
        // exact 2 still steps up to 4, and anything under 2, including 0 and negatives, gives 2.
        while (max > 10){
            max /= 10;
            gap += 1;
        }
        Float temp = max;
        int on = temp.intValue();
        if (on >= 8){
            on = 10;
        }else if (on >= 6){
            on = 8;
        }else if (on >= 4){
            on = 6;
        }else if (on >= 2){
            on = 4;
        }else{
            on = 2;
        }
        on = on * (int) Math.pow(10, gap);
        return on;
    }

    /**
     * 重置
     */
    public static void resetLineChart(LineChart mLinChart, int total, boolean animate) {
        // Casting assumes the default BarLineChartTouchListener; stopping its deceleration ends
        // any fling before the reset.
        ChartTouchListener listener = mLinChart.getOnTouchListener();
        ((BarLineChartTouchListener)listener).stopDeceleration();
        // clear drops the data, and fitScreen resets zoom and pan before the zooms below.
        mLinChart.clear();
        mLinChart.fitScreen();
        if (animate) {
            mLinChart.animateY(500);
            mLinChart.animateX(300);
        }
        mLinChart.zoom(0,1,0,0);
        // The first zoom brings X back to its minimum scale. The second zooms by total / 6.5, so
        // 13 points gives a factor of 2.0 and about half the x range is visible.
        mLinChart.zoom(Float.valueOf(total) / 6.5f,1,0,0);
    }

    public static void performDoubleTap(LineChart mLinChart){
        // Zooms 1.4 times about the fixed view pixel (475, 370) rather than a real tap point, then
        // returns the pooled point.
        MPPointF trans = getTrans(mLinChart, 475, 370);
        mLinChart.zoom(1.4f, 1, trans.x, trans.y);
        MPPointF.recycleInstance(trans);
    }

    public static MPPointF getTrans(LineChart mLinChart, float x, float y){
        ViewPortHandler vph = mLinChart.getViewPortHandler();
        // Converts a view pixel into the centre form that zoom expects: x measured from the
        // content's left edge, and y as the negated distance above the content bottom. With height
        // 600, offsetBottom 30 and y 370, y becomes -(600 - 370 - 30) = -200; the caller must
        // recycle the returned point.
        return MPPointF.getInstance(x - vph.offsetLeft(), -(mLinChart.getMeasuredHeight() - y - vph.offsetBottom()));
    }

}
