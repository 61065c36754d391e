/*
 * Wraps one MultiUploadBean for the library's multi-item adapter, using the bean's own type as the
 * view type.
 */
package com.renberel.hending.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiUploadEntity implements MultiItemEntity {
    public static final int PIC = 1;
    public static final int HANDLE = 2;


    private MultiUploadBean multiUploadBean;

    public MultiUploadBean getMultiUploadBean() {
        return multiUploadBean;
    }

    public void setMultiUploadBean(MultiUploadBean multiUploadBean) {
        this.multiUploadBean = multiUploadBean;
    }

    @Override
    public int getItemType() {
        // Returned unchanged, so PIC and HANDLE only apply when the bean's type is 1 or 2.
        return multiUploadBean.getType();
    }


}
