/*
 * Binds one stage row of the learning report: its name, a percent text, a circular progress ring
 * and a nested list of its materials. Before display the materials are filtered by
 * reportDetailType, and the whole row is hidden when none remain. The stage's isSelect flag
 * decides whether the nested list is expanded or collapsed.
 */
package com.pelrelor.course.lib.study.report;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.report.StudyReportBean;

import java.util.ArrayList;
import java.util.List;

public class LearnReportDetailTypeAdapter extends BaseQuickAdapter<StudyReportBean.StudyReportTypeBean.StageBean, BaseViewHolder> {
    // 2 shows all materials; any other value filters by the elective flag
    private int reportDetailType;


    public LearnReportDetailTypeAdapter(){
        super(R.layout.item_learn_report_detail_type);
        // Starts unfiltered, so every row binds all of its materials until setReportDetailType is
        // called.
        this.reportDetailType = 2;
    }


    /**
     * Only rows bound after this call use the new value; rows already on screen keep the old
     * filter until the adapter rebinds them.
     */
    public void setReportDetailType(int reportDetailType) {
        this.reportDetailType = reportDetailType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyReportBean.StudyReportTypeBean.StageBean item) {
        helper.setText(R.id.tvTypeName, item.getStageName());
        helper.setText(R.id.tvProgress, item.getFinishPercent() + "%");
        CircleProgressBar cpb = helper.getView(R.id.cpb);
        // Grey track, and both gradient stops are the same blue, so the ring draws one solid
        // color.
        cpb.setFirstColor(Color.parseColor("#FFE7E7E7"));
        cpb.setColorArray(new int[]{Color.parseColor("#FF3075FF"), Color.parseColor("#FF3075FF")});
        // Float.valueOf followed by intValue truncates, so a percent of 66.7 draws the ring at 66
        // while the text shows 66.7%.
        cpb.setProgress(Float.valueOf(item.getFinishPercent()).intValue());


        RecyclerView rvMaterial = helper.getView(R.id.rvMaterial);
        // Stays null when the stage has no materials; the checks below treat null the same as an
        // empty list.
        List<StudyReportBean.StudyReportTypeBean.StudyReportContentBean> detailList = null;
        if(item.getDetailList() != null && item.getDetailList().size() > 0) {
            detailList = item.getDetailList();
            // A new adapter and layout manager are created on every bind, so a recycled row never
            // keeps the previous stage's materials.
            LearnReportDetailMaterialAdapter materialAdapter = new LearnReportDetailMaterialAdapter();
            rvMaterial.setLayoutManager(new LinearLayoutManager(mContext));
            rvMaterial.setAdapter(materialAdapter);

            if (reportDetailType == 2) {
                materialAdapter.replaceData(detailList);
            } else {
                List<StudyReportBean.StudyReportTypeBean.StudyReportContentBean> detailSubList = new ArrayList<>();
                for (StudyReportBean.StudyReportTypeBean.StudyReportContentBean content : detailList) {
                    // Keeps only materials whose elective flag equals the filter value; a filter
                    // of 0 keeps only items with whetherElective 0.
                    if (reportDetailType == content.getWhetherElective()) {
                        detailSubList.add(content);
                    }
                }
                materialAdapter.replaceData(detailSubList);
                // Reassigned so the visibility checks below count the filtered materials, not the
                // full list.
                detailList = detailSubList;
            }
        }

        // setGone with false hides the whole row, so a stage with no matching materials disappears
        // from the list.
        if(detailList == null || detailList.size() == 0){
            helper.setGone(R.id.llItem, false);
        }else{
            helper.setGone(R.id.llItem, true);
        }



        if(item.isSelect()) {
            helper.setChecked(R.id.cbExpandShrink, true);
            helper.setText(R.id.cbExpandShrink, "收起");
            // Even when the stage is selected, the nested list and the dash line stay hidden if
            // nothing is left to show.
            if(detailList != null && detailList.size() > 0){
                helper.setGone(R.id.rvMaterial, true);
                helper.setVisible(R.id.vDashLine, true);
            }else{
                helper.setGone(R.id.rvMaterial, false);
                helper.setVisible(R.id.vDashLine, false);
            }

        }else{
            helper.setChecked(R.id.cbExpandShrink, false);
            helper.setText(R.id.cbExpandShrink, "查看");
            helper.setGone(R.id.rvMaterial, false);
            helper.setVisible(R.id.vDashLine, false);
        }

    }

}
