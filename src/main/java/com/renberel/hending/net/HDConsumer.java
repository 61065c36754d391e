/*
 * Handles responses whose payload is a single object wrapped in BaseResponseBean. onNext first
 * lets HttpConsumer close the progress popup, then passes msg and code to HttpUtil.judgeStatus,
 * whose callback forwards to this class's onSuccess, onInterceptDataHandle, onIntercept or
 * onFailed. A null response shows a network error message and reports status -1 to onFailed.
 * Subclasses only have to implement onSuccess.
 */
package com.renberel.hending.net;

import android.content.Context;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.ResourcesUtil;

import io.reactivex.annotations.NonNull;

/**
 * 单个对象类型请求的处理类
 *
 * @param <D>
 */
public abstract class HDConsumer<D> extends HttpConsumer<BaseResponseBean<D>> {
    /**
     * The shorter constructors default to showing progress, showing judgment and network error
     * messages, and using the popup rather than a toast.
     */
    public HDConsumer(Context context) {
        this(context, true);
    }

    public HDConsumer(Context context, boolean isShowProgress) {
        this(context, isShowProgress, true);
    }

    public HDConsumer(Context context, boolean isShowProgress, boolean isShowJudgmentFailedMsg) {
        this(context, isShowProgress, isShowJudgmentFailedMsg, true);
    }

    public HDConsumer(Context context, boolean isShowProgress, boolean isShowJudgmentFailedMsg,
                         boolean isShowNetworkErrorMsg) {
        this(context, isShowProgress, isShowJudgmentFailedMsg, isShowNetworkErrorMsg, false);
    }

    public HDConsumer(Context context, boolean isShowProgress, boolean isShowJudgmentFailedMsg,
                         boolean isShowNetworkErrorMsg, boolean isToast) {
        super(context, isShowProgress, isShowJudgmentFailedMsg, isShowNetworkErrorMsg, isToast);
    }

    @Override
    public void onNext(@NonNull final BaseResponseBean<D> response) {
        super.onNext(response);
        if (response != null) {
            // The callback ignores the untyped data judgeStatus passes in and forwards the typed
            // response captured here.
            HttpUtil.judgeStatus(mContext, response.msg, response.code, new HttpResp() {
                @Override
                public void onSuccess(BaseResponseBean<Object> data, String status) {
                        BaseApplication.Trace("网路返回数据：data:" + String.valueOf(response.data));
                        // Code 1002 still counts as success: its message is shown as an error, if
                        // judgment messages are enabled, and onSuccess is called anyway.
                        if (response.code == 1002) {
                            showErrorMsg(response.msg, isShowJudgmentFailedMsg());
                        }
                        HDConsumer.this.onSuccess(response, response.data);
                }

                @Override
                public void onInterceptDataHandle(BaseResponseBean<Object> data, String content) {
                    HDConsumer.this.onInterceptDataHandle(response, response.data);
                }

                @Override
                public void onIntercept(int status, String resultMg) {
                    HDConsumer.this.onIntercept(status, resultMg);
                }

                @Override
                public void onFailed(int status, String failedMsg) {
                        // A 401 switches this consumer to toast mode before showErrorMsg, and the
                        // switch stays for any later messages from the same consumer.
                        if (status == 401) {
                            setIsToast(true);
                        }
                        showErrorMsg(failedMsg, isShowJudgmentFailedMsg());
                        HDConsumer.this.onFailed(new BaseResponseFailedBean(response), status,failedMsg);
                }
            });
        } else {
            // Debug builds show the internal marker text; release builds show the localized
            // network error string.
            if (Constant.mIsDebug) {
                showErrorMsg("YBConsumer:BaseResponseBean=null", isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.http_internet_exception), isShowNetworkErrorMsg());
            }
            onFailed(new BaseResponseFailedBean(new Exception("YBConsumer:BaseResponseBean=null")), -1,
                    ResourcesUtil.getString(R.string.http_internet_exception));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only delegates; all error handling happens in HttpConsumer.onError.
        super.onError(e);
    }

    /**
     * ========================================= 继承请实现的方法 =========================================
     */

    public abstract void onSuccess(BaseResponseBean<D> response, D data);

    /**
     * Empty default so subclasses may ignore failures, although HttpConsumer declares it abstract.
     */
    @Override
    public void onFailed(BaseResponseFailedBean failedResponse, int status, String failedMsg) {
    }

    public void onInterceptDataHandle(BaseResponseBean<D> response, D data) {
    }
}
