/*
 * Holds two reminder counts as ints that start at 0 when not set; the setters accept any int,
 * including negatives, with no checks and no combined total.
 */
package com.renberel.hending.bean;

public class WorkRemindNumBean extends BaseBean {

    private int inspectionRemindTotal;
    private int workRemindTotal;

    public int getInspectionRemindTotal() {
        return inspectionRemindTotal;
    }

    public void setInspectionRemindTotal(int inspectionRemindTotal) {
        this.inspectionRemindTotal = inspectionRemindTotal;
    }

    public int getWorkRemindTotal() {
        return workRemindTotal;
    }

    public void setWorkRemindTotal(int workRemindTotal) {
        this.workRemindTotal = workRemindTotal;
    }
}
