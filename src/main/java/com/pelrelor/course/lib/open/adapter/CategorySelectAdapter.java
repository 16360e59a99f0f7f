/*
 * Binds each category to a row of the subject-selection list and styles the row by the item's
 * isSelect flag. Selected rows get the selected background and theme text colour, and others the
 * default pair. The vRight view shows only on the last row: with five items, only position 4 shows
 * it.
 */
package com.pelrelor.course.lib.open.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.course.lib.R;

/**
 * 项目下的科目选择列表
 */
public class CategorySelectAdapter extends BaseQuickAdapter<AdaptedCategoryBean, BaseViewHolder> {

    public CategorySelectAdapter() {
        super(R.layout.item_subcate_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdaptedCategoryBean item) {
        int pos = helper.getAdapterPosition();
        helper.getView(R.id.vRight).setVisibility(pos == getData().size() - 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvCategory, item.getName());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_subcate_selected);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_theme));
        } else {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_subcate_default);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_color_medium));
        }
    }
}
