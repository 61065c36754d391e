/*
 * Holds what login returns: the token, its expire value, and a nested UserBaseInfo with the user's
 * id, name, phone number, avatar, binding flag, role list, company info and extended fields.
 * ExtendFieldsBean carries only the userAgreement flag. Every member is a plain field with a
 * getter and setter; nothing here checks roles, compares expire with the clock or refreshes the
 * token.
 */
package com.renberel.hending.bean;

import java.util.List;

/**
 * 登录返回：token 与用户信息，由 UserInfoUtil 保存
 */
public class UserInfo extends BaseBean {

    private String token;
    /**
     * token 的有效期，原样保存
     */
    private String expire;
    /**
     * Null until set, so callers must check it before reading any nested field such as roles.
     */
    private UserBaseInfo user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public UserBaseInfo getUser() {
        return user;
    }

    public void setUser(UserBaseInfo user) {
        this.user = user;
    }

    /**
     * 用户基本信息（/app/v1/user/info 的 data）
     */
    public static class UserBaseInfo extends BaseBean {

        private String userId;
        private String userName;
        private String phonenumber;
        private String avatar;
        /**
         * 是否已绑定微信
         */
        private boolean bindOpenCode;
        /**
         * 角色标识：public 可上传取证，admin 可初审，boss 可终审（UserInfoUtil 据此判断权限）
         */
        private List<String> roles;
        private CompanyInfoBean companyInfo;
        private ExtendFieldsBean extendFields;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Reports false unless set, so a user whose flag was never filled in counts as not bound.
         */
        public boolean isBindOpenCode() {
            return bindOpenCode;
        }

        public void setBindOpenCode(boolean bindOpenCode) {
            this.bindOpenCode = bindOpenCode;
        }

        /**
         * Returns the stored list, not a copy, so changes to it alter the user held here. It may
         * be null, and it may hold several roles at once, for example both public and admin, so
         * each permission must be checked on its own.
         */
        public List<String> getRoles() {
            return roles;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(CompanyInfoBean companyInfo) {
            this.companyInfo = companyInfo;
        }

        public ExtendFieldsBean getExtendFields() {
            return extendFields;
        }

        public void setExtendFields(ExtendFieldsBean extendFields) {
            this.extendFields = extendFields;
        }

        /**
         * Extra per-user fields; here it holds only userAgreement.
         */
        public static class ExtendFieldsBean extends BaseBean {

            /**
             * 是否已同意免责声明
             */
            private boolean userAgreement;

            /**
             * Reports false until setUserAgreement(true) runs, so a user whose agreement was never
             * recorded reads as not agreed.
             */
            public boolean isUserAgreement() {
                return userAgreement;
            }

            public void setUserAgreement(boolean userAgreement) {
                this.userAgreement = userAgreement;
            }
        }
    }
}
