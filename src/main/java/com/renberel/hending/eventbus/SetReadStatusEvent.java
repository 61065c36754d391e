/*
 * Carries no data; its class alone identifies the notification.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

/**
 * 消息已读状态
 */
public class SetReadStatusEvent extends BaseBean {

    public SetReadStatusEvent() {
    }
}
