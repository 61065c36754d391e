/*
 * Payload of BaseApi.getHomeData, grouping the home data into nested beans: warning categories,
 * scrolling reminders, advertisements, menu buttons and a background image, plus the pending-work
 * count. Every count arrives as a String, and every list or nested bean stays null unless the
 * response sets it. Readers must therefore parse the numbers and check for null themselves.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 首页数据
 */
public class HomeBean extends BaseBean {

    private List<WarningTypeListBean> warningTypeList;
    private List<RemindMsgBean> remindMsg;
    /**
     * Null rather than an empty list when unset.
     */
    private List<AdvertisementListBean> advertisementList;
    /**
     * 待办数量
     */
    private String workRemindCount;
    private List<ButtonsBean> buttons;
    /**
     * A single nested object, not a list, wrapping one background URL.
     */
    private BackgroundFileBean backgroundFile;

    public List<WarningTypeListBean> getWarningTypeList() {
        return warningTypeList;
    }

    public void setWarningTypeList(List<WarningTypeListBean> warningTypeList) {
        this.warningTypeList = warningTypeList;
    }

    public List<RemindMsgBean> getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(List<RemindMsgBean> remindMsg) {
        this.remindMsg = remindMsg;
    }

    public List<AdvertisementListBean> getAdvertisementList() {
        return advertisementList;
    }

    public void setAdvertisementList(List<AdvertisementListBean> advertisementList) {
        this.advertisementList = advertisementList;
    }

    /**
     * Returns the count as text, e.g. "3". Arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public String getWorkRemindCount() {
        return workRemindCount;
    }

    public void setWorkRemindCount(String workRemindCount) {
        this.workRemindCount = workRemindCount;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public BackgroundFileBean getBackgroundFile() {
        return backgroundFile;
    }

    public void setBackgroundFile(BackgroundFileBean backgroundFile) {
        this.backgroundFile = backgroundFile;
    }

    /**
     * 预警分类
     */
    public static class WarningTypeListBean extends BaseBean {

        private String warnInfoTagId;
        /**
         * Like the other counts here, this is a string rather than a number.
         */
        private String warnTotal;
        private String warnTagName;
        /**
         * 列表项是否显示标签
         */
        private boolean warnDisplayTag;

        public String getWarnInfoTagId() {
            return warnInfoTagId;
        }

        public void setWarnInfoTagId(String warnInfoTagId) {
            this.warnInfoTagId = warnInfoTagId;
        }

        public String getWarnTotal() {
            return warnTotal;
        }

        public void setWarnTotal(String warnTotal) {
            this.warnTotal = warnTotal;
        }

        public String getWarnTagName() {
            return warnTagName;
        }

        public void setWarnTagName(String warnTagName) {
            this.warnTagName = warnTagName;
        }

        /**
         * Returns false when the flag was never set, since a primitive boolean cannot be null.
         */
        public boolean isWarnDisplayTag() {
            return warnDisplayTag;
        }

        public void setWarnDisplayTag(boolean warnDisplayTag) {
            this.warnDisplayTag = warnDisplayTag;
        }
    }

    /**
     * 滚动提示
     */
    public static class RemindMsgBean extends BaseBean {

        /**
         * title and url form the pair for one scrolling reminder; either may be null if unset.
         */
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 轮播广告
     */
    public static class AdvertisementListBean extends BaseBean {

        /**
         * The three ad fields are independent strings at this level, with no URL checks.
         */
        private String adTitle;
        private String adUrl;
        private String adIcon;

        public String getAdTitle() {
            return adTitle;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getAdIcon() {
            return adIcon;
        }

        public void setAdIcon(String adIcon) {
            this.adIcon = adIcon;
        }
    }

    /**
     * 首页菜单按钮
     */
    public static class ButtonsBean extends BaseBean {

        /**
         * id, name and iconUrl describe one menu entry; the id is a string, like every other id in
         * these beans.
         */
        private String id;
        private String name;
        private String iconUrl;
        /**
         * 决定打开哪个页面
         */
        private String displayStyle;
        /**
         * tradeType and type sit beside displayStyle. This bean only stores them and leaves any
         * choice of page to the code that reads it.
         */
        private String tradeType;
        private String type;
        /**
         * The red-dot flag and its count are stored separately. littleRedDot is a primitive that
         * defaults to false, while littleRedDotCount is a nullable string such as "2", so a true
         * flag can come with a null count.
         */
        private boolean littleRedDot;
        private String littleRedDotCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getDisplayStyle() {
            return displayStyle;
        }

        public void setDisplayStyle(String displayStyle) {
            this.displayStyle = displayStyle;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isLittleRedDot() {
            return littleRedDot;
        }

        public void setLittleRedDot(boolean littleRedDot) {
            this.littleRedDot = littleRedDot;
        }

        public String getLittleRedDotCount() {
            return littleRedDotCount;
        }

        public void setLittleRedDotCount(String littleRedDotCount) {
            this.littleRedDotCount = littleRedDotCount;
        }
    }

    /**
     * 风险状态背景
     */
    public static class BackgroundFileBean extends BaseBean {

        /**
         * The only field of BackgroundFileBean. When the whole backgroundFile object is missing,
         * getBackgroundFile() returns null before this can be read.
         */
        private String backgroundUrl;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }
    }
}
