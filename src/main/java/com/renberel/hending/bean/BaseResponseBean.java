/*
 * Response wrapper with a code, a message and a payload of type D, plus request and response
 * details recorded by the client. toString prints every field. getErrorString prints only the
 * request details, for reporting a failed call.
 */
package com.renberel.hending.bean;

import java.io.Serializable;

public class BaseResponseBean<D> implements Serializable {
    private static final long serialVersionUID = -2438925321574242988L;

    public int code;

    public String msg;
    /**
     * Typed payload; toString prints it through the payload's own toString.
     */
    public D data;

    /* 以下字段为本地定义*/

    /**
     * API请求的URL
     */
    public String apiUrl;
    /**
     * API请求的头部header
     */
    public String header;
    /**
     * API请求提示
     */
    public String tipsMsg;
    /**
     * API请求的方法：GET post put等
     */
    public String method;
    /**
     * API请求的HTTP状态码
     */
    public int httpCode;
    /**
     * API请求的时间
     */
    public long requestTime;
    /**
     * API响应/返回的时间
     */
    public long responseTime;
    /**
     * API请求的参数值
     */
    public String apiParam;
    /**
     * API请求的返回结果值
     */
    public String apiResult;

    /**
     * String fields are wrapped in single quotes, so a null prints as 'null' inside quotes while
     * numbers print bare.
     */
    @Override
    public String toString() {
        return "BaseResponseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", apiUrl='" + apiUrl + '\'' +
                ", header='" + header + '\'' +
                ", tipsMsg='" + tipsMsg + '\'' +
                ", method='" + method + '\'' +
                ", httpCode=" + httpCode +
                ", requestTime=" + requestTime +
                ", responseTime=" + responseTime +
                ", apiParam='" + apiParam + '\'' +
                ", apiResult='" + apiResult + '\'' +
                '}';
    }

    /**
     * 详细返回错误信息
     */
    public String getErrorString() {
        // Leaves out code, msg, data and header, so a server message held in msg does not appear
        // here. Quoting is the same as in toString.
        return "{" +
                "apiUrl='" + apiUrl + '\'' +
                ", method='" + method + '\'' +
                ", httpCode=" + httpCode +
                ", tipsMsg='" + tipsMsg + '\'' +
                ", apiParam='" + apiParam + '\'' +
                ", requestTime=" + requestTime +
                ", responseTime=" + responseTime +
                ", apiResult='" + apiResult + '\'' +
                '}';
    }
}
