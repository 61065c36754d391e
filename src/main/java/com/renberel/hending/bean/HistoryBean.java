/*
 * One upload record. It serves as the rows of HistoryFileDataBean and, through the empty subclass
 * DossierFileBean, as the items of getDFileListData, so both lists share these fields.
 */
package com.renberel.hending.bean;

/**
 * 任务的一条上传记录
 */
public class HistoryBean extends BaseBean {

    private String fileCode;
    private String fileName;
    /**
     * jpg、png、mp4、pdf 等
     */
    private String fileType;
    private String saveAddress;
    private String url;
    /**
     * Kept as the raw string from the response; nothing here parses or orders it.
     */
    private String time;

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSaveAddress() {
        return saveAddress;
    }

    public void setSaveAddress(String saveAddress) {
        this.saveAddress = saveAddress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
