/*
 * Holds the message text read from an error body; the field stays null if nothing sets it.
 */
package com.renberel.hending.bean;

/**
 * 非 200 响应的错误体
 */
public class HttpErrorBean extends BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
