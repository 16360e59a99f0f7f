/*
 * Talks to the server for the payment screen. First it fetches the available pay channels, shows
 * the matching rows and keeps each channel's route by channel number. Then, for a tapped channel,
 * it requests package data with that route and hands the data to the view. Both calls run on an io
 * thread and report back on the main thread, and server errors or empty answers appear as toasts
 * or view messages.
 */
package com.pelrelor.common.ui.lib.pay.choice;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.LibUIBiz;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.PayChannelBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PaymentChoicePresenter extends BasePresenter<LibUIBiz, PaymentChoiceView> {

    /**
     * Channel list from the last query that returned data; payChannelMap is rebuilt from it on
     * each successful query.
     */
    private List<PayChannelBean> payChannelBeans;
    /**
     * Maps a channel number to its entry. requestPayment reads it, so it needs a query that has
     * already succeeded, and the rows only become visible once that has happened.
     */
    private Map<Integer, PayChannelBean> payChannelMap;

    public PaymentChoicePresenter(PaymentChoiceView view) {
        super(view);
    }

    public void queryPayChannel() {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("appCode", "RhEduApp");
        // Scene 5 is also sent inside the payment request's kernel parameters.
        paramsTreeMap.put("payScene", 5);
        biz.queryPayChannel(paramsTreeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<Map<String, List<PayChannelBean>>>>(this) {
            @Override
            public void onSuccess(BaseAck<Map<String, List<PayChannelBean>>> result) {
                if (result != null) {
                    // Code 1 marks success; any other code shows the server's message.
                    if (result.getCode() == 1) {
                        //请求成功
                        Map<String, List<PayChannelBean>> data = result.getData();
                        if (data != null) {
                            payChannelBeans = data.get("payChannelParamList");
                        }
                        // Rebuilt on each success. With duplicate channel numbers the last entry
                        // wins, and channels other than 1 and 2 are kept but show no row.
                        payChannelMap = new HashMap<>();
                        if (payChannelBeans != null && payChannelBeans.size() > 0) {
                            for (PayChannelBean payChannelBean : payChannelBeans) {
                                payChannelMap.put(payChannelBean.getPayChannel(), payChannelBean);
                                if (1 == payChannelBean.getPayChannel()) {
                                    view.getLlWx().setVisibility(View.VISIBLE);
                                } else if (2 == payChannelBean.getPayChannel()) {
                                    view.getLlZfb().setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "没有查询到收银台查支付方式").show();
                        }
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), result.getMessage()).show();

                    }
                } else {
                    Toasty.warning(BaseApplication.getInstance(), "查询到收银台查支付方式返回空").show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void requestPayment(String orderCode, String orderFlowCode, int payChannel) {
        // A channel missing from the queried list stops here with a warning, and no request is
        // sent.
        PayChannelBean payChannelBean = payChannelMap.get(payChannel);
        if (payChannelBean == null) {
            Toasty.warning(BaseApplication.getInstance(), "没有查询到收银台查支付方式返回空").show();
            return;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("appType", "1001");
        paramsTreeMap.put("appTypeCode", "RhEduApp");
        paramsTreeMap.put("appCode", "RhEduApp");
        paramsTreeMap.put("bizType", "1008");
        paramsTreeMap.put("orderCode", orderCode);
        paramsTreeMap.put("orderFlowCode", orderFlowCode);
        // Channel, route and scene go in a nested map stored under payKernelParam.
        Map<String, Object> payKernelParam = new HashMap<>();
        payKernelParam.put("appCode", "RhEduApp");
        payKernelParam.put("payChannel", payChannel);
        payKernelParam.put("payRouteId", payChannelBean.getPayRouteId());
        payKernelParam.put("payScene", 5);
        paramsTreeMap.put("payKernelParam", payKernelParam);
        paramsTreeMap.put("title", "消考宝典");
        // User token and identification are sent only when a user is set.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.requestPayment(paramsTreeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseAck<JSONObject> result) {
                // On code 1 the packageData string goes to the view, which passes it to the SDK of
                // the tapped channel; a reply without data does nothing.
                if (result.getCode() == 1) {
                    //请求成功
                    JSONObject data = result.getData();
                    if (data != null) {
                        String packageData = data.getString("packageData");
                        view.onGetPaymentSuccess(packageData);
                    }
                } else {
                    view.showMessage(result.getMessage());
                }
            }
        });
    }


}
