/*
 * Binds one study-material row: its name, a finished/total count, a progress bar scaled to the
 * total, and a required badge. LearnReportDetailTypeAdapter creates one of these per stage row and
 * fills it as that row's nested list.
 */
package com.pelrelor.course.lib.study.report;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.report.StudyReportBean;

public class LearnReportDetailMaterialAdapter extends BaseQuickAdapter<StudyReportBean.StudyReportTypeBean.StudyReportContentBean, BaseViewHolder> {


    public LearnReportDetailMaterialAdapter(){
        super(R.layout.item_learn_report_detail_material);
    }
    @Override
    protected void convert(BaseViewHolder helper, StudyReportBean.StudyReportTypeBean.StudyReportContentBean item) {
        // indexOf compares with equals and scans from the start, so the first row gets a
        // transparent background and each later row gets the triangle drawable.
        helper.setBackgroundRes(R.id.ivTriangle, mData.indexOf(item) != 0 ? R.drawable.xt_course_study_report_triangle : R.color.transparent);
        helper.setText(R.id.tvContentName, item.getName());
        helper.setText(R.id.tvFinishAndTotal, item.getFinishCount() + "/" + item.getTotalCount());

        ProgressBar progressBar = helper.getView(R.id.studyProgress);
        // The bar's maximum is the total, so a 3/8 item fills three eighths of the bar.
        progressBar.setMax(item.getTotalCount());
        progressBar.setProgress(item.getFinishCount());

        // setGone shows the view when the flag is true, so the required badge appears only when
        // whetherElective is 0.
        helper.setGone(R.id.tvRequired, item.getWhetherElective() == 0);
    }
}
