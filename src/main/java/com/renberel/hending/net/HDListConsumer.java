/*
 * Handles responses whose payload is a paged list, BasePageListBean<D>, wrapped in
 * BaseResponseBean. After HttpConsumer closes the progress popup, HttpUtil.judgeStatus routes the
 * result to onSuccess, onIntercept or onFailed; the intercept-data path falls back to the empty
 * default in HttpResp. A null response shows a network error message and reports status -1 to
 * onFailed.
 */
package com.renberel.hending.net;

import android.content.Context;

import com.renberel.hending.R;
import com.renberel.hending.bean.BasePageListBean;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.ResourcesUtil;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 列表对象类型请求的处理类
 *
 * @param <D>
 */
public abstract class HDListConsumer<D> extends HttpConsumer<BaseResponseBean<BasePageListBean<D>>> {
    /**
     * The shorter constructors default to no progress, no judgment or network error messages, and
     * toasts instead of the popup; these differ from HDConsumer's defaults.
     */
    public HDListConsumer(Context context) {
        this(context, false);
    }

    public HDListConsumer(Context context, boolean isShowProgress) {
        this(context, isShowProgress, false);
    }

    public HDListConsumer(Context context, boolean isShowProgress, boolean isShowJudgmentFailedMsg) {
        this(context, isShowProgress, isShowJudgmentFailedMsg, false);
    }

    public HDListConsumer(Context context, boolean isShowProgress, boolean isShowJudgmentFailedMsg,
                         boolean isShowNetworkErrorMsg) {
        this(context, isShowProgress, isShowJudgmentFailedMsg, isShowNetworkErrorMsg, true);
    }

    public HDListConsumer(Context context, boolean isShowProgress, boolean isShowJudgmentFailedMsg,
                         boolean isShowNetworkErrorMsg, boolean isToast) {
        super(context, isShowProgress, isShowJudgmentFailedMsg, isShowNetworkErrorMsg, isToast);
    }

    @Override
    public void onNext(@NonNull final BaseResponseBean<BasePageListBean<D>> response) {
        super.onNext(response);

        if (response != null) {
            // The anonymous callback uses the typed response captured here rather than the data
            // judgeStatus passes in.
            HttpUtil.judgeStatus(mContext, response.msg, response.code, new HttpResp() {
                @Override
                public void onSuccess(BaseResponseBean<Object> data, String status) {

                        // onSuccess gets the page and its inner data list; when the page is null
                        // both arguments are null, so subclasses must handle that.
                        if (response.data != null) {
                            HDListConsumer.this.onSuccess(response, response.data, response.data
                                    .data);
                        }else{
                            HDListConsumer.this.onSuccess(response,null,null);
                        }

                }

                @Override
                public void onIntercept(int status, String failedMsg) {
                    HDListConsumer.this.onIntercept(status, failedMsg);
                }

                @Override
                public void onFailed(int status, String failedMsg) {
                        // A 401 switches this consumer to toast mode before the message is shown,
                        // and it stays switched.
                        if (status == 401) {
                            setIsToast(true);
                        }

                        showErrorMsg(failedMsg, isShowJudgmentFailedMsg());
                        HDListConsumer.this.onFailed(new BaseResponseFailedBean(response), status, failedMsg);
                }
            });
        } else {
            // Debug builds show the internal marker text, release builds the localized network
            // error string.
            if (Constant.mIsDebug) {
                showErrorMsg("YBListConsumer:BaseResponseBean=null", isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.http_internet_exception), isShowNetworkErrorMsg());
            }
            onFailed(new BaseResponseFailedBean(new Exception("YBListConsumer:BaseResponseBean=null")), -1,
                    ResourcesUtil.getString(R.string.http_internet_exception));

        }
    }

    /**
     * ========================================= 继承请实现的方法 =========================================
     */
    public abstract void onSuccess(BaseResponseBean<BasePageListBean<D>> response, BasePageListBean<D> page, List<D> list);

    /**
     * Empty default so subclasses need implement only onSuccess.
     */
    @Override
    public void onFailed(BaseResponseFailedBean failedResponse, int status, String failedMsg) {
    }

}
