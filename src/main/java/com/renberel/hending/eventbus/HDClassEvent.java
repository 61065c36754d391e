/*
 * An event object carrying a page's class name and an int type. Both are set by the constructor,
 * but the fields are public and not final, so they can still change afterwards.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

/**
 * 按类名通知页面：type 0 关闭，1 刷新
 */
public class HDClassEvent extends BaseBean {

    /**
     * 页面的完整类名
     */
    public String className;
    public int type;

    public HDClassEvent(String className, int type) {
        this.className = className;
        this.type = type;
    }
}
