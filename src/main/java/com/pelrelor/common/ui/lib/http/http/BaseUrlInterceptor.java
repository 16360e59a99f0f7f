/*
 * Resolves a BaseUrl header through HttpUrlManager and builds a new url as that base followed by
 * the old path and query. Any path prefix in the base is therefore kept, not just its origin.
 * Untagged requests pass unchanged.
 */
package com.pelrelor.common.ui.lib.http.http;

import com.pelrelor.common.ui.lib.util.StringUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rebuilds the request url from the base url named in the "BaseUrl" header and the original path.
 */
public class BaseUrlInterceptor implements Interceptor {

    private static final String TAG = "Retrofit";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url() ;
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("BaseUrl");
        if (headerValues.size() > 0) {
            builder.removeHeader("BaseUrl");
            String headerValue = headerValues.get(0) ;
            HttpUrl baseUrl = HttpUrl.parse(HttpUrlManager.getInstance().getBaseUrl(headerValue));
            // Example: a base ending in /api/ with old segments [v1, list] and query a=1 gives
            // base + "v1/list?a=1". Segments are joined in their decoded form, while the query
            // stays encoded.
            String joinStr = StringUtils.joinToString(oldHttpUrl.pathSegments(),"/") ;
            String query = oldHttpUrl.encodedQuery() ;
            // The base is inserted through its string form, so it must end with a slash or its
            // last segment runs into the first path segment.
            HttpUrl newFullUrl = HttpUrl.parse(baseUrl + joinStr + (query != null ? "?" + query : "")) ;
            return chain.proceed(builder.url(newFullUrl).build());
        } else{
            return chain.proceed(request);
        }
    }
}
