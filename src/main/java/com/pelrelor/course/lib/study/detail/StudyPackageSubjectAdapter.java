/*
 * Renders a package's subject tabs around one selected position. The selected tab is highlighted,
 * and its immediate neighbours get corner shapes that join it. Each tab shows a completion
 * percentage as text and as a circular progress bar, colored by an 80 percent threshold.
 */
package com.pelrelor.course.lib.study.detail;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;

public class StudyPackageSubjectAdapter extends BaseQuickAdapter<MyPackageCategoryDetailBean.SubjectPackage, BaseViewHolder> {

    /**
     * Selected position. Changing it does not redraw rows, so the caller must refresh the adapter
     * after setIndex.
     */
    private int index;

    public StudyPackageSubjectAdapter() {
        super(R.layout.item_study_package_subject);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPackageCategoryDetailBean.SubjectPackage item) {
        helper.setText(R.id.tvTypeName, item.getSubjectName());
        // Recycled views may carry a previous row's visibility, so vRight and ivRed are reset to
        // hidden before the selection logic runs.
        helper.setGone(R.id.vRight, false);
        helper.setGone(R.id.ivRed, false);
        // The row's position is found by an equality lookup in the data list, which is a linear
        // scan on every bind.
        int index1 = mData.indexOf(item);
        if (index == index1) {
            // vRight is shown and registered as a child click only when the selected tab is also
            // the last one.
            if (index1 == mData.size() - 1) {
                helper.setGone(R.id.vRight, true);
                helper.addOnClickListener(R.id.vRight);
            }
            if (index == 0) {
                helper.setBackgroundRes(R.id.reItem, R.drawable.btn_course_radius_rt_15_white_bg);
            } else {
                helper.setBackgroundRes(R.id.reItem, R.drawable.btn_course_radius_t_15_white_bg);
            }
            helper.setTextColor(R.id.tvTypeName, mContext.getResources().getColor(R.color.common_white));
            helper.setTextColor(R.id.tvTypePer, mContext.getResources().getColor(R.color.common_white));
            helper.setBackgroundRes(R.id.llItem, R.drawable.background_color_primiary_radius_8);
        } else {
            helper.setGone(R.id.ivRed, false);
            // The tab just after the selected one gets a bottom-left rounded background, and the
            // tab just before it a bottom-right one; all others get a flat fill.
            if (index1 - index == 1) {
                // 选取下一个的上面
                helper.setBackgroundRes(R.id.reItem, R.drawable.btn_course_radius_bl_white_bg);
            } else if (index - index1 == 1) {
                helper.setBackgroundRes(R.id.reItem, R.drawable.btn_course_radius_br_white_bg);
            } else {
                helper.setBackgroundRes(R.id.reItem, R.color.common_color_F8F9FB);
            }
            helper.setTextColor(R.id.tvTypeName, mContext.getResources().getColor(R.color.common_color_dark));
            helper.setTextColor(R.id.tvTypePer, mContext.getResources().getColor(R.color.common_color_dark));
            helper.setBackgroundRes(R.id.llItem, R.drawable.background_color_white_radius_8);
        }
        if (item.getWhetherGift() == 1) { //是否是赠送 0 否 1 是
            helper.setGone(R.id.ivGift, true);
        } else {
            helper.setGone(R.id.ivGift, false);
        }
        String finishPercent = item.getFinishPercent();
        if (StringUtils.isNullOrEmpty(finishPercent)) {
            helper.setText(R.id.tvTypePer, "0%");
        } else {
            helper.setText(R.id.tvTypePer, finishPercent + "%");
        }
        CircleProgressBar cpb = helper.getView(R.id.cpb);
        // The percentage is parsed as a float and truncated, so "87.5" draws 87; an empty value
        // draws 0.
        cpb.setProgress(StringUtils.isNullOrEmpty(item.getFinishPercent()) ? 0 : (int) Float.valueOf(item.getFinishPercent()).floatValue());
        if (index == index1) {
            // The selected tab uses a translucent white track with a plain white ring, and clears
            // any color array set while it was unselected.
            cpb.setFirstColor(Color.parseColor("#4DFFFFFF"));
            cpb.setColorArray(null);
            cpb.setSecondColor(Color.parseColor("#FFFFFF"));
        } else {
            cpb.setFirstColor(Color.parseColor("#E7E7E7"));
            // Example: "79.9" is below 80 and takes the orange text and ring, while "80" takes the
            // green; an empty percentage is treated as below 80.
            if (StringUtils.isNullOrEmpty(item.getFinishPercent()) || Float.valueOf(item.getFinishPercent()) < 80) {
                //0.0-80 ;#FF6F30
                helper.setTextColor(R.id.tvTypePer, mContext.getResources().getColor(R.color.common_color_FF6F30));
                cpb.setColorArray(new int[]{Color.parseColor("#FF6F30"), Color.parseColor("#FF6F30")});
            } else {
                //   80-100;  #34DB89
                helper.setTextColor(R.id.tvTypePer, mContext.getResources().getColor(R.color.common_color_34DB89));
                cpb.setColorArray(new int[]{Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
            }
        }
    }
}
