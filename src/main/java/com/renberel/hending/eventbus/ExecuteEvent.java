/*
 * Event with no fields; receivers react to its type alone.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

public class ExecuteEvent extends BaseBean {

    public ExecuteEvent() {
    }
}
