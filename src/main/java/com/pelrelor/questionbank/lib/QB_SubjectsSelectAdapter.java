/*
 * Renders category items, marking the one whose code equals a stored current code and showing a
 * right-side spacer only on the last item.
 */
package com.pelrelor.questionbank.lib;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;

public class QB_SubjectsSelectAdapter extends BaseQuickAdapter<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean, BaseViewHolder> {

    /**
     * convert() compares this value with each item's code. Setting it redraws nothing, so the
     * caller must refresh the list afterwards.
     */
    private String currentSubjectsCode;


    public void setCurrentSubjectsCode(String currentSubjectsCode) {
        this.currentSubjectsCode = currentSubjectsCode;
    }

    public QB_SubjectsSelectAdapter() {
        super(R.layout.qb_item_subjects_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean item) {

        int position = helper.getAdapterPosition();

        View vRightSide = helper.getView(R.id.vRight);
        // The adapter position is compared with the last index. For example, with 4 items only
        // position 3 shows vRight.
        vRightSide.setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tvCategory, item.getName());

        // item.getCode() is the receiver, so a null item code throws. A null current code just
        // leaves every item in the default style.
        if (item.getCode().equals(currentSubjectsCode)){
            helper.setBackgroundRes(R.id.tvCategory,R.drawable.qb_item_subjects_selected);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_theme));
        }else{
            helper.setBackgroundRes(R.id.tvCategory,R.drawable.qb_item_subjects_default);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_color_medium));
        }
    }
}
