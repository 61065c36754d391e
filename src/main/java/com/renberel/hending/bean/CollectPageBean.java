/*
 * Element type of the list that BaseApi.getCollectData returns. It borrows its type info and icon
 * entries from NormalListBean.RowsBean, so a favorite and a document list item share those nested
 * shapes.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 我的收藏列表项
 */
public class CollectPageBean extends BaseBean {

    private String infoId;
    private String infoTitle;
    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    private String createTime;
    /**
     * 配图位置：left / right / center
     */
    private String infoIconAddress;
    /**
     * Reuses the document list's nested type, so code written for NormalListBean items can read it
     * unchanged.
     */
    private NormalListBean.RowsBean.TypeInfoBean typeInfo;
    private List<NormalListBean.RowsBean.InfoIconsBean> infoIcons;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInfoIconAddress() {
        return infoIconAddress;
    }

    public void setInfoIconAddress(String infoIconAddress) {
        this.infoIconAddress = infoIconAddress;
    }

    public NormalListBean.RowsBean.TypeInfoBean getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(NormalListBean.RowsBean.TypeInfoBean typeInfo) {
        this.typeInfo = typeInfo;
    }

    public List<NormalListBean.RowsBean.InfoIconsBean> getInfoIcons() {
        return infoIcons;
    }

    public void setInfoIcons(List<NormalListBean.RowsBean.InfoIconsBean> infoIcons) {
        this.infoIcons = infoIcons;
    }
}
