/*
 * Holds one carousel image as a URL and a title, both plain strings with no checks and no defaults
 * other than null.
 */
package com.renberel.hending.bean;

/**
 * 轮播图
 */
public class BannerBean extends BaseBean {

    private String imgUrl;
    private String imgTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }
}
