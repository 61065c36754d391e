package com.renberel.hending.bean;

import java.util.List;

/**
 * 我的收藏列表项
 */
public class CollectPageBean extends BaseBean {

    private String infoId;
    private String infoTitle;
    private String createTime;
    /**
     * 配图位置：left / right / center
     */
    private String infoIconAddress;
    private TypeInfoBean typeInfo;
    private List<InfoIconsBean> infoIcons;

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

    public TypeInfoBean getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(TypeInfoBean typeInfo) {
        this.typeInfo = typeInfo;
    }

    public List<InfoIconsBean> getInfoIcons() {
        return infoIcons;
    }

    public void setInfoIcons(List<InfoIconsBean> infoIcons) {
        this.infoIcons = infoIcons;
    }

    /**
     * 所属栏目
     */
    public static class TypeInfoBean extends BaseBean {

        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * 配图
     */
    public static class InfoIconsBean extends BaseBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
