/*
 * Shows one selectable package label per row, giving the selected one the theme color and a
 * selected background and every other one the default look.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.PackageDataAdaptedBean;

public class PackageAdapter extends BaseQuickAdapter<PackageDataAdaptedBean, BaseViewHolder> {

    public PackageAdapter() {
        super(R.layout.item_package_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageDataAdaptedBean item) {
        int position = helper.getAdapterPosition();
        // vRight is shown only on the last row; with 4 packages, the holder at position 3 shows it
        // and rows 0 to 2 hide it.
        helper.getView(R.id.vRight).setVisibility(position==getData().size()-1?View.VISIBLE:View.GONE);
        helper.setText(R.id.tvCategory, item.getPackageName());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_selected);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_theme));
        }else {
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_default);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_color_medium));
        }
    }
}
