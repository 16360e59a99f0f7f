/*
 * Renders each province as a text row and highlights the row whose position matches index, so only
 * one province looks selected. ChooseExamAreaFragment sets index and then refreshes the whole list
 * to move the highlight.
 */
package com.pelrelor.course.lib.study.open.area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.AreaProvinceBean;

/**
 * 功    能：地区
 */
public class AreaProvinceAdapter extends BaseQuickAdapter<AreaProvinceBean, BaseViewHolder> {

    /**
     * Position of the highlighted row; it starts at 0, so the first province appears selected
     * before any tap.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public AreaProvinceAdapter() {
        super(R.layout.item_area_province);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaProvinceBean item) {
        helper.setText(R.id.tvAreaProvince, item.getProvinceName());

        if (index == mData.indexOf(item)) {
            helper.setTextColor(R.id.tvAreaProvince,mContext.getResources().getColor(R.color.common_theme));
            helper.setBackgroundRes(R.id.tvAreaProvince, R.color.common_color_F5F5F8F);
        } else {
            helper.setTextColor(R.id.tvAreaProvince,mContext.getResources().getColor(R.color.common_color_dark));
            helper.setBackgroundRes(R.id.tvAreaProvince, R.color.common_white);
        }
    }
}
