/*
 * One server address entry, stored as JSON in preferences and passed between screens inside a
 * Serializable Intent extra.
 */
package com.renberel.hending.ui.config;

import com.renberel.hending.bean.BaseBean;

public class ConfigBean extends BaseBean {
    private static final long serialVersionUID = -6827043046926247917L;
    public String name;
    /**
     * Zero for entries created on the edit screen; ConfigActivity treats any non-zero value as a
     * built-in entry.
     */
    public int systemEnvironment;
    public String hostName;
    public boolean isDebug;
    /**
     * False blocks editing and deleting in ConfigAdapter, while selection is still allowed.
     */
    public boolean isCanOperate;
    public boolean isSelected;

    public ConfigBean(String name, int systemEnvironment, String hostName, boolean isDebug, boolean isCanOperate, boolean isSelected) {
        this.name = name;
        this.systemEnvironment = systemEnvironment;
        this.hostName = hostName;
        this.isDebug = isDebug;
        this.isCanOperate = isCanOperate;
        this.isSelected = isSelected;
    }
}
