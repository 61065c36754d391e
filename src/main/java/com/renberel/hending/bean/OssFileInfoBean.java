/*
 * Describes a file after upload by its name, type and URL: the same three strings as
 * MultiFileInfo, except that a URL takes the place of the local path, and none of them is checked.
 */
package com.renberel.hending.bean;

/**
 * 已上传到 OSS 的文件
 */
public class OssFileInfoBean extends BaseBean {

    private String fileName;
    private String fileType;
    private String fileUrl;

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

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
