/*
 * Turns every call into one ciphertext exchange. RequestUtils gathers the request parameters into
 * one JSON string, AESUtils encrypts it, and the result becomes the entire body. The reply is read
 * in full, decrypted and put back as a JSON body, so later code sees plain text.
 */
package com.pelrelor.common.ui.lib.http.http;

import com.pelrelor.common.ui.lib.http.util.RequestUtils;
import com.pelrelor.common.ui.lib.util.AESUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Encrypts the request parameters and decrypts the response body with AES.
 */
public class AESInterceptor implements Interceptor {

    private static final String TAG = "AESInterceptor" ;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String paramsStr = RequestUtils.getParamsJsonString(request);

        String encryptStr = AESUtils.aesEncrypt(paramsStr);
        LogUtils.e(TAG,"参数加密前：" + paramsStr
                + "---------"
                + "参数加密后：" + encryptStr);

        RequestBody newRequestBody = RequestBody.create(encryptStr, MediaType.parse("application/json; charset=utf-8"));
        // post() makes every request a POST whose only content is the ciphertext, whatever its
        // original method; the url and headers are kept.
        request = request.newBuilder().post(newRequestBody).build();
        Response response = chain.proceed(request);

        // string() reads and closes the original body, so it can be consumed only once. Callers
        // get the rebuilt response created below.
        String responseStr = response.body().string();
        String responseStrDecrypt = AESUtils.aesDecrypt(responseStr);
        LogUtils.e(TAG,"\n请求地址：" + request.url()
        + "\n参数：" + paramsStr + "\n"
        + " http响应 code：" + response.code()
        +", message：" + response.message()
        + "\n 返回数据：" + responseStrDecrypt);

        ResponseBody responseBody = ResponseBody.create(responseStrDecrypt, MediaType.parse("application/json; charset=utf-8"));
        response = response.newBuilder().body(responseBody).build();

        return response;
    }
}
