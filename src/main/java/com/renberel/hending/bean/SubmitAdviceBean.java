/*
 * Gathers one feedback submission: a device code, content text, a phone string and a list of
 * FeedbackIconsBean, each holding one url. Accessors store and return values without checks.
 */
package com.renberel.hending.bean;

import java.util.List;

public class SubmitAdviceBean extends BaseBean {

    private String deviceCode;
    private String feedbackContent;
    private String feedbackTel;
    /**
     * Null until setFeedbackIcons runs, and the getter hands back the caller's list itself, so
     * edits to it change this bean.
     */
    private List<FeedbackIconsBean> feedbackIcons;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedbackTel() {
        return feedbackTel;
    }

    public void setFeedbackTel(String feedbackTel) {
        this.feedbackTel = feedbackTel;
    }

    public List<FeedbackIconsBean> getFeedbackIcons() {
        return feedbackIcons;
    }

    public void setFeedbackIcons(List<FeedbackIconsBean> feedbackIcons) {
        this.feedbackIcons = feedbackIcons;
    }

    /**
     * Static nested, so it can be built without an outer bean; its url is stored exactly as given.
     */
    public static class FeedbackIconsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
