/*
 * Binds one study-report row per type entry: the percentage text, the finished/total count, an
 * icon chosen by product type and the type description. One shared flag controls the ivNew marker
 * on every row at once.
 */
package com.pelrelor.course.lib.study.detail;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.report.StudyReportBean;

public class StudyDetailItemAdapter extends BaseQuickAdapter<StudyReportBean.StudyReportTypeBean, BaseViewHolder> {

    /**
     * Read on each bind, so a change affects only rows bound after it; rows already on screen keep
     * their marker until they are rebound.
     */
    private boolean isShowNew = false;// 默认不显示

    public StudyDetailItemAdapter() {
        super(R.layout.item_a_study_report);
    }

    public void setShowNew(boolean isShowNew) {
        this.isShowNew = isShowNew;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyReportBean.StudyReportTypeBean item) {
        if (item != null) {
            // For example, finishPercent 75, finishCount 3 and totalCount 4 give "75%" and "3/4".
            helper.setText(R.id.tvProgress, item.getFinishPercent() + "%");
            helper.setText(R.id.tvFinish, item.getFinishCount() + "/" + item.getTotalCount());
            int productType = item.getProductType();
            // setGone with true makes the view visible and with false hides it, so the marker
            // follows isShowNew directly.
            helper.setGone(R.id.ivNew, isShowNew);
            AppCompatImageView ivIcon = helper.getView(R.id.ivIcon);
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
