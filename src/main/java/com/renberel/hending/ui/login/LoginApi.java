/*
 * Declares the login screens' HTTP calls for Retrofit. Each method returns an RxJava Observable
 * wrapping a BaseResponseBean of the expected payload, and with @QueryMap the map entries are sent
 * as URL query parameters, even on the POST calls.
 */
package com.renberel.hending.ui.login;

import com.renberel.hending.bean.BaseBean;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.UserInfo;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LoginApi {
    @POST("/app/v1/auth/login")
    Observable<BaseResponseBean<UserInfo>> getHdLogin(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/user/info")
    Observable<BaseResponseBean<UserInfo.UserBaseInfo>> getTokenLogin();

    @POST("/app/v1/public/sms/sendSms")
    Observable<BaseResponseBean<BaseBean>> sendSmsCode(@QueryMap Map<String,Object> map);

    @POST("/kin/client/logout")
    Observable<BaseResponseBean<Object>> getRobotLogout();
}
