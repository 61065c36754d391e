/*
 * Holds the result of a task submission as String properties, each read and written through its
 * own getter and setter with no parsing or validation. The field set matches
 * TaskDetailBean.ProcessListBean name for name. The exception is proIcons, which is a single
 * String here but a list of icon beans there, so code that moves data between the two cannot copy
 * that field directly. Every field is null until its setter is called.
 */
package com.renberel.hending.bean;

/**
 * 提交任务的返回值的bean
 */

public class SubmitTaskResBean extends BaseBean {


    /**
     * Timestamps are kept as the raw strings received, so any date comparison or arithmetic must
     * parse them first.
     */
    private String createTime;
    private String proContent;
    private String proFileCode;
    private String proFromUserId;
    private String proIcons;
    private String proId;
    private String proPerson;
    private String proSaveAddress;
    /**
     * Status is a String code, so compare it with equals, for example "1".equals(getProStatus()),
     * and check for null first, since an unset status stays null.
     */
    private String proStatus;
    private String proTime;
    private String proToUserId;
    /**
     * Holds the owning task's id as a plain string; nothing here checks that it refers to an
     * existing task.
     */
    private String proWorkId;
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProContent() {
        return proContent;
    }

    public void setProContent(String proContent) {
        this.proContent = proContent;
    }

    public String getProFileCode() {
        return proFileCode;
    }

    public void setProFileCode(String proFileCode) {
        this.proFileCode = proFileCode;
    }

    public String getProFromUserId() {
        return proFromUserId;
    }

    public void setProFromUserId(String proFromUserId) {
        this.proFromUserId = proFromUserId;
    }

    public String getProIcons() {
        return proIcons;
    }

    public void setProIcons(String proIcons) {
        this.proIcons = proIcons;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProPerson() {
        return proPerson;
    }

    public void setProPerson(String proPerson) {
        this.proPerson = proPerson;
    }

    public String getProSaveAddress() {
        return proSaveAddress;
    }

    public void setProSaveAddress(String proSaveAddress) {
        this.proSaveAddress = proSaveAddress;
    }

    public String getProStatus() {
        return proStatus;
    }

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    public String getProTime() {
        return proTime;
    }

    public void setProTime(String proTime) {
        this.proTime = proTime;
    }

    public String getProToUserId() {
        return proToUserId;
    }

    public void setProToUserId(String proToUserId) {
        this.proToUserId = proToUserId;
    }

    public String getProWorkId() {
        return proWorkId;
    }

    public void setProWorkId(String proWorkId) {
        this.proWorkId = proWorkId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
