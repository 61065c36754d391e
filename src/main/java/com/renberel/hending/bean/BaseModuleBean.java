/*
 * Module entry holding a code, name, content, image and type, with a check for whether two entries
 * can be reused.
 */
package com.renberel.hending.bean;

import android.text.TextUtils;

public class BaseModuleBean extends BaseBean {
    private static final long serialVersionUID = -7934179819320557513L;

    public String moduleCode;
    public String moduleContent;
    public String moduleContentData;
    public String moduleImg;
    public int moduleImgId;
    public String moduleName;
    public int moduleType;

    public int attachFlag;

    /**
     * True only when other is non-null, code and name match, and both types are 1 or both lie in
     * 2..3. TextUtils.equals treats two nulls as equal. For example, types 2 and 3 give true,
     * while 1 and 2 give false.
     */
    public boolean canReuse(BaseModuleBean other) {
        if (other != null) {
            //　code和name一致可以复用
            if (TextUtils.equals(moduleCode, other.moduleCode) && TextUtils.equals(moduleName, other.moduleName)) {
                if (moduleType == 1 && other.moduleType == 1) {
                    return true;
                } else if ((moduleType == 2 || moduleType == 3) && (other.moduleType == 2 || other.moduleType == 3)) {
                    return true;
                }
            }
        }
        return false;
    }
}
