/*
 * Retrofit interface with one POST call that returns a SplashBean inside BaseResponseBean as an
 * RxJava Observable.
 */
package com.renberel.hending.ui.welcome;

import com.renberel.hending.bean.BaseResponseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface SplashApi {

    @POST("/kin/client/logout")
    Observable<BaseResponseBean<SplashBean>> getWelcomeBean();
}
