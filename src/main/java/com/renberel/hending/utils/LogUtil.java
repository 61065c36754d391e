/*
 * Wraps android.util.Log with one shared tag and prints only when Constant.isDebug() is true.
 * Errors can be forced out with isForce. Every message goes through String.valueOf.
 */
package com.renberel.hending.utils;

import android.util.Log;

import com.renberel.hending.constants.Constant;

/****************************************************************************************************
 * 描述: 日志工具，调试模式（Constant.isDebug()）下输出
 ****************************************************************************************************/
public class LogUtil {

    private static final String TAG = "hending";

    /**
     * Checked on every call, so a change in debug state takes effect right away.
     */
    private static boolean isShow() {
        return Constant.isDebug();
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isShow()) {
            // String.valueOf turns a null message into "null" instead of handing null to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isShow()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void v(String msg) {
        if (isShow()) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (isShow()) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        e(e, false);
    }

    /**
     * @param isForce 为 true 时非调试模式也输出（用于初始化失败等）
     */
    public static void e(Throwable e, boolean isForce) {
        // isForce bypasses the debug check, so this error is written in release builds too.
        if (isForce || isShow()) {
            Log.e(TAG, getStackTraceString(e));
        }
    }

    public static String getStackTraceString(Throwable e) {
        // A null throwable logs an empty string instead of throwing.
        if (e == null) {
            return "";
        }
        return Log.getStackTraceString(e);
    }
}
