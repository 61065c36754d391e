/*
 * Callback for HttpUtil.judgeStatus results: subclasses must supply onSuccess and onFailed, while
 * both intercept callbacks default to doing nothing.
 */
package com.renberel.hending.net;

import com.renberel.hending.bean.BaseResponseBean;

/**
 * 处理请求返回得到的数据
 */
public abstract class HttpResp {
    public abstract void onSuccess(BaseResponseBean<Object> data, String status);

    public void onInterceptDataHandle(BaseResponseBean<Object> data, String status){}

    public abstract void onFailed(int status, String failedMsg);

    public void onIntercept(int status, String failedMsg){}
}
