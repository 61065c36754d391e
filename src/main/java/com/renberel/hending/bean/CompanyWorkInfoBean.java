/*
 * Holds one work record as plain mutable data: top-level work fields, one InfoBean that carries
 * its own lists of InfoProposalUrlsBean, TagsBean and TypeInfosBean, a list of WorkIconsBean and a
 * list of ProcessListBean entries. Every accessor reads or writes one field, with no parsing,
 * checks or copying, so ids, times and statuses stay as whatever strings were set. Fields that
 * share a name across levels, such as beginTime, endTime and workId, are independent, and nothing
 * here keeps them in step. Object fields start as null and stay null until their setter runs.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 我的工作
 */
public class CompanyWorkInfoBean extends BaseBean {

    /**
     * Every time value in this class, beginTime included, is a String, so no format is enforced
     * when it is set. A malformed value is only noticed by the code that later parses or compares
     * it, and compareTo on two such strings orders them as text, not as times.
     */
    private String beginTime;
    private String createTime;
    private String endTime;
    /**
     * Stays null until setInfo is called, so code that reads info.getInfoName() or any other
     * nested field must check it for null first or it throws NullPointerException.
     */
    private InfoBean info;
    private String updateTime;
    /**
     * Ids in this class are Strings, so they must be compared with equals; == compares references
     * and can fail for equal ids that arrived as separate objects.
     */
    private String workCompanyId;
    /**
     * The cycle fields hold text, not numbers: an empty string, zero or a non-numeric value is
     * stored as given, and turning it into a count is left to the code that reads it.
     */
    private String workCycle;
    private String workExecuteCycle;
    private String workExecuteCycleType;
    /**
     * Expire, remind and success times are separate strings, and nothing here checks that they are
     * in any order relative to each other or to beginTime and endTime.
     */
    private String workExpireTime;
    private String workFileCode;
    private String workFinalPerson;
    private String workFinalUserId;
    /**
     * The same id also lives in InfoBean.workId and, per process step, in
     * ProcessListBean.proWorkId. Setting one never updates the others, so code that edits an id
     * must set each of them itself.
     */
    private String workId;
    private String workInfoId;
    private String workInfoTypeId;
    private String workName;
    /**
     * The person fields workPerson, workOperPerson and workFinalPerson are set apart from the
     * matching user id fields, so a name and an id can hold values that do not belong together.
     */
    private String workOperPerson;
    private String workOperUserId;
    private String workPerson;
    private String workRemindTime;
    private String workSaveAddress;
    /**
     * Stored as free text, so any value is accepted. A check against a status must use equals,
     * which is case-sensitive, so a value differing only in letter case does not match.
     */
    private String workStatus;
    private String workSuccessTime;
    private String workTime;
    private String workUserId;
    /**
     * Null until setWorkIcons runs, not an empty list, so a loop over getWorkIcons() must test for
     * null first.
     */
    private List<WorkIconsBean> workIcons;
    /**
     * Entries keep the order of the list passed to setProcessList; nothing here sorts them by
     * proTime or createTime.
     */
    private List<ProcessListBean> processList;

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * Overwrites the previous value unconditionally; passing null is allowed and leaves
     * getBeginTime returning null.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the held InfoBean itself rather than a copy, so changes made through the returned
     * object are changes to this record.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWorkCompanyId() {
        return workCompanyId;
    }

    public void setWorkCompanyId(String workCompanyId) {
        this.workCompanyId = workCompanyId;
    }

    public String getWorkCycle() {
        return workCycle;
    }

    public void setWorkCycle(String workCycle) {
        this.workCycle = workCycle;
    }

    public String getWorkExecuteCycle() {
        return workExecuteCycle;
    }

    public void setWorkExecuteCycle(String workExecuteCycle) {
        this.workExecuteCycle = workExecuteCycle;
    }

    public String getWorkExecuteCycleType() {
        return workExecuteCycleType;
    }

    public void setWorkExecuteCycleType(String workExecuteCycleType) {
        this.workExecuteCycleType = workExecuteCycleType;
    }

    public String getWorkExpireTime() {
        return workExpireTime;
    }

    public void setWorkExpireTime(String workExpireTime) {
        this.workExpireTime = workExpireTime;
    }

    public String getWorkFileCode() {
        return workFileCode;
    }

    public void setWorkFileCode(String workFileCode) {
        this.workFileCode = workFileCode;
    }

    public String getWorkFinalPerson() {
        return workFinalPerson;
    }

    public void setWorkFinalPerson(String workFinalPerson) {
        this.workFinalPerson = workFinalPerson;
    }

    public String getWorkFinalUserId() {
        return workFinalUserId;
    }

    public void setWorkFinalUserId(String workFinalUserId) {
        this.workFinalUserId = workFinalUserId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getWorkInfoId() {
        return workInfoId;
    }

    public void setWorkInfoId(String workInfoId) {
        this.workInfoId = workInfoId;
    }

    public String getWorkInfoTypeId() {
        return workInfoTypeId;
    }

    public void setWorkInfoTypeId(String workInfoTypeId) {
        this.workInfoTypeId = workInfoTypeId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkOperPerson() {
        return workOperPerson;
    }

    public void setWorkOperPerson(String workOperPerson) {
        this.workOperPerson = workOperPerson;
    }

    public String getWorkOperUserId() {
        return workOperUserId;
    }

    public void setWorkOperUserId(String workOperUserId) {
        this.workOperUserId = workOperUserId;
    }

    public String getWorkPerson() {
        return workPerson;
    }

    public void setWorkPerson(String workPerson) {
        this.workPerson = workPerson;
    }

    public String getWorkRemindTime() {
        return workRemindTime;
    }

    public void setWorkRemindTime(String workRemindTime) {
        this.workRemindTime = workRemindTime;
    }

    public String getWorkSaveAddress() {
        return workSaveAddress;
    }

    public void setWorkSaveAddress(String workSaveAddress) {
        this.workSaveAddress = workSaveAddress;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkSuccessTime() {
        return workSuccessTime;
    }

    public void setWorkSuccessTime(String workSuccessTime) {
        this.workSuccessTime = workSuccessTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkUserId() {
        return workUserId;
    }

    public void setWorkUserId(String workUserId) {
        this.workUserId = workUserId;
    }

    /**
     * Hands out the stored list reference, so adding or removing icons through the result alters
     * this bean; the result may also be null.
     */
    public List<WorkIconsBean> getWorkIcons() {
        return workIcons;
    }

    /**
     * Keeps the caller's list, not a copy: later changes the caller makes to that list show up
     * here, and passing null clears the field.
     */
    public void setWorkIcons(List<WorkIconsBean> workIcons) {
        this.workIcons = workIcons;
    }

    /**
     * Like getWorkIcons, returns the live list or null, never a defensive copy.
     */
    public List<ProcessListBean> getProcessList() {
        return processList;
    }

    public void setProcessList(List<ProcessListBean> processList) {
        this.processList = processList;
    }

    /**
     * Static nested type, so instances exist without an outer bean; its beginTime, endTime and
     * workId are separate from the outer fields of the same names.
     */
    public static class InfoBean {

        private String beginTime;
        private String endTime;
        private String infoCityId;
        private String infoDataType;
        private String infoExecuteCycle;
        private String infoExecuteCycleType;
        private String infoExpireTime;
        private String infoId;
        /**
         * infoIgnore is a String here, while TypeInfosBean.typeIgnore is a boolean. Reading them
         * the same way needs a conversion for this one, and a null here is not the same as false.
         */
        private String infoIgnore;
        private String infoLegalDuty;
        private String infoLegalLevel;
        private String infoLegalReq;
        private String infoName;
        /**
         * Kept alongside the infoProposalUrls list. The two are set independently, so the single
         * string and the list's entries can disagree.
         */
        private String infoProposalUrl;
        private String infoPunishTarget;
        private String infoRegularRules;
        private String infoRemindTime;
        private String infoSuccessTime;
        private String infoTable;
        private String infoTradeId;
        /**
         * URL fields, shareUrl included, are plain text with no syntax check; an empty or null
         * value is stored and returned as is.
         */
        private String infoUrl;
        private String infoWorkCycle;
        /**
         * Independent of the outer workStatus; a status change applied to one is not reflected in
         * the other.
         */
        private String infoWorkStatus;
        private String shareUrl;
        private String workId;
        /**
         * All three lists in InfoBean start as null and keep the caller's reference once set, so
         * the same null checks and shared-mutation rules as the outer lists apply.
         */
        private List<InfoProposalUrlsBean> infoProposalUrls;
        private List<TagsBean> tags;
        private List<TypeInfosBean> typeInfos;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getInfoCityId() {
            return infoCityId;
        }

        public void setInfoCityId(String infoCityId) {
            this.infoCityId = infoCityId;
        }

        public String getInfoDataType() {
            return infoDataType;
        }

        public void setInfoDataType(String infoDataType) {
            this.infoDataType = infoDataType;
        }

        public String getInfoExecuteCycle() {
            return infoExecuteCycle;
        }

        public void setInfoExecuteCycle(String infoExecuteCycle) {
            this.infoExecuteCycle = infoExecuteCycle;
        }

        public String getInfoExecuteCycleType() {
            return infoExecuteCycleType;
        }

        public void setInfoExecuteCycleType(String infoExecuteCycleType) {
            this.infoExecuteCycleType = infoExecuteCycleType;
        }

        public String getInfoExpireTime() {
            return infoExpireTime;
        }

        public void setInfoExpireTime(String infoExpireTime) {
            this.infoExpireTime = infoExpireTime;
        }

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getInfoIgnore() {
            return infoIgnore;
        }

        public void setInfoIgnore(String infoIgnore) {
            this.infoIgnore = infoIgnore;
        }

        public String getInfoLegalDuty() {
            return infoLegalDuty;
        }

        public void setInfoLegalDuty(String infoLegalDuty) {
            this.infoLegalDuty = infoLegalDuty;
        }

        public String getInfoLegalLevel() {
            return infoLegalLevel;
        }

        public void setInfoLegalLevel(String infoLegalLevel) {
            this.infoLegalLevel = infoLegalLevel;
        }

        public String getInfoLegalReq() {
            return infoLegalReq;
        }

        public void setInfoLegalReq(String infoLegalReq) {
            this.infoLegalReq = infoLegalReq;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public String getInfoProposalUrl() {
            return infoProposalUrl;
        }

        public void setInfoProposalUrl(String infoProposalUrl) {
            this.infoProposalUrl = infoProposalUrl;
        }

        public String getInfoPunishTarget() {
            return infoPunishTarget;
        }

        public void setInfoPunishTarget(String infoPunishTarget) {
            this.infoPunishTarget = infoPunishTarget;
        }

        public String getInfoRegularRules() {
            return infoRegularRules;
        }

        public void setInfoRegularRules(String infoRegularRules) {
            this.infoRegularRules = infoRegularRules;
        }

        public String getInfoRemindTime() {
            return infoRemindTime;
        }

        public void setInfoRemindTime(String infoRemindTime) {
            this.infoRemindTime = infoRemindTime;
        }

        public String getInfoSuccessTime() {
            return infoSuccessTime;
        }

        public void setInfoSuccessTime(String infoSuccessTime) {
            this.infoSuccessTime = infoSuccessTime;
        }

        public String getInfoTable() {
            return infoTable;
        }

        public void setInfoTable(String infoTable) {
            this.infoTable = infoTable;
        }

        public String getInfoTradeId() {
            return infoTradeId;
        }

        public void setInfoTradeId(String infoTradeId) {
            this.infoTradeId = infoTradeId;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public String getInfoWorkCycle() {
            return infoWorkCycle;
        }

        public void setInfoWorkCycle(String infoWorkCycle) {
            this.infoWorkCycle = infoWorkCycle;
        }

        public String getInfoWorkStatus() {
            return infoWorkStatus;
        }

        public void setInfoWorkStatus(String infoWorkStatus) {
            this.infoWorkStatus = infoWorkStatus;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public List<InfoProposalUrlsBean> getInfoProposalUrls() {
            return infoProposalUrls;
        }

        public void setInfoProposalUrls(List<InfoProposalUrlsBean> infoProposalUrls) {
            this.infoProposalUrls = infoProposalUrls;
        }

        /**
         * Returns the stored list or null, so callers that only read it should still guard against
         * null.
         */
        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public List<TypeInfosBean> getTypeInfos() {
            return typeInfos;
        }

        public void setTypeInfos(List<TypeInfosBean> typeInfos) {
            this.typeInfos = typeInfos;
        }

        /**
         * A name and url pair, one per element of infoProposalUrls, with neither field checked for
         * null or emptiness.
         */
        public static class InfoProposalUrlsBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Tag entry with its own beginTime and endTime strings, unrelated to the InfoBean or work
         * times. tagId and tagName are stored without any check that they belong together.
         */
        public static class TagsBean {

            private String beginTime;
            private String endTime;
            private String tagId;
            private String tagName;

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }

        /**
         * Type entry. Beside its string fields it has one boolean, typeIgnore, so an unset
         * instance reads as not ignored rather than null.
         */
        public static class TypeInfosBean {

            private String beginTime;
            private String endTime;
            private String searchTitle;
            private String typeCityId;
            private String typeId;
            /**
             * A primitive boolean defaults to false, so an instance whose setter was never called
             * cannot be told apart from one explicitly set to false.
             */
            private boolean typeIgnore;
            private String typeMenuIcon;
            private String typeName;
            /**
             * Parent id held as text. Nothing in this class resolves it to another TypeInfosBean,
             * and a null or empty value is stored as given.
             */
            private String typeParentId;

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getSearchTitle() {
                return searchTitle;
            }

            public void setSearchTitle(String searchTitle) {
                this.searchTitle = searchTitle;
            }

            public String getTypeCityId() {
                return typeCityId;
            }

            public void setTypeCityId(String typeCityId) {
                this.typeCityId = typeCityId;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            /**
             * Boolean getter uses the is prefix rather than get, matching the bean convention for
             * primitive boolean properties.
             */
            public boolean isTypeIgnore() {
                return typeIgnore;
            }

            public void setTypeIgnore(boolean typeIgnore) {
                this.typeIgnore = typeIgnore;
            }

            public String getTypeMenuIcon() {
                return typeMenuIcon;
            }

            public void setTypeMenuIcon(String typeMenuIcon) {
                this.typeMenuIcon = typeMenuIcon;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeParentId() {
                return typeParentId;
            }

            public void setTypeParentId(String typeParentId) {
                this.typeParentId = typeParentId;
            }
        }
    }

    /**
     * One element of workIcons: a url and a fileType string, both stored as given with no check
     * that the type matches the url.
     */
    public static class WorkIconsBean {

        private String url;
        private String fileType;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }

    /**
     * One element of processList. Unlike the outer workIcons list, proIcons is a single String, so
     * it carries whatever single text its setter receives.
     */
    public static class ProcessListBean {

        private String createTime;
        private String proContent;
        private String proFileCode;
        /**
         * The from and to user ids are independent Strings. Nothing requires them to differ or to
         * match workUserId or workOperUserId on the outer bean.
         */
        private String proFromUserId;
        private String proIcons;
        private String proId;
        private String proPerson;
        private String proSaveAddress;
        /**
         * Each process entry has its own status string, not tied to the outer workStatus by any
         * code here.
         */
        private String proStatus;
        private String proTime;
        private String proToUserId;
        /**
         * Not checked against the owning bean's workId, so an entry may name a different work id
         * than the record whose list holds it.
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
}
