/*
 * Switches the status bar to dark icons and text by adding the light-status-bar flag to the
 * window's decor view. It returns 3 on Android 6.0 (API 23) and above, and 0 on older systems or
 * when there is no activity or window.
 */
package com.renberel.hending.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/****************************************************************************************************
 * 描述: 状态栏
 ****************************************************************************************************/
public class StatusBarUtil {

    /**
     * 状态栏深色字体（浅色模式）
     *
     * @return 0: 不支持，3: Android 6.0 及以上系统方式
     */
    public static int StatusBarLightMode(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the flag into the current visibility, so other system UI flags already set on
            // the decor view are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }
}
