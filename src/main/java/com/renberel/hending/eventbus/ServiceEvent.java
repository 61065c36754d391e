/*
 * An event object carrying a service's class name and an int type. Both are set by the
 * constructor, but the fields are public and not final, so they can still change afterwards.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

/**
 * 按类名通知服务：type 0 停止
 */
public class ServiceEvent extends BaseBean {

    /**
     * 服务的完整类名
     */
    public String serviceName;
    public int type;

    public ServiceEvent(String serviceName, int type) {
        this.serviceName = serviceName;
        this.type = type;
    }
}
