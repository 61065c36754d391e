/*
 * Event that carries a single infoId string, fixed when the event is created.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

public class CollectAndLikeEvent extends BaseBean {
    public String infoId;

    public CollectAndLikeEvent(String infoId) {
        this.infoId = infoId;
    }
}
