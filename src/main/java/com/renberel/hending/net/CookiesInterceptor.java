/*
 * Adds a stored Cookie header and token header to every outgoing request and refreshes both from
 * each response. The values live in static fields, so every instance and every client using this
 * interceptor shares one cookie string and one token.
 */
package com.renberel.hending.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加cookies和token
 */

public class CookiesInterceptor implements Interceptor {

    //保存cookies和token，需要自己保存cookies
    private static String cookies;
    private static String token;


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取response，设置cookies
        Response response = chain.proceed(addCookies(request));
        // Runs after the call returns, so new values only reach later requests.
        setCookies(response);

        return response;
    }


    /**
     * 添加cookies和token
     *
     * @param request
     * @return
     */
    private Request addCookies(Request request) {
        Request.Builder builder = request.newBuilder();
        //添加Cookie
        if (!TextUtils.isEmpty(cookies))
            builder.addHeader("Cookie", cookies);
        //添加TOKEN
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        return builder.build();
    }

    /**
     * 收到Set-Cookie时重置cookies
     *
     * @param response
     */
    private void setCookies(Response response) {
        // The name=value pairs of all Set-Cookie headers replace the stored cookies.
        if (!response.headers("Set-Cookie").isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String header : response.headers("Set-Cookie")) {
                if (builder.length() > 0) builder.append("; ");
                // Keeps only the name=value part before the first semicolon; for example "sid=abc;
                // Path=/" and "lang=en" become "sid=abc; lang=en".
                builder.append(header.split(";")[0]);
            }
            cookies = builder.toString();
        }
        String newToken = response.header("token");
        // The old token is kept unless the response carries a token header; an empty header value
        // is stored but then skipped by addCookies.
        if (newToken != null) {
            token = newToken;
        }
    }
}
