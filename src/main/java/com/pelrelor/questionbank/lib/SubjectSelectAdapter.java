/*
 * Renders a list of AdaptedCategoryBean items as selectable category chips in the
 * item_category_select layout, drawing each row from its name and its selected flag.
 */
package com.pelrelor.questionbank.lib;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;

public class SubjectSelectAdapter extends BaseQuickAdapter<AdaptedCategoryBean, BaseViewHolder> {

    public SubjectSelectAdapter() {
        super(R.layout.item_category_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdaptedCategoryBean item) {
        // Only the row whose adapter position equals the last data index shows vRight; with three
        // items, position 2 shows it and positions 0 and 1 hide it.
        int position = helper.getAdapterPosition();
        helper.getView(R.id.vRight).setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvCategory, item.getName());
        // Both branches set background and text colour, so a recycled row never keeps the previous
        // item's look.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_selected);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_theme));
        } else {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_default);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_color_medium));
        }
    }

}
