/*
 * RecyclerView adapter that renders one tile per StudyReportTypeBean, showing its type name, its
 * finish percentage as text and a CircleProgressBar arc. The checked state and a threshold of 80
 * percent choose the tile's colours.
 */
package com.pelrelor.course.lib.study.report;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.report.StudyReportBean;

public class LearningReportTypeAdapter extends BaseQuickAdapter<StudyReportBean.StudyReportTypeBean, BaseViewHolder> {

    private int selectedPosition;

    public LearningReportTypeAdapter() {
        super(R.layout.item_learning_report_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyReportBean.StudyReportTypeBean item) {
        // An empty percent becomes "0". Any other value must parse as a float, because it is
        // passed to Float.valueOf below.
        String per = TextUtils.isEmpty(item.getFinishPercent()) ? "0" : item.getFinishPercent();
        holder.setText(R.id.tvTypePer, PriceUtils.removeFormatZeroAndDot(0, per) + "%");
        holder.setText(R.id.tvTypeName, item.getProductTypeDesc());
        LinearLayout re_item = holder.getView(R.id.reItem);
        TextView tvPer = holder.getView(R.id.tvTypePer);
        TextView tvName = holder.getView(R.id.tvTypeName);
        CircleProgressBar cpb = holder.getView(R.id.cpb);
        cpb.setColorArray(null);
        // Holders are recycled, so both branches set the text colours, background and both arc
        // colours to clear the previous item's look.
        if (item.isChecked()) {
            tvPer.setTextColor(mContext.getResources().getColor(R.color.common_white));
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_white));
            re_item.setBackgroundResource(R.drawable.background_color_3875f6_radius_8);
            cpb.setFirstColor(Color.parseColor("#CCCCCC"));
            cpb.setSecondColor(Color.parseColor("#FFFFFF"));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_color_medium));
            re_item.setBackgroundResource(R.drawable.background_color_f7f7f7_radius_8);
            cpb.setFirstColor(Color.parseColor("#E1E1E1"));
            // For unchecked tiles, a value below 80 takes the FF6F30 pair for text and arc, and 80
            // or more takes the 34DB89 pair.
            if (Float.valueOf(per) < 80) {
                tvPer.setTextColor(mContext.getResources().getColor(R.color.common_color_FF6F30));
                cpb.setSecondColor(Color.parseColor("#FF6F30"));
            } else {
                tvPer.setTextColor(mContext.getResources().getColor(R.color.common_color_34DB89));
                cpb.setSecondColor(Color.parseColor("#34DB89"));
            }
        }
        // intValue truncates, so a percent of "79.9" draws an arc of 79.
        cpb.setProgress(Float.valueOf(per).intValue());
    }
}
