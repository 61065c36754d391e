/*
 * Builds the request body that submits evidence files for one work item. The top level carries
 * workId, fileCode and saveAddress, and icons holds one IconsBean per file. Each IconsBean repeats
 * workId, fileCode and saveAddress and adds the file's name, type and URL. Nothing here keeps the
 * repeated fields in step, so whoever fills the body must set matching values at both levels
 * wherever they need to agree.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 提交取证文件的请求体
 */
public class SubmitTaskBean extends BaseBean {

    private String workId;
    private String fileCode;
    private String saveAddress;
    private List<IconsBean> icons;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getSaveAddress() {
        return saveAddress;
    }

    public void setSaveAddress(String saveAddress) {
        this.saveAddress = saveAddress;
    }

    public List<IconsBean> getIcons() {
        return icons;
    }

    /**
     * Stores the caller's list object itself, not a copy, so files added to that list after this
     * call change the body too; a null list stays null.
     */
    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    public static class IconsBean extends BaseBean {

        private String workId;
        private String fileCode;
        private String fileName;
        /**
         * image / video / pdf
         */
        private String fileType;
        private String saveAddress;
        /**
         * The URL is a plain string, and nothing here ties it to fileType or checks that it is
         * set.
         */
        private String url;

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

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
    }
}
