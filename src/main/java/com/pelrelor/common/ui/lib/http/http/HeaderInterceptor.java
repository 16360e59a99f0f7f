/*
 * Signs each request from its own parameters. The parameters are parsed once into a sorted
 * TreeMap. A copy of that map gains entries for the two headers that list complex and
 * collection-valued keys, and the MD5 signature is taken over this extended copy, so it covers
 * those header values as well as the parameters. A fixed sign type, a fixed flag, a fresh uuid and
 * a trace number are then added. The body is replaced by JSON in which complex values are nested
 * as JSON strings.
 */
package com.pelrelor.common.ui.lib.http.http;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.RequestUtils;
import com.pelrelor.common.ui.lib.http.util.SignUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds signature and trace headers and rewrites the request body as JSON.
 */
public class HeaderInterceptor implements Interceptor {

    private static final String TAG = "Retrofit";

    /**
     * These two header names enter the signature map only when they carry a non-empty key list.
     */
    private static final String HEADER_KEY_COMPLEX_PARAMS = "xtapi-validate-complex-params";
    private static final String HEADER_KEY_COMPLEX_ARRAY_PARAMS = "xtapi-validate-complex-array-params";
    private static final String HEADER_KEY_SIGN_TYPE = "xtapi-validate-signtype";
    private static final String HEADER_KEY_SIGNATURE = "xtapi-validate-signature";
    /**
     * Sent on every request with the constant value below.
     */
    private static final String HEADER_KEY_AES = "ck";
    private static final String HEADER_KEY_AES_VALUE = "1";

    private static final String HEADER_KEY_UUID = "xt_request_uuid";

    private static final String HEADER_OUT_TRACE_NUM = "out_trace_no";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TreeMap<String, Object> paramsTreeMap = getParamsStringTreeMap(request);
        Request.Builder builder = request.newBuilder();


        // A copy, so the header entries added below enter the signature but not the JSON body,
        // which is built from paramsTreeMap.
        TreeMap<String, Object> headerTreMap = new TreeMap<>(paramsTreeMap);

        String complexParamsStr = getComplexParamsStr(headerTreMap);
        // Headers are added only when some key qualifies; an empty list adds neither the header
        // nor its signature entry.
        if (!TextUtils.isEmpty(complexParamsStr)){
            LogUtils.e(TAG,"请求header  " + HEADER_KEY_COMPLEX_PARAMS + ":" + complexParamsStr);
            builder.addHeader(HEADER_KEY_COMPLEX_PARAMS, complexParamsStr);
            headerTreMap.put(HEADER_KEY_COMPLEX_PARAMS,complexParamsStr);
        }

        String getComplexParams = getCollectionParams(headerTreMap) ;
        if (!TextUtils.isEmpty(getComplexParams)){
            LogUtils.e(TAG,"请求header  " + HEADER_KEY_COMPLEX_ARRAY_PARAMS + ":" + getComplexParams);
            builder.addHeader(HEADER_KEY_COMPLEX_ARRAY_PARAMS, getComplexParams) ;
            headerTreMap.put(HEADER_KEY_COMPLEX_ARRAY_PARAMS,getComplexParams);
        }
        LogUtils.e(TAG,"请求header  " + HEADER_KEY_SIGN_TYPE + ":" + "MD5");
        builder.addHeader(HEADER_KEY_SIGN_TYPE, "MD5");
        // Signed after both header entries are put, and TreeMap iterates keys in sorted order, so
        // the same parameters always reach SignUtils in the same order.
        String md5Str = SignUtils.getMD5Str(headerTreMap) ;
        LogUtils.e(TAG,"请求header  " + HEADER_KEY_SIGNATURE + ":" + md5Str);
        builder.addHeader(HEADER_KEY_SIGNATURE, md5Str) ;
        LogUtils.e(TAG,"请求header  " + HEADER_KEY_AES + ":" + HEADER_KEY_AES_VALUE);
        builder.addHeader(HEADER_KEY_AES, HEADER_KEY_AES_VALUE);

        // The uuid and trace number are added after signing, so neither is part of the signature.
        builder.addHeader(HEADER_KEY_UUID,SystemUtils.getUUID()) ;

        String outTraceNum = SystemUtils.getOutTraceNum() ;
        builder.addHeader(HEADER_OUT_TRACE_NUM,outTraceNum) ;
        LogUtils.e(TAG,"请求header  " + HEADER_OUT_TRACE_NUM + ":" + outTraceNum);

        // post() sets POST as the method for every request, with the body built from the original
        // parameters only.
        builder.post(RequestBody.create(JsonUtil.objToJson( getNewParamsTreeMap(paramsTreeMap)),
                MediaType.parse("application/json; charset=utf-8")));
        return chain.proceed(builder.build());
    }

    /**
     * Builds the body map. Complex objects and maps become JSON strings. A list becomes one JSON
     * string only when its first element is complex; only that element is checked. Empty lists,
     * lists of simple values and scalars stay as they are and are serialised inline. Example: ids
     * [1,2] stays a JSON array in the body.
     */
    private TreeMap<String,Object> getNewParamsTreeMap(TreeMap<String,Object> paramsTreeMap){
        TreeMap<String,Object> newParamsTreeMap = new TreeMap<>() ;
        if (null == paramsTreeMap || paramsTreeMap.size() == 0){
            return newParamsTreeMap ;
        }
        for (Map.Entry<String, Object> entry : paramsTreeMap.entrySet()) {
            if (SignUtils.isComplexObject(entry.getValue())) {
                newParamsTreeMap.put(entry.getKey(), JsonUtil.objToJson(entry.getValue()));
            }else if (entry.getValue() instanceof List) {
                List list = (List) entry.getValue();
                if (null == list || list.size() == 0){
                    newParamsTreeMap.put(entry.getKey(), entry.getValue());
                }else{
                    Object obj = list.get(0);
                    if (SignUtils.isComplexObject(obj)) {
                        String jsonStr = JsonUtil.objToJson(entry.getValue()) ;
                        newParamsTreeMap.put(entry.getKey(), jsonStr);
                    }else{
                        newParamsTreeMap.put(entry.getKey(), entry.getValue());
                    }
                }
            }else if (entry.getValue() instanceof Map) {
                newParamsTreeMap.put(entry.getKey(),JsonUtil.objToJson(entry.getValue()));
            }
            else {
                newParamsTreeMap.put(entry.getKey(), entry.getValue());
            }
        }
        return newParamsTreeMap ;
    }


    /**
     * Joins with "|", in sorted key order, the keys whose values SignUtils counts as collections.
     * Example: keys ids and tags give "ids|tags"; none gives an empty string.
     */
    private String getCollectionParams(TreeMap<String, Object> paramsTreeMap) {
        String result = "";
        if (null == paramsTreeMap) {
            return result;
        }
        String name = "";
        for (Map.Entry<String, Object> entry : paramsTreeMap.entrySet()) {
            if (SignUtils.isCollectionType(entry.getValue())) {
                name += entry.getKey() + "|";
            }
        }

        // Drops the separator left after the last key.
        if (name.endsWith("|")) {
            name = name.substring(0, name.length() - 1);
        }
        result = name;
        LogUtils.d(TAG, "ComplexArrayParams:" + result);
        return result;
    }


    /**
     * Same scheme as getCollectionParams but selects keys whose values SignUtils treats as complex
     * objects, in sorted order, joined with "|".
     */
    private String getComplexParamsStr(TreeMap<String, Object> paramsTreeMap) {
        String result = "";
        if (null == paramsTreeMap) {
            return result;
        }
        String name = "";
        for (Map.Entry<String, Object> entry : paramsTreeMap.entrySet()) {
            if (SignUtils.isComplexObject(entry.getValue())) {
                name += entry.getKey() + "|";
            }
        }

        if (name.endsWith("|")) {
            name = name.substring(0, name.length() - 1);
        }
        result = name;
        LogUtils.d(TAG, "ComplexParams:" + result);
        return result;
    }


    /**
     * The parameters are read as JSON once through RequestUtils. The parsed map feeds both the
     * signature and the rebuilt body.
     */
    private static TreeMap<String, Object> getParamsStringTreeMap(Request request) throws IOException {
        String paramsJson = RequestUtils.getParamsJsonString(request);
        LogUtils.i(TAG, "params json:" + paramsJson);
        TreeMap<String, Object> paramsTreeMap = JsonUtil.parseJsonToTreeMap(paramsJson);
        return paramsTreeMap;
    }

}
