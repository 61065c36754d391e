/*
 * Rejects clicks that come within 800 ms of the last accepted click, using one static timestamp
 * shared by every caller.
 */
package com.renberel.hending.utils;

/****************************************************************************************************
 * 描述: 防止重复点击
 ****************************************************************************************************/
public class NoDoubleClickUtils {

    private static final long SPACE_TIME = 800;
    private static long lastClickTime;

    /**
     * 距上一次点击不到 SPACE_TIME 毫秒时返回 true
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick = currentTime - lastClickTime < SPACE_TIME;
        // Only accepted clicks move the timestamp. Example: clicks at 0, 500 and 900 ms give 500
        // rejected and 900 accepted, since 900 - 0 >= 800.
        if (!isDoubleClick) {
            lastClickTime = currentTime;
        }
        return isDoubleClick;
    }
}
