/*
 * Builds a failed response from either a thrown error or an earlier response, copying request
 * details and leaving code, msg and data unset. It extends the raw BaseResponseBean, so data here
 * has no generic type.
 */
package com.renberel.hending.bean;

import com.renberel.hending.net.HDHttpFailedException;
import com.renberel.hending.utils.LogUtil;

public class BaseResponseFailedBean extends BaseResponseBean {
    private static final long serialVersionUID = 1819990272154755965L;

    /**
     * There are three cases. For an HDHttpFailedException, all its request details are copied. For
     * any other throwable, its stack trace text goes into apiResult and responseTime is set to
     * now. For null, only responseTime is set.
     */
    public BaseResponseFailedBean(Throwable e) {
        if (e != null) {
            if (e instanceof HDHttpFailedException) {
                HDHttpFailedException httpFailedException = (HDHttpFailedException) e;
                this.apiUrl = httpFailedException.apiUrl;
                this.header = httpFailedException.header;
                this.method = httpFailedException.method;
                this.httpCode = httpFailedException.httpCode;
                this.tipsMsg = httpFailedException.tipsMsg;
                this.apiParam = httpFailedException.apiParam;
                this.apiResult = httpFailedException.apiResult;
                this.requestTime = httpFailedException.requestTime;
                this.responseTime = httpFailedException.responseTime;
            } else {
                this.apiResult = LogUtil.getStackTraceString(e);
                this.responseTime = System.currentTimeMillis();
            }
        } else {
            this.responseTime = System.currentTimeMillis();
        }
    }

    /**
     * Copies the request details of response but not tipsMsg, code, msg or data. A null response
     * sets only responseTime, to now.
     */
    public <D> BaseResponseFailedBean(BaseResponseBean<D> response) {
        if (response != null) {
            this.apiUrl = response.apiUrl;
            this.header = response.header;
            this.method = response.method;
            this.httpCode = response.httpCode;
            this.apiParam = response.apiParam;
            this.apiResult = response.apiResult;
            this.requestTime = response.requestTime;
            this.responseTime = response.responseTime;
        } else {
            this.responseTime = System.currentTimeMillis();
        }
    }
}
