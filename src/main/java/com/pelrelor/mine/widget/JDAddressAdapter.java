/*
 * Binds province, city or area entries to rows showing each name, and marks the row whose area id
 * equals the bean given to setSelectBean.
 */
package com.pelrelor.mine.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.mine.R;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;

public class JDAddressAdapter extends BaseQuickAdapter<ProvinceCityAreaBean, BaseViewHolder> {

    private ProvinceCityAreaBean selectBean;

    public JDAddressAdapter() {
        super(R.layout.item_jd_address_select);
    }


    /**
     * Only stores the bean; rows already bound keep their mark until they are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setSelectBean(ProvinceCityAreaBean selectBean) {
        this.selectBean = selectBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceCityAreaBean item) {
        helper.setText(R.id.tvName, item.getName());

        // With no selection, and for every non-matching row, setGone receives false; only a row
        // whose area id matches receives true.
        if (null != selectBean) {
            if (selectBean.getAreaId() == item.getAreaId()) {
                helper.setGone(R.id.ivSelect, true);
            } else {
                helper.setGone(R.id.ivSelect, false);
            }
        } else {
            helper.setGone(R.id.ivSelect, false);
        }

    }
}
