/*
 * Holds one page of company messages: the total as a string and the rows of that page, each a
 * RowsBean with a title and content. The total is never parsed here, so a caller that needs a
 * number must convert it and handle null.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 企业消息分页数据
 */
public class MessageBean extends BaseBean {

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

    /**
     * One message row; both fields are null until their setters run.
     */
    public static class RowsBean extends BaseBean {

        private String newsTitle;
        /**
         * HTML
         */
        private String newsContent;

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }
    }
}
