/*
 * Binds study report entries into rows that show a completion percentage, a finished-over-total
 * count, a name and an icon chosen from the entry's product type.
 */
package com.pelrelor.course.lib.aplan.main;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.report.StudyReportBean;

public class StudyReportItemAdapter extends BaseQuickAdapter<StudyReportBean.StudyReportTypeBean,
        BaseViewHolder> {

    public StudyReportItemAdapter() {
        super(R.layout.item_a_study_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyReportBean.StudyReportTypeBean item) {
        if (item != null) {
            // The percentage is appended as is, so a finishPercent of 40 shows "40%"; a
            // finishCount of 3 and a totalCount of 10 show "3/10".
            helper.setText(R.id.tvProgress, item.getFinishPercent() + "%");
            helper.setText(R.id.tvFinish, item.getFinishCount() + "/" + item.getTotalCount());

            int productType = item.getProductType();
            AppCompatImageView ivIcon = helper.getView(R.id.ivIcon);
            // Codes 1201, 6, 4 and 5 each pick their own drawable; any other code falls back to
            // the drawable used for 1201.
            if (productType == 1201) {
                ivIcon.setImageResource(R.drawable.xt_report_live_a);
            } else if (productType == 6) {
                ivIcon.setImageResource(R.drawable.xt_report_audio_a);
            } else if (productType == 4) {
                ivIcon.setImageResource(R.drawable.xt_report_true_a);
            } else if (productType == 5) {
                ivIcon.setImageResource(R.drawable.xt_mine_simulation_a);
            } else {
                ivIcon.setImageResource(R.drawable.xt_report_live_a);
            }
            helper.setText(R.id.tvName, item.getProductTypeDesc());
        }
    }
}
