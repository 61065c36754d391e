/*
 * Adds fixed headers to every request: two Content-type values, an apiv version and the user's
 * token. If building the headers throws, the error is logged and the request proceeds with
 * whatever headers were added before the failure.
 */
package com.renberel.hending.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.UserInfoUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    /**
     * Taken from the application when the interceptor is constructed.
     */
    private Context mContext = BaseApplication.getInstance();

    /**
     * 这是处理头信息的逻辑
     *
     * @param chain
     * @return
     * @throws IOException
     */
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        try {
            addHttpHeader(builder);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return chain.proceed(builder.build());
    }

    /**
     * 心跳是否最近过
     *
     * @return 心跳是否存在，注意：1.已经登录成功，2.登录过期，需重新登录
     */
    private int heartExist() {
        // Returns 1 unless a stored heartbeat time exists and is over 120 seconds old, which
        // returns 2; for example a heartbeat 150000 ms ago gives 150 s and status 2.
        int status;
        long time = UserInfoUtil.getHeartTimeMillis();
        status = 1;
        if (time > 0) {
            long subTime = System.currentTimeMillis() - time;
            long second = subTime / 1000;
            if (second > 120) {
                //登录过期，重新登录
                status = 2;
            }
        }
        return status;
    }

    /**
     * 为全局的请求添加请求头
     *
     * @param builder
     */
    private void addHttpHeader(Request.Builder builder) {
        String token = getToken();
        // addHeader appends, so both Content-type values are sent, in this order.
        builder.addHeader("Content-type", "application/json; charset=UTF-8");
        builder.addHeader("Content-type", "application/x-www-form-urlencoded; charset=UTF-8");
        builder.addHeader("apiv", "1.1");
        // Logged-out requests still send the token header, with an empty value.
        builder.addHeader("token", token);
    }

    private String getToken() {
        String token = "";
        if (UserInfoUtil.isLogin()) {
            token = UserInfoUtil.getToken();
        }
        return token;
    }

    private String getUserId() {
        String userId = "";
        if (UserInfoUtil.isLogin()) {
            userId = UserInfoUtil.getUserId();
        }
        return userId;
    }

}
