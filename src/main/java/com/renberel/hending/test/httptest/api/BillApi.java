/*
 * Retrofit interface for a single GET call whose query parameters are fixed in the path, returning
 * a wrapped BillBean.
 */
package com.renberel.hending.test.httptest.api;

import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.test.httptest.entity.BillBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface BillApi {

    @GET("/api/hp/detail/?id=2142&version=3.5.0&platform=android")
    Observable<BaseResponseBean<BillBean>> getBillDetailData();

}
