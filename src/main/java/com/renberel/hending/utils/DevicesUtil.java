/*
 * Reads the running platform's release string and numeric API level directly from Build.VERSION,
 * with no caching.
 */
package com.renberel.hending.utils;

import android.content.Context;
import android.os.Build;

/****************************************************************************************************
 * 描述: 设备信息
 ****************************************************************************************************/
public class DevicesUtil {

    /**
     * 系统版本号，如 "9"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 系统 API level
     */
    public static int getAndroidSDKVersion(Context context) {
        // Returns an int such as 28, which suits numeric comparison, unlike the release string
        // from getSystemVersion.
        return Build.VERSION.SDK_INT;
    }
}
