/*
 * Shows a popup marker on a LineChart. When a point is highlighted, it writes the value at that x
 * index for each of the first two data sets, plus the x-axis label, into two mirrored panels. It
 * then draws itself on whichever side of the point keeps it on screen. refreshContent fills the
 * left and right copies of every text, so draw only has to choose which panel is visible before
 * translating the canvas. The constructor binds the child views and keeps the chart so it can
 * reach the x-axis formatter.
 */
package com.pelrelor.common.ui.lib.widget.chart;

import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;

import java.util.List;

/**
 * 定制化的标记器可以显示一些有用的信息，
 * 这类似于被选中的那些数据切片的图例。
 *
 */
public class XtMarkerView extends MarkerView {

    /**
     * Tag for this class's log lines.
     */
    private String TAG = XtMarkerView.class.getSimpleName();

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvFirstChart)
    TextView tvFirstChart;
    @BindView(R.id.tvSecondChart)
    TextView tvSecondChart;

    @BindView(R.id.tvDateLeft)
    TextView tvDateLeft;
    @BindView(R.id.tvFirstChartLeft)
    TextView tvFirstChartLeft;
    @BindView(R.id.tvSecondChartLeft)
    TextView tvSecondChartLeft;

    @BindView(R.id.llLeft)
    LinearLayout llLeft;

    @BindView(R.id.llRight)
    LinearLayout llRight;

    boolean isFirst;

    /**
     * Kept only to read the x-axis value formatter when the date text is written.
     */
    private LineChart lineChart;

    public XtMarkerView(LineChart lineChart) {
        super(lineChart.getContext(), R.layout.layout_xt_mark);
        ButterKnife.bind(this);
        this.lineChart = lineChart;
     }

    // 每次Marker被call同时更新内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        LogUtils.e(TAG,"===refreshContent===");

        // Only a LineChart host is handled; for any other chart the texts keep their old values,
        // but super.refreshContent still runs.
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            List<ILineDataSet> sets = ((LineChart) chartView).getLineData().getDataSets();
            // Declared outside the loop, so a set whose label matches neither name reuses the unit
            // chosen for the previous set.
            String unit = "";
            for (int i = 0; i < sets.size(); i++) {
                LineDataSet set = (LineDataSet) sets.get(i);
                // The highlighted x is truncated and used as a list index, so entry x values must
                // equal their positions. For example, x = 3.0 reads the fourth value of every set,
                // and an index past a set's size throws IndexOutOfBoundsException.
                int positon = (int) e.getX();
                Entry lineEntry = set.getValues().get(positon);
                float entryValue = lineEntry.getY();
                String msg;
                String label = set.getLabel();
                if ("听课".equals(label))
                    unit = "分钟";
                else if ("练习".equals(label))
                    unit = "题";
                // Text is the label, a full-width colon, the value formatted by PriceUtils, then
                // the unit; for example a set labelled 听课 with value 12 yields 听课：12分钟 when the
                // helper drops the zero decimal.
                msg = set.getLabel() + "：" + PriceUtils.removeFormatZeroAndDot(1, entryValue) + unit;
                // Only sets 0 and 1 reach the screen. Each text goes into both panels so either
                // side can be shown without refreshing again.
                if (i == 0) {
                    tvFirstChart.setText(msg);
                    tvFirstChartLeft.setText(msg);
                }
                if (i == 1) {
                    tvSecondChart.setText(msg);
                    tvSecondChartLeft.setText(msg);
                }
            }

            // Newlines are stripped because x labels may hold several lines
            // (XtXAxisRenderer.drawLabel splits them on \n), while the marker shows the date on
            // one line.
            tvDate.setText(lineChart.getXAxis().getValueFormatter().getFormattedValue(e.getX()).replace("\n", ""));
            tvDateLeft.setText(lineChart.getXAxis().getValueFormatter().getFormattedValue(e.getX()).replace("\n", ""));
        }
        // MarkerView's own refreshContent measures and lays out the view, so it runs after the
        // texts change to size the marker for the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        LogUtils.e(TAG,posX+"=posX===="+"posY="+posY);
        // The library offset is only used for its sign: a negative x means the marker must sit
        // left of the point. Its y is kept as is.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // 设置需要draw的位置
        if (offset.x < 0) {
            llLeft.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.GONE);
            // The left panel shows and the whole view shifts left by its width plus 20 px. For
            // example, a width of 200 at posX 500 draws from x = 280.
            offset.x = -getWidth() - 20;
        } else {
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.VISIBLE);
            // Otherwise the right panel shows, starting 20 px to the right of the point.
            offset.x = 20;
        }
        // Saving and restoring keeps the translation from leaking into whatever the chart draws
        // after the marker.
        int saveId = canvas.save();
        //绘制在图表中显示的位置，确保显示视图不超出界限范围
        canvas.translate(posX + offset.x, posY + offset.y);
        // View.draw renders the marker with its origin at the translated point.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * Declares no methods.
     */
    public interface IOnMarkerChangeListener{

    }

}
