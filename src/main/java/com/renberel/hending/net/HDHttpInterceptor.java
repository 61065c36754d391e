/*
 * Records the request's parameters and start time, lets the call proceed, and returns only
 * responses with status 200. Any other status becomes an HDHttpFailedException carrying the
 * message parsed from the error body, and any other throwable from the chain is logged and
 * rethrown wrapped with code -1 and its stack trace. Parameters are the decoded body for POST, the
 * URL query as JSON for GET, and null for other methods.
 */
package com.renberel.hending.net;

import android.support.annotation.NonNull;

import com.renberel.hending.bean.HttpErrorBean;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.Util;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Title: 请求的拦截器
 */

public class HDHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();
        long requestTime = System.currentTimeMillis();
        String requestParams = null;
        if ("POST".equals(request.method())) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("utf-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                // The UTF-8 default is kept when the content type names no charset.
                if (charset != null) {
                    requestParams = buffer.readString(charset);
                }

            }
        } else if ("GET".equals(request.method())) {
            // Query parameters are read from the full URL string and serialized to JSON.
            requestParams = GsonUtil.gsonToString(Util.getUrlParameter(request.url()
                    .toString(), false));
        }
        try {
            Response response = chain.proceed(request);
            long responseTime = System.currentTimeMillis();
            // Only exactly 200 passes; 201 or 204, for example, take the failure path.
            if (response.code() == 200) {
                return response;
            } else {
                ResponseBody responseBody = response.body();
                String errorContent = null;
                HttpErrorBean errorBean = new HttpErrorBean();
                if (responseBody != null) {
                    errorContent = responseBody.string();
                    // string() consumes the body; if it does not parse, an empty bean is used so
                    // getMessage can still be called.
                    errorBean = GsonUtil.gsonToBean(errorContent, HttpErrorBean.class);
                    if (errorBean == null) {
                        errorBean = new HttpErrorBean();
                    }
                }
                HDHttpFailedException httpFailed = new HDHttpFailedException(request.url().toString(),
                        request.headers().toString(), request.method(), response.code(), errorBean.getMessage(),
                        requestParams, null, requestTime, responseTime);
                throw httpFailed;
            }

        } catch (Throwable e) {
            long responseTime = System.currentTimeMillis();
            // The exception thrown just above lands in this catch too, so it is rethrown as is
            // rather than rewrapped with code -1.
            if (e instanceof HDHttpFailedException) {
                throw e;
            } else {
                LogUtil.e(e);
                // Code -1 marks failures with no HTTP status, such as an IOException from proceed.
                HDHttpFailedException httpFailed = new HDHttpFailedException(request.url().toString(),
                        request.headers().toString(), request.method(), -1, "其他异常", requestParams,
                        LogUtil.getStackTraceString(e), requestTime, responseTime);
                throw httpFailed;
            }
        }
    }
}
