/*
 * Base consumer whose onNext passes any non-null item straight to the subclass's onSuccess,
 * without inspecting a response code. A null item first triggers an error message: debug builds
 * get a fixed debug text, release builds the localized network error, and isShowNetworkErrorMsg is
 * passed along. It then calls onFailed with HttpUtil.ERROR. The constructor chain defaults
 * loading, network error display and cancelable to false, and the data-error toast to true.
 */
package com.renberel.hending.net;

import android.content.Context;

import com.renberel.hending.R;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.ResourcesUtil;

import io.reactivex.annotations.NonNull;

/**
 * 类名：OtherConsumer
 * 描述：当前项目共用消费者，进行接口获取数据后，使用baseBean解析
 */
public abstract class OtherConsumer<D> extends HttpConsumer<D> {

    public OtherConsumer(Context context) {
        this(context, false);
    }

    public OtherConsumer(Context context, boolean showLoading) {
        this(context, showLoading, false);
    }

    public OtherConsumer(Context context, boolean showLoading, boolean showNetworkErrorMsg) {
        this(context, showLoading, showNetworkErrorMsg, false);
    }

    public OtherConsumer(Context context, boolean showLoading, boolean showNetworkErrorMsg, boolean
            cancelable) {
        this(context, showLoading, showNetworkErrorMsg, cancelable, true);
    }

    public OtherConsumer(Context context, boolean showLoading, boolean showNetworkErrorMsg, boolean
            cancelable, boolean httpDataErrorShowToast) {
        super(context, showLoading, showNetworkErrorMsg, cancelable, httpDataErrorShowToast);
    }

    @Override
    public void onNext(@NonNull D pBaseResponseBean) {
        if (pBaseResponseBean != null) {
            onSuccess(pBaseResponseBean);
        } else {
            if (Constant.mIsDebug) {
                showErrorMsg("OtherConsumer:BaseResponseBean=null",isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.http_internet_exception),isShowNetworkErrorMsg());
            }

            // The failure bean wraps a new Exception only to record that the item was null; the
            // code passed is -1.
            onFailed(new BaseResponseFailedBean(new Exception("OtherConsumer:BaseResponseBean=null")), HttpUtil.ERROR, ResourcesUtil.getString
                    (R.string.http_internet_exception));
        }
    }

    /**
     * Empty by default, so a null item produces only the message unless a subclass overrides this.
     */
    @Override
    public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {

    }

    public abstract void onSuccess(D pBaseResponseBean);

}
