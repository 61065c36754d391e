/*
 * An event carrying a work item's id and its new status string. Both are set by the constructor
 * into public, non-final fields, and neither is checked for null.
 */
package com.renberel.hending.eventbus;

import com.renberel.hending.bean.BaseBean;

/**
 * 工作处理后的状态变化，列表据此更新对应条目
 */
public class TaskHandlerEvent extends BaseBean {

    public String workId;
    /**
     * 工作的新状态
     */
    public String status;

    public TaskHandlerEvent(String workId, String status) {
        this.workId = workId;
        this.status = status;
    }
}
