/*
 * Payload-free event; subscribers act only on receiving this type.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

public class UpdateApkEvent extends BaseBean {

    public UpdateApkEvent() {
    }
}
