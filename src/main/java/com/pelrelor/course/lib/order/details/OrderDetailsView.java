/*
 * The screen contract the order-details presenter renders into: order details, payment outcome
 * callbacks, and everything IBaseActivity declares.
 */
package com.pelrelor.course.lib.order.details;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.MyOrderBean;

public interface OrderDetailsView extends IBaseActivity {

    void showOrderDetails(MyOrderBean orderBean);

    void onGetPaymentSuccess(String flowCode);

    void onGetPaymentFail(String message);
}
