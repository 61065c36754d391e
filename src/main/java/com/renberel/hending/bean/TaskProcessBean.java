/*
 * Holds the stages of a task's processing as plain data with no logic: one record each for
 * examine, final audit, pending and success, plus a list of reject records. Each stage record
 * carries the same content, file code, id, person, save address, status, time and work id fields.
 * Each also has its own list of icon entries that pair a file type with a url. The outer object
 * only groups these records; nothing here links the stages, orders them or checks that any is
 * present, so every object field reads as null until it is set.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * Every accessor below is a direct field read or write. Getters return null for stages never set,
 * and setters keep the caller's object rather than a copy.
 */
public class TaskProcessBean extends BaseBean {
    /**
     * Single examine record; unlike the other stages its status is held as a String, so code that
     * reads statuses across stages cannot treat this one as an int.
     */
    private ExamineBean examine;
    private FinalAuditBean finalAudit;
    private PendingBean pending;
    private SuccessBean success;
    /**
     * Rejects are the only stage kept as a list, which allows several reject records where each
     * other stage holds at most one.
     */
    private List<RejectListBean> rejectList;

    public ExamineBean getExamine() {
        return examine;
    }

    public void setExamine(ExamineBean examine) {
        this.examine = examine;
    }

    public FinalAuditBean getFinalAudit() {
        return finalAudit;
    }

    public void setFinalAudit(FinalAuditBean finalAudit) {
        this.finalAudit = finalAudit;
    }

    public PendingBean getPending() {
        return pending;
    }

    public void setPending(PendingBean pending) {
        this.pending = pending;
    }

    public SuccessBean getSuccess() {
        return success;
    }

    public void setSuccess(SuccessBean success) {
        this.success = success;
    }

    public List<RejectListBean> getRejectList() {
        return rejectList;
    }

    /**
     * Stores the list reference itself, so later additions or removals by the caller show up
     * through getRejectList, and a null argument leaves no list at all.
     */
    public void setRejectList(List<RejectListBean> rejectList) {
        this.rejectList = rejectList;
    }

    /**
     * Stage record whose status is textual; its icon list uses the nested ProIconsBean type, which
     * cannot be assigned to the icon types of the other stages even though the fields match.
     */
    public static class ExamineBean {
        private String proContent;
        private String proFileCode;
        private String proId;
        private String proPerson;
        private String proSaveAddress;
        /**
         * Kept as a String here, while FinalAuditBean, PendingBean, SuccessBean and RejectListBean
         * use int, so copying a status between them needs an explicit conversion, for example
         * Integer.parseInt("2") giving 2, which throws NumberFormatException on non-numeric text
         * or null.
         */
        private String proStatus;
        private String proTime;
        private String proWorkId;
        /**
         * Null until setProIcons is called, so callers iterating it need a null check.
         */
        private List<ProIconsBean> proIcons;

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

        public String getProWorkId() {
            return proWorkId;
        }

        public void setProWorkId(String proWorkId) {
            this.proWorkId = proWorkId;
        }

        public List<ProIconsBean> getProIcons() {
            return proIcons;
        }

        /**
         * Replaces the whole list by reference; there is no method to add a single entry.
         */
        public void setProIcons(List<ProIconsBean> proIcons) {
            this.proIcons = proIcons;
        }

        /**
         * One icon entry: a file type and a url, both free strings with no format check here.
         */
        public static class ProIconsBean {
            private String fileType;
            private String url;

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Final audit stage record with the same field set as ExamineBean, except that proStatus is an
     * int.
     */
    public static class FinalAuditBean {
        private String proContent;
        private String proFileCode;
        private String proId;
        private String proPerson;
        private String proSaveAddress;
        /**
         * A primitive int, so a record whose status was never set reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int proStatus;
        private String proTime;
        private String proWorkId;
        /**
         * Typed to ProIconsBeanX, so a List<ProIconsBean> from an examine record cannot be passed
         * to setProIcons without copying each entry into the new type.
         */
        private List<ProIconsBeanX> proIcons;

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

        public int getProStatus() {
            return proStatus;
        }

        public void setProStatus(int proStatus) {
            this.proStatus = proStatus;
        }

        public String getProTime() {
            return proTime;
        }

        public void setProTime(String proTime) {
            this.proTime = proTime;
        }

        public String getProWorkId() {
            return proWorkId;
        }

        public void setProWorkId(String proWorkId) {
            this.proWorkId = proWorkId;
        }

        public List<ProIconsBeanX> getProIcons() {
            return proIcons;
        }

        public void setProIcons(List<ProIconsBeanX> proIcons) {
            this.proIcons = proIcons;
        }

        /**
         * Same two fields as ProIconsBean but a separate type; converting between them means
         * creating a new instance and copying fileType and url.
         */
        public static class ProIconsBeanX {
            private String fileType;
            private String url;

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Pending stage record, structurally identical to FinalAuditBean but a distinct class, so an
     * instance of one cannot be assigned to the other.
     */
    public static class PendingBean {
        private String proContent;
        private String proFileCode;
        private String proId;
        private String proPerson;
        private String proSaveAddress;
        /**
         * Defaults to 0 when not set, as in the other int-status stages.
         */
        private int proStatus;
        private String proTime;
        private String proWorkId;
        private List<ProIconsBeanXX> proIcons;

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

        public int getProStatus() {
            return proStatus;
        }

        public void setProStatus(int proStatus) {
            this.proStatus = proStatus;
        }

        public String getProTime() {
            return proTime;
        }

        public void setProTime(String proTime) {
            this.proTime = proTime;
        }

        public String getProWorkId() {
            return proWorkId;
        }

        public void setProWorkId(String proWorkId) {
            this.proWorkId = proWorkId;
        }

        public List<ProIconsBeanXX> getProIcons() {
            return proIcons;
        }

        public void setProIcons(List<ProIconsBeanXX> proIcons) {
            this.proIcons = proIcons;
        }

        /**
         * Element type of PendingBean's icon list, holding fileType and url exactly as set.
         */
        public static class ProIconsBeanXX {
            private String fileType;
            private String url;

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Success stage record; like pending and final audit it is a single record, and getSuccess on
     * the outer bean returns null when no success stage was set.
     */
    public static class SuccessBean {
        private String proContent;
        private String proFileCode;
        private String proId;
        private String proPerson;
        private String proSaveAddress;
        private int proStatus;
        private String proTime;
        private String proWorkId;
        /**
         * Element type is ProIconsBeanXXX; the list may be empty or null, and nothing here
         * distinguishes those two cases.
         */
        private List<ProIconsBeanXXX> proIcons;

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

        public int getProStatus() {
            return proStatus;
        }

        public void setProStatus(int proStatus) {
            this.proStatus = proStatus;
        }

        public String getProTime() {
            return proTime;
        }

        public void setProTime(String proTime) {
            this.proTime = proTime;
        }

        public String getProWorkId() {
            return proWorkId;
        }

        public void setProWorkId(String proWorkId) {
            this.proWorkId = proWorkId;
        }

        public List<ProIconsBeanXXX> getProIcons() {
            return proIcons;
        }

        public void setProIcons(List<ProIconsBeanXXX> proIcons) {
            this.proIcons = proIcons;
        }

        /**
         * Icon entry for success records; it keeps fileType and url as given, without trimming or
         * validation.
         */
        public static class ProIconsBeanXXX {
            private String fileType;
            private String url;

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Element type of the outer rejectList; each entry is a full record with its own status,
     * person, time and icons, so several rejections each keep their own details.
     */
    public static class RejectListBean {
        private String proContent;
        private String proFileCode;
        private String proId;
        private String proPerson;
        private String proSaveAddress;
        /**
         * Int status for each reject entry. Entries keep whatever order the list given to
         * setRejectList has, with no sorting by proTime or status.
         */
        private int proStatus;
        private String proTime;
        private String proWorkId;
        /**
         * Each reject entry carries its own reference to an icon list, which may be null.
         */
        private List<ProIconsBeanXXXX> proIcons;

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

        public int getProStatus() {
            return proStatus;
        }

        public void setProStatus(int proStatus) {
            this.proStatus = proStatus;
        }

        public String getProTime() {
            return proTime;
        }

        public void setProTime(String proTime) {
            this.proTime = proTime;
        }

        public String getProWorkId() {
            return proWorkId;
        }

        public void setProWorkId(String proWorkId) {
            this.proWorkId = proWorkId;
        }

        public List<ProIconsBeanXXXX> getProIcons() {
            return proIcons;
        }

        /**
         * Stores the reference directly, like every setter in this class.
         */
        public void setProIcons(List<ProIconsBeanXXXX> proIcons) {
            this.proIcons = proIcons;
        }

        /**
         * Last of the five icon entry types. All of them have fileType and url, but none extends
         * another, so code handling icons from different stages must treat each type separately.
         */
        public static class ProIconsBeanXXXX {
            private String fileType;
            private String url;

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
