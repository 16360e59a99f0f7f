/*
 * Lists the sort options and highlights the one held in sortType, showing its check icon and
 * divider.
 */
package com.taltatra.jiaoyubd.exam;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.course.lib.enu.SortTypeEnum;

public class SortTypeAdapter extends BaseQuickAdapter<SortTypeEnum, BaseViewHolder> {

    /**
     * Starts at 距离从近到远, so that option is marked before any selection; setting null would make
     * convert throw on sortType.equals.
     */
    private SortTypeEnum sortType = SortTypeEnum.距离从近到远;

    public SortTypeAdapter() {
        super(R.layout.item_sort_type);
    }

    public SortTypeEnum getSortType() {
        return sortType;
    }

    public void setSortType(SortTypeEnum sortType) {
        this.sortType = sortType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortTypeEnum item) {
        helper.setText(R.id.tvSortType, item.getDesc());
        if (sortType.equals(item)) {
            helper.setTextColor(R.id.tvSortType, ContextCompat.getColor(mContext, R.color.common_color_1149CC));
            // setVisible keeps the hidden icon's space (INVISIBLE), while setGone removes the
            // divider entirely (GONE) on unselected rows.
            helper.setVisible(R.id.ivSortType, true);
            helper.setGone(R.id.vLine, true);
        } else {
            helper.setTextColor(R.id.tvSortType, ContextCompat.getColor(mContext, R.color.common_color_3F2828));
            helper.setVisible(R.id.ivSortType, false);
            helper.setGone(R.id.vLine, false);
        }
    }
}
