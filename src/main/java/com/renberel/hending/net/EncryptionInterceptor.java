/*
 * Passes each request body through SecurityFactory with the encryption type before sending it, and
 * each response body through SecurityFactory with the decryption type before returning it. Bodies
 * are read as whole UTF-8 strings and rebuilt with their original content types, and the request
 * keeps its method.
 */
package com.renberel.hending.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 包装加解密请求内容和返回内容
 */
public class EncryptionInterceptor implements Interceptor {
    private final static String TAG = "http";
    private int encryptionType; // 加密方式
    private int decryptionType; // 解密方式

    public EncryptionInterceptor(int encryptionType, int decryptionType) {
        this.encryptionType = encryptionType;
        this.decryptionType = decryptionType;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // ---------- 对请求内容进行加密和包装 ----------
        String requestString = getRequestString(request);
        Response response;
        // A request without a body, or with a zero-length one, is sent unchanged; the response is
        // still processed below.
        if (!TextUtils.isEmpty(requestString)) {
            String newRequestString = encryption(encryptionType, requestString); // 对请求的数据加密
            response = chain.proceed(newRequest(request, newRequestString));
        } else {
            response = chain.proceed(request);
        }

        // ---------- 对返回内容进行解密和包装 ----------
        String responseString = new String(response.body().bytes(), "UTF-8");
        String newResponseString = encryption(decryptionType, responseString); // 返回的数据解密
        return response.newBuilder().body(
                ResponseBody.create(response.body().contentType(), newResponseString)).build();
    }

    //  ---------- 解析请求内容 ----------
    private String getRequestString(Request request) throws IOException {
        RequestBody requestBody = request.body();
        // 没有请求体（如GET请求）时不加密
        if (requestBody == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        String oldParamsJson = buffer.readUtf8();
        return oldParamsJson;
    }

    /**
     * 对数据进行加解密
     * @param type          加解密方式
     * @param data          数据
     * @return
     */
    private String encryption(int type, String data) {
        // Builds a new SecurityFactory from the type and data for each call and returns its
        // handled data.
        return new SecurityFactory(type, data).getHandledData();
    }

    /**
     * 封装新请求内容
     * @param request
     * @param newParams
     * @return
     */
    private Request newRequest(Request request, String newParams) {
        // Only reached with a non-empty body string, so request.body() is present here.
        RequestBody requestBody =
                RequestBody.create(request.body().contentType(), newParams);
        return request.newBuilder().method(request.method(), requestBody).build();
    }
}
