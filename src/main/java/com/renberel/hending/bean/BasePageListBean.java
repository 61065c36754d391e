/*
 * One page of a paged result: totals, page position, navigation flags, the items of type D, and a
 * free-form extra string.
 */
package com.renberel.hending.bean;

import java.io.Serializable;
import java.util.List;

public class BasePageListBean<D> implements Serializable {
    private static final long serialVersionUID = -2845472967640765323L;

    public int totalCount;
    public int totalPage;
    public int pageNo;
    public int pageSize;
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public List<D> data;
    public String extraData;

}
