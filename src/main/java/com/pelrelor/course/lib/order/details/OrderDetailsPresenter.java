/*
 * Drives an order-details screen: it loads one order's details into the view, runs a two-step
 * payment lookup that ends in a toast or a jump to the payment choice page, opens a contract PDF
 * preview, and tracks order-submission analytics events. Each request starts from getParamsTreeMap
 * and adds the user token from the inherited userBean when one is present. Each request runs on
 * the io scheduler and delivers its callback on the main thread. Payment starts in
 * getOrderPaymentFlowCode, whose success calls queryOrderPaymentDetail with the returned flow
 * code. A response code of 1 is treated as success throughout.
 */
package com.pelrelor.course.lib.order.details;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.OrderBean;
import com.pelrelor.course.lib.bean.OrderCourseBean;
import com.pelrelor.course.lib.order.OrderStatusEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrderDetailsPresenter extends BasePresenter<CourseBiz, OrderDetailsView> {
    /**
     * Request code handed to the payment choice navigation, so the result of that page comes back
     * to the view's activity under 99.
     */
    private final int REQUEST_CODE_PAYMENT = 99;

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    /**
     * Requests one order's detail and hands it to view.showOrderDetails. A loading dialog covers
     * the request and is dismissed on both success and failure, so each path must keep its
     * dismissLoadingDialog call or the dialog stays up.
     */
    public void queryOrderDetail(String orderCode) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("orderCode", orderCode);
        // Without a logged-in user, the token and identification keys are left out and the request
        // is still sent.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.queryMyOrderDetail(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MyOrderBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<MyOrderBean> bean) {
                        view.dismissLoadingDialog();
                        // A code other than 1 shows the server's message instead of the details.
                        if (bean.getCode() == 1) {
                            view.showOrderDetails(bean.getData());
                        } else {
                            view.showMessage(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取订单支付流水号
     *
     * @param orderCode 订单code
     */
    public void getOrderPaymentFlowCode(final String orderCode, final float payAmount) {
        // First payment step: asks the server for a payment flow code for the order, then
        // continues in queryOrderPaymentDetail with the same order code and amount. Unlike
        // queryOrderDetail, it shows no loading dialog.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null)
            paramsTreeMap.put("userToken", userBean.getUserToken());
        // The amount is sent as an int, so the cast drops any fraction: 99.9 is sent as 99. The
        // full float is still forwarded to the next step.
        paramsTreeMap.put("amount", (int) payAmount);
        paramsTreeMap.put("orderCode", orderCode);
        biz.getOrderPaymentFlowCode(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {

                    @Override
                    public void onSuccess(BaseAck<JSONObject> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                JSONObject jsonObject = bean.getData();
                                // The flow code is read from the "orderFlowCode" key of the data
                                // object and becomes the second request's key parameter.
                                String orderFlowCode = jsonObject.getString("orderFlowCode");

                                queryOrderPaymentDetail(orderCode, orderFlowCode, payAmount);
                            } else {
                                // A code other than 1 ends the flow here with a warning toast, and
                                // the second request is never made.
                                Toasty.warning(BaseApplication.getInstance(), bean.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "查询订单支付详情空").show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A network or server failure ends the flow, and only the message reaches
                        // the view.
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * 查询订单支付详情
     *
     * @param orderCode     订单code
     * @param orderFlowCode 支付流水号
     */
    private void queryOrderPaymentDetail(final String orderCode, final String orderFlowCode, final float payAmount) {
        // Second payment step, reached only from getOrderPaymentFlowCode's success: it looks up
        // the payment state of the flow code and decides what the user sees next.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null)
            paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("orderCode", orderCode);
        paramsTreeMap.put("orderFlowCode", orderFlowCode);

        biz.queryOrderPaymentDetail(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MyOrderBean>>(this) {

                    @Override
                    public void onSuccess(BaseAck<MyOrderBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                MyOrderBean myOrderBean = bean.getData();
                                // A successful response with no data shows nothing at all.
                                if (myOrderBean != null) {
                                    // Status 0 is tested before the enum values, so it always gets
                                    // the error toast. Any status other than 0, finished or
                                    // canceled is treated as still payable. It opens the payment
                                    // choice page with the order code, flow code and float price
                                    // under the keys "OrderCode", "orderFlowCode" and "price". The
                                    // view is cast to BaseActivity there, so the page's result
                                    // returns under REQUEST_CODE_PAYMENT.
                                    if (myOrderBean.getOrderFlowPayStatus() == 0) { //订单状态异常
                                        Toasty.error(BaseApplication.getInstance(), "订单状态异常").show();
                                    } else if (myOrderBean.getOrderFlowPayStatus() == OrderStatusEnum.FINISHED.getStatusCode()) { //已完成
                                        Toasty.success(BaseApplication.getInstance(), "购买成功").show();
                                    } else if (myOrderBean.getOrderFlowPayStatus() == OrderStatusEnum.CANCELED.getStatusCode()) { //已取消
                                        Toasty.success(BaseApplication.getInstance(), "已取消购买").show();
                                    } else { //其他状态
                                        //跳转到支付选择页
                                        ARouter.getInstance()
                                                .build("/base/payment_choice")
                                                .withString("OrderCode", orderCode)
                                                .withString("orderFlowCode", orderFlowCode)
                                                .withFloat("price", payAmount)
                                                .navigation((BaseActivity) view, REQUEST_CODE_PAYMENT);
                                    }
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), bean.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "查询订单支付详情空").show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * 提交订单埋点
     */
    public void submitOrderPoint(OrderBean orderBean, boolean isSuccess, String reason) {
        // Tracks one "submit_order" event, and a null order tracks nothing. Both amount fields
        // carry the order price. The reason is attached only when isSuccess is false, so a reason
        // passed with a success is dropped.
        if (orderBean != null) {
            Map<String, Object> event = new HashMap<>();
            event.put("order_id", orderBean.getOrderCode());
            event.put("order_amount", orderBean.getOrderPrice());
            event.put("actual_pay_amount", orderBean.getOrderPrice());
            event.put("is_success", isSuccess);
            if (!isSuccess)
                event.put("reason", reason);
            AnalysysUtils.track(BaseApplication.getInstance(), "submit_order", event);
        }
    }

    /**
     * 提交所选课程详情埋点
     */
    public void submit_set_detail(OrderBean orderBean) {
        // Tracks "submit_set_detail" once per order item, each event with that item's product
        // fields. An order with null or empty items still tracks a single event holding only the
        // order id and the two category codes.
        if (orderBean != null) {
            List<OrderCourseBean> orderCourseBeans = orderBean.getItems();
            if (orderCourseBeans != null && orderCourseBeans.size() > 0) {
                int count = orderCourseBeans.size();
                for (int i = 0; i < count; i++) {
                    OrderCourseBean orderCourseBean = orderCourseBeans.get(i);

                    Map<String, Object> event = new HashMap<>();
                    event.put("order_id", orderBean.getOrderCode());
                    event.put("set_id", orderCourseBean.getProductCode());//订单中商品的code
                    event.put("set_name", orderCourseBean.getProductName());//商品名称
                    event.put("set_original_cost", orderCourseBean.getProductOriginalPrice());//商品原价
                    event.put("set_current_price", orderCourseBean.getProductSalePrice());//商品现价
                    // The discount is the original price minus the sale price, e.g. 100 and 80
                    // give 20.
                    event.put("set_discount_price", orderCourseBean.getProductOriginalPrice() - orderCourseBean.getProductSalePrice());//商品优惠价
                    event.put("set_start_date", TimeUtils.pointTimeToString(orderCourseBean.getEffectiveStart()));//商品有效期开始时间
                    event.put("set_end_date", TimeUtils.pointTimeToString(orderCourseBean.getEffectiveEnd()));//商品有效期结束时间
                    // Category codes come from the preference keys "key_category_code" and
                    // "key_project_code", read again for each event.
                    event.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                    event.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                    AnalysysUtils.track(BaseApplication.getInstance(), "submit_set_detail", event);
                }
            } else {
                // Fallback event, so an order without items is still recorded.
                Map<String, Object> event = new HashMap<>();
                event.put("order_id", orderBean.getOrderCode());
                event.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                event.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                AnalysysUtils.track(BaseApplication.getInstance(), "submit_set_detail", event);
            }
        }
    }

    /**
     * 课程合同预览
     *
     * @param productCode     商品code
     * @param shouldPayAmount 应支付金额
     */
    public void contractPreview(String productCode, int shouldPayAmount) {
        // initUser refreshes userBean before the check, so unlike the other requests this one is
        // skipped entirely when there is no user.
        initUser();
        if (userBean == null) return;

        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // Asks for a PDF contract for the product at the amount due; the response's "contractUrl"
        // is opened on the contract detail page.
        paramsTreeMap.put("isNeedPdf", true);
        paramsTreeMap.put("productCode", productCode);
        paramsTreeMap.put("shouldPayAmount", shouldPayAmount);
        paramsTreeMap.put("userToken", userBean.getUserToken());

        biz.contractPreview(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, String>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<Map<String, String>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                Map<String, String> stringMap = bean.getData();
                                if (stringMap != null) {
                                    String pdfUrl = stringMap.get("contractUrl");
                                    // Each missing piece (null ack, code other than 1, null data,
                                    // empty URL) ends in its own warning toast instead of
                                    // navigation.
                                    if (!StringUtils.isNullOrEmpty(pdfUrl)) {
                                        //服务合同预览页面，加载pdf格式文件
                                        ARouter.getInstance().build("/mine/course_contract_detail")
                                                .withString("pdfUrl", pdfUrl)
                                                .navigation();
                                    } else {
                                        Toasty.warning(BaseApplication.getInstance(), "合同地址空").show();
                                    }
                                } else {
                                    Toasty.warning(BaseApplication.getInstance(), "data空").show();
                                }

                            } else {
                                Toasty.warning(BaseApplication.getInstance(), bean.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }
}
