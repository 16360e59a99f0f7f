/*
 * Shows each category as a row with its name, styled as selected or default from the item's select
 * flag.
 */
package com.pelrelor.questionbank.lib;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;

public class CategorySelectAdapter extends BaseQuickAdapter<AdaptedCategoryBean, BaseViewHolder> {

    public  CategorySelectAdapter() {
        super(R.layout.item_category_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdaptedCategoryBean item) {
        int position = helper.getAdapterPosition();
        // The right-hand view appears only on the last row, so in a list of 5 it shows at position
        // 4 alone.
        helper.getView(R.id.vRight).setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvCategory, item.getName());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_selected);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_theme));
        } else {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_default);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_color_medium));
        }
    }
}
