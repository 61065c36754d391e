/*
 * Holds two boolean flags, isBind and isBindRemind, both false until their setters run.
 */
package com.renberel.hending.bean;

public class FingerBindInfo extends BaseBean {
    private boolean isBind = false;

    /**
     * Separate from isBind; setting one leaves the other unchanged.
     */
    private boolean isBindRemind = false;

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public boolean isBindRemind() {
        return isBindRemind;
    }

    public void setBindRemind(boolean bindRemind) {
        isBindRemind = bindRemind;
    }
}
