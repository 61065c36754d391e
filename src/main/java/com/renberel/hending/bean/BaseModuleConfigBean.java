/*
 * Pairs a module code with the list of module entries under it.
 */
package com.renberel.hending.bean;

import java.util.List;

public class BaseModuleConfigBean extends BaseBean {
    private static final long serialVersionUID = -7241181876234763715L;
    
    public String moduleCode;
    public List<BaseModuleBean> moduleList;
}
