/*
 * Request parameters for the bill detail screen, carrying only an order number.
 */
package com.renberel.hending.test.httptest.entity;

import com.renberel.hending.bean.BaseBean;

/**
 * 账单详情页面默认请求参数
 * */
public class BillDetailRequestBean extends BaseBean {
    public String orderNo;
}
