/*
 * Keeps the fingerprint-login flags per account in the global preference store, with a cache in
 * static fields. init loads the stored JSON for an account into mBindInfo. getBindInfo reloads
 * whenever the cached account differs from the stored current account. Every setter changes the
 * cached object and then saves it back under the cached account's key.
 */
package com.renberel.hending.utils;

import android.text.TextUtils;

import com.renberel.hending.bean.FingerBindInfo;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

/****************************************************************************************************
 * 描述: 指纹登录设置
 *
 * 保存在全局存储中（退出登录后仍在）：最近登录的账号，以及每个账号的指纹绑定信息（FingerBindInfo）。
 ****************************************************************************************************/
public class FingerUtils {

    private static final String CUR_ACCOUNT = "finger_cur_account";
    /**
     * The account is appended to this prefix, so each account gets its own key, e.g.
     * "finger_bind_info_" + "alice".
     */
    private static final String BIND_INFO = "finger_bind_info_";

    /**
     * Cache of the account whose bind info is loaded; static and not synchronized.
     */
    private static String mAccount;
    private static FingerBindInfo mBindInfo;

    /**
     * 最近登录的账号，没有时为 ""
     */
    public static String getCurAccount() {
        return SharePreferenceUtil.getString(CUR_ACCOUNT, "", true);
    }

    public static void setCurAccount(String account) {
        SharePreferenceUtil.setValue(CUR_ACCOUNT, account == null ? "" : account, true);
    }

    /**
     * 读取账号的绑定信息
     */
    public static void init(String account) {
        // A null account is stored as "", so a null account and "" share one preference key.
        mAccount = account == null ? "" : account;
        mBindInfo = null;
        String json = SharePreferenceUtil.getString(BIND_INFO + mAccount, "", true);
        if (!TextUtils.isEmpty(json)) {
            mBindInfo = GsonUtil.gsonToBean(json, FingerBindInfo.class);
        }
        // With nothing stored, or when parsing yields null, a fresh FingerBindInfo is used, so
        // callers never see null.
        if (mBindInfo == null) {
            mBindInfo = new FingerBindInfo();
        }
    }

    private static FingerBindInfo getBindInfo() {
        // Reloading when the accounts differ means that after setCurAccount the next read or write
        // uses the new account's data without an explicit init.
        if (mBindInfo == null || !TextUtils.equals(mAccount, getCurAccount())) {
            init(getCurAccount());
        }
        return mBindInfo;
    }

    private static void save() {
        // Writes under mAccount, the account loaded last, which getBindInfo has just aligned with
        // the current account.
        SharePreferenceUtil.setValue(BIND_INFO + mAccount, GsonUtil.gsonToString(mBindInfo), true);
    }

    /**
     * 当前账号是否绑定了指纹登录
     */
    public static boolean isBind() {
        return getBindInfo().isBind();
    }

    public static void setIsBind(boolean isBind) {
        getBindInfo().setBind(isBind);
        save();
    }

    /**
     * 是否已提示过绑定指纹登录
     */
    public static boolean isBindRemind() {
        return getBindInfo().isBindRemind();
    }

    public static void setIsBindRemind(boolean isBindRemind) {
        getBindInfo().setBindRemind(isBindRemind);
        save();
    }
}
