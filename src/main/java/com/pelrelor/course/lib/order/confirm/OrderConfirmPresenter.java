/*
 * Drives the order-confirmation screen, which loads a pre-order quote, lets the user change the
 * coupon, creates the order and hands off to payment. queryPreOrderProductList stores the quote in
 * the shared bean field and fills the view. refreshCoupons, createOrder and the payment steps all
 * read that field, so the quote must have loaded first. Payment runs as a chain: createOrder, then
 * getOrderPaymentFlowCode, then queryOrderPaymentDetail, which routes to the payment-choice screen
 * unless the order is already finished or canceled. The remaining methods load the coupon list,
 * redeem exchange codes, load order details, preview a contract and send analytics events.
 */
package com.pelrelor.course.lib.order.confirm;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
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
import com.pelrelor.course.lib.bean.PreOrderProductBean;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.coupons.CouponsBean;
import com.pelrelor.course.lib.coupons.detail.CouponInfoBean;
import com.pelrelor.course.lib.detail.ProductUtil;
import com.pelrelor.course.lib.detail.ProductsFinalPriceBean;
import com.pelrelor.course.lib.order.OrderStatusEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * biz, view, userBean and getParamsTreeMap are not declared here, so they come from BasePresenter.
 * Every request builds its parameters in a fresh TreeMap from getParamsTreeMap and runs the call
 * on the io scheduler, delivering the result on the Android main thread.
 */
public class OrderConfirmPresenter extends BasePresenter<CourseBiz, OrderConfirmView> {
    /**
     * Holds the most recent successful pre-order quote; it is null until queryPreOrderProductList
     * first succeeds and is replaced on each later success. refreshCoupons rewrites its real
     * price, and createOrder, getOrderPaymentFlowCode, queryOrderPaymentDetail and
     * getOrderCreateProductList read it without a null check, so calling them earlier throws
     * NullPointerException.
     */
    private PreOrderProductBean bean;
    /**
     * Request code passed to the payment-choice navigation, so the payment result returns to the
     * hosting activity with code 99.
     */
    private final int REQUEST_CODE_PAYMENT = 99;

    public OrderConfirmPresenter(OrderConfirmView view) {
        super(view);
    }

    /**
     * 查询待支付订单商品列表
     *
     * @param productBeanList 商品
     */
    public void queryPreOrderProductList(List<ProductBean> productBeanList) {
        // Each product goes in as its own entry with a count of 1, so a product that appears twice
        // in the list is sent twice rather than once with a count of 2.
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        List<Map<String, Object>> productList = new ArrayList<>();
        for (ProductBean productBean : productBeanList) {
            Map<String, Object> item = new HashMap<>();
            item.put("productCode", productBean.getProductCode());
            item.put("productCount", 1);
            productList.add(item);
        }

        treeMap.put("appTypeCode", "RhEduApp");
        treeMap.put("appCode", "RhEduApp");
        treeMap.put("products", productList);
        // Asks the server to pick a coupon; the couponInfo in the reply becomes the preselected
        // coupon in the exchange dialog further down.
        treeMap.put("autoSelectCoupon", true);

        // Token and identification are added only when a user is loaded; otherwise the request
        // goes out with just the base parameters.
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }

        // The loading dialog opens before the request, and both onFailure and onSuccess dismiss
        // it, so it cannot stay open after a reply.
        view.showLoadingDialog();
        biz.queryPreOrderProductList(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<PreOrderProductBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<PreOrderProductBean> baseBean) {
                        view.dismissLoadingDialog();
                        // A reply counts as success only when its code is 1; any other code shows
                        // the server's message and leaves the view unchanged.
                        if (baseBean.getCode() == 1) {
                            // Stored before any view update so that later coupon refreshes and
                            // order creation work on this quote.
                            bean = baseBean.getData();
                            if (bean != null) {
                                view.getLlOrderOut().setVisibility(View.VISIBLE);

                                //根据product_list 让订单课程列表更新数据
                                view.getOrderCourseListAdapter()
                                        .setCouponsInfoBean(bean.getCouponInfo());

                                List<ProductBean> productBeanList
                                        = bean.getProductList();
                                if (productBeanList != null) {
                                    view.getOrderCourseListAdapter()
                                            .replaceData(productBeanList);
                                }

                                //展示地址栏
                                if (!bean.isHaveMaterialGood()) {
                                    view.getLayoutAddress().setVisibility(View.GONE);
                                } else {
                                    // The default address is fetched by a separate request only
                                    // when the quote contains material goods; otherwise the
                                    // address row is hidden and no address is requested.
                                    getDefaultAddress();
                                }

                                //展示优惠券栏
                                CouponInfoBean info = bean
                                        .getCouponInfo();
                                // Stays null when the quote has no coupon info, which clears any
                                // coupon previously chosen in the dialog's adapter.
                                CouponsBean couponsBean = null;
                                if (info != null) {
                                    couponsBean = new CouponsBean();
                                    couponsBean.setCouponsName(info.getCouponsName());
                                    couponsBean.setCouponsCode(info.getCouponsCode());
                                    couponsBean.setProductCodes(info.getProductCodes());
                                    couponsBean.setCouponsType(info.getCouponsType());
                                    couponsBean.setCouponsFaceValue(info.getCouponsFaceValue());
                                    couponsBean.setCouponsTypeDesc(info.getCouponsTypeDesc());
                                    couponsBean.setUseStartTime(info.getUseStartTime());
                                    couponsBean.setUseEndTime(info.getUseEndTime());
                                    couponsBean.setUseMoneyRestrict(info.getUseMoneyRestrict());
                                    couponsBean.setUseReduceHighest(info.getUseReduceHighest());
                                    // The boolean is stored as 1 or 0 because the coupon list
                                    // loaded in queryUserProductCouponsByProductCodes sorts
                                    // coupons by those same integer values.
                                    if (info.isMeetTheConditions())
                                        couponsBean.setMeetTheConditions(1);
                                    else
                                        couponsBean.setMeetTheConditions(0);
                                    couponsBean.setDescription(info.getDescription());
                                }

                                view.getExchangeCouponsDialog().getCouponsListAdapter()
                                        .setChoosedCouponsBean(couponsBean);


                                // The quote's prices are in hundredths, so a deduction of 1500
                                // shows as "-¥15.00". Zero shows as "¥0.00" with no minus sign.
                                float couponAmount = bean.getCouponDeductionAmount();

                                String couponText = String.format("%.2f", couponAmount / 100f);
                                if (couponAmount > 0) {
                                    view.getTvCouponAmount().setText("-¥" + couponText);
                                    view.getTvCoupon().setText("-¥" + couponText);
                                } else {
                                    view.getTvCouponAmount().setText("¥" + couponText);
                                    view.getTvCoupon().setText("¥" + couponText);
                                }

                                //展示活动价格
                                String realPriceText = String.format("%.2f", bean.getActivityPrice() / 100f);
                                // The activity price is scaled the same way, for example 9900
                                // becomes "99.00".
                                view.getTvCurrentPrice().setText(realPriceText);

                                //原价
                                float originalPrice = bean.getOriginalPrice();
                                // setFlags replaces all the paint's flags with strike-through plus
                                // anti-aliasing instead of adding to the existing ones.
                                view.getTvOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                // originalPrice is a float here, so the division keeps the
                                // fraction, for example 29900 becomes "299.00".
                                view.getTvOriginalPrice().setText("¥" + String.format("%.2f", originalPrice / 100));

                                //最后实付
                                String realPriceText2 = String.format(Locale.US, "%.2f", bean.getRealPrice() / 100f);
                                view.getTvTotalPrice().setText(realPriceText2);
                                // Splits the formatted price at the decimal point into a whole
                                // part and a fractional part, for example "15.00" becomes "15" and
                                // ".00". Locale.US keeps the "." separator on any device.
                                view.getTvPriceMain().setText(realPriceText2.substring(0, realPriceText2.indexOf(".")));
                                view.getTvPriceFollow().setText(realPriceText2.substring(realPriceText2.indexOf(".")));
                            } else {
                                // A reply with code 1 but no data still counts as a failure for
                                // the screen; the order panel stays hidden.
                                view.showMessage("获取订单课程为空");
                            }
                        } else {
                            view.showMessage(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取默认地址
     */
    public void getDefaultAddress() {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
        }

        // No loading dialog is shown for this request. On success the address goes straight to
        // view.showDefaultAddress, and a failed call only shows a message.
        biz.getDefaultAddress(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<AddressDetailBean>>(this) {
            @Override
            public void onFailure(int code, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseAck<AddressDetailBean> baseBean) {
                if (baseBean.getCode() == 1) {
                    view.showDefaultAddress(baseBean.getData());
                } else {
                    view.showMessage(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 刷新优惠券
     */
    public void refreshCoupons() {
        //更新实付金额和优惠金额
        CouponsBean couponsBean = view.getExchangeCouponsDialog().
                getCouponsListAdapter().getChoosedCouponsBean();

        // The list holds either the chosen coupon or nothing. An empty list lets ProductUtil price
        // the products with no coupon, which is how deselecting a coupon restores the undiscounted
        // total.
        List<CouponsBean> couponsBeanList = new ArrayList<>();
        if (couponsBean != null) {
            couponsBeanList.add(couponsBean);
        }

        // Mutated in place below, so the adapter that received this same list from the quote sees
        // the new per-product prices after notifyDataSetChanged.
        List<ProductBean> productBeanList = bean.getProductList();

        //最大优惠券
        ProductsFinalPriceBean productsFinalPriceBean = ProductUtil
                .getProductsFinalPrice(productBeanList, couponsBeanList);
        // The best coupon is chosen by ProductUtil from the candidate list and can differ from the
        // chosen one. The adapter and per-product prices are built from it, not from the raw
        // choice.
        CouponsBean bestCoupons = productsFinalPriceBean.getBestCoupons();

        ProductUtil.reSetProductRealPrice(productBeanList,
                productsFinalPriceBean.getCanUseProductBeans(), bestCoupons);
        view.getOrderCourseListAdapter()
                .setCouponsInfoBean(ProductUtil.toCouponInfoBean(bestCoupons));
        view.getOrderCourseListAdapter().notifyDataSetChanged();

        // Unlike the quote's fields, ProductUtil's discount and final price are in whole currency
        // units and are formatted without dividing by 100. A discount of 15.5 shows as "-¥15.50".
        Float totalAmount = productsFinalPriceBean.getDiscountsAmount();
        String couponText = String.format("%.2f", totalAmount);
        if (totalAmount > 0) {
            view.getTvCouponAmount().setText("-¥" + couponText);
            view.getTvCoupon().setText("-¥" + couponText);
        } else {
            view.getTvCouponAmount().setText("¥" + couponText);
            view.getTvCoupon().setText("¥" + couponText);
        }

        float realAmount = productsFinalPriceBean.getFinalPrice();
        // Converts back to the quote's hundredths and truncates toward zero, for example 88.5
        // becomes 8850. This updated value is the amount getOrderPaymentFlowCode later sends.
        bean.setRealPrice(Float.valueOf(realAmount * 100).intValue());
        String realPriceText = String.format(Locale.US, "%.2f", realAmount);
        view.getTvTotalPrice().setText(realPriceText);
        // Same split as in queryPreOrderProductList: "88.50" shows as "88" and ".50".
        view.getTvPriceMain().setText(realPriceText.substring(0, realPriceText.indexOf(".")));
        view.getTvPriceFollow().setText(realPriceText.substring(realPriceText.indexOf(".")));
    }

    /**
     * 创建订单
     *
     * @param userAddressId 地址ID
     */
    public void createOrder(int userAddressId) {
        // Prices are recomputed from the currently chosen coupon rather than taken from the
        // displayed text, so the request matches whatever coupon the dialog holds at submit time.
        CouponsBean couponsBean = view.getExchangeCouponsDialog().
                getCouponsListAdapter().getChoosedCouponsBean();
        String couponCode = null;

        //计算优惠券后的价格
        int originalPrice = bean.getOriginalPrice();
        // Both amounts stay at these defaults (no discount, full original price) when no coupon is
        // chosen or ProductUtil returns null.
        int discountAmount = 0;
        if (couponsBean != null) {
            couponCode = couponsBean.getCouponsCode();

            List<CouponsBean> couponsBeans = new ArrayList<>();
            couponsBeans.add(couponsBean);
            ProductsFinalPriceBean priceBean
                    = ProductUtil.getProductsFinalPrice(bean.getProductList(), couponsBeans);
            if (priceBean != null) {
                // Scaled from whole units to hundredths and truncated, for example a discount of
                // 20.0 becomes 2000.
                discountAmount = Float.valueOf(priceBean.getDiscountsAmount() * 100).intValue();
                // Despite its name, from here on originalPrice holds the coupon-adjusted final
                // price, which is sent as shouldPayAmount.
                originalPrice = Float.valueOf(priceBean.getFinalPrice() * 100).intValue();
            }
        }

        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("appType", "1001");
        treeMap.put("appTypeCode", "RhEduApp");
        treeMap.put("appCode", "RhEduApp");
        treeMap.put("bizType", "1008");
        // Null when no coupon is chosen.
        treeMap.put("couponCode", couponCode);
        treeMap.put("discountAmount", discountAmount);
        treeMap.put("orderCreateProductList", getOrderCreateProductList());
        // orderAmount is always the quote's undiscounted original price, while shouldPayAmount is
        // either that same price or the coupon-adjusted one from above.
        treeMap.put("orderAmount", bean.getOriginalPrice());
        treeMap.put("shouldPayAmount", originalPrice);
        // An id of zero or below means no address, and the key is left out entirely.
        if (userAddressId > 0)
            treeMap.put("userAddressId", userAddressId);
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }

        view.showLoadingDialog();
        biz.createOrder(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {
            @Override
            public void onFailure(int code, String msg) {
                view.dismissLoadingDialog();
                view.showMessage(msg);
                view.onCreateOrderFail();
            }

            @Override
            public void onSuccess(BaseAck<JSONObject> baseBean) {
                view.dismissLoadingDialog();
                if (baseBean.getCode() == 1) {
                    if (baseBean.getData() != null) {
                        // The new order's code comes from the JSON data under "orderCode"; the
                        // view is notified before payment lookup starts.
                        String orderCode = baseBean.getData().getString("orderCode");
                        view.onCreateOrderSuccess(orderCode);

                        // Starts the payment chain right away: flow code, then payment detail,
                        // then navigation to payment.
                        getOrderPaymentFlowCode(orderCode);
                    } else {
                        view.showMessage("创建订单失败");
                        // Every failure path (network error, code other than 1, missing data)
                        // calls onCreateOrderFail, so the view can re-enable its controls in one
                        // place.
                        view.onCreateOrderFail();
                    }
                } else {
                    view.showMessage(baseBean.getMessage());
                    view.onCreateOrderFail();
                }
            }
        });
    }

    public void getOrderPaymentFlowCode(String orderCode) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
        }
        // Sends the quote's real price in hundredths, which reflects any refreshCoupons call made
        // before the order was created.
        treeMap.put("amount",bean.getRealPrice());
        treeMap.put("orderCode", orderCode);
        biz.getOrderPaymentFlowCode(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<JSONObject> baseBean) {
                        if (baseBean != null) {
                            if (baseBean.getCode() == 1) {
                                // On code 1 the data is read without a null check. The flow code
                                // it holds is needed to look up this payment's status.
                                String orderFlowCode = baseBean.getData().getString("orderFlowCode");
                                queryOrderPaymentDetail(orderCode, orderFlowCode);
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseBean.getMessage()).show();
                            }
                        } else
                            Toasty.warning(BaseApplication.getInstance(), "查询订单支付详情空").show();
                    }
                });
    }

    private void queryOrderPaymentDetail(String orderCode, String orderFlowCode) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
        }
        treeMap.put("orderCode", orderCode);
        treeMap.put("orderFlowCode", orderFlowCode);
        biz.queryOrderPaymentDetail(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MyOrderBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<MyOrderBean> baseBean) {
                        if (baseBean != null) {
                            if (baseBean.getCode() == 1) {
                                MyOrderBean myOrderBean = baseBean.getData();
                                if (myOrderBean != null) {
                                    // A status of 0 is reported as an error and nothing else
                                    // changes; the bottom bar keeps its current visibility.
                                    if (myOrderBean.getOrderFlowPayStatus() == 0) {
                                        Toasty.error(BaseApplication.getInstance(), "订单状态异常").show();
                                    } else if (myOrderBean.getOrderFlowPayStatus() ==
                                            OrderStatusEnum.FINISHED.getStatusCode()) {
                                        // Finished or canceled orders hide the bottom bar, so the
                                        // user cannot pay again.
                                        Toasty.success(BaseApplication.getInstance(), "购买成功").show();
                                        view.getLayoutBottom().setVisibility(View.GONE);
                                    } else if (myOrderBean.getOrderFlowPayStatus() ==
                                            OrderStatusEnum.CANCELED.getStatusCode()) {
                                        Toasty.success(BaseApplication.getInstance(), "已取消购买").show();
                                        view.getLayoutBottom().setVisibility(View.GONE);
                                    } else {

                                        // Any other status is treated as unpaid: the confirm
                                        // button becomes a pay button and the payment screen opens
                                        // at once.
                                        view.getTvConfirm().setText("去支付");
                                        view.getLayoutBottom().setVisibility(View.VISIBLE);

                                        // Joins product names with commas in list order, for
                                        // example "A" and "B" give "A,B". Each new name is
                                        // prefixed with a comma only once productNames is no
                                        // longer empty.
                                        String productNames = "";
                                        for (ProductBean productBean : bean.getProductList()) {
                                            if (StringUtils.isNullOrEmpty(productNames))
                                                productNames += productBean.getProductName();
                                            else
                                                productNames += "," + productBean.getProductName();
                                        }

                                        // The view must be a BaseActivity for this cast to
                                        // succeed. The request code brings the payment result back
                                        // to that activity. The price is the quote's real price in
                                        // hundredths, passed as a float.
                                        ARouter.getInstance()
                                                .build("/base/payment_choice")
                                                .withString("OrderCode", orderCode)
                                                .withString("orderFlowCode", orderFlowCode)
                                                .withString("productNames", productNames)
                                                .withFloat("price", bean.getRealPrice())
                                                .navigation((BaseActivity) view, REQUEST_CODE_PAYMENT);
                                    }
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseBean.getMessage()).show();
                            }
                        } else
                            Toasty.warning(BaseApplication.getInstance(), "查询订单支付详情空").show();
                    }
                });
    }

    //查询适用该批商品的优惠券
    public void queryUserProductCouponsByProductCodes(List<ProductBean> productBeanList) {
        // Products are sent in the same one-entry-per-product form as in queryPreOrderProductList,
        // with bizType added.
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("bizType", "1008");
        List<Map<String, Object>> productList = new ArrayList<>();
        for (ProductBean productBean : productBeanList) {
            Map<String, Object> item = new HashMap<>();
            item.put("productCode", productBean.getProductCode());
            item.put("productCount", 1);
            productList.add(item);
        }
        treeMap.put("products", productList);
        // userBean is read without a null check here, so this method must only be called once a
        // user is loaded.
        treeMap.put("userToken", userBean.getUserToken());

        biz.queryUserProductCouponsByProductCodes(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CouponsBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Dismisses the loading dialog without showing one itself, which closes
                        // any dialog opened by receiveExchangeCodeCoupons before it asked for this
                        // reload.
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<CouponsBean>> baseBean) {
                        view.dismissLoadingDialog();
                        if (baseBean != null) {
                            if (baseBean.getCode() == 1) {
                                List<CouponsBean> couponsBeanList = baseBean.getData();
                                if (couponsBeanList != null) {

                                    List<CouponsBean> couponsBeanList0 = new ArrayList<>();
                                    List<CouponsBean> couponsBeanList1 = new ArrayList<>();

                                    // Every returned coupon is marked with receive status 1.
                                    // Coupons with condition flag 1 go to the usable list and
                                    // those with 0 go to the received list; coupons with any other
                                    // flag value appear in neither.
                                    for (CouponsBean couponsBean : couponsBeanList) {
                                        couponsBean.setReceiveStatus(1);
                                        if (couponsBean.getMeetTheConditions() == 1)
                                            couponsBeanList0.add(couponsBean);
                                        else if (couponsBean.getMeetTheConditions() == 0)
                                            couponsBeanList1.add(couponsBean);
                                    }

                                    view.getExchangeCouponsDialog().setCouponsBeans(couponsBeanList0);
                                    view.getExchangeCouponsDialog().setReceivedCoupons(couponsBeanList1);

                                } else {
                                    // A null coupon list clears both lists in the dialog instead
                                    // of keeping stale entries.
                                    view.getExchangeCouponsDialog().setCouponsBeans(null);
                                    view.getExchangeCouponsDialog().setReceivedCoupons(null);
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseBean.getMessage()).show();
                            }
                        }
                    }
                });
    }

    //领取兑换码优惠券
    public void receiveExchangeCodeCoupons(String exchangeCode) {
        // The dialog opened here is dismissed in both callbacks, and on success again by the
        // coupon reload triggered through the view.
        view.showLoadingDialog();
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("exchangeCode", exchangeCode);
        // Like the coupon query, this reads the user token without a null check.
        treeMap.put("userToken", userBean.getUserToken());

        biz.receiveExchangeCodeCoupons(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck baseBean) {
                        view.dismissLoadingDialog();
                        if (baseBean != null) {
                            if (baseBean.getCode() == 1) {
                                // A successful redemption asks the view to reload coupons, so the
                                // new coupon shows up in the exchange dialog's lists.
                                view.queryUserProductCouponsByProductCodes();
                                Toasty.success(BaseApplication.getInstance(), "兑换成功").show();
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseBean.getMessage()).show();
                            }
                        }
                    }
                });


    }

    /**
     * 查询订单详情
     *
     * @param orderCode 订单code
     */
    public void queryOrderDetail(String orderCode) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("orderCode", orderCode);
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }

        // Follows the same pattern as the quote request: the dialog is always dismissed, only code
        // 1 reaches view.showOrderDetails, and any other code shows the server's message.
        view.showLoadingDialog();
        biz.queryOrderDetail(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<OrderBean>>(this) {
            @Override
            public void onFailure(int code, String msg) {
                view.showMessage(msg);
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<OrderBean> baseBean) {
                view.dismissLoadingDialog();
                if (baseBean.getCode() == 1) {
                    view.showOrderDetails(baseBean.getData());
                } else {
                    view.showMessage(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * Sends a single "submit_order" analytics event. Both the order amount and the actual paid
     * amount take the order's price, and is_success is always true; a null order sends nothing.
     */
    public void submitOrderPoint(OrderBean orderBean) {
        if (orderBean != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("order_id", orderBean.getOrderCode());
            data.put("order_amount", orderBean.getOrderPrice());
            data.put("actual_pay_amount", orderBean.getOrderPrice());
            data.put("is_success", true);
            AnalysysUtils.track(BaseApplication.getInstance(), "submit_order", data);
        }
    }

    /**
     * Sends one "submit_set_detail" event per course, or a single event carrying only the order id
     * and categories when there are no courses. Nothing is sent when there are no courses and the
     * order id is empty.
     */
    public void submitSetDetail(List<OrderCourseBean> courseBeans, String orderID) {
        if (courseBeans != null && courseBeans.size() > 0) {
            for (int i = 0, size = courseBeans.size(); i < size; i++) {
                OrderCourseBean orderCourseBean = courseBeans.get(i);
                Map<String, Object> data = new HashMap<>();
                if (!TextUtils.isEmpty(orderID))
                    data.put("order_id", orderID);
                data.put("set_id", orderCourseBean.getProductCode());
                data.put("set_name", orderCourseBean.getProductName());
                data.put("set_original_cost", orderCourseBean.getProductOriginalPrice());
                data.put("set_current_price", orderCourseBean.getProductSalePrice());
                // The discount is original minus sale price, for example 199 and 99 give 100.
                data.put("set_discount_price", orderCourseBean.getProductOriginalPrice() - orderCourseBean.getProductSalePrice());
                data.put("set_start_date", TimeUtils.pointTimeToString(orderCourseBean.getEffectiveStart()));
                data.put("set_end_date", TimeUtils.pointTimeToString(orderCourseBean.getEffectiveEnd()));
                // Both category values are read from shared preferences at send time, so they
                // reflect whatever category and project were stored last.
                data.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                data.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                AnalysysUtils.track(BaseApplication.getInstance(), "submit_set_detail", data);
            }
        } else {
            if (!TextUtils.isEmpty(orderID)) {
                Map<String, Object> data = new HashMap<>();
                data.put("order_id", orderID);
                data.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                data.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                AnalysysUtils.track(BaseApplication.getInstance(), "submit_set_detail", data);
            }
        }
    }


    /**
     * Builds the product list for order creation from the stored quote, one entry per product with
     * purchaseNum 1, in the quote's order. It uses the key purchaseNum where the quote and coupon
     * requests use productCount.
     */
    private List<Map<String, Object>> getOrderCreateProductList() {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (ProductBean productBean : bean.getProductList()) {
            Map<String, Object> item = new HashMap<>();
            item.put("productCode", productBean.getProductCode());
            item.put("purchaseNum", 1);
            maps.add(item);
        }
        return maps;
    }

    //合同预览
    public void contractPreview(String productCode, int shouldPayAmount) {
        // Reloads the user first and returns silently, with no message or request, if there is
        // still no user.
        initUser();
        if (userBean == null)
            return;

        TreeMap<String, Object> treeMap = getParamsTreeMap();
        // Asks the server to include a PDF, and the reply is expected to carry its link under
        // "contractUrl".
        treeMap.put("isNeedPdf", true);
        treeMap.put("productCode", productCode);
        treeMap.put("shouldPayAmount", shouldPayAmount);
        treeMap.put("userToken", userBean.getUserToken());
        biz.contractPreview(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, String>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<Map<String, String>> baseBean) {
                        if (baseBean != null) {
                            if (baseBean.getCode() == 1) {
                                Map<String, String> map = baseBean.getData();
                                if (map != null) {
                                    // A missing or empty link shows a warning instead of opening
                                    // the contract viewer; each empty level (reply, data, link)
                                    // has its own warning text.
                                    String contractUrl = map.get("contractUrl");
                                    if (!StringUtils.isNullOrEmpty(contractUrl)) {
                                        ARouter.getInstance()
                                                .build("/mine/course_contract_detail")
                                                .withString("pdfUrl", contractUrl)
                                                .navigation();
                                    } else
                                        Toasty.warning(BaseApplication.getInstance(), "合同地址空").show();
                                } else
                                    Toasty.warning(BaseApplication.getInstance(), "data空").show();
                            } else
                                Toasty.warning(BaseApplication.getInstance(), baseBean.getMessage()).show();
                        } else
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                    }
                });
    }
}
