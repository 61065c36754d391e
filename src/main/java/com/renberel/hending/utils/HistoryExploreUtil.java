/*
 * Keeps the ExploreBean history in a static list and mirrors it as JSON in preferences under
 * his_info. init or a lazy getHisInfo loads it, setHisInfo replaces and stores it, and clearData
 * resets the list, the preference value and the database.
 */
package com.renberel.hending.utils;

import android.text.TextUtils;

import com.renberel.hending.bean.ExploreBean;
import com.renberel.hending.db.DataBaseHelper;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import java.util.List;

/****************************************************************************************************
 * 描述: 缓存的历史信息
 *
 ****************************************************************************************************/
public class HistoryExploreUtil {
    private static List<ExploreBean> mExploreList;
    private static final String HIS_INFO="his_info";

    /**
     * 从缓存获取数据
     */
    public static void init(){
        mExploreList= GsonUtil.gsonToListBean(SharePreferenceUtil.getString(HIS_INFO,"",true),ExploreBean.class);
        // gsonToListBean returns an empty list for an empty or unreadable cache, and setHisInfo
        // then stores it as [].
        if(mExploreList==null||mExploreList.size()==0){
            setHisInfo(mExploreList);
        }
        FileUtil.createDefaultDir();
    }
    /**
     * 保存为成员变量和缓存
     */
    public static void setHisInfo(List<ExploreBean> myExploreList) {
        mExploreList = myExploreList;
        resaveHisInfo();
        FileUtil.createDefaultDir();
    }


    /**
     * 列表不为空时写入缓存
     */
    private static void resaveHisInfo() {
        // A null list is never written, while an empty one serializes to [] and passes this check.
        if(mExploreList!=null&&!TextUtils.isEmpty(GsonUtil.gsonToString(mExploreList))){
            SharePreferenceUtil.setValue(HIS_INFO, GsonUtil.gsonToString(mExploreList),true);
        }
    }

    /**
     * 获取历史信息列表
     */
    public static List<ExploreBean> getHisInfo() {
        if (mExploreList == null) {
            // After clearData the field is null and the cache empty, so this reload yields an
            // empty list.
            mExploreList=GsonUtil.gsonToListBean(SharePreferenceUtil.getString(HIS_INFO,"",true),ExploreBean.class);
        }
        return mExploreList;
    }

    /**
     * 清除历史信息和数据库数据
     */
    public static void clearData() {
        mExploreList=null;
        SharePreferenceUtil.setValue(HIS_INFO,"",true);
        DataBaseHelper.getInstance().cleanDBData();
    }
}
