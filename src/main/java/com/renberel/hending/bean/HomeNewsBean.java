/*
 * Carries one home news item as plain fields with getters and setters and no logic. The date stays
 * a raw string that is never parsed here, and every field is null until its setter runs.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 首页资讯（演示数据）
 */
public class HomeNewsBean extends BaseBean {

    private String title;
    private String typeName;
    private String date;
    private List<String> urls;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Stores the given list itself, not a copy, so later edits by the caller show through getUrls.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
