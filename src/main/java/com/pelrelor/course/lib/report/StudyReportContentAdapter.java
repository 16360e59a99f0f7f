/*
 * Draws each study report content item as a list row. A row shows the item's name, its
 * finish/total count, a completed or not-completed label and a coloured progress bar. Only the
 * last row shows the bottom layout; every other row shows the split line. setShowProgress picks
 * between the progress area and the label. convert reads that flag each time a row is bound, so
 * set it before rows are shown.
 */
package com.pelrelor.course.lib.report;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;

public class StudyReportContentAdapter extends BaseQuickAdapter<StudyReportBean.StudyReportTypeBean.StudyReportContentBean, BaseViewHolder> {

    /**
     * Defaults to true, so rows show the progress area unless setShowProgress(false) is called.
     */
    private boolean isShowProgress =true ;

    public StudyReportContentAdapter() {
        super(R.layout.item_study_report_content);
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyReportBean.StudyReportTypeBean.StudyReportContentBean item) {

        // The bottom layout is visible only on the row whose position equals the last data index;
        // every other row shows the split line instead.
        helper.setGone(R.id.llBottomLayout,helper.getLayoutPosition() == getData().size()-1);
        helper.setGone(R.id.spliteLine,helper.getLayoutPosition() != getData().size()-1);

        helper.setText(R.id.tvContentName, item.getName());

        // The progress area and the label swap places. The label is made INVISIBLE rather than
        // GONE, so it keeps its space while the progress area is shown.
        helper.setGone(R.id.reProgress, isShowProgress);
        if (isShowProgress) {
            helper.getView(R.id.reProgress).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvType).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.reProgress).setVisibility(View.GONE);
            helper.getView(R.id.tvType).setVisibility(View.VISIBLE);
        }
        // Done means the counts are equal, so an item with 0 of 0 also shows as completed.
        if (item.getFinishCount() == item.getTotalCount()) {
            helper.setText(R.id.tvType, "已完成");
            helper.getView(R.id.tvType).setBackgroundResource(R.drawable.btn_radius_2_b4b4b4_border);
            ((TextView)helper.getView(R.id.tvType)).setTextColor(mContext.getResources().getColor(R.color.common_color_b4b4b4));
        } else {
            helper.setText(R.id.tvType, "未完成");
            helper.getView(R.id.tvType).setBackgroundResource(R.drawable.btn_radius_2_primary_border);
            ((TextView)helper.getView(R.id.tvType)).setTextColor(mContext.getResources().getColor(R.color.common_theme));
        }

        ProgressBar porBar = helper.getView(R.id.studyProgress);
        Drawable drawable = new ColorDrawable(mContext.getResources().getColor(R.color.common_theme));
        ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        porBar.setProgressDrawable(clipDrawable);
        // The bar's maximum is the total count and its progress is the finish count. For 3 of 5,
        // the bar is filled three fifths of the way.
        porBar.setMax(item.getTotalCount());
        porBar.setProgress(item.getFinishCount());
        helper.setText(R.id.tvFinishAndTotal, item.getFinishCount() + "/" + item.getTotalCount());
        // The total > 0 check avoids dividing by zero. An empty item gets the normal drawable.
        if (item.getTotalCount() > 0){
            // Uses integer percent: 4 of 5 gives 400 / 5 = 80, which selects the other drawable.
            // 79 of 100 gives 79 and keeps the normal one.
            if ((item.getFinishCount() * 100) / item.getTotalCount() >= 80) {
                porBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_other));
            }else {
                porBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress));
            }
        }else{
            porBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress));
        }

    }

}
