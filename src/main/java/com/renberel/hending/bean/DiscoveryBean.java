/*
 * Page payload of BaseApi.getDiscoveryData: a total kept as a string, plus the rows, whose type
 * adds nothing to NormalListBean.RowsBean.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 发现（资讯）分页数据
 */
public class DiscoveryBean extends BaseBean {

    /**
     * 总条数
     */
    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Stays null unless set, so callers iterating it need a null check.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 资讯一条，与文档列表的一条相同
     */
    public static class RowsBean extends NormalListBean.RowsBean {
    }
}
