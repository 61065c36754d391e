/*
 * Company record holding contact, contract and location details as strings, with nested park and
 * trade records reached through parkInfo and tradeInfo. Every accessor reads or assigns its field
 * directly, with no checks or conversion, so times, ids and coordinates stay as the text they were
 * given. The nested classes also extend BaseBean, so a serialized CompanyInfoBean can carry them
 * along as part of its object graph.
 */
package com.renberel.hending.bean;

public class CompanyInfoBean extends BaseBean {
    /**
     * beginTime and endTime are kept as raw strings; nothing here parses or compares them.
     */
    private String beginTime;
    /**
     * cityName is stored separately from companyCityId; setting one does not update the other.
     */
    private String cityName;
    private String companyAccountTotal;
    private String companyAddress;
    private String companyCityId;
    /**
     * companyCode and companyId are independent strings; neither accessor derives one from the
     * other.
     */
    private String companyCode;
    /**
     * Contract start and end are also plain strings, with no check that the start comes before the
     * end.
     */
    private String companyContractEndTime;
    private String companyContractStartTime;
    private String companyIcon;
    private String companyId;
    private String companyName;
    /**
     * companyParkId and companyTradeId sit beside parkInfo and tradeInfo; nothing here keeps them
     * equal to parkInfo.parkId or tradeInfo.tradeId.
     */
    private String companyParkId;
    private String companyPerson;
    private String companyTel;
    private String companyTradeId;
    private String companyWeb;
    private String endTime;
    /**
     * Held by reference: the setter stores the given object and the getter returns that same
     * object, so edits made through it change this record.
     */
    private ParkInfoBean parkInfo;
    private TradeInfoBean tradeInfo;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyAccountTotal() {
        return companyAccountTotal;
    }

    public void setCompanyAccountTotal(String companyAccountTotal) {
        this.companyAccountTotal = companyAccountTotal;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyCityId() {
        return companyCityId;
    }

    public void setCompanyCityId(String companyCityId) {
        this.companyCityId = companyCityId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyContractEndTime() {
        return companyContractEndTime;
    }

    public void setCompanyContractEndTime(String companyContractEndTime) {
        this.companyContractEndTime = companyContractEndTime;
    }

    public String getCompanyContractStartTime() {
        return companyContractStartTime;
    }

    public void setCompanyContractStartTime(String companyContractStartTime) {
        this.companyContractStartTime = companyContractStartTime;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyParkId() {
        return companyParkId;
    }

    public void setCompanyParkId(String companyParkId) {
        this.companyParkId = companyParkId;
    }

    public String getCompanyPerson() {
        return companyPerson;
    }

    public void setCompanyPerson(String companyPerson) {
        this.companyPerson = companyPerson;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyTradeId() {
        return companyTradeId;
    }

    public void setCompanyTradeId(String companyTradeId) {
        this.companyTradeId = companyTradeId;
    }

    public String getCompanyWeb() {
        return companyWeb;
    }

    public void setCompanyWeb(String companyWeb) {
        this.companyWeb = companyWeb;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns null until a park has been set, so callers must check before reading park fields.
     */
    public ParkInfoBean getParkInfo() {
        return parkInfo;
    }

    public void setParkInfo(ParkInfoBean parkInfo) {
        this.parkInfo = parkInfo;
    }

    /**
     * Likewise null until a trade record has been set.
     */
    public TradeInfoBean getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(TradeInfoBean tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    /**
     * Declared static, so a ParkInfoBean can be created or deserialized without an enclosing
     * CompanyInfoBean instance.
     */
    public static class ParkInfoBean extends BaseBean{
        private String parkAddress;
        private String parkCityId;
        private String parkDescribe;
        private String parkId;
        /**
         * Latitude and longitude are strings; any numeric use must parse them, and this class does
         * not catch empty or non-numeric values.
         */
        private String parkLatitude;
        private String parkLongitude;
        private String parkName;

        public String getParkAddress() {
            return parkAddress;
        }

        public void setParkAddress(String parkAddress) {
            this.parkAddress = parkAddress;
        }

        public String getParkCityId() {
            return parkCityId;
        }

        public void setParkCityId(String parkCityId) {
            this.parkCityId = parkCityId;
        }

        public String getParkDescribe() {
            return parkDescribe;
        }

        public void setParkDescribe(String parkDescribe) {
            this.parkDescribe = parkDescribe;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkLatitude() {
            return parkLatitude;
        }

        public void setParkLatitude(String parkLatitude) {
            this.parkLatitude = parkLatitude;
        }

        public String getParkLongitude() {
            return parkLongitude;
        }

        public void setParkLongitude(String parkLongitude) {
            this.parkLongitude = parkLongitude;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }
    }

    /**
     * Same layout as ParkInfoBean: a static nested serializable class with plain field accessors.
     */
    public static class TradeInfoBean extends BaseBean{

        private String createBy;
        /**
         * tradeAncestors and tradeParentId are stored exactly as given; this class does not split
         * or resolve them.
         */
        private String tradeAncestors;
        private String tradeId;
        private String tradeName;
        private String tradeParentId;
        private String updateBy;

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getTradeAncestors() {
            return tradeAncestors;
        }

        public void setTradeAncestors(String tradeAncestors) {
            this.tradeAncestors = tradeAncestors;
        }

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getTradeParentId() {
            return tradeParentId;
        }

        public void setTradeParentId(String tradeParentId) {
            this.tradeParentId = tradeParentId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }
    }
}
