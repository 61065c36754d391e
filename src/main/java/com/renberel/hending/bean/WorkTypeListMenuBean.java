/*
 * One category for the by-type view: a tag id and tag name, both strings stored without checks and
 * null until set.
 */
package com.renberel.hending.bean;

/**
 * 按类型查看的分类
 */
public class WorkTypeListMenuBean extends BaseBean {

    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
