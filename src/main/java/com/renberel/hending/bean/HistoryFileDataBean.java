/*
 * Page payload of BaseApi.getHistoryFileData, pairing a total count kept as a string with the
 * HistoryBean rows of that page.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 上传记录分页数据
 */
public class HistoryFileDataBean extends BaseBean {

    private String total;
    private List<HistoryBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<HistoryBean> getRows() {
        return rows;
    }

    public void setRows(List<HistoryBean> rows) {
        this.rows = rows;
    }
}
