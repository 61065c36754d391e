/*
 * Initializes third-party components: a shared ObjectBox database store, the X5 web core and the
 * map service. initTools opens the store first. It then initializes the web core only when the
 * current process name equals the package name, so other processes of the app skip it. The store
 * lives in a static field handed out by getBoxStore, which returns null until initDB has
 * succeeded.
 */
package com.renberel.hending.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.smtt.sdk.QbSdk;
import com.renberel.hending.MyObjectBox;
import com.renberel.hending.base.BaseApplication;

import io.objectbox.BoxStore;

public class ThirdPartyUtil {

    public static final String TAG = "ThirdPartyUtil";

    private static BoxStore mBoxStore;

    public static BoxStore getBoxStore(){
        return mBoxStore;
    }

    public static void initTools() {
        // 数据库
        initDB();
        // 内置浏览器
        String processName = getProcessName(BaseApplication.getInstance());
        // An empty name, which is what a failed lookup returns, is treated as not the main
        // process.
        if (!TextUtils.isEmpty(processName) && processName.equals(BaseApplication.getInstance().getPackageName())) {
            initX5();
        }
    }

    public static void initMap() {
        //地图
        try {
            AMapUtil.getInstance().start();
        } catch (Exception e) {
            LogUtil.e(e, true);
        }
    }

    public static void initDB() {
        // Repeated calls reuse the first store. If building throws, the field stays null and a
        // later call retries.
        if (mBoxStore == null) {
            try {
                mBoxStore = MyObjectBox.builder().androidContext(BaseApplication.getInstance()).build();
            } catch (Throwable e) {
                LogUtil.e(e, true);
            }
        }
    }

    private static void initX5() {
        try {
            //x5内核初始化接口
            QbSdk.initX5Environment(BaseApplication.getInstance(),  new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {

                }
                @Override
                public void onViewInitFinished(boolean b) {
                    LogUtil.v("onViewInitFinished is "+b);
                }
            });
        } catch (Exception e) {
            LogUtil.e(e, true);
        }
    }

    // 获取当前进程名
    private static String getProcessName(Context context) {
        String processName = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mngr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mngr == null) {
                return processName;
            }
            // The running-process list is scanned for this pid. With no match, or on any error,
            // the empty string is returned.
            for (ActivityManager.RunningAppProcessInfo process : mngr.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        } catch (Throwable e) {
        }
        return processName;
    }
}
