/*
 * Holds one page of warnings: the total as a string and the rows of that page. Each RowsBean is a
 * work item with its id, name, status code, expiry time, work cycle and a list of tags. Each tag
 * is a TagsBean holding only a name. The fields are plain strings and lists, with no parsing or
 * checks.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 预警列表分页数据
 */
public class WarnDataBean extends BaseBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean extends BaseBean {

        private String workId;
        private String infoName;
        /**
         * 1 已完成 2 待处理 3 已驳回 4 待初审 5 待终审
         */
        private String infoWorkStatus;
        private String infoExpireTime;
        private String infoWorkCycle;
        private List<TagsBean> tags;

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        /**
         * Returns the status code as a string, so compare it as text: "4" equals the fourth code
         * from the field comment, but " 4" with a space or a null value does not match through
         * equals, and an int 4 must first be turned into text.
         */
        public String getInfoWorkStatus() {
            return infoWorkStatus;
        }

        public void setInfoWorkStatus(String infoWorkStatus) {
            this.infoWorkStatus = infoWorkStatus;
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

        /**
         * Returns the stored list itself, not a copy; it is null until set, so a caller joining
         * tag names must guard against null.
         */
        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public static class TagsBean extends BaseBean {

            private String tagName;

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
