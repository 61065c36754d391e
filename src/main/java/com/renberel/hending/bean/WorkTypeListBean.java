/*
 * Holds one record as a tree of mutable value objects: the outer class carries plain text fields,
 * two single nested objects and five lists of nested objects, and some nested classes carry lists
 * of their own. No method does more than store or return a field, so no state is shared between
 * instances and no call order is needed. Values are only readable after their setter has run;
 * before that, object and list fields read as null and the two boolean fields read as false.
 * Times, ids, statuses and flags are all kept as strings, with no parsing, checking or defaulting
 * anywhere in the tree.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * The class declares no constructor, so a new instance has every field of its own null until a
 * setter runs. Every field is private and reached only through its getter and setter pair.
 */
public class WorkTypeListBean extends BaseBean{

    /**
     * Holds a single nested object, not a list. Its work fields are separate from the outer fields
     * of the same names further down.
     */
    private CompanyWorkInfoBean companyWorkInfo;

    /**
     * Kept as raw text. Sorting or comparing these values as strings orders them by character
     * codes, not by time, unless every value shares one fixed-width format.
     */
    private String createTime;

    private String infoDataType;

    private String infoExpireTime;

    /**
     * Only stored here; nothing in this class ties infoId to workId or to any id held in a nested
     * object.
     */
    private String infoId;

    /**
     * Stored as a String here, while typeIgnore in TypeInfosBean and TypeTreeListBean is a
     * boolean. Code that moves a value between them has to convert it itself.
     */
    private String infoIgnore;
    private String infoLegalDuty;

    private String infoLegalLevel;


    private String infoLegalReq;

    private String infoName;

    /**
     * The single infoProposalUrl string and the infoProposalUrls list below are unrelated fields:
     * setting one leaves the other unchanged, and either can be null while the other is set.
     */
    private String infoProposalUrl;

    /**
     * Each element carries its own name and url pair. The list is null, not empty, until
     * setInfoProposalUrls runs.
     */
    private List<InfoProposalUrlsBean> infoProposalUrls;

    private String infoPunishTarget;

    private String infoRegularRules;
    private String infoRemindTime;

    private String infoSuccessTime;

    /**
     * Each element groups a typeName with its own list of rows, so reading one cell takes two
     * levels of iteration, each of which may be null.
     */
    private List<InfoTableBean> infoTable;

    private String infoUrl;

    private String infoWorkCycle;

    private String infoWorkStatus;

    private String searchTitle;

    private String shareUrl;

    private TagClassifyBean tagClassify;

    /**
     * These five work fields share names with fields in CompanyWorkInfoBean but are stored
     * separately. Setting workId here leaves companyWorkInfo.getWorkId() unchanged, so the two can
     * disagree.
     */
    private String workFileCode;

    private String workId;

    private String workPerson;

    private String workSaveAddress;

    private String workUserId;

    /**
     * tags, typeInfos and typeTreeList are three independent lists. typeInfos and typeTreeList
     * hold different element types even though those types have the same fields.
     */
    private List<TagsBean> tags;

    private List<TypeInfosBean> typeInfos;

    private List<TypeTreeListBean> typeTreeList;

    /**
     * Returns the stored object itself, so changes made through the returned reference show up in
     * this record too.
     */
    public CompanyWorkInfoBean getCompanyWorkInfo() {
        return companyWorkInfo;
    }

    /**
     * Stores the given reference without copying it; null is accepted and simply clears the field.
     */
    public void setCompanyWorkInfo(CompanyWorkInfoBean companyWorkInfo) {
        this.companyWorkInfo = companyWorkInfo;
    }

    /**
     * String getters return the stored value as it was set, null if the setter never ran; no
     * trimming or formatting is applied.
     */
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

    public TagClassifyBean getTagClassify() {
        return tagClassify;
    }

    public void setTagClassify(TagClassifyBean tagClassify) {
        this.tagClassify = tagClassify;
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
     * Returns the live list, not a copy, or null if no list was ever set. Callers that iterate it
     * should check for null first.
     */
    public List<InfoProposalUrlsBean> getInfoProposalUrls() {
        return infoProposalUrls;
    }

    /**
     * Keeps the caller's list itself, so elements the caller adds to or removes from it afterwards
     * also appear in this record.
     */
    public void setInfoProposalUrls(List<InfoProposalUrlsBean> infoProposalUrls) {
        this.infoProposalUrls = infoProposalUrls;
    }

    /**
     * Same contract as the other list getters: the live list or null.
     */
    public List<InfoTableBean> getInfoTable() {
        return infoTable;
    }

    public void setInfoTable(List<InfoTableBean> infoTable) {
        this.infoTable = infoTable;
    }

    /**
     * Returns the stored tags list, null until setTags runs.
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

    public List<TypeTreeListBean> getTypeTreeList() {
        return typeTreeList;
    }

    public void setTypeTreeList(List<TypeTreeListBean> typeTreeList) {
        this.typeTreeList = typeTreeList;
    }

    /**
     * Declared static, so an instance holds no reference to an outer WorkTypeListBean and can be
     * created and filled on its own. It carries its own copies of workFileCode, workId,
     * workPerson, workSaveAddress and workUserId, independent of the outer ones.
     */
    public static class CompanyWorkInfoBean {
        private String workCompanyId;
        /**
         * A single nested object, null until setInfo runs.
         */
        private InfoBean info;
        private String workCycle;
        private String workExecuteCycle;
        private String workExecuteCycleType;
        private String workExpireTime;
        private String workFileCode;
        private String workFinalPerson;
        private String workFinalUserId;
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
         * processList and workIcons are independent lists; both are null until set, and neither
         * setter copies the list it receives.
         */
        private List<ProcessListBean> processList;
        private List<WorkIconsBean> workIcons;

        public InfoBean  getInfo() {
            return info;
        }

        public void setInfo(InfoBean  info) {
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
         * Returns the stored list reference, so callers can change the record's steps in place
         * through it.
         */
        public List<ProcessListBean> getProcessList() {
            return processList;
        }

        public void setProcessList(List<ProcessListBean> processList) {
            this.processList = processList;
        }

        public List<WorkIconsBean> getWorkIcons() {
            return workIcons;
        }

        public void setWorkIcons(List<WorkIconsBean> workIcons) {
            this.workIcons = workIcons;
        }

        public static class InfoBean {
        }

        /**
         * Each element describes one entry of processList. proWorkId is plain text: nothing here
         * checks that it matches the owning object's workId.
         */
        public static class ProcessListBean {
            private String proContent;
            private String proFileCode;
            private String proId;
            private String proPerson;
            private String proSaveAddress;
            private String proStatus;
            private String proTime;
            private String proWorkId;
            /**
             * Each step can carry its own list of file entries, null until setProIcons runs.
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
             * Returns the live proIcons list or null; no empty-list default is supplied.
             */
            public List<ProIconsBean> getProIcons() {
                return proIcons;
            }

            public void setProIcons(List<ProIconsBean> proIcons) {
                this.proIcons = proIcons;
            }

            /**
             * Has the same seven string fields as WorkIconsBean, but the two are distinct types. A
             * value of one cannot be assigned to the other, and turning one into the other means
             * copying each field.
             */
            public static class ProIconsBean {
                /**
                 * fileCode, saveAddress and url are three separate strings; setting one does not
                 * fill in the others.
                 */
                private String fileCode;
                private String fileName;
                private String fileType;
                private String saveAddress;
                private String time;
                private String url;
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
         * Element type of workIcons. It inherits equals from Object, so two instances with
         * identical field values still compare unequal.
         */
        public static class WorkIconsBean {
            private String fileCode;
            private String fileName;
            private String fileType;
            private String saveAddress;
            private String time;
            private String url;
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

            /**
             * workId is held as text only and is not checked against the owning object's workId.
             */
            public String getWorkId() {
                return workId;
            }

            public void setWorkId(String workId) {
                this.workId = workId;
            }
        }
    }


    /**
     * Holds one id and name pair. TagsBean has the same two fields plus beginTime and endTime, and
     * the two types are not interchangeable.
     */
    public static class TagClassifyBean {

        private String tagId;
        private String tagName;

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
     * Pairs a heading string with the rows that belong under it; an InfoTableBean with a null
     * tableInfoList has a heading and no rows.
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

        public List<TableInfoListBean> getTableInfoList() {
            return tableInfoList;
        }

        public void setTableInfoList(List<TableInfoListBean> tableInfoList) {
            this.tableInfoList = tableInfoList;
        }

        /**
         * One row of five string fields. tableForce and tableType are kept as text, so callers
         * compare or parse them themselves.
         */
        public static class TableInfoListBean {
            private String tableForce;
            private String tableKey;
            private String tableName;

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

            /**
             * The fields this accessor and the next one use are declared at the end of the class;
             * Java resolves fields by name regardless of where they are declared, so the order has
             * no effect.
             */
            public String getTableType() {
                return tableType;
            }

            public void setTableType(String tableType) {
                this.tableType = tableType;
            }

            public String getTableValue() {
                return tableValue;
            }

            public void setTableValue(String tableValue) {
                this.tableValue = tableValue;
            }

            /**
             * Both fields start as null, like every other String field in this tree.
             */
            private String tableType;
            private String tableValue;
        }
    }

    /**
     * A simple name and url pair; neither value is checked, and either may be null.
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
     * Element type of the outer tags list. The time range is two separate strings with no check
     * that beginTime comes before endTime.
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
     * Element type of typeInfos. Its two boolean fields default to false rather than null, so an
     * unset flag cannot be told apart from one that was set to false.
     */
    public static class TypeInfosBean {

        private String beginTime;

        private String endTime;

        /**
         * The accessor pair isIsList and setIsList follows JavaBeans naming for a boolean property
         * called isList, so tools that use bean introspection see a property named isList.
         */
        private boolean isList;

        private String searchTitle;

        private String typeCityId;

        private String typeId;

        private boolean typeIgnore;

        private String typeMenuIcon;

        private String typeName;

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
         * Returns the primitive flag directly; it is never null.
         */
        public boolean isIsList() {
            return isList;
        }

        /**
         * The parameter is named list, so the assignment needs no this prefix to reach the field.
         */
        public void setIsList(boolean list) {
            isList = list;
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
         * Defaults to false until setTypeIgnore is called.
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
     * Element type of typeTreeList, with the same ten fields and accessors as TypeInfosBean but as
     * a separate class. It holds no list of child entries, so each instance stands alone, and
     * typeId and typeParentId are the only id fields it carries.
     */
    public static class TypeTreeListBean {

        private String beginTime;

        private String endTime;

        /**
         * Like its counterpart in TypeInfosBean, this primitive defaults to false, and its
         * accessors isIsList and setIsList expose it as a bean property named isList.
         */
        private boolean isList;

        private String searchTitle;

        private String typeCityId;

        private String typeId;

        private boolean typeIgnore;

        private String typeMenuIcon;

        private String typeName;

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
         * Returns the primitive flag, false when the setter was never called.
         */
        public boolean isIsList() {
            return isList;
        }

        /**
         * Assigns through the parameter named list; there is no null case because the type is
         * primitive.
         */
        public void setIsList(boolean list) {
            isList = list;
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
         * Primitive boolean, so an unset value reads as false.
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

        /**
         * Returns the stored parent id as text, or null if never set; nothing here checks that it
         * matches any typeId.
         */
        public String getTypeParentId() {
            return typeParentId;
        }

        public void setTypeParentId(String typeParentId) {
            this.typeParentId = typeParentId;
        }
    }

}
