/*
 * Drives the my-orders screen: each request fills the map from getParamsTreeMap with the order
 * code or status, plus the token and identification when userBean is set, runs the biz call on the
 * io scheduler and hands the result to MyOrdersView on the Android main thread. A response is
 * treated as success only when its code is 1; any other code is shown as a message, like a
 * transport failure. The status filters are built locally from OrderCombinationStatusEnum without
 * a request.
 */
package com.pelrelor.course.lib.order.my;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.OrderStatusBean;
import com.pelrelor.course.lib.enu.OrderCombinationStatusEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyOrderListPresenter extends BasePresenter<CourseBiz, MyOrdersView> {

    public MyOrderListPresenter(MyOrdersView view) {
        super(view);
    }

    /**
     * A status of 0 or below sends no orderCombinationStatus key, so 0 fetches every order while a
     * positive code limits the list to that status.
     */
    public void queryMyOrderList(int orderCombinationStatus) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (orderCombinationStatus > 0) {
            paramsTreeMap.put("orderCombinationStatus", orderCombinationStatus);
        }
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }

        // The dialog opened here is dismissed in both onFailure and onSuccess.
        view.showLoadingDialog();
        biz.queryMyOrderList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<MyOrderBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                        // The empty network state appears only when nothing is listed yet; an
                        // order list already on screen stays and just gets the message.
                        // getCurrentOrderList must not return null.
                        if (view.getCurrentOrderList().size() == 0) {
                            view.showNoNetwork();

                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<List<MyOrderBean>> baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            List<MyOrderBean> data = baseAck.getData();
                            view.showOrderList(data);
                            // The whole list arrives in one response, so load more is switched off
                            // after each successful query.
                            view.setLoadMoreEnable(false);
                        } else {
                            view.showMessage(baseAck.getMessage());
                            if (view.getCurrentOrderList().size() == 0) {
                                view.showNoNetwork();
                            }
                        }
                    }
                });
    }

    /**
     * position is not sent; it comes back through onCancelOrderSuccess so the screen can update
     * that row. No loading dialog is shown for this call.
     */
    public void cancelOrder(String orderCode, int position) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("orderCode", orderCode);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }

        biz.cancelOrder(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.onCancelOrderSuccess(position);
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes position before orderCode, the reverse of cancelOrder, so callers must match this
     * order; position only goes back to onDeleteOrderSuccess.
     */
    public void deleteOrder(int position, String orderCode) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("orderCode", orderCode);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }

        biz.deleteOrder(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.onDeleteOrderSuccess(position);
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

    /**
     * One filter per enum constant in declaration order, passed to setOrderFilters at once on the
     * calling thread.
     */
    public void queryOrderStatusList() {
        List<OrderStatusBean> orderStatusList = new ArrayList<>();

        for (OrderCombinationStatusEnum orderCombinationStatusEnum : OrderCombinationStatusEnum.values()) {
            OrderStatusBean bean = new OrderStatusBean();
            bean.setCode(orderCombinationStatusEnum.getCode());
            bean.setDesc(orderCombinationStatusEnum.getDesc());
            orderStatusList.add(bean);
        }
        view.setOrderFilters(orderStatusList);
    }
}
