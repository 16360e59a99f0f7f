/*
 * Serves POST requests from a file cache when the device is offline, but only for requests whose
 * JSON body carries a true supportCache entry. The body is parsed into a TreeMap and the flag is
 * removed, so the flag never reaches the server. The remaining JSON, appended to the URL, forms
 * the cache key. Online, the stripped body is sent and a successful reply is stored through
 * CacheUtils; offline, the stored reply or a 444 error response is built locally.
 */
package com.pelrelor.common.ui.lib.http.cache;

import android.util.Log;

import com.google.gson.Gson;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.RequestUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetPostCacheInterceptor implements Interceptor {

    private static final String TAG = "Retrofit";
    private static final int ERROR_CODE_NET = 444;


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        if (!"POST".equals(request.method())) {
            return chain.proceed(request);
        }


        String url = request.url().toString();


        String paramsJsonString = RequestUtils.getParamsJsonString(request);


        LogUtils.i(TAG, "params json:" + paramsJsonString);

        TreeMap<String, Object> stringObjectTreeMap = JsonUtil.parseJsonToTreeMap(paramsJsonString);

        // The flag value must be a JSON boolean; a missing key or a false value lets the request
        // pass through untouched.
        boolean supportCache = stringObjectTreeMap.containsKey(CacheUtils.SUPPORT_CACHE) && (Boolean) stringObjectTreeMap.get(CacheUtils.SUPPORT_CACHE);
        if (!supportCache) {
            return chain.proceed(request);
        }

        stringObjectTreeMap.remove(CacheUtils.SUPPORT_CACHE);
        paramsJsonString = JsonUtil.objToJson(stringObjectTreeMap);


        LogUtils.i(TAG, "remove cache params json:" + paramsJsonString);


        String cacheName = url + paramsJsonString;

        LogUtils.i(TAG, "cacheName:" + cacheName);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        if (NetworkUtils.isConnected()) {


            RequestBody body = RequestBody.create(paramsJsonString, json);
            Response response = chain.proceed(request.newBuilder().post(body).build());

            ResponseBody responseBody = response.body();
            // string() consumes the body stream, which is why the returned response is rebuilt
            // with a fresh body made from the same text.
            String string = responseBody.string();

            // Caching needs both HTTP 200 and a BaseAck code equal to
            // BasePresenter.SUCCESS_RESULT_CODE; any other reply is still returned to the caller
            // but leaves the previous cache entry in place.
            if (response.code() == 200) {
                //判断请求是否成功 是则存缓存

                int code = new Gson().fromJson(string, BaseAck.class).getCode();
                if (code == BasePresenter.SUCCESS_RESULT_CODE) {
                    CacheUtils.writeCache(cacheName, string);
                }

            }

            //有网络
            return response.newBuilder()
                    .body(ResponseBody.create(string, json))
                    .build();


        } else {
            //没网络从缓存获取
            byte[] bytes = CacheUtils.readCacheToBytes(cacheName);
            // readCacheToBytes already reverses the Base64 encoding, so these bytes are the
            // original response JSON and are returned as a synthetic 200 response.
            if (bytes != null && bytes.length != 0) {
                //缓存里拿到了数据

                Log.e(TAG, "NetPostCacheInterceptor 缓存里拿到了缓存数据：" + cacheName);


                ResponseBody responseBody = ResponseBody.create(bytes, json);


                return new Response.Builder()
                        .request(chain.request())
                        .body(responseBody)
                        .message("成功")
                        .code(200)
                        .protocol(Protocol.HTTP_1_1)
                        .build();

            } else {
                //没从缓存里拿到数据
                Log.e(TAG, "NetPostCacheInterceptor 从缓存里拿不到数据：" + cacheName);


                // With no cached data, a default BaseAck serialised to JSON becomes the body of a
                // response with code ERROR_CODE_NET.
                String errorData = JsonUtil.objToJson(new BaseAck());
                return new Response.Builder()
                        .request(chain.request())
                        .body(ResponseBody.create(errorData, json))
                        .message("无网络")
                        .code(ERROR_CODE_NET)
                        .protocol(Protocol.HTTP_1_1)
                        .build();

            }


        }


    }
}
