/*
 * Builds the request body for an inspection report: the inspection id, a free-text remark, and a
 * list of attached files, each a nested ReportFilesBean with name, URL and type. It has only
 * getters and setters, so nothing checks that the id is set or that the file list is non-empty.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 巡检上报的请求体
 */
public class ManageAskUploadBean extends BaseBean {

    private String reportInspectionId;
    private String reportRemark;
    private List<ReportFilesBean> reportFiles;

    public String getReportInspectionId() {
        return reportInspectionId;
    }

    public void setReportInspectionId(String reportInspectionId) {
        this.reportInspectionId = reportInspectionId;
    }

    public String getReportRemark() {
        return reportRemark;
    }

    public void setReportRemark(String reportRemark) {
        this.reportRemark = reportRemark;
    }

    public List<ReportFilesBean> getReportFiles() {
        return reportFiles;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so files added to that list later also
     * end up in the body; a null list stays null.
     */
    public void setReportFiles(List<ReportFilesBean> reportFiles) {
        this.reportFiles = reportFiles;
    }

    /**
     * One attached file, described by three strings that are stored as given and start null.
     */
    public static class ReportFilesBean extends BaseBean {

        private String fileName;
        private String fileUrl;
        private String fileType;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
