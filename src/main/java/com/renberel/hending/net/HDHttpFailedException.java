/*
 * Carries the details of a failed HTTP call: url, headers, method, status code, message,
 * parameters, result text and request and response times. Extending IOException lets
 * HDHttpInterceptor throw it from intercept.
 */
package com.renberel.hending.net;

import java.io.IOException;

public class HDHttpFailedException extends IOException {
    public String apiUrl;
    public String method;
    public String header;
    public int httpCode;
    public String apiParam;
    public String apiResult;
    public String tipsMsg;
    public long requestTime;
    public long responseTime;

    private static final long serialVersionUID = -7745354228534913372L;

    public HDHttpFailedException() {
        super();
    }

    /**
     * The argument order differs from the field order: header comes before method, and tipsMsg
     * before apiParam.
     */
    public HDHttpFailedException(String apiUrl, String header, String method, int httpCode, String tipsMsg,
                                 String apiParam, String apiResult, long requestTime, long responseTime) {
        super();

        this.apiUrl = apiUrl;
        this.header = header;
        this.method = method;
        this.httpCode = httpCode;
        this.tipsMsg = tipsMsg;
        this.apiParam = apiParam;
        this.apiResult = apiResult;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
    }
}
