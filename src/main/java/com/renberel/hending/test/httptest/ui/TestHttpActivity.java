/*
 * Test screen that fires the bill detail request once when it is created and does nothing with the
 * result.
 */
package com.renberel.hending.test.httptest.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.renberel.hending.base.HDAppActivity;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.test.httptest.api.BillApi;
import com.renberel.hending.test.httptest.entity.BillBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TestHttpActivity extends HDAppActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBillDetailData("");
    }

    private void initLayout() {

    }

    private void getBillDetailData(String orderNo) {
        // The call runs on the io scheduler and delivers on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not reach a finished screen.
        RetrofitClient.getInstance().create(BillApi.class)
                .getBillDetailData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HDConsumer<BillBean>(this) {

                    @Override
                    public void onSuccess(BaseResponseBean<BillBean> bean, BillBean data) {
                    }
                });
    }
}
