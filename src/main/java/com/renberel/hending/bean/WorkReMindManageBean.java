/*
 * Holds one inspection record as plain string fields plus a list of nested type entries, with a
 * getter and setter per field and no other logic. Each setter stores its argument as given,
 * without parsing, trimming or null checks, so time fields, counts and status stay text that
 * callers must interpret themselves. Fields start as null until set, and the nested
 * TypeTreeListBean entries are reached only through the typeTreeList reference.
 */
package com.renberel.hending.bean;

import java.util.List;

public class WorkReMindManageBean extends BaseBean {

    /**
     * Like every time field here, this is kept as a raw string that the class never compares or
     * converts, so any ordering between create, update, start, end, execute and expire times is
     * left to callers.
     */
    private String createTime;
    private String inspectionCompanyId;
    private String inspectionCycle;//执行周期
    /**
     * Stored independently of inspectionCycle and inspectionCycleType; no setter keeps the three
     * in step, so updating one leaves the others unchanged.
     */
    private String inspectionCycleNum;
    private String inspectionCycleType;
    private String inspectionEndTime;
    private String inspectionExecuteTime;
    private String inspectionExecuteUserId;
    private String inspectionExecuteUserName;
    private String inspectionExpireTime;
    private String inspectionId;
    private String inspectionName;
    private String inspectionStartTime;
    /**
     * Status is free text here; this class enforces no set of allowed values.
     */
    private String inspectionStatus;
    private String inspectionWorkId;
    private String updateTime;
    /**
     * Holds the caller's list reference itself, not a copy, and is null until setTypeTreeList is
     * called, so code iterating it must check for null first.
     */
    private List<TypeTreeListBean> typeTreeList;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInspectionCompanyId() {
        return inspectionCompanyId;
    }

    public void setInspectionCompanyId(String inspectionCompanyId) {
        this.inspectionCompanyId = inspectionCompanyId;
    }

    public String getInspectionCycle() {
        return inspectionCycle;
    }

    public void setInspectionCycle(String inspectionCycle) {
        this.inspectionCycle = inspectionCycle;
    }

    public String getInspectionCycleNum() {
        return inspectionCycleNum;
    }

    public void setInspectionCycleNum(String inspectionCycleNum) {
        this.inspectionCycleNum = inspectionCycleNum;
    }

    public String getInspectionCycleType() {
        return inspectionCycleType;
    }

    public void setInspectionCycleType(String inspectionCycleType) {
        this.inspectionCycleType = inspectionCycleType;
    }

    public String getInspectionExecuteTime() {
        return inspectionExecuteTime;
    }

    public void setInspectionExecuteTime(String inspectionExecuteTime) {
        this.inspectionExecuteTime = inspectionExecuteTime;
    }

    public String getInspectionExecuteUserId() {
        return inspectionExecuteUserId;
    }

    public void setInspectionExecuteUserId(String inspectionExecuteUserId) {
        this.inspectionExecuteUserId = inspectionExecuteUserId;
    }

    public String getInspectionExecuteUserName() {
        return inspectionExecuteUserName;
    }

    public void setInspectionExecuteUserName(String inspectionExecuteUserName) {
        this.inspectionExecuteUserName = inspectionExecuteUserName;
    }

    public String getInspectionExpireTime() {
        return inspectionExpireTime;
    }

    public void setInspectionExpireTime(String inspectionExpireTime) {
        this.inspectionExpireTime = inspectionExpireTime;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }

    public String getInspectionWorkId() {
        return inspectionWorkId;
    }

    public void setInspectionWorkId(String inspectionWorkId) {
        this.inspectionWorkId = inspectionWorkId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public String getInspectionEndTime() {
        return inspectionEndTime;
    }

    public void setInspectionEndTime(String inspectionEndTime) {
        this.inspectionEndTime = inspectionEndTime;
    }

    public String getInspectionStartTime() {
        return inspectionStartTime;
    }

    public void setInspectionStartTime(String inspectionStartTime) {
        this.inspectionStartTime = inspectionStartTime;
    }

    /**
     * Returns the stored reference, so adding or removing entries through the result changes this
     * bean's list directly.
     */
    public List<TypeTreeListBean> getTypeTreeList() {
        return typeTreeList;
    }

    public void setTypeTreeList(List<TypeTreeListBean> typeTreeList) {
        this.typeTreeList = typeTreeList;
    }

    /**
     * Static nested, so entries can be created without an enclosing WorkReMindManageBean. Unlike
     * the nested classes in WorkRemindBean, it does not extend BaseBean, and its two boolean
     * fields default to false when not set.
     */
    public static class TypeTreeListBean {

        private String beginTime;
        private String endTime;
        /**
         * The getter for this field is named isIsList, so JavaBeans introspection sees a property
         * called isList rather than list; renaming the accessor would change that property name.
         */
        private boolean isList;
        private String searchTitle;
        private String typeCityId;
        private String typeId;
        private boolean typeIgnore;
        private String typeMenuIcon;
        private String typeName;
        /**
         * Only the id string is kept and nothing here links an entry to its parent object, so
         * building a tree from typeParentId and typeId values is the caller's job.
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
         * Returns false for any entry where setIsList was never called.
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

        public void setTypeParentId(String typeParentId) {
            this.typeParentId = typeParentId;
        }
    }
}
