/*
 * Renders each AddressDetailBean as a row showing the name, phone, joined address, a default badge
 * and an optional selection checkbox. Edit-icon taps are routed to the adapter's child-click
 * listener.
 */
package com.pelrelor.mine.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.mine.R;

public class AddressListAdapter extends BaseQuickAdapter<AddressDetailBean, BaseViewHolder> {

    /**
     * 0 means no explicit selection.
     */
    private int mSelectedId;

    private boolean showSelection = false;

    public AddressListAdapter() {
        super(R.layout.item_activity_address_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressDetailBean item) {
        helper.addOnClickListener(R.id.imgEdit);

        helper.setText(R.id.tvUserName,item.getName());
        helper.setText(R.id.tvUserPhone,item.getMobile());
        // The province, city, area and street parts are joined with no separators.
        helper.setText(R.id.tvUserAddress, (item.getProvinceName()+item.getCityName()+item.getAreaName()+item.getAddress()));
        // The checkbox is visible only in selection mode and removed from the layout otherwise.
        helper.setGone(R.id.cbAddress, showSelection);

        // With no selection id, the default address is checked. For example, selectedId 7 checks
        // only the row whose addressId is 7, even when another row is the default.
        if (mSelectedId==0)
            helper.setChecked(R.id.cbAddress,item.getDefaultFlag() == 1);
        else
            helper.setChecked(R.id.cbAddress,mSelectedId==item.getAddressId());
        helper.setVisible(R.id.tvDefault,item.getDefaultFlag()==1?true:false);
    }

    public int getSelectedId() {
        return mSelectedId;
    }

    public void setSelectedId(int mSelectedId) {
        this.mSelectedId = mSelectedId;
        // Redraws every row so the previous check mark is cleared.
        notifyDataSetChanged();
    }

    public boolean isShowSelection() {
        return showSelection;
    }

    public void setShowSelection(boolean showSelection) {
        // Does not redraw; callers set this before rows are bound.
        this.showSelection = showSelection;
    }
}
