/*
 * Lazily created singleton that guards a one-time start: the first start() call sets isStarted and
 * writes a debug log, and every later call on the same instance does nothing.
 */
package com.renberel.hending.utils;

/****************************************************************************************************
 * 描述: 定位
 *
 * 这里没有地图 SDK：start() 只记录启动，不做定位。
 ****************************************************************************************************/
public class AMapUtil {

    private static AMapUtil mInstance;
    private boolean isStarted;

    private AMapUtil() {
    }

    /**
     * Synchronized so that callers racing on the first access share a single instance.
     */
    public static synchronized AMapUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AMapUtil();
        }
        return mInstance;
    }

    public void start() {
        if (!isStarted) {
            isStarted = true;
            LogUtil.d("AMapUtil", "定位未接入，不做定位");
        }
    }
}
