/*
 * Carries a single search term as its only field.
 */
package com.renberel.hending.bean;

/**
 * 搜索历史的一条
 */
public class ExploreBean extends BaseBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
