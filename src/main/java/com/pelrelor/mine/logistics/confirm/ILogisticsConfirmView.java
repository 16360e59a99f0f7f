/*
 * Callbacks the presenter uses to hand a loaded logistics record and a default address to the
 * screen.
 */
package com.pelrelor.mine.logistics.confirm;

import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.mine.logistics.LogisticsBean;

public interface ILogisticsConfirmView {

    void showLogisticsDetail(LogisticsBean bean);

    void showDefaultAddress(AddressDetailBean bean);
}
