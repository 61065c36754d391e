/*
 * Wraps one HomeNewsBean and picks the adapter view type from how many urls it holds.
 */
package com.renberel.hending.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeNewsEntity implements MultiItemEntity {

    public static final int ONEIMAGE = 1;
    public static final int MANYIMAGE = 2;

    private HomeNewsBean homeNewsBean;

    public HomeNewsBean getHomeNewsBean() {
        return homeNewsBean;
    }

    public void setHomeNewsBean(HomeNewsBean homeNewsBean) {
        this.homeNewsBean = homeNewsBean;
    }

    @Override
    public int getItemType() {
        // homeNewsBean must be set first. A null list, or a list of 0 or 1 url, gives ONEIMAGE; 2
        // or more give MANYIMAGE.
        if (homeNewsBean.getUrls() != null && homeNewsBean.getUrls().size() > 1) {
            return MANYIMAGE;
        }
        return ONEIMAGE;
    }
}
