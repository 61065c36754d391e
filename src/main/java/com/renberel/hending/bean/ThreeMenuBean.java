/*
 * Holds a list of SubMenuBean entries plus one separate SubMenuBean, with no logic beyond getting
 * and setting them.
 */
package com.renberel.hending.bean;

import java.util.ArrayList;
import java.util.List;

public class ThreeMenuBean extends BaseBean {

    /**
     * Starts as an empty list, so getThreeSubMenuList returns non-null until the setter replaces
     * it, possibly with null.
     */
    private List<SubMenuBean> threeSubMenuList = new ArrayList<>();

    private SubMenuBean subMenuBean;

    public SubMenuBean getSubMenuBean() {
        return subMenuBean;
    }

    public void setSubMenuBean(SubMenuBean subMenuBean) {
        this.subMenuBean = subMenuBean;
    }

    public List<SubMenuBean> getThreeSubMenuList() {
        return threeSubMenuList;
    }

    public void setThreeSubMenuList(List<SubMenuBean> threeSubMenuList) {
        this.threeSubMenuList = threeSubMenuList;
    }

}
