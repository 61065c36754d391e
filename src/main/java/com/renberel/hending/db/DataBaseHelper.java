/*
 * Lazily creates one shared helper whose only task here is clearing cached data. cleanDBData
 * removes every stored BaseContentBean and BaseModuleConfigData object from the ObjectBox store,
 * and returns at once when no store exists.
 */
package com.renberel.hending.db;

import com.renberel.hending.bean.BaseContentBean;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ThirdPartyUtil;

import io.objectbox.BoxStore;

/****************************************************************************************************
 * 描述: 数据库（ObjectBox）
 *
 * 数据库没有建成时（ThirdPartyUtil.getBoxStore() 为 null，例如没有本地库的平台）什么也不做。
 ****************************************************************************************************/
public class DataBaseHelper {

    private static DataBaseHelper mInstance;

    private DataBaseHelper() {
    }

    /**
     * Synchronized, so two threads calling at the same time still receive the same instance.
     */
    public static synchronized DataBaseHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DataBaseHelper();
        }
        return mInstance;
    }

    /**
     * 清除数据库中的缓存数据
     */
    public void cleanDBData() {
        BoxStore boxStore = ThirdPartyUtil.getBoxStore();
        if (boxStore == null) {
            return;
        }
        try {
            // If this first removeAll throws, the second one is skipped; the exception is only
            // logged and not rethrown.
            boxStore.boxFor(BaseContentBean.class).removeAll();
            boxStore.boxFor(BaseModuleConfigData.class).removeAll();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
