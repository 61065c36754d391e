/*
 * Models a reminder that ties together id strings, a time window and a status with two nested
 * objects: a CompanyWorkInfoBean declared elsewhere and an InfoBean detail record. InfoBean
 * carries its own string fields plus three lists of nested types, and one of those, InfoTableBean,
 * holds a further list of name and value pairs, giving a tree up to four levels deep from this
 * class. Each level is a plain holder whose setters store the given value or reference as is and
 * whose getters return it unchanged, so nothing is validated, copied or derived anywhere in the
 * tree.
 */
package com.renberel.hending.bean;

import java.util.List;

public class WorkRemindBean extends BaseBean {

    private String beginTime;
    /**
     * Holds whatever reference was set, which may be null, so callers must check for null before
     * reading from it.
     */
    private CompanyWorkInfoBean companyWorkInfo;
    private String endTime;
    /**
     * Null until setInfo is called, and every read of the nested lists goes through this reference
     * first, so a chain like getInfo().getTags() throws NullPointerException when it is unset.
     */
    private InfoBean info;
    private String remindCompanyId;
    private String remindId;
    /**
     * Kept as a separate string from info.getInfoId(); no setter checks that the two agree, so
     * they can differ if they are set from different sources.
     */
    private String remindInfoId;
    /**
     * Free text with no enforced values; any comparison on it is done by callers.
     */
    private String remindStatus;
    /**
     * Stored as a string like the other time fields and never parsed here, so its format and time
     * zone are whatever the setter received.
     */
    private String remindTime;
    private String remindWorkId;


    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public CompanyWorkInfoBean getCompanyWorkInfo() {
        return companyWorkInfo;
    }

    public void setCompanyWorkInfo(CompanyWorkInfoBean companyWorkInfo) {
        this.companyWorkInfo = companyWorkInfo;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getRemindCompanyId() {
        return remindCompanyId;
    }

    public void setRemindCompanyId(String remindCompanyId) {
        this.remindCompanyId = remindCompanyId;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getRemindInfoId() {
        return remindInfoId;
    }

    public void setRemindInfoId(String remindInfoId) {
        this.remindInfoId = remindInfoId;
    }

    public String getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(String remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRemindWorkId() {
        return remindWorkId;
    }

    public void setRemindWorkId(String remindWorkId) {
        this.remindWorkId = remindWorkId;
    }

    /**
     * Static nested, so it can be built without an outer WorkRemindBean instance. All string
     * fields, including those named as times, cycles and URLs, are held as raw text, and the three
     * list fields default to null rather than empty.
     */
    public static class InfoBean extends BaseBean {

        private String beginTime;
        private String endTime;
        private String infoCityId;
        private String infoDataType;
        /**
         * Stored alongside infoExecuteCycleType and infoWorkCycle with no link between them;
         * changing one through its setter leaves the others as they were.
         */
        private String infoExecuteCycle;
        private String infoExecuteCycleType;
        private String infoExpireTime;
        private String infoId;
        private String infoLegalDuty;
        private String infoLegalLevel;
        private String infoLegalReq;
        private String infoName;
        /**
         * Kept as a plain string that the class never checks as a well-formed URL, so callers
         * opening it must handle malformed or empty values.
         */
        private String infoProposalUrl;
        private String infoPunishTarget;
        private String infoRegularRules;
        private String infoRemindTime;
        private String infoSuccessTime;
        private String infoTradeId;
        private String infoUrl;
        private String infoWorkCycle;
        private String infoWorkStatus;
        /**
         * Separate from the outer remindWorkId, and nothing here ties the two values together.
         */
        private String workId;
        private List<InfoTableBean> infoTable;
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

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * bean and in any other holder of the same list.
         */
        public List<InfoTableBean> getInfoTable() {
            return infoTable;
        }

        /**
         * Stores the argument reference rather than a copy, so a caller that later clears or edits
         * its list changes this bean's contents too.
         */
        public void setInfoTable(List<InfoTableBean> infoTable) {
            this.infoTable = infoTable;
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
         * A flat type entry holding only ids and a name; the parent link is just a string id, so
         * resolving it to another entry is left to callers.
         */
        public static class TypeInfosBean extends BaseBean{

            private String typeId;
            private String typeName;
            private String typeParentId;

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

        /**
         * Each tag carries its own begin and end strings, separate from the outer InfoBean and
         * WorkRemindBean windows, and none of them are compared or checked against one another.
         */
        public static class TagsBean extends BaseBean {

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
         * Groups rows under one type name, with the rows kept in tableInfoList, which is null
         * until set, so a group can exist with a name but no rows.
         */
        public static class InfoTableBean extends BaseBean{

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
             * One name and value pair stored as two strings, so numbers or dates arrive as untyped
             * text. Duplicate table names within a list are not prevented.
             */
            public static class TableInfoListBean extends BaseBean {

                private String tableName;
                private String tableValue;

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
    }
}
