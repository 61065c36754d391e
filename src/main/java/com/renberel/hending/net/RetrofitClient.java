/*
 * Lazily builds three Retrofit instances, one on each OKHttpManager client. All use base URL
 * Constant.mHost, Gson conversion and RxJava 2 call adapters. They differ only in which
 * OkHttpClient, and so which interceptors, carry their calls. clean drops all three so that the
 * next getter rebuilds them. The OkHttpClients themselves stay cached in OKHttpManager.
 */
package com.renberel.hending.net;

import com.renberel.hending.constants.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 类名：RetrofitClient
 * 描述：Retrofit 实例管理
 */
public class RetrofitClient {

    private static Retrofit retrofit;//机器人使用

    private static Retrofit smartHomeRetrofit;//智能家居使用

    private static Retrofit otherRetrofit;//其它地址

    private RetrofitClient() {
    }

    /**
     * Synchronized so the lazy build happens at most once until clean is called; the two other
     * getters follow the same pattern.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null)
            retrofit = new Retrofit.Builder()
                    .client(OKHttpManager.getInstance().getBotClient())
                    .baseUrl(Constant.mHost)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        return retrofit;
    }

    public static synchronized Retrofit getSmartHomeInstance() {
        if (smartHomeRetrofit == null)
            smartHomeRetrofit = new Retrofit.Builder()
                    .client(OKHttpManager.getInstance().getSmartHomeClient())
                    .baseUrl(Constant.mHost)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        return smartHomeRetrofit;
    }

    public static synchronized Retrofit getOtherInstance() {
        if (otherRetrofit == null)
            otherRetrofit = new Retrofit.Builder()
                    .client(OKHttpManager.getInstance().getOtherClient())
                    .baseUrl(Constant.mHost)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        return otherRetrofit;
    }

    /**
     * Constant.mHost is read only when an instance is built. So after the host value changes,
     * clean is what makes the next getter use the new base URL.
     */
    public static void clean() {
        retrofit = null;
        smartHomeRetrofit = null;
        otherRetrofit = null;
    }

}
