/*
 * Supplies a fixed Locale.CHINA for date formatting, so weekday and month text stays Chinese
 * whatever the device language is.
 */
package com.renberel.hending.utils;

import java.util.Locale;

/****************************************************************************************************
 * 描述: 日期格式使用的语言环境
 ****************************************************************************************************/
public class LocaleUtil {

    /**
     * 日期与星期按中文格式化
     */
    public static Locale getDefault() {
        return Locale.CHINA;
    }
}
