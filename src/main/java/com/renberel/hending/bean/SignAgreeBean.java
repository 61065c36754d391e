/*
 * Carries two text values, userAgreement and userDisclaimer, through plain accessors. Unlike most
 * beans here, it does not extend BaseBean.
 */
package com.renberel.hending.bean;

public class SignAgreeBean {
    private String userAgreement;

    private String userDisclaimer;

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getUserDisclaimer() {
        return userDisclaimer;
    }

    public void setUserDisclaimer(String userDisclaimer) {
        this.userDisclaimer = userDisclaimer;
    }
}
