/*
 * Binds one report type into a card: its name, its percentage as text, a circular progress bar,
 * and a colour scheme. Selected items use white text on the selected background; unselected items
 * are orange below 80 percent and green at or above it. Separator views are toggled by the item's
 * position within this adapter's own data, which is one page of at most four.
 */
package com.pelrelor.course.lib.report;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;

public class StudyReportTypeAdapter extends BaseQuickAdapter<StudyReportBean.StudyReportTypeBean, BaseViewHolder> {

    public StudyReportTypeAdapter() {
        super(R.layout.item_study_report_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyReportBean.StudyReportTypeBean item) {
        LogUtils.e("===convert===");
        // For a page of 3 items, position 0 passes true for vLeft; vCenter gets true for positions
        // 0 and 1; only position 2 passes true for vRight.
        helper.setGone(R.id.vLeft,helper.getLayoutPosition() == 0);
        helper.setGone(R.id.vCenter,helper.getLayoutPosition() != mData.size() - 1);
        helper.setGone(R.id.vRight,helper.getLayoutPosition() == mData.size() - 1);
        helper.setText(R.id.tvTypeName, item.getProductTypeDesc());
        TextView tvTypePer = helper.getView(R.id.tvTypePer);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        // Shows the raw percentage string with a percent sign appended, so "67.8" reads "67.8%".
        tvTypePer.setText(item.getFinishPercent()+"%");
        CircleProgressBar cpb = helper.getView(R.id.cpb);

        // A null or empty percentage draws 0; otherwise the parsed value is truncated, so "67.8"
        // gives a progress of 67.
        cpb.setProgress(StringUtils.isNullOrEmpty(item.getFinishPercent()) ? 0:(int) Float.valueOf(item.getFinishPercent()).floatValue());
        LinearLayout reItem = helper.getView(R.id.reItem);
        // Selected items use white text, the selected background and a white arc over a blue first
        // colour, whatever the percentage.
        if (item.isChecked()) {
            tvTypePer.setTextColor(mContext.getResources().getColor(R.color.common_white));
            tvTypeName.setTextColor(mContext.getResources().getColor(R.color.common_white));
            reItem.setBackgroundResource(R.drawable.xt_report_selected);
            cpb.setFirstColor(Color.parseColor("#70A0FC"));
            cpb.setColorArray(new int[]{Color.parseColor("#FFFFFF"),Color.parseColor("#FFFFFF")});

        } else {
            // Only the name colour is fixed here; the percentage colour and arc colour are chosen
            // by the threshold below.
            tvTypeName.setTextColor(mContext.getResources().getColor(R.color.common_color_medium));
            reItem.setBackgroundResource(R.drawable.xt_report_noselected);
            cpb.setFirstColor(Color.parseColor("#E7E7E7"));
            // a missing percentage counts as 0, below the 80% mark
            if(StringUtils.isNullOrEmpty(item.getFinishPercent()) || Float.valueOf(item.getFinishPercent()) < 80F){
                // "79.9" lands here in orange, while "80" or more goes to the green branch.
                tvTypePer.setTextColor(mContext.getResources().getColor(R.color.common_color_FF6F30));
                cpb.setColorArray(new int[]{Color.parseColor("#FF6F30"),Color.parseColor("#FF6F30")});
            }else{
                tvTypePer.setTextColor(mContext.getResources().getColor(R.color.common_color_34DB89));
                cpb.setColorArray(new int[]{Color.parseColor("#34DB89"),Color.parseColor("#34DB89")});
            }
        }
    }
}
