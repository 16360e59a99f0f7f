/*
 * Callbacks the presenter drives on the my-orders screen: list and filter display, the load-more
 * switch, cancel and delete results by row position, and the current list, whose size decides
 * whether the empty state appears.
 */
package com.pelrelor.course.lib.order.my;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.OrderStatusBean;

import java.util.List;

public interface MyOrdersView extends IBaseActivity {
    void showOrderList(List<MyOrderBean> data);

    void setOrderFilters(List<OrderStatusBean> data);

    void setLoadMoreEnable(boolean enable);

    MyOrderListAdapter getMyOrderListAdapter();

    void onCancelOrderSuccess(int position);

    void onDeleteOrderSuccess(int position);

    List<MyOrderBean> getCurrentOrderList();
}
