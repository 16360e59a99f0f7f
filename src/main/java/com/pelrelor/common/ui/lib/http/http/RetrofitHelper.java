package com.pelrelor.common.ui.lib.http.http;

import com.pelrelor.common.ui.lib.http.cache.NetPostCacheInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of every backend interface. Interceptors run in this order on the way out
 * (and the reverse on the way back): BaseUrlInterceptor picks the host from the "BaseUrl" header;
 * NetPostCacheInterceptor strips supportCache and answers offline from its cache of plain replies;
 * HeaderInterceptor signs the parameters and writes them as JSON; AESInterceptor encrypts that body
 * and decrypts the reply.
 */
public class RetrofitHelper {

    /** Only a placeholder: BaseUrlInterceptor puts the real base url in front of each path. */
    private static final String BASE_URL = "https://placeholder.example/";

    private static final int DEFAULT_CONNECT_TIME_OUT = 15; // 单位：秒

    private static final int DEFAULT_READ_TIME_OUT = 15; // 单位：秒

    private static final int DEFAULT_WRITE_TIME_OUT = 15; // 单位：秒

    private static Retrofit retrofit;

    private RetrofitHelper() {
    }

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new BaseUrlInterceptor())
                    .addInterceptor(new NetPostCacheInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new AESInterceptor())
                    .retryOnConnectionFailure(true)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
