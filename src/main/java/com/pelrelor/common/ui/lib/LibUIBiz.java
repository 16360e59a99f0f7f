/*
 * Declares Retrofit calls for logout, payment-channel lookup and payment. Each call posts a
 * parameter map as the JSON body and returns an RxJava Observable of BaseAck. Each BaseUrl header
 * holds a Constant service key, not an address.
 */
package com.pelrelor.common.ui.lib;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.bean.PayChannelBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LibUIBiz {

    //退出登录
    @Headers("BaseUrl: users-business")
    @POST("/user/logout")
    Observable<BaseAck> logout(@Body Map<String,Object> parameter);

    //请求支付方式
    @Headers("BaseUrl: crm-business")
    @POST("/cashier/queryPayChannel/v1")
    Observable<BaseAck<Map<String, List<PayChannelBean>>>> queryPayChannel(@Body Map<String,Object> parameter);

    //请求支付
    @Headers("BaseUrl: crm-business")
    @POST("/order/paymentOrder")
    Observable<BaseAck<JSONObject>> requestPayment(@Body Map<String,Object> parameter);

}
