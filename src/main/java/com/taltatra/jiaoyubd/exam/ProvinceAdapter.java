/*
 * Lists provinces and marks the one in currentProvince with a highlight color, the ivArea mark and
 * the divider, which all other rows lose.
 */
package com.taltatra.jiaoyubd.exam;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceCityAreaBean, BaseViewHolder> {

    /**
     * Package-private and null by default, which leaves every row unmarked; a new value affects
     * only rows bound after the change.
     */
    ProvinceCityAreaBean currentProvince;

    public ProvinceAdapter() {
        super(R.layout.item_province);
    }

    public ProvinceCityAreaBean getCurrentProvince() {
        return currentProvince;
    }

    public void setCurrentProvince(ProvinceCityAreaBean currentProvince) {
        this.currentProvince = currentProvince;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceCityAreaBean item) {
        helper.setText(R.id.tvProvince, item.getName());
        // Rows match by areaId rather than object identity, so a province object from another list
        // still highlights its row.
        if (currentProvince != null && currentProvince.getAreaId() == item.getAreaId()) {
            helper.setTextColor(R.id.tvProvince, ContextCompat.getColor(mContext, R.color.common_color_1149CC));
            helper.setGone(R.id.ivArea, true);
            helper.setGone(R.id.vLine, true);
        } else {
            helper.setTextColor(R.id.tvProvince, ContextCompat.getColor(mContext, R.color.common_color_3F2828));
            helper.setGone(R.id.ivArea, false);
            helper.setGone(R.id.vLine, false);
        }
    }
}
