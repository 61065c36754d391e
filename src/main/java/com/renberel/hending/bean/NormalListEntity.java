/*
 * Wraps one NormalListBean.RowsBean row and turns its infoIconAddress text into one of three
 * adapter view types.
 */
package com.renberel.hending.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NormalListEntity implements MultiItemEntity {

    public static final int LEFTIMAGE = 1;
    public static final int RIGHTIMAGE = 2;
    public static final int MIDIMAGE = 3;


    private NormalListBean.RowsBean rowsBean;

    public NormalListBean.RowsBean getRowsBean() {
        return rowsBean;
    }

    public void setRowsBean(NormalListBean.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    @Override
    public int getItemType() {

        // setRowsBean must run first or this throws NullPointerException. Only the exact texts
        // "left" (1), "right" (2) and "center" (3) are matched; null or any other text, such as
        // "Center", returns RIGHTIMAGE, 2.
        if (rowsBean.getInfoIconAddress()!=null){
            if (rowsBean.getInfoIconAddress().equals("left")){
                return LEFTIMAGE;
            }else if (rowsBean.getInfoIconAddress().equals("right")){
                return RIGHTIMAGE;
            }else if (rowsBean.getInfoIconAddress().equals("center")){
                return MIDIMAGE;
            }
        }

        return RIGHTIMAGE;
    }
}
