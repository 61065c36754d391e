/*
 * Makes Glide fetch GlideUrl images through an OkHttp client that carries the socket factory and
 * hostname verifier supplied by SSLSocketClient. Glide calls registerComponents during its
 * initialization, while applyOptions leaves the builder's defaults as they are.
 */
package com.renberel.hending.net.https;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * glide使用配置了ssl的OkHttp加载https地址
 **/
public class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .build();
        // append adds this loader after the ones Glide already has for GlideUrl to InputStream,
        // rather than replacing them.
        registry.append(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
