/*
 * Holds one page of the document list: a total count kept as a string and the rows of that page.
 * Each RowsBean describes one document with its id, title, URL, file type, excerpt, date, picture
 * position, its column as a nested TypeInfoBean, its pictures as a list of InfoIconsBean, and
 * favorite and like state with counts. Every member is a plain value with a getter and setter.
 * Nothing is parsed, checked or derived here, so callers read the strings exactly as they were
 * set.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 文档列表分页数据
 */
public class NormalListBean extends BaseBean {

    /**
     * Total is a string rather than a number, so converting it and handling null are left to the
     * reader.
     */
    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One document entry; all String, list and object fields start null and littleRedDot starts
     * false.
     */
    public static class RowsBean extends BaseBean {

        private String infoId;
        private String infoTitle;
        private String infoUrl;
        /**
         * PDF 用 PDF 页面打开，其余用网页
         */
        private String infoFileType;
        private String infoExcerpt;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String infoDate;
        /**
         * 配图位置：left / right / center
         */
        private String infoIconAddress;
        private TypeInfoBean typeInfo;
        private List<InfoIconsBean> infoIcons;
        /**
         * "true" / "false"，经 Boolean.valueOf 读取
         */
        private String infoFavorite;
        private String infoLike;
        /**
         * Both counts are strings too, so a reader needing a number must first guard against null
         * and then parse text such as "12".
         */
        private String infoFavoriteCount;
        private String infoLikeCount;
        /**
         * 未读
         */
        private boolean littleRedDot;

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

        public String getInfoUrl() {
            return infoUrl;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public String getInfoFileType() {
            return infoFileType;
        }

        public void setInfoFileType(String infoFileType) {
            this.infoFileType = infoFileType;
        }

        public String getInfoExcerpt() {
            return infoExcerpt;
        }

        public void setInfoExcerpt(String infoExcerpt) {
            this.infoExcerpt = infoExcerpt;
        }

        /**
         * Returns the text as stored; nothing here checks that it matches the pattern noted on the
         * field, so any parser must cope with other text and with null.
         */
        public String getInfoDate() {
            return infoDate;
        }

        public void setInfoDate(String infoDate) {
            this.infoDate = infoDate;
        }

        /**
         * Returns the stored text as is; a value other than left, right or center is not rejected
         * here.
         */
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

        /**
         * Returns the stored list itself, not a copy; it is null if never set, so callers must
         * check before iterating.
         */
        public List<InfoIconsBean> getInfoIcons() {
            return infoIcons;
        }

        public void setInfoIcons(List<InfoIconsBean> infoIcons) {
            this.infoIcons = infoIcons;
        }

        /**
         * Returns the raw string. Read through Boolean.valueOf, "true" in any letter case gives
         * true, while null, "false" or any other text such as "1" gives false.
         */
        public String getInfoFavorite() {
            return infoFavorite;
        }

        public void setInfoFavorite(String infoFavorite) {
            this.infoFavorite = infoFavorite;
        }

        public String getInfoLike() {
            return infoLike;
        }

        public void setInfoLike(String infoLike) {
            this.infoLike = infoLike;
        }

        public String getInfoFavoriteCount() {
            return infoFavoriteCount;
        }

        public void setInfoFavoriteCount(String infoFavoriteCount) {
            this.infoFavoriteCount = infoFavoriteCount;
        }

        public String getInfoLikeCount() {
            return infoLikeCount;
        }

        public void setInfoLikeCount(String infoLikeCount) {
            this.infoLikeCount = infoLikeCount;
        }

        /**
         * Reports false until setLittleRedDot(true) runs.
         */
        public boolean isLittleRedDot() {
            return littleRedDot;
        }

        public void setLittleRedDot(boolean littleRedDot) {
            this.littleRedDot = littleRedDot;
        }

        /**
         * 所属栏目
         */
        public static class TypeInfoBean extends BaseBean {

            /**
             * The column name; null until set.
             */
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

            /**
             * Address of one picture; infoIcons holds one of these per picture.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
