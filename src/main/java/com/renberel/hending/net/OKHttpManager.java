/*
 * Holds a singleton, created at class load, that lazily builds three OkHttpClient instances. Each
 * has 10-second connect, read and write timeouts but a different interceptor chain. get and post
 * send asynchronous requests through the bot client. post prefixes Constant.mHost to the path and
 * sends the params as a UTF-8 JSON body. If building or enqueuing throws, the callback's onFailure
 * is called on the caller's thread with an IOException holding the stack trace.
 */
package com.renberel.hending.net;

import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OKHttpManager {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final int TIMEOUT = 10;//超时时间，秒

    public static final int TYPE_BOT = 1;
    public static final int TYPE_SMART_HOME = 2;
    public static final int TYPE_OTHER = 3;

    private static OKHttpManager instance = new OKHttpManager();

    private OkHttpClient mBotClient;

    private OkHttpClient mSmartHomeClient;

    private OkHttpClient mOtherClient;

    public static synchronized OKHttpManager getInstance() {
        return instance;
    }

    private OKHttpManager() {
    }

    /**
     * Synchronized so that concurrent first calls cannot each build a client; once built, the same
     * client is returned on every later call.
     */
    public synchronized OkHttpClient getBotClient() {
        if (mBotClient == null)
            mBotClient = initOkHttpClient(TYPE_BOT);
        return mBotClient;
    }

    public synchronized OkHttpClient getSmartHomeClient() {
        if (mSmartHomeClient == null)
            mSmartHomeClient = initOkHttpClient(TYPE_SMART_HOME);
        return mSmartHomeClient;
    }

    public synchronized OkHttpClient getOtherClient() {
        if (mOtherClient == null)
            mOtherClient = initOkHttpClient(TYPE_OTHER);
        return mOtherClient;
    }

    /**
     * 初始化一个OkHttpClient
     *
     * @return
     */
    private static OkHttpClient initOkHttpClient(int pType) {
        //创建httpClient，使用系统默认的证书与域名校验
        OkHttpClient.Builder xOkHttpClientBuilder = new OkHttpClient.Builder();

        //配置超时
        xOkHttpClientBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        // The bot client adds HeaderInterceptor before HDHttpInterceptor, and OkHttp runs
        // application interceptors in the order they are added. The smart-home client gets none,
        // and TYPE_OTHER or any unknown type gets HeaderInterceptor only.
        switch (pType) {
            case TYPE_BOT:
                xOkHttpClientBuilder.addInterceptor(new HeaderInterceptor());
                xOkHttpClientBuilder.addInterceptor(new HDHttpInterceptor());
                break;
            case TYPE_SMART_HOME:
                break;
            default:
                xOkHttpClientBuilder.addInterceptor(new HeaderInterceptor());
                break;
        }

        return xOkHttpClientBuilder.build();
    }

    public void get(String url, Callback responseCallback) {

        Request mRequest = null;
        try {
            // The url is used exactly as given, unlike post, which prepends Constant.mHost.
            mRequest = new Request.Builder().url(url).build();
            getBotClient().newCall(mRequest).enqueue(responseCallback);
        } catch (Exception e) {
            LogUtil.e(e);
            // If the URL is rejected, Request.Builder throws before mRequest is assigned, so
            // onFailure gets a null Call. Otherwise it gets a freshly created Call that was never
            // executed.
            responseCallback.onFailure(mRequest == null ? null : getBotClient().newCall(mRequest), new IOException(LogUtil.
                    getStackTraceString(e)));
        }
    }

    public void post(String url, String params, Callback responseCallback) {
        Request mRequest = null;
        try {
            mRequest = new Request.Builder().url(Constant.mHost + url).
                    post(RequestBody.create(MEDIA_TYPE, params)).build();

            if (mRequest == null)
                throw new IllegalArgumentException("params is null");

            getBotClient().newCall(mRequest).enqueue(responseCallback);

        } catch (Exception e) {
            LogUtil.e(e);
            responseCallback.onFailure(mRequest == null ? null : getBotClient().newCall(mRequest), new IOException(LogUtil.
                    getStackTraceString(e)));
        }
    }
}
