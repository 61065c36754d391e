/*
 * Converts dp to whole pixels by delegating to ResourcesUtil.dip2px, which scales by the
 * application display density and rounds half up.
 */
package com.renberel.hending.utils;

/****************************************************************************************************
 * 描述: 尺寸转换
 ****************************************************************************************************/
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(float dpValue) {
        return ResourcesUtil.dip2px(dpValue);
    }
}
