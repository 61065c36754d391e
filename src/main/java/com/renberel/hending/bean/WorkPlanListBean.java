/*
 * Holds one work-plan record as plain mutable data, with a top-level object and static nested
 * types for its company work entry, process steps, attached files, proposal links, table rows,
 * tags and type entries. Each getter returns the field as stored and each setter replaces it, with
 * no checks, copying or derived values, so every reference and list passes through unchanged.
 * Object fields start as null and boolean fields start as false until a setter runs. No setter
 * depends on another, so they can be called in any order. Nested types are static, so they can be
 * created without an outer instance.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * Top-level record that reaches every nested type through its fields: companyWorkInfo holds one
 * CompanyWorkInfoBean, and the list fields hold the repeated entries. Members inherited from
 * BaseBean are not touched by any method here.
 */
public class WorkPlanListBean extends BaseBean {
    /**
     * Single nested object rather than a list, so a record carries at most one company work entry.
     * It stays null until setCompanyWorkInfo is called, and code reading its nested fields must
     * check for that first.
     */
    private CompanyWorkInfoBean companyWorkInfo;
    /**
     * Time values in this class are kept as raw strings with no parsing or format check. Ordering
     * them with String.compareTo is lexical, so "9" sorts after "10", and callers must parse them
     * before comparing.
     */
    private String createTime;
    private String infoDataType;
    private String infoExpireTime;
    private String infoId;
    /**
     * Kept as a String, while the similarly named typeIgnore in TypeInfosBean and TypeTreeListBean
     * is a boolean, so the two cannot be compared or copied directly without converting.
     */
    private String infoIgnore;
    private String infoLegalDuty;
    private String infoLegalLevel;
    private String infoLegalReq;
    private String infoName;
    /**
     * Single-link field kept apart from the infoProposalUrls list below. Neither setter updates
     * the other, so the two can disagree and readers must choose which one to use.
     */
    private String infoProposalUrl;
    /**
     * Each entry pairs a name with a url. The list object given to setInfoProposalUrls is the same
     * object that getInfoProposalUrls returns.
     */
    private List<InfoProposalUrlsBean> infoProposalUrls;
    private String infoPunishTarget;
    private String infoRegularRules;
    private String infoRemindTime;
    private String infoSuccessTime;
    /**
     * Two-level table: each InfoTableBean groups rows under a typeName, and each row is a
     * TableInfoListBean.
     */
    private List<InfoTableBean> infoTable;
    private String infoUrl;
    private String infoWorkCycle;
    private String infoWorkStatus;
    private String searchTitle;
    private String shareUrl;
    /**
     * This field and workId, workPerson, workSaveAddress and workUserId share their names with
     * fields in CompanyWorkInfoBean but are separate storage. Setting one here leaves the nested
     * copy unchanged, so the two sets can hold different values.
     */
    private String workFileCode;
    private String workId;
    private String workPerson;
    private String workSaveAddress;
    private String workUserId;
    /**
     * The three list fields below are null, not empty, until set, so iterating over them without a
     * null check throws NullPointerException.
     */
    private List<TagsBean> tags;
    private List<TypeInfosBean> typeInfos;
    private List<TypeTreeListBean> typeTreeList;

    /**
     * Returns the nested object itself, so changes made through the returned reference show up in
     * this record.
     */
    public CompanyWorkInfoBean getCompanyWorkInfo() {
        return companyWorkInfo;
    }

    /**
     * Stores the reference as given. Passing null clears the nested entry, and later changes the
     * caller makes to the object are seen here as well.
     */
    public void setCompanyWorkInfo(CompanyWorkInfoBean companyWorkInfo) {
        this.companyWorkInfo = companyWorkInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInfoDataType() {
        return infoDataType;
    }

    public void setInfoDataType(String infoDataType) {
        this.infoDataType = infoDataType;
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

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getWorkFileCode() {
        return workFileCode;
    }

    public void setWorkFileCode(String workFileCode) {
        this.workFileCode = workFileCode;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getWorkPerson() {
        return workPerson;
    }

    public void setWorkPerson(String workPerson) {
        this.workPerson = workPerson;
    }

    public String getWorkSaveAddress() {
        return workSaveAddress;
    }

    public void setWorkSaveAddress(String workSaveAddress) {
        this.workSaveAddress = workSaveAddress;
    }

    public String getWorkUserId() {
        return workUserId;
    }

    public void setWorkUserId(String workUserId) {
        this.workUserId = workUserId;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes what this record holds.
     */
    public List<InfoProposalUrlsBean> getInfoProposalUrls() {
        return infoProposalUrls;
    }

    /**
     * Keeps the caller's list object, so a list shared by two records is changed for both by an
     * edit through either one.
     */
    public void setInfoProposalUrls(List<InfoProposalUrlsBean> infoProposalUrls) {
        this.infoProposalUrls = infoProposalUrls;
    }

    /**
     * Same sharing rule as getInfoProposalUrls: the returned list is the stored one, and its
     * InfoTableBean entries are the same objects.
     */
    public List<InfoTableBean> getInfoTable() {
        return infoTable;
    }

    public void setInfoTable(List<InfoTableBean> infoTable) {
        this.infoTable = infoTable;
    }

    /**
     * Returns the live list of tags, or null if setTags was never called.
     */
    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Returns the live list, or null. Its entries are TypeInfosBean objects and cannot be put in
     * the typeTreeList list, even though both types declare the same fields.
     */
    public List<TypeInfosBean> getTypeInfos() {
        return typeInfos;
    }

    public void setTypeInfos(List<TypeInfosBean> typeInfos) {
        this.typeInfos = typeInfos;
    }

    /**
     * Holds TypeTreeListBean entries in the order they were supplied; nothing here sorts them or
     * links parents to children.
     */
    public List<TypeTreeListBean> getTypeTreeList() {
        return typeTreeList;
    }

    public void setTypeTreeList(List<TypeTreeListBean> typeTreeList) {
        this.typeTreeList = typeTreeList;
    }

    /**
     * Company-side work entry with its own identifiers, people, times and status, plus two nested
     * lists: processList for process steps and workIcons for attached files. All values are
     * strings except those lists and the info object.
     */
    public static class CompanyWorkInfoBean {
        /**
         * Refers to InfoBean, which declares no members, so getInfo and setInfo only carry the
         * reference.
         */
        private InfoBean info;
        private String workCompanyId;
        private String workCycle;
        /**
         * workCycle, workExecuteCycle and workExecuteCycleType are three independent strings; no
         * method here combines or checks them against each other.
         */
        private String workExecuteCycle;
        private String workExecuteCycleType;
        private String workExpireTime;
        private String workFileCode;
        private String workFinalPerson;
        private String workFinalUserId;
        /**
         * workId, workInfoId and workInfoTypeId are separate string fields. Nothing here ties them
         * to infoId or the typeId fields of other entries, so matching them is up to callers.
         */
        private String workId;
        private String workInfoId;
        private String workInfoTypeId;
        private String workName;
        private String workOperPerson;
        private String workOperUserId;
        private String workPerson;
        private String workRemindTime;
        private String workSaveAddress;
        private String workStatus;
        private String workSuccessTime;
        private String workTime;
        private String workUserId;

        /**
         * Step entries for this work item. ProcessListBean carries proWorkId, but nothing here
         * checks that it equals this entry's workId.
         */
        private List<ProcessListBean> processList;
        /**
         * File entries shaped like ProIconsBean but declared as a separate type, so lists of the
         * two types cannot be assigned to each other.
         */
        private List<WorkIconsBean> workIcons;

        /**
         * Returns the InfoBean reference as stored, or null when unset.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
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
         * Returns the live step list, so edits to it change this entry directly.
         */
        public List<ProcessListBean> getProcessList() {
            return processList;
        }

        /**
         * Stores the given list reference. Null is accepted and later read back as null.
         */
        public void setProcessList(List<ProcessListBean> processList) {
            this.processList = processList;
        }

        /**
         * Returns the live file list, or null when setWorkIcons was never called.
         */
        public List<WorkIconsBean> getWorkIcons() {
            return workIcons;
        }

        public void setWorkIcons(List<WorkIconsBean> workIcons) {
            this.workIcons = workIcons;
        }

        /**
         * One process step, with content, person, time, status, a storage address and its own list
         * of attached files in proIcons.
         */
        public static class ProcessListBean {
            private String proContent;
            private String proFileCode;
            private String proId;
            private String proPerson;
            private String proSaveAddress;
            private String proStatus;
            private String proTime;
            /**
             * String link back to a work entry. Nothing here validates it or resolves it to an
             * object.
             */
            private String proWorkId;

            /**
             * Files attached to this step. The list stays null until setProIcons runs.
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

            /**
             * Returns the stored list itself, so callers share it with this step.
             */
            public List<ProIconsBean> getProIcons() {
                return proIcons;
            }

            public void setProIcons(List<ProIconsBean> proIcons) {
                this.proIcons = proIcons;
            }

            /**
             * One attached file for a process step: file code, name, type, storage address, time,
             * url and owning workId, all kept as plain strings.
             */
            public static class ProIconsBean {
                private String fileCode;
                private String fileName;
                private String fileType;
                private String saveAddress;
                private String time;
                private String url;
                /**
                 * Kept as a string with no link check against the enclosing step's proWorkId, so
                 * the two may differ.
                 */
                private String workId;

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

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getWorkId() {
                    return workId;
                }

                public void setWorkId(String workId) {
                    this.workId = workId;
                }
            }
        }

        /**
         * Declares no fields or methods, so an instance carries no values of its own.
         */
        public static class InfoBean {
        }

        /**
         * Same seven string fields and accessors as ProIconsBean but a distinct type. Converting
         * between them requires copying each field in turn.
         */
        public static class WorkIconsBean {
            private String fileCode;
            private String fileName;
            private String fileType;
            private String saveAddress;
            private String time;
            private String url;
            /**
             * Plain string, not resolved to the enclosing CompanyWorkInfoBean, which keeps its own
             * workId.
             */
            private String workId;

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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getWorkId() {
                return workId;
            }

            public void setWorkId(String workId) {
                this.workId = workId;
            }
        }
    }

    /**
     * Name and url pair used as an element of infoProposalUrls. Both fields stay null until set
     * and accept any string.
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
     * Group of table rows under one typeName. A record with two groups of two rows each holds one
     * infoTable list of size 2, and each group holds a tableInfoList of size 2.
     */
    public static class InfoTableBean {
        private String typeName;
        private List<TableInfoListBean> tableInfoList;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Returns the live row list, or null when no rows were set for this group.
         */
        public List<TableInfoListBean> getTableInfoList() {
            return tableInfoList;
        }

        public void setTableInfoList(List<TableInfoListBean> tableInfoList) {
            this.tableInfoList = tableInfoList;
        }

        /**
         * One table row described by key, name, type and value strings, plus tableForce, which is
         * also a string rather than a boolean.
         */
        public static class TableInfoListBean {
            private String tableForce;
            private String tableKey;
            private String tableName;
            private String tableType;
            private String tableValue;

            public String getTableForce() {
                return tableForce;
            }

            public void setTableForce(String tableForce) {
                this.tableForce = tableForce;
            }

            public String getTableKey() {
                return tableKey;
            }

            public void setTableKey(String tableKey) {
                this.tableKey = tableKey;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getTableType() {
                return tableType;
            }

            public void setTableType(String tableType) {
                this.tableType = tableType;
            }

            /**
             * Returns the value exactly as set. Any type conversion based on tableType must happen
             * in the caller.
             */
            public String getTableValue() {
                return tableValue;
            }

            public void setTableValue(String tableValue) {
                this.tableValue = tableValue;
            }
        }
    }

    /**
     * Tag entry with an id, a name and begin and end times as strings. Nothing checks that
     * beginTime comes before endTime.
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
     * Type entry with ids, a name, a menu icon, a search title, begin and end times, and two
     * boolean flags. Its field set matches TypeTreeListBean one for one.
     */
    public static class TypeInfosBean {
        private String beginTime;
        private String endTime;
        /**
         * Primitive boolean, so it reads false until set and cannot hold null the way the string
         * fields can.
         */
        private boolean isList;
        private String searchTitle;
        private String typeCityId;
        private String typeId;
        /**
         * Primitive boolean defaulting to false, unlike the String infoIgnore of the top-level
         * record.
         */
        private boolean typeIgnore;
        private String typeMenuIcon;
        private String typeName;
        /**
         * Parent reference kept as a string id. Nothing here resolves it to another entry or
         * checks for cycles.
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

        /**
         * The getter is named isIsList because the field is named isList. Bean introspection maps
         * both it and setIsList to a property called isList.
         */
        public boolean isIsList() {
            return isList;
        }

        /**
         * Sets the flag. There is no Boolean wrapper, so there is no unset state to restore once
         * it has been set.
         */
        public void setIsList(boolean isList) {
            this.isList = isList;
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
         * Returns false for entries where setTypeIgnore was never called.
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

    /**
     * Same ten fields and accessors as TypeInfosBean but a distinct type, so an entry has to be
     * copied field by field to move between the two lists.
     */
    public static class TypeTreeListBean {
        private String beginTime;
        private String endTime;
        /**
         * Primitive boolean read through isIsList, defaulting to false.
         */
        private boolean isList;
        private String searchTitle;
        private String typeCityId;
        private String typeId;
        /**
         * Primitive boolean, false until setTypeIgnore is called.
         */
        private boolean typeIgnore;
        private String typeMenuIcon;
        private String typeName;
        /**
         * String parent id. Nothing in this class builds a tree from it or checks that the parent
         * exists in typeTreeList.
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

        /**
         * Returns the isList flag. The doubled "Is" follows from the field name, as in
         * TypeInfosBean.
         */
        public boolean isIsList() {
            return isList;
        }

        public void setIsList(boolean isList) {
            this.isList = isList;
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

        /**
         * Stores the parent id as given. An empty string and null stay distinct values here.
         */
        public void setTypeParentId(String typeParentId) {
            this.typeParentId = typeParentId;
        }
    }
}
