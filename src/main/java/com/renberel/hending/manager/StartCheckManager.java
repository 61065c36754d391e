/*
 * Checks the server for a newer app version, downloads the new APK and hands it to the system
 * installer. start() registers the device with the backend once per instance and stores the
 * returned DeviceBean, whose version, URL and status decide which event goes to the listener. The
 * caller then runs startDownload(), which streams the APK into apkPath and reports progress,
 * success or error through the same listener; showNotification and installApk are driven by the
 * caller from those events. The volatile checkStarted flag is shared by start(), the download loop
 * and cancelCheck(), both to block repeat checks and to stop a running download.
 */
package com.renberel.hending.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.DeviceBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.OKHttpManager;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DevicesUtil;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 启动检查
 * <p>
 * 版本更新：更新信息与下载
 */
public class StartCheckManager {

    /**
     * 应用有新版本
     */
    public static final int APP_NEW_VERSION = 1;
    /**
     * 检查完毕
     */
    public static final int START_CHECK_FINISH = 2;
    /**
     * 新版本下载进度
     */
    public static final int APK_DOWNLOAD_PROGRESS = 3;
    /**
     * 忽略应用新版本
     */
    public static final int MSG_IGNORE_NEW_VERSION = 4;
    /**
     * 替换安装包下载成功
     */
    public static final int APK_DOWNLOAD_SUCCESS = 5;
    /**
     * 替换安装包下载失败
     */
    public static final int APK_DOWNLOAD_ERROR = 6;
    /**
     * 强制更新版本
     */
    public static final int APK_FORCE_NEW_VERSION = 7;


    /**
     * Lazily created singleton, cleared by destroy() so that the next get() builds a fresh
     * instance.
     */
    private static StartCheckManager instance;

    /**
     * True from start() until the download ends; the download loop keeps reading only while it is
     * true, so clearing it (cancelCheck) stops the transfer at the next chunk.
     */
    private volatile boolean checkStarted = false;
    private Context mContext;
    private File updateApkSaveFolder;
    private StartCheckListener startCheckListener;
    /**
     * Last server reply from checkUpdate; null until that call succeeds, and downloadFile and
     * deleteApk do nothing without it.
     */
    private DeviceBean updateInfo;
    /**
     * Target file for the download, set by checkUpdate as the cache dir plus version plus ".apk".
     */
    private String apkPath;

    /**
     * Created on the first showNotification call and reused, so every later call only updates the
     * text and progress.
     */
    private Notification.Builder builder;
    private NotificationManager notificationManager;

    private final String CHANNEL_ID = "UPDATE"; // 通知渠道ID
    private final String CHANNEL_NAME = "UPDATE-CONTENT";  //通知渠道名称

    /**
     * 实例化
     *
     * @param mContext
     */
    public static StartCheckManager get(Context mContext) {
        // Only the context from the first call is kept; later calls return the existing instance
        // and ignore their argument.
        if (instance == null)
            instance = new StartCheckManager(mContext);
        return instance;
    }

    private StartCheckManager(Context mContext) {
        this.mContext = mContext;
        // Makes sure the update cache folder exists before any APK path inside it is written.
        this.updateApkSaveFolder = new File(FileUtil.getUpdateCacheDir());
        if (!updateApkSaveFolder.exists())
            updateApkSaveFolder.mkdirs();
    }

    /**
     * 设置核查监听
     *
     * @param startCheckListener
     * @return
     */
    public StartCheckManager startCheckListener(StartCheckListener startCheckListener) {
        this.startCheckListener = startCheckListener;
        return this;
    }

    /**
     * 开始检查：非反复开启（同一个实例对象）
     */
    public synchronized void start() {
        // A second call is ignored until the download's finally block resets the flag, so one
        // instance runs only one check at a time.
        if (checkStarted)
            return;

        checkStarted = true;
        // 版本更新
        this.checkUpdate();
    }

    public DeviceBean getUpdateBean() {
        return updateInfo;
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        // Device details sent to registerDevice; the reply doubles as the update info.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("deviceAppVersion", Util.getVersionCode());
        map.put("deviceBrand", Build.BRAND);
        map.put("deviceCode", Util.getDeviceId(mContext));
        map.put("deviceHeight", ResourcesUtil.getScreenHeight());
        map.put("devicePushId", SharePreferenceUtil.getString("pushid"));
        map.put("deviceSystemVersion", DevicesUtil.getSystemVersion());
        map.put("deviceType", "android");
        map.put("deviceWidth", ResourcesUtil.getScreenWidth());
        map.put("source", "");
        RetrofitClient.getInstance().create(BaseApi.class)
                .registerDevice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<DeviceBean>(BaseApplication.getInstance(), false) {
                    @Override
                    public void onSuccess(BaseResponseBean<DeviceBean> bean, DeviceBean deviceBean) {

                        // Stored even when null so getUpdateBean reflects the latest reply.
                        updateInfo = deviceBean;
                        try {
                            if (updateInfo == null)
                                return;

                            // Goes on only when the server version differs from the installed
                            // version code and a non-empty download URL is given; otherwise no
                            // event is sent.
                            if (!(updateInfo.getVersion() != Util.getVersionCode() && updateInfo.getUrl() != null && updateInfo.getUrl().length() != 0))
                                return;

                            // Status 0 means an optional update, 1 a forced one; any other value
                            // only shows a toast. In both known cases a leftover file for that
                            // version, e.g. "<cacheDir>12.apk" for version 12, is removed first so
                            // the download starts from an empty file.
                            if (updateInfo.getStatus() == 0) { //正常更新
                                apkPath = FileUtil.getUpdateCacheDir() + updateInfo.getVersion() + ".apk";
                                if (FileUtil.isFileExist(apkPath))
                                    FileUtil.deleteFile(apkPath);
                                callback(APP_NEW_VERSION, "");
                            } else if (updateInfo.getStatus() == 1) { //强制更新
                                apkPath = FileUtil.getUpdateCacheDir() + updateInfo.getVersion() + ".apk";
                                if (FileUtil.isFileExist(apkPath))
                                    FileUtil.deleteFile(apkPath);
                                callback(APK_FORCE_NEW_VERSION, "");
                            } else
                                ToastUtil.showCustomToast(mContext, "更新状态为非法类型");

                        } catch (Exception e) {
                            BaseApplication.Trace("版本更新接口数据解析发生异常");
                        }

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        // A failed check is reported with the download error code and the server
                        // message; deleteApk returns early if no update info was stored yet.
                        super.onFailed(bean, code, msg);
                        callback(APK_DOWNLOAD_ERROR, msg);
                        deleteApk();
                    }
                });
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // Runs off the caller's thread; OkHttp's enqueue then delivers the response on its own
        // callback thread, so listener events from the download do not arrive on the main thread.
        new Thread(() -> {
            downLoadFile();//本地后台方式
        }).start();
    }

    /**
     * 下载安装包
     */
    private void downLoadFile() {
        // Nothing is downloaded, and no event is sent, unless checkUpdate stored a version and a
        // URL.
        if (updateInfo == null || updateInfo.getVersion() == null || TextUtils.isEmpty(updateInfo.getUrl())) {
            return;
        }
        URL url;
        try {
            url = new URL(updateInfo.getUrl());
            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            // A malformed URL is only logged below, so the listener gets no event in that case.
            OKHttpManager.getInstance().getOtherClient().newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    callback(APK_DOWNLOAD_ERROR, "");
                    deleteApk();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    // 只有完整读完才算下载成功
                    boolean downloaded = false;
                    try {
                        is = response.body().byteStream();
                        // A non-2xx response returns here, and the finally block then reports
                        // APK_DOWNLOAD_ERROR and deletes the file.
                        if (!response.isSuccessful())
                            return;
                        final long total = response.body().contentLength();
                        long current = 0;

                        File file = new File(apkPath);
                        if (file.exists()) {
                            file.delete();
                        } else {
                            file.createNewFile();
                        }
                        // Makes the file readable by all users, not just the owner.
                        file.setReadable(true, false);
                        fos = new FileOutputStream(file);

                        while (true) {
                            len = is.read(buf);
                            if (len == -1) {
                                fos.flush();
                                downloaded = true;
                                break;
                            }
                            // Cancelled mid-transfer: streams are closed and the finally block
                            // still runs, reporting an error and deleting the partial file; after
                            // cancelCheck the listener is already null, so that report is dropped.
                            if (!checkStarted){
                                try {
                                    fos.close();
                                    if (is != null)
                                        is.close();
                                } catch (IOException e) {
                                    LogUtil.e(e);
                                }
                                return;
                            }

                            fos.write(buf, 0, len);
                            current += len;
                            if (total > 0) {
                                // Percent of bytes written, e.g. 1024 of 4096 bytes gives 25;
                                // skipped when the server sends no content length (total is -1).
                                int progess = (int) (current * 1.0f / total * 100f);
                                callback(APK_DOWNLOAD_PROGRESS, progess + "");
                            }
                        }
                    } catch (Exception e) {
                        // 失败回调与删除安装包统一在 finally 中处理
                    }
                    finally {
                        // Resets the flag in every outcome, so start() may run a new check
                        // afterwards.
                        checkStarted = false;
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        // Only a read that hit end of stream counts as success; any exception or
                        // early return ends as an error with the file removed.
                        if (downloaded) {
                            callback(APK_DOWNLOAD_SUCCESS, apkPath);
                        } else {
                            callback(APK_DOWNLOAD_ERROR, "");
                            deleteApk();
                        }

                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e1) {
                            }
                        }
                    }
                }
            });
        } catch (MalformedURLException e) {
            LogUtil.e(e);
        }
    }

    /**
     * 核查事件回调
     * @param eventCode
     * @param param
     */
    private void callback(int eventCode, String param) {
        // Events are dropped once release() or destroy() has cleared the listener.
        if (startCheckListener == null)
            return;
        startCheckListener.onStartCheckEvent(eventCode, param);
    }

    /**
     * 释放资源
     */
    private void release() {
        startCheckListener = null;
    }

    /**
     * 释放实例对象
     */
    public static void destroy() {
        // The listener is cleared before the reference, so callbacks still running on the old
        // instance have no one to notify.
        if (instance == null)
            return;
        instance.release();
        instance = null;
    }

    /**
     * 取消检查
     */
    public void cancelCheck() {
        // Has an effect only while a check or download is in progress; it clears the flag the
        // download loop polls, then drops the listener and the singleton.
        if (checkStarted) {
            checkStarted = false;
            release();
            destroy();
        }
    }

    /**
     * 删除安装包
     */
    private void deleteApk() {
        // Needs the update info as well as apkPath, so it is a no-op before a successful check.
        if (updateInfo == null || updateInfo.getVersion() == null)
            return;
        File apkFile = new File(apkPath);
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }

    /**
     * 显示常驻通知，用于显示下载进度
     *
     * @param currentPosition 大于等于100显示更新完成；等于-1显示下载失败
     */
    public void showNotification(int currentPosition) {
        // The manager and builder are set up together, so the builder is non-null whenever
        // notificationManager is.
        if (notificationManager == null) {
            notificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(BaseApplication.getInstance(), CHANNEL_ID);
            } else {
                builder = new Notification.Builder(BaseApplication.getInstance());
            }
            builder.setContentTitle("狠盯")
                    .setContentText("正在更新")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false); //点击通知以后通知不自动消失

        }

        // On Android 8.0 and later a notification needs a channel; it is registered on every call
        // with the same ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        // Values of 100 or more and -1 remove the progress bar; any other value, e.g. 40, shows
        // "正在更新40%" with a 0–100 bar.
        if (currentPosition >= 100) {

            builder.setContentText("更新完成，正在安装").setProgress(0, 0, false);
        } else if (currentPosition == -1) {
            builder.setContentText("下载失败").setProgress(0, 0, false);
        } else {
            builder.setContentText("正在更新" + currentPosition + "%").setProgress(100, currentPosition, false);
        }
        // Fixed ID 1, so each call replaces the same notification.
        notificationManager.notify(1, builder.build());
    }

    /**
     * 安装应用
     */
    public void installApk() {
        // Does nothing until checkUpdate has set apkPath.
        if (mContext == null || TextUtils.isEmpty(apkPath))
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(apkPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.renberel.hending", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            File file = new File(apkPath);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * 核查监听（回调）
     */
    public interface StartCheckListener {

        /**
         * 核查发生事件(回调)
         * @param code {@link #START_CHECK_FINISH}
         *             {@link #APP_NEW_VERSION}
         */
        void onStartCheckEvent(int code, String... params);

    }
}
