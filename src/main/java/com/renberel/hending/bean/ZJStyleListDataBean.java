/*
 * Describes one list item with its ids, name, expiry time, work cycle, status, an unread flag and
 * a table of name-value rows. The table nests twice: infoTable is a list of InfoTableBean groups,
 * and each group holds a list of TableInfoListBean rows with a tableName and a tableValue. So one
 * item can carry several groups of name-value pairs, and nothing here limits the number of groups
 * or rows.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 证据库 / 公示信息列表项，经 Intent 传递
 */
public class ZJStyleListDataBean extends BaseBean {

    private String infoId;
    private String infoName;
    /**
     * WorkId sits beside infoId; both are stored as given, and neither is derived from the other.
     */
    private String workId;
    private String infoExpireTime;
    private String infoWorkCycle;
    private String infoWorkStatus;
    /**
     * Starts false, so isLittleRedDot reports false until setLittleRedDot(true) runs.
     */
    private boolean littleRedDot;
    private List<InfoTableBean> infoTable;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getInfoExpireTime() {
        return infoExpireTime;
    }

    public void setInfoExpireTime(String infoExpireTime) {
        this.infoExpireTime = infoExpireTime;
    }

    public String getInfoWorkCycle() {
        return infoWorkCycle;
    }

    public void setInfoWorkCycle(String infoWorkCycle) {
        this.infoWorkCycle = infoWorkCycle;
    }

    public String getInfoWorkStatus() {
        return infoWorkStatus;
    }

    public void setInfoWorkStatus(String infoWorkStatus) {
        this.infoWorkStatus = infoWorkStatus;
    }

    public boolean isLittleRedDot() {
        return littleRedDot;
    }

    public void setLittleRedDot(boolean littleRedDot) {
        this.littleRedDot = littleRedDot;
    }

    /**
     * Returns the stored list itself. Reaching a value takes two steps: for example,
     * getInfoTable().get(0).getTableInfoList().get(1).getTableValue() reads the second row of the
     * first group, and either list may be null or shorter than expected.
     */
    public List<InfoTableBean> getInfoTable() {
        return infoTable;
    }

    public void setInfoTable(List<InfoTableBean> infoTable) {
        this.infoTable = infoTable;
    }

    /**
     * 表组
     */
    public static class InfoTableBean extends BaseBean {

        private List<TableInfoListBean> tableInfoList;

        public List<TableInfoListBean> getTableInfoList() {
            return tableInfoList;
        }

        public void setTableInfoList(List<TableInfoListBean> tableInfoList) {
            this.tableInfoList = tableInfoList;
        }

        public static class TableInfoListBean extends BaseBean {

            private String tableName;
            private String tableValue;

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getTableValue() {
                return tableValue;
            }

            public void setTableValue(String tableValue) {
                this.tableValue = tableValue;
            }
        }
    }
}
