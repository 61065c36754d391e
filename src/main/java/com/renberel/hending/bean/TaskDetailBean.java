/*
 * Models the detail of one task as a tree of String-valued beans. The outer class holds the task's
 * own fields, an InfoBean with descriptive data, a list of WorkIconBean attachments and a list of
 * ProcessListBean progress entries, and each progress entry can carry ProIconsBean attachments.
 * InfoBean in turn nests proposal links, tables of label/value rows grouped by type, tags and type
 * entries. No method does more than store or return a value, so statuses, cycles and times stay
 * strings for callers to interpret. Lists are stored and returned by reference, and unset fields,
 * lists included, are null.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 个人任务首页获取任务详情的bean
 */

public class TaskDetailBean extends BaseBean {

    /**
     * All time fields are raw strings; nothing here parses them or checks that createTime comes
     * before updateTime.
     */
    private String createTime;
    /**
     * Null until setInfo is called, so code that reads nested data such as tags or infoTable must
     * null-check both this bean and the inner list.
     */
    private InfoBean info;
    private String updateTime;
    private String workCompanyId;
    /**
     * Kept apart from workExecuteCycle and workExecuteCycleType; the bean never relates or
     * cross-checks these three values.
     */
    private String workCycle;
    /**
     * Paired with workExecuteCycleType, but the letter here and the code there are separate
     * strings and can disagree without any error.
     */
    private String workExecuteCycle;//y，m,d
    /**
     * The code is a string, so test it with equals, for example
     * "1".equals(getWorkExecuteCycleType()) for the weekly case noted beside it.
     */
    private String workExecuteCycleType;//0-日，1-周,2-月
    /**
     * Kept as an unparsed string; any expiry check must be done by the code that reads it, because
     * this bean has none.
     */
    private String workExpireTime;//多长时间之后，任务会过期,过了时间任务没去完成，任务变为过期
    private String workFileCode;
    /**
     * Holds WorkIconBean entries, which carry fileCode, fileName, fileType, saveAddress and time
     * besides url, whereas progress entries use the lighter ProIconsBean.
     */
    private List<WorkIconBean> workIcons;//jpg,png,mp4
    private String workId;
    private String workInfoId;
    /**
     * A string code rather than an enum, so an unlisted value such as "3" is stored without
     * complaint.
     */
    private String workInfoTypeId;//1,数据任务，2工作任务
    private String workName;//作业名称
    private String workPerson;
    private String workRemindTime;//多长时间之后，任务会提醒
    private String workSaveAddress;
    /**
     * Because null is one of the listed states, test for it before any string comparison rather
     * than treating it as missing data.
     */
    private String workStatus;//任务状态,null：未开始，1.进行中，2，已完成，3，过期
    private String workSuccessTime;
    private String workTime;//任务开始时间
    private String workUserId;

    /**
     * Progress history of the task; the list keeps the order it was given, and the bean neither
     * sorts it by proTime nor removes duplicates.
     */
    private List<ProcessListBean> processList;


    /**
     * One progress step of the task. Its fields mirror SubmitTaskResBean except proIcons, which is
     * a list of ProIconsBean here.
     */
    public static class ProcessListBean {
        private String createTime;
        private String proContent;
        private String proFileCode;
        private String proFromUserId;//由谁发出的进展
        /**
         * Null when no attachments were set; iterate it only after a null check.
         */
        private List<ProIconsBean> proIcons;
        private String proId;
        private String proPerson;//执行人
        private String proSaveAddress;//电子签章
        /**
         * This code set differs from the outer workStatus, so the same string can mean different
         * things. For example, "2" here marks a step submitted for confirmation, while on
         * workStatus it marks the task as done.
         */
        private String proStatus;//0:未开始,1：进行中；2，提交待确认,3：确认通过;4:待整改,5:业务处理完成, 6:回访待处理,7:回访完成
        /**
         * Raw string; ordering progress entries by time requires parsing it, since processList
         * keeps the order it was given.
         */
        private String proTime;//进展时间
        private String proToUserId;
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

        /**
         * Returns the stored list itself, so changes a caller makes to it are visible through this
         * bean.
         */
        public List<ProIconsBean> getProIcons() {
            return proIcons;
        }

        public void setProIcons(List<ProIconsBean> proIcons) {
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

    /**
     * Attachment of a progress entry with only fileType and url; unlike WorkIconBean it does not
     * extend BaseBean.
     */
    public static class ProIconsBean {

        private String fileType;//类型，如jpg
        private String url;//地址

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the nested bean itself, not a copy, so edits to it change this task's data.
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

    public List<WorkIconBean> getWorkIcons() {
        return workIcons;
    }

    public void setWorkIcons(List<WorkIconBean> workIcons) {
        this.workIcons = workIcons;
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
     * Returns the exact list passed to setProcessList, or null if that setter was never called.
     */
    public List<ProcessListBean> getProcessList() {
        return processList;
    }

    public void setProcessList(List<ProcessListBean> processList) {
        this.processList = processList;
    }

    /**
     * Descriptive data attached to the task: time bounds, legal texts, links and nested lists. Its
     * own workId is stored separately from the outer TaskDetailBean.workId, and nothing here keeps
     * the two equal.
     */
    public static class InfoBean {
        private String beginTime;
        private String endTime;
        private String infoCityId;
        private String infoDataType;//1表格，2网页
        private String infoExecuteCycle;
        private String infoExecuteCycleType;//0，默认日期
        private String infoExpireTime;
        private String infoId;
        private String infoLegalDuty;
        private String infoLegalLevel;
        private String infoLegalReq;
        private String infoName;
        /**
         * A single link string kept alongside the infoProposalUrls list; the two are set
         * separately and may differ.
         */
        private String infoProposalUrl;
        private List<InfoProposalUrlsBean> infoProposalUrls;//建议icon地址
        private String infoPunishTarget;
        private String infoRegularRules;
        private String infoRemindTime;
        private String infoSuccessTime;
        /**
         * Each entry is a group with a typeName and its own list of label/value rows, giving two
         * levels: group, then row.
         */
        private List<InfoTableBean> infoTable;
        private String infoTradeId;
        private String infoUrl;
        private String infoWorkCycle;
        /**
         * A status string separate from the outer workStatus; no code here keeps the two in step.
         */
        private String infoWorkStatus;//1,进行中
        private String shareUrl;
        private String workId;
        /**
         * Each tag has its own beginTime and endTime, separate from InfoBean's; neither range is
         * checked for begin coming before end.
         */
        private List<TagsBean> tags;//开始时间，结束时间，tagid（tag的id），名字
        /**
         * A flat list; any parent/child structure exists only through typeParentId values pointing
         * at other entries' typeId.
         */
        private List<TypeInfosBean> typeInfos;

        /**
         * Begin and end are stored as given, so an end earlier than the begin is accepted.
         */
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

        public List<InfoProposalUrlsBean> getInfoProposalUrls() {
            return infoProposalUrls;
        }

        public void setInfoProposalUrls(List<InfoProposalUrlsBean> infoProposalUrls) {
            this.infoProposalUrls = infoProposalUrls;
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

        /**
         * Null when never set; an empty list and null both leave no groups to iterate, but only
         * null needs a guard.
         */
        public List<InfoTableBean> getInfoTable() {
            return infoTable;
        }

        public void setInfoTable(List<InfoTableBean> infoTable) {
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
         * A named link; like InfoTableBean and TableInfoListBean it extends BaseBean, unlike
         * TagsBean and TypeInfosBean.
         */
        public static class InfoProposalUrlsBean extends BaseBean {

            private String name;//名字
            private String url;//地址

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
         * One group of rows under a typeName. getTableInfoList returns the rows in the order they
         * were set, so a group given two rows yields a two-element list in that order.
         */
        public static class InfoTableBean extends BaseBean {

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
             * One label/value pair. Both parts are strings, so a numeric value such as the one
             * cited beside tableValue is kept as text.
             */
            public static class TableInfoListBean extends BaseBean {

                private String tableName;//表格名字，描述信息的标题，如（项目名称）
                private String tableValue;//对应描述信息的具体显示范围，如（123456）

                public String getTableName() {
                    return tableName;
                }

                public void setTableName(String tableName) {
                    this.tableName = tableName;
                }

                public String getTableValue() {
                    return tableValue;
                }

                public void setTableValue(String tableValue) {
                    this.tableValue = tableValue;
                }
            }
        }

        /**
         * A tag with its own time window; tagId and tagName are plain strings, and no uniqueness
         * across the tags list is enforced.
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
         * A type entry identified by typeId. typeParentId refers to another entry's typeId by
         * value, and nothing here checks that such an entry exists.
         */
        public static class TypeInfosBean {

            private String typeId;//类型id，第一个类型的给定值
            private String typeName;//类型的名字，第一个类型的默认值
            private String typeParentId;//父类型id

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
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
     * Attachment of the task itself. url and fileCode are independent fields, so a caller needing
     * the server-side name for a later request must read getFileCode rather than derive it from
     * url.
     */
    public static class WorkIconBean extends BaseBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String fileCode;// 文件的服务器端名称（用于下次请求）
        private String fileName;// 文件的本地名称（如果不能为原文件名称，需要展示新建名称）
        private String fileType;// 文件类型（jpg，png，Excel等）
        private String saveAddress;// 文件保存地址
        /**
         * Creation time as a raw string in whatever format was stored; no parsing happens here.
         */
        private String time;//创建文件时间

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getSaveAddress() {
            return saveAddress;
        }

        public void setSaveAddress(String saveAddress) {
            this.saveAddress = saveAddress;
        }

        public String getFileCode() {
            return fileCode;
        }

        public void setFileCode(String fileCode) {
            this.fileCode = fileCode;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
