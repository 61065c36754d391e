/*
 * Base RxJava observer for HTTP calls, extended by HDConsumer and HDListConsumer. The constructor
 * can show a progress popup on a BaseActivity, which onNext and onError close again on the main
 * thread. onError turns the throwable into a BaseResponseFailedBean: 401 shows a toast and calls
 * UserInfoUtil.changeUserAccount, 403 shows the message, and other errors show a debug or generic
 * message and reach onFailed with IO_ERROR. Messages go out through showErrorMsg as a toast or
 * through one static CommonPopWindow shared by all consumers.
 */
package com.renberel.hending.net;

import android.content.Context;
import android.text.TextUtils;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * rxjava的请求入口类
 *
 * @param <T>
 */
public abstract class HttpConsumer<T> implements Observer<T> {

    public static final int SUCCESS = 1;
    public static final int INTERCEPT = 2;
    public static final int FAILED = 3;
    public static final String HTTP_STATUS = "http_status";
    /**
     * One popup shared across all consumers and activities; each listener callback and
     * dismissPopWindow set it back to null so the next error builds a new one.
     */
    private static CommonPopWindow mPopWindow;
    /**
     * Status passed to onFailed for errors that are neither 401 nor 403.
     */
    private static final int IO_ERROR = 9528;
    protected Context mContext;
    private boolean mShowProgress;
    private boolean mShowJudgmentFailedMsg;
    private boolean mShowNetworkErrorMsg;
    private boolean mIsToast;

    protected HttpConsumer(Context context, boolean isShowProgress, boolean isShowJudgmentFailedMsg,
                           boolean isShowNetworkErrorMsg, boolean isToast) {
        mContext = context;
        mShowProgress = isShowProgress;
        mShowJudgmentFailedMsg = isShowJudgmentFailedMsg;
        mShowNetworkErrorMsg = isShowNetworkErrorMsg;
        mIsToast = isToast;
        // The progress popup appears as soon as the consumer is constructed, not in onSubscribe.
        if (mShowProgress) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showProgressPopup("");
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (mShowProgress) {
            // Dismissal happens only for a BaseActivity context and only on the main thread.
            if (mContext instanceof BaseActivity && Util.isOnMainThread()) {
                ((BaseActivity) mContext).dismissProgressPopup();
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (mShowProgress) {
            if (mContext instanceof BaseActivity && Util.isOnMainThread()) {
                ((BaseActivity) mContext).dismissProgressPopup();
            }
        }
        String errorMsg = null;
        BaseResponseFailedBean response = new BaseResponseFailedBean(e);
        // Only the last branch calls onFailed; 401 and 403 errors never reach subclasses through
        // it.
        if (response.httpCode == 401) {
            if (mContext instanceof BaseActivity && Util.isOnMainThread()) {
                ((BaseActivity) mContext).showToast(response.tipsMsg);
            }
            UserInfoUtil.changeUserAccount(mContext);
        } else if (response.httpCode == 403) {
            if (mContext instanceof BaseActivity && Util.isOnMainThread()) {
                showErrorMsg(response.tipsMsg, isShowNetworkErrorMsg());
            }
        } else {
            // In debug the stack trace goes to onFailed and the bean's error string is shown; in
            // release both get the localized network error text.
            if (Constant.mIsDebug) {
                if (e != null) {
                    errorMsg = LogUtil.getStackTraceString(e);
                }
                showErrorMsg(response, isShowNetworkErrorMsg());
            } else {
                errorMsg = ResourcesUtil.getString(R.string.http_internet_exception);
                showErrorMsg(errorMsg, isShowNetworkErrorMsg());
            }
            onFailed(response, IO_ERROR, errorMsg);
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onFailed(BaseResponseFailedBean failedResponse, int status, String failedMsg);

    public void onIntercept(int status, String failedMsg) {
    }

    public boolean isShowJudgmentFailedMsg() {
        return mShowJudgmentFailedMsg;
    }

    public boolean isShowNetworkErrorMsg() {
        return mShowNetworkErrorMsg;
    }

    public void showErrorMsg(BaseResponseBean response, boolean isShowMsg) {
        if (response != null) {
            showErrorMsg(response.getErrorString(), isShowMsg);
        }
    }

    public void showErrorMsg(String errorMsg, boolean isShowMsg) {
        try {
            if (isShowMsg) {
                // Nothing is shown off the main thread, for empty text, for a non-activity
                // context, or for a finishing or destroyed activity.
                if (Util.isOnMainThread() && !TextUtils.isEmpty(errorMsg) && mContext instanceof BaseActivity &&
                        !((BaseActivity) mContext).isFinishing() && !((BaseActivity) mContext).isDestroyed()) {
                    if (mIsToast) {
                        // Closing the shared popup first keeps a popup and a toast from showing
                        // together.
                        dismissPopWindow();
                        ToastUtil.showCustomToast(mContext, errorMsg);
                    } else {
                        if (mPopWindow != null) {
                            // A visible popup for the same activity is reused: debug builds append
                            // the new message on a new line, release builds replace it. A popup
                            // from another activity is closed and a new one shown.
                            if (mPopWindow.getActivity() == mContext) {
                                if (mPopWindow.isShowing()) {
                                    if (Constant.mIsDebug) {
                                        mPopWindow.setContentText(mPopWindow.getContentText() + "\n" + errorMsg);
                                    } else {
                                        mPopWindow.setContentText(errorMsg);
                                    }
                                } else {
                                    showPopWindow(mContext, errorMsg);
                                }
                            } else {
                                dismissPopWindow();
                                showPopWindow(mContext, errorMsg);
                            }
                        } else {
                            showPopWindow(mContext, errorMsg);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(e);
        }
    }

    public static void dismissPopWindow() {
        try {
            if (mPopWindow != null && mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            }
        } catch (Throwable e) {
        } finally {
            // Clearing in finally resets the shared reference even when dismiss throws.
            mPopWindow = null;
        }
    }

    private static void showPopWindow(Context context, String errorMsg) {
        try {
            if (context != null && !TextUtils.isEmpty(errorMsg)) {
                // The cast relies on callers having checked that the context is a BaseActivity.
                mPopWindow = new CommonPopWindow((BaseActivity) context, "pop_type_two").setContentText(errorMsg).setOnStateListener(new CommonPopView.OnStateListener() {
                    @Override
                    public void confirm() {
                        mPopWindow = null;
                    }

                    @Override
                    public void cancelOrClose() {
                        mPopWindow = null;
                    }

                    @Override
                    public void dismiss() {
                        mPopWindow = null;
                    }
                });
                mPopWindow.show();
            }
        } catch (Throwable e) {
        }
    }

    public static CommonPopWindow getHttpErrorPopWindow() {
        return mPopWindow;
    }

    public void setShowProgress(boolean isShowProgress) {
        // Since the popup is shown in the constructor, changing this later only affects dismissal
        // in onNext and onError.
        mShowProgress = isShowProgress;
    }

    public void setShowNetworkErrorMsg(boolean isShowNetworkErrorMsg) {
        mShowNetworkErrorMsg = isShowNetworkErrorMsg;
    }

    public void setShowJudgmentFailedMsg(boolean isShowJudgmentFailedMsg) {
        mShowJudgmentFailedMsg = isShowJudgmentFailedMsg;
    }

    /**
     * Chooses between a toast and the shared popup for later messages.
     */
    public void setIsToast(boolean isToast) {
        this.mIsToast = isToast;
    }
}
