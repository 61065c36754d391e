/*
 * Element of the list from BaseApi.getDTaskListData. The task's own id and name sit one level
 * down, in the nested DossierWorkInfoBean, rather than on this object.
 */
package com.renberel.hending.bean;

/**
 * 档案室某类下的任务
 */
public class DossierNextBean extends BaseBean {

    private String infoName;
    private String updateTime;
    private DossierWorkInfoBean dossierWorkInfo;

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Null unless set, which leaves no workId to read through it.
     */
    public DossierWorkInfoBean getDossierWorkInfo() {
        return dossierWorkInfo;
    }

    public void setDossierWorkInfo(DossierWorkInfoBean dossierWorkInfo) {
        this.dossierWorkInfo = dossierWorkInfo;
    }

    public static class DossierWorkInfoBean extends BaseBean {

        /**
         * A workId is the kind of value dossier_doc_url is completed with for getDFileListData.
         */
        private String workId;
        private String workName;

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }
    }
}
