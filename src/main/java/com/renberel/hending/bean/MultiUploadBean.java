/*
 * One cell of the upload grid, holding an int type and a file path.
 */
package com.renberel.hending.bean;

/**
 * 上传宫格的一格
 */
public class MultiUploadBean extends BaseBean {

    /**
     * MultiUploadEntity.PIC / HANDLE
     */
    private int type;
    /**
     * If the setters never run, type stays 0 and filePath stays null.
     */
    private String filePath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
