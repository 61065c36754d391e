/*
 * Carries the page number for paged list requests, starting at page 1.
 */
package com.renberel.hending.net;

import com.renberel.hending.bean.BaseBean;

/**
 * 类名：ListRequestBean
 * 描述：请求分页的基类
 */
public class ListRequestBean extends BaseBean {

    private static final long serialVersionUID = 7308724078896650494L;
    public int pageNo = 1;//当前页数

}
