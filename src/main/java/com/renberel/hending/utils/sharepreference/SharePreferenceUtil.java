/*
 * Each read and write looks up one of two private preference files through the application
 * instance, taking the global file when isGlobal is true. When that instance is null, reads return
 * the default and writes do nothing. Writes use apply, so in-memory values change at once and
 * reach disk in the background.
 */
package com.renberel.hending.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.renberel.hending.base.BaseApplication;

/****************************************************************************************************
 * 描述: SharedPreferences 存储
 *
 * 两个存储：普通存储保存与登录用户相关的数据，退出登录时由 UserInfoUtil 清空；
 * 全局存储（参数 isGlobal 为 true）保存与用户无关的数据（服务器设置、版本号、首次启动标志、搜索历史等），
 * 退出登录时保留。
 ****************************************************************************************************/
public class SharePreferenceUtil {

    private static final String SP_NAME = "hending_sp";
    private static final String SP_NAME_GLOBAL = "hending_sp_global";

    /**
     * Looked up on every call rather than cached; the system keeps one SharedPreferences object
     * per file name, so repeated lookups get the same instance.
     */
    private static SharedPreferences getSp(boolean isGlobal) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(isGlobal ? SP_NAME_GLOBAL : SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 普通存储中的字符串，没有时返回 ""
     */
    public static String getString(String key) {
        // Reads the non-global store with an empty default.
        return getString(key, "", false);
    }

    /**
     * 没有时返回 defValue，defValue 为 null 时返回 ""
     */
    public static String getString(String key, String defValue, boolean isGlobal) {
        String value = null;
        SharedPreferences sp = getSp(isGlobal);
        if (sp != null) {
            value = sp.getString(key, defValue);
        }
        // Reached when the store is missing or defValue is null, so getString(key, null, isGlobal)
        // returns "" for an absent key.
        if (value == null) {
            value = defValue == null ? "" : defValue;
        }
        return value;
    }

    public static boolean getBoolean(String key, boolean defValue, boolean isGlobal) {
        SharedPreferences sp = getSp(isGlobal);
        if (sp == null) {
            return defValue;
        }
        // Throws ClassCastException when the key holds another type, such as a string stored by
        // the String setValue.
        return sp.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue, boolean isGlobal) {
        SharedPreferences sp = getSp(isGlobal);
        if (sp == null) {
            return defValue;
        }
        return sp.getInt(key, defValue);
    }

    public static void setValue(String key, String value, boolean isGlobal) {
        SharedPreferences sp = getSp(isGlobal);
        if (sp != null) {
            // Each call applies its own editor, so several values written in a row are separate
            // writes, not one batch.
            sp.edit().putString(key, value).apply();
        }
    }

    public static void setValue(String key, boolean value, boolean isGlobal) {
        SharedPreferences sp = getSp(isGlobal);
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static void setValue(String key, int value, boolean isGlobal) {
        SharedPreferences sp = getSp(isGlobal);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    /**
     * 清空普通存储（退出登录时），全局存储不变
     */
    public static void clear() {
        SharedPreferences sp = getSp(false);
        if (sp != null) {
            // Removes every key in the non-global file, including the user JSON and login flag.
            sp.edit().clear().apply();
        }
    }
}
