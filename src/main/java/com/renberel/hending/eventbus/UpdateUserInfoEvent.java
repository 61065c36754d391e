/*
 * Empty event object whose type is the only signal it carries.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

public class UpdateUserInfoEvent extends BaseBean {

    public UpdateUserInfoEvent() {
    }
}
