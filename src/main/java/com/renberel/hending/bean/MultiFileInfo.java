/*
 * Describes one local file waiting to be uploaded by its name, path and type, all plain strings
 * stored without checks; nothing here confirms that the path exists.
 */
package com.renberel.hending.bean;

/**
 * 待上传的本地文件
 */
public class MultiFileInfo extends BaseBean {

    private String fileName;
    private String filePath;
    private String fileType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
