/*
 * Carries a notification's type and a data id. The type should be one of the words in its field
 * comment, but nothing here enforces that, and both fields start null.
 */
package com.renberel.hending.bean;

/**
 * 通知栏消息，经 Intent 传递
 */
public class NotifyMsgBean extends BaseBean {

    /**
     * system / doc / trade / inspection
     */
    private String type;
    private String dataId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
