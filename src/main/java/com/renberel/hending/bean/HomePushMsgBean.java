/*
 * Holds the title and content of the pop-up message. Both are stored exactly as given, with no
 * escaping or checks, and both start null.
 */
package com.renberel.hending.bean;

/**
 * 登录后的首页弹窗消息
 */
public class HomePushMsgBean extends BaseBean {

    private String title;
    /**
     * HTML
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
