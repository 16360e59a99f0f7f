package com.pelrelor.common.ui.lib.http.util;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Reads a request's parameters for the interceptors.
 */
public class RequestUtils {

    private RequestUtils() {
    }

    /**
     * The request body as UTF-8 text (Retrofit's converter writes the @Body map as JSON); "{}" when
     * there is no body or it is empty. The request itself is left unchanged.
     */
    public static String getParamsJsonString(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return "{}";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String text = buffer.readUtf8();
        return text.trim().isEmpty() ? "{}" : text;
    }
}
