/*
 * Wraps three commonly used BaseApi calls in static helpers. Each helper builds its parameters,
 * creates the API through the shared RetrofitClient instance, and runs the request on an
 * io-scheduler thread. The result is handed to the given HDConsumer on the Android main thread.
 * Nothing is returned, so the caller learns the outcome only through the consumer.
 */
package com.renberel.hending.base;

import android.content.Context;
import android.os.Build;

import com.renberel.hending.bean.DeviceBean;
import com.renberel.hending.bean.OssStsBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DevicesUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/****************************************************************************************************
 * 描述: 多处使用的请求，结果在主线程回调
 ****************************************************************************************************/
public class BaseBusiness {

    /**
     * 获取文件在 OSS 上的存放路径
     *
     * @param fileName 文件名
     */
    public static void PostFileNameHttp(Context context, String fileName, HDConsumer<String> consumer) {
        YBHMap<String, Object> map = new YBHMap<>();
        // A null name is sent as an empty string, which keeps the value non-null for @QueryMap,
        // since Retrofit refuses to encode null values.
        map.put("fileName", fileName == null ? "" : fileName);
        RetrofitClient.getInstance().create(BaseApi.class)
                .getFileName(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 获取 OSS 上传的临时凭证
     */
    public static void PostOssStsHttp(Context context, HDConsumer<OssStsBean> consumer) {
        RetrofitClient.getInstance().create(BaseApi.class)
                .getOssSts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 上传设备信息与推送 id
     */
    public static void PostDeviceHttp(Context context, String pushId, HDConsumer<DeviceBean> consumer) {
        YBHMap<String, Object> map = new YBHMap<>();
        // The map holds the app version, brand, device id, screen size, system version and push
        // id. deviceType is always the literal "android" and source is always empty.
        map.put("deviceAppVersion", Util.getVersionCode());
        map.put("deviceBrand", Build.BRAND);
        map.put("deviceCode", Util.getDeviceId(context));
        map.put("deviceHeight", ResourcesUtil.getScreenHeight());
        // A null pushId becomes "" for the same @QueryMap reason as in PostFileNameHttp.
        map.put("devicePushId", pushId == null ? "" : pushId);
        map.put("deviceSystemVersion", DevicesUtil.getSystemVersion());
        map.put("deviceType", "android");
        map.put("deviceWidth", ResourcesUtil.getScreenWidth());
        map.put("source", "");
        RetrofitClient.getInstance().create(BaseApi.class)
                .registerDevice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
