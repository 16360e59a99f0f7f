/*
 * Lets one OkHttp client reach several servers. A request tagged with a BaseUrl header has that
 * tag resolved through HttpUrlManager and the header stripped before it is sent, while path, query
 * and the other headers stay unchanged. Requests without the tag pass through untouched.
 */
package com.pelrelor.common.ui.lib.http.file;

import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces scheme, host and port of the request with the base url named in the "BaseUrl" header.
 */
public class FileUploadBaseUrlInterceptor implements Interceptor {

    private static final String TAG = "Retrofit";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url() ;
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("BaseUrl");
        // Only the first BaseUrl value is used, and removeHeader drops every value under that
        // name, so no tag reaches the server.
        if (null != headerValues && headerValues.size() > 0) {
            builder.removeHeader("BaseUrl");
            String headerValue = headerValues.get(0) ;
            HttpUrl baseUrl = HttpUrl.parse(HttpUrlManager.getInstance().getBaseUrl(headerValue));
            // HttpUrl.port() gives the scheme's default port when the base names none, so an https
            // base with no port sends the request to 443.
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();
            return chain.proceed(builder.url(newFullUrl).build());
        } else{
            return chain.proceed(request);
        }
    }
}
