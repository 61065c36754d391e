/*
 * Holds a system document's name and URL, both plain strings that start null and are stored
 * without checks.
 */
package com.renberel.hending.bean;

/**
 * 系统文档（风险声明、免责声明等）
 */
public class SystemDocBean extends BaseBean {

    private String infoName;
    private String infoUrl;

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }
}
