/*
 * Shows a vertical run of stages, drawing connector images above and below each row and
 * highlighting the row whose stage code equals the stored selection; changing the selection
 * rebinds every row so the old highlight is cleared.
 */
package com.pelrelor.course.lib.myvideo;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;

public class StagesAdapter extends BaseQuickAdapter<MyPackageCategoryDetailBean.Stage, BaseViewHolder> {

    private String mSelectedStageCode = "";

    public StagesAdapter() {
        super(R.layout.item_fragment_video_course_stage);
    }

    public String getSelectedStageCode() {
        return mSelectedStageCode;
    }

    // 设置选中的阶段并刷新背景色
    public void setSelectedStageCode(String selectedStageCode) {
        mSelectedStageCode = selectedStageCode;
        notifyDataSetChanged();
    }

    /**
     * Binds one row; it reads the last element of mData, which exists whenever a row is being
     * bound, and calls equals on the item's stage code, so that code must not be null.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyPackageCategoryDetailBean.Stage item) {
        // 判断是否是双期二部（根据最后一个stage判断），是则调整imgTop与imgBottom的显示
        boolean isDivide = mData.get(mData.size() - 1).getCourseStageType() == 2;
        // When the last stage has type 2, the connector breaks before it: with four rows and row 3
        // of type 2, imgTop hides on rows 0 and 3 and imgBottom on rows 2 and 3.
        if (isDivide) {
            helper.setVisible(R.id.imgTop, helper.getLayoutPosition() != 0 && item.getCourseStageType() != 2);
            helper.setVisible(R.id.imgBottom, helper.getLayoutPosition() != mData.size() - 1 && helper.getLayoutPosition() != mData.size() - 2);
        } else {
            helper.setVisible(R.id.imgTop, helper.getLayoutPosition() != 0);
            helper.setVisible(R.id.imgBottom, helper.getLayoutPosition() != mData.size() - 1);
        }
        helper.setText(R.id.tvStage, item.getStageName());
        // Each branch sets background, marker and text color, because a recycled view keeps
        // whatever the previous row set.
        if (item.getStageCode().equals(mSelectedStageCode)) {
            helper.setBackgroundColor(R.id.layoutItem, ContextCompat.getColor(mContext, R.color.common_background_f8f8f8));
            helper.setGone(R.id.leftSign, true);
            helper.setTextColor(R.id.tvStage, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            helper.setBackgroundColor(R.id.layoutItem, ContextCompat.getColor(mContext, R.color.common_white));
            helper.setGone(R.id.leftSign, false);
            helper.setTextColor(R.id.tvStage, ContextCompat.getColor(mContext, R.color.common_color_light));
        }
    }
}
