/*
 * Retrofit endpoints that stream a file body from a full URL; the second form sends the given
 * start value as a RANGE header to resume a download.
 */
package com.pelrelor.common.ui.lib.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> rxDownload(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> rxDownload(@Header("RANGE") String start, @Url String url);
}
