/*
 * Runs once per process in onCreate. It publishes the instance for getInstance(), restores the
 * selected server into Constant from preferences, and then starts the third-party tools, the map
 * and the search history, in that order.
 */
package com.renberel.hending.base;

import android.app.Application;
import android.text.TextUtils;

import com.renberel.hending.constants.Constant;
import com.renberel.hending.ui.config.ConfigActivity;
import com.renberel.hending.ui.config.ConfigBean;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.HistoryExploreUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ThirdPartyUtil;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

/****************************************************************************************************
 * 描述: Application
 *
 * 启动时恢复服务器设置，再初始化数据库、内置浏览器、定位和搜索历史。
 ****************************************************************************************************/
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";

    /**
     * Null until onCreate assigns it, so getInstance() returns null to any caller that runs before
     * that.
     */
    private static BaseApplication mInstance;

    public static BaseApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so the initializers below can already reach the
        // application through getInstance().
        mInstance = this;

        initHost();

        ThirdPartyUtil.initTools();
        ThirdPartyUtil.initMap();
        HistoryExploreUtil.init();
    }

    /**
     * 恢复服务器设置：全局存储的 "selected" 是服务器切换页（ConfigAdapter）选中的 ConfigBean。
     * 没有存储或无法解析时，使用 Constant 的默认值（ConfigActivity.getFinalData() 中的正式服）。
     */
    private void initHost() {
        String selected = SharePreferenceUtil.getString(ConfigActivity.SELECTED, "", true);
        // With no saved choice this returns at once, skipping even the Trace log and leaving
        // Constant's defaults in place.
        if (TextUtils.isEmpty(selected)) {
            return;
        }
        try {
            ConfigBean bean = GsonUtil.gsonToBean(selected, ConfigBean.class);
            // The three settings are copied together only when the saved bean names a host. A bean
            // with an empty hostName therefore changes nothing, rather than mixing its values with
            // the defaults.
            if (bean != null && !TextUtils.isEmpty(bean.hostName)) {
                Constant.mHost = bean.hostName;
                Constant.mSystemEnvironment = bean.systemEnvironment;
                Constant.mIsDebug = bean.isDebug;
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        Trace("host=" + Constant.mHost + " debug=" + Constant.mIsDebug + " environment=" + Constant.mSystemEnvironment);
    }

    /**
     * 调试日志
     */
    public static void Trace(String msg) {
        LogUtil.d(TAG, msg);
    }
}
