/*
 * Binds each ProductBean into an item_switch_package row, showing its abbreviation name on a
 * checkable view whose checked state mirrors isChoose. Flipping the bean's flag and then
 * refreshing the adapter is enough to redraw the row.
 */
package com.pelrelor.course.lib.detail.group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ProductBean;

public class ChooseProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public ChooseProductAdapter() {
        super(R.layout.item_switch_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.cbPackageName, item.getAbbreviationName());
        helper.setChecked(R.id.cbPackageName, item.isChoose());
    }
}
