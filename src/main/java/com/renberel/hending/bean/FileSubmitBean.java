/*
 * Describes one file to be submitted: where it lives locally, its name and suffix, and, once
 * known, the address it received after upload. Every field is a plain nullable string with no
 * checks.
 */
package com.renberel.hending.bean;

/**
 * 待上传的取证文件
 */
public class FileSubmitBean extends BaseBean {

    private String fileName;
    /**
     * 本地路径
     */
    private String filePath;
    /**
     * 后缀
     */
    private String postfix;
    private String fileCode;
    private String fileAddr;
    /**
     * 上传后的地址
     */
    private String ossFileUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the local path as given, with no check that the file exists.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPostfix() {
        return postfix;
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileAddr() {
        return fileAddr;
    }

    public void setFileAddr(String fileAddr) {
        this.fileAddr = fileAddr;
    }

    /**
     * Stays null until setOssFileUrl is called.
     */
    public String getOssFileUrl() {
        return ossFileUrl;
    }

    public void setOssFileUrl(String ossFileUrl) {
        this.ossFileUrl = ossFileUrl;
    }
}
