/*
 * Service that, right after it starts, compares the app version code stored in shared preferences
 * with the current one and stores the current one when they differ. The running instance is
 * published through a static field that getInstance reads and onDestroy clears. The check is
 * scheduled on a main-thread Handler, which startWork resets before each post.
 */
package com.renberel.hending.service;

import android.os.Handler;

import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

public class ConfigVersionService extends BaseService {

    private static final int MIN_EXPIRATION = 30000;

    private static final String VERSION_CODE_CACHE = "version_code_cache";

    private static final String CONF_VERSION_BEAN = "conf_version_bean";

    private static ConfigVersionService instance;

    public static synchronized ConfigVersionService getInstance() {
        return instance;
    }

    private Handler mHandler = new Handler();

    private Runnable mRunnable = () -> getConfVersion();

    @Override
    public void init() {
        super.init();
        instance = this;
        startWork(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (ConfigVersionService.class) {
            // The static is cleared only if it still points to this object, so a newer instance is
            // not wiped out.
            if (instance == this) {
                instance = null;
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void startWork(int expiration) {
        if (Constant.isDebug()) {
            // In debug builds any positive delay becomes 30000 ms; for example, 600000 turns into
            // 30000, while 0 stays an immediate post.
            expiration = expiration > 0 ? MIN_EXPIRATION : expiration;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Removing pending posts first keeps at most one scheduled check.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mRunnable, expiration);
    }

    //获取配置信息
    private void getConfVersion() {
        checkVersion();
    }

    //判断app版本号是否发生了变化
    private void checkVersion() {
        int versionCodeCache = SharePreferenceUtil.getInt(VERSION_CODE_CACHE, 0, true);
        if (versionCodeCache != Util.getVersionCode()) {//版本号发生变化：保存新的版本号
            SharePreferenceUtil.setValue(VERSION_CODE_CACHE, Util.getVersionCode(), true);
        }
    }

}
