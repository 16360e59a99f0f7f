/*
 * Callbacks AddressListPresenter uses to read and update the address list screen, including paging
 * control and delete confirmation.
 */
package com.pelrelor.mine.address;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;

import java.util.List;

public interface AddressesView extends IBaseActivity {
    void showAddressList(List<AddressDetailBean> addressList);

    List<AddressDetailBean> getAddressList();

    void onDeleteAddressSuccess(int addressId, int position);

    void setLoadMoreEnable(boolean enable);
}
