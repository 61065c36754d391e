/*
 * Connects a web page to native features and sends the results back into the page as JavaScript.
 * handleJs joins className and methodName into a key, switches on it, parses the params JSON with
 * GsonUtil, and replies through nativeSendResult under the caller's id; keys it does not know go
 * to an optional OnHandleJsLisenter. Events that happen later, such as a shake, an audio download,
 * a microphone level, QR popup actions or a nav button click, are sent with publish under fixed
 * event ids. Both paths wrap code, msg and data in a BaseResponseBean, escape the JSON into a
 * single-quoted JS literal, and load it into the web view as a javascript: URL. Sensor, audio
 * player, microphone and scan-dialog state live in fields shared between the dispatcher, the
 * handlers and the lifecycle entry points.
 */
package com.renberel.hending.ui.webview.normal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.ui.webview.DownloadBean;
import com.renberel.hending.ui.webview.DownloadService;
import com.renberel.hending.ui.webview.Downloader;
import com.renberel.hending.ui.webview.JSHelperBean;
import com.renberel.hending.ui.webview.MicroPhoneHelper;
import com.renberel.hending.ui.webview.WebViewConstant;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.image.ImageUtil;
import com.renberel.hending.utils.zxing.QRCodeGenerateUtil;
import com.renberel.hending.utils.zxing.decode.RGBLuminanceSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：js交互辅助类
 */

public class NormalJSHelper implements WebViewConstant {

    /**
     * Message code that the sensor listener sends to mShakeHandler. The handler publishes a shake
     * only for messages carrying this code and ignores any other code.
     */
    private static final int SENSOR_SHAKE = 10;
    /**
     * Used for system services, assets, starting DownloadService, dialogs and navigation;
     * showShare needs it to be a BaseActivity and the scan path checks for Activity.
     */
    private Context mContext;
    /**
     * Target of every result script; while it is null, publish, nativeSendResult and
     * loadJavascript do nothing.
     */
    private NormalWebView mWebView;
    /**
     * Supplies the event listener for title and nav calls, finish() for closing, and the
     * content-code and ZK-back state read by checkZKBack.
     */
    private NormalWebViewHelper mWebViewHelper;
    /**
     * Fallback for keys the switch in handleJs does not match; set through setOnHandleJsLisenter.
     */
    private OnHandleJsLisenter mOnHandleJsLisenter;

    //分享二维码相关
    private PopupWindow mSharePop;
    //摇一摇相关
    private SensorManager mSensorManager;
    /**
     * Null while vibration is off. startSensorManager fetches it only when hasVibration is 1, and
     * stopSensorManager clears it.
     */
    private Vibrator mVibrator;
    /**
     * Set to true by startSensorManager and cleared by the first sensor callback after that, so
     * that first reading is never treated as a shake.
     */
    private boolean mHYAShakeMonitorStart;
    /**
     * Shake readings are dropped while this is false. It starts false, so nothing is reported
     * until setIsOnResume(true) is called.
     */
    private boolean mIsOnResume;
    //音频相关
    private Map<String, MediaPlayer> mMediaPlayerMap;
    //麦克风相关
    private MicroPhoneHelper mMicroPhoneHelper;
    //扫码
    private ProgressDialog mScanProgress;

    /**
     * A listener that returns true marks the key as handled. If it returns false, or no listener
     * is set, handleJs replies with "mainError: no case".
     */
    public interface OnHandleJsLisenter {
        /**
         * 处理js接口
         *
         * @param className
         * @param beanExcute
         * @return true-调用处理成功
         */
        abstract boolean OnHandleJs(String className, JSHelperBean.ExcuteBean beanExcute);
    }

    /**
     * Only stores references; no sensor, player, microphone helper or dialog exists until a JS
     * call or lifecycle method creates it.
     */
    NormalJSHelper(Context context, NormalWebView webView, NormalWebViewHelper webViewHelper) {
        this.mContext = context;
        this.mWebView = webView;
        this.mWebViewHelper = webViewHelper;
    }

    /**
     * The host passes its resume state here; the shake listener checks it on every sensor event.
     */
    void setIsOnResume(boolean isOnResume) {
        this.mIsOnResume = isOnResume;
    }

    /**
     * 主流程处理js
     */
    void handleJs(JSHelperBean.ExcuteBean excuteBean) {
        // A null bean is ignored and gets no reply, because there is no call id to answer to.
        if (excuteBean != null) {
            LogUtil.i("handleJs --> excuteBean = " + excuteBean.toString());
            // 解析结果判断
            String key = excuteBean.className + "." + excuteBean.methodName;
            // The outer catch reports anything that escapes a case with the "mainError:" prefix;
            // HYAQR.show has no try of its own, so its parse errors end up here.
            try {
                switch (key) {
                    case "HYAMySetting.get":
                        try {
                            // The beans are inner classes of JSHelperBean, so each one needs a new
                            // outer instance. Only the app version is filled in.
                            JSHelperBean.SettingBean settingBean = new JSHelperBean().new SettingBean();
                            settingBean.appVersion = Util.getVersionName();
                            nativeSendResult(0, "获取音效设置成功", settingBean, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "获取音效设置失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAShakeMonitor.start":
                        try {
                            // Missing params do not fail this call: the default bean sets
                            // hasVibration to 1, so the vibrator is on.
                            JSHelperBean.ShakeMonitorBean shakeMonitorBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ShakeMonitorBean.class);
                            if (shakeMonitorBean == null) {
                                shakeMonitorBean = new JSHelperBean().new ShakeMonitorBean();
                                shakeMonitorBean.hasVibration = 1;
                            }
                            // startSensorManager returns false only when it caught an exception.
                            boolean flag = startSensorManager(shakeMonitorBean);
                            if (flag) {
                                nativeSendResult(0, "摇一摇监测开启成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(1, "摇一摇监测开启失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "摇一摇监测开启失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAShakeMonitor.stop":
                        try {
                            stopSensorManager();
                            nativeSendResult(0, "摇一摇监测停止成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "摇一摇监测停止失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYACommonCtrl.setNav":
                        try {
                            // onCanSetNav(true) is called before onSetNav. Without a listener the
                            // call fails even when the params parsed.
                            JSHelperBean.TitleBean titleBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.TitleBean.class);
                            if (titleBean != null) {
                                if (mWebViewHelper.getOnEventListener() != null) {
                                    mWebViewHelper.getOnEventListener().onCanSetNav(true);
                                    mWebViewHelper.getOnEventListener().onSetNav(mWebView, titleBean);
                                    nativeSendResult(0, "公共控制成功", null, excuteBean.id);
                                } else {
                                    nativeSendResult(1, "公共控制失败,错误原因:OnWebViewEventListener=null", null, excuteBean.id);
                                }
                            } else {
                                nativeSendResult(1, "公共控制失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "公共控制失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAAudio.load":
                        //加载音频文件
                        try {
                            // Only starts the download. The success reply means the request was
                            // handed to DownloadService; completion or failure arrives later in
                            // onAudioReceive and is published under "hyaudio-load-complete".
                            JSHelperBean.AudioLoadBean audioLoadBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioLoadBean.class);
                            if (audioLoadBean != null) {
                                ArrayList<String> urlList = new ArrayList<>();
                                urlList.add(audioLoadBean.url);
                                // DownloadService reads the start flag and the URL list extras;
                                // here the list always holds one URL.
                                Intent intent = new Intent(mContext, DownloadService.class)
                                        .putExtra("download_flag", "download_flag_start")
                                        .putExtra("download_url_list", urlList);
                                mContext.startService(intent);
                                nativeSendResult(0, "加载音频文件成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(1, "加载音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "加载音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAAudio.play":
                        //播放音频文件
                        try {
                            // webUrl wins over path. The response reports webResourceState 0, 1 or
                            // 2 and whether the sound that is playing came from the web.
                            JSHelperBean.AudioPlayBean audioPlayBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);
                            JSHelperBean.AudioPlayResponseBean playResponseBean = new JSHelperBean().new AudioPlayResponseBean();
                            if (audioPlayBean != null) {
                                if (!TextUtils.isEmpty(audioPlayBean.webUrl)) {   //播放线上资源
                                    // Downloader looks up the record for the URL. An empty error
                                    // string from checkDownloadFile means the file is already on
                                    // disk and downloadBean.path can be played.
                                    DownloadBean downloadBean = Downloader.selectBeanForUrl(mContext, audioPlayBean.webUrl);
                                    String error = Downloader.checkDownloadFile(downloadBean);
                                    if (TextUtils.isEmpty(error)) { //已下载完成，1、直接播放，2、返回播放成功结果 ===》下载完成回调里，回调播放成功的结果
                                        // isInNative 0 makes playAudio treat path as a file path;
                                        // 1 makes it open path as an asset name.
                                        audioPlayBean.isInNative = 0;
                                        audioPlayBean.path = downloadBean.path;
                                        playAudio(audioPlayBean);
                                        playResponseBean.webResourceState = 2;  //webUrl加载完成
                                        playResponseBean.playingResourseIsInWeb = 1;  //播放web资源
                                        nativeSendResult(0, "播放音频文件成功", playResponseBean, excuteBean.id);
                                    } else {
                                        //未下载完成，1、开始下载，2、判断path，能播放path，播放，且返回播放成功的结果，否则无操作，下载完成里，回调播放成功的结果
                                        ArrayList<String> urlList = new ArrayList<>();
                                        urlList.add(audioPlayBean.webUrl);
                                        Intent intent = new Intent(mContext, DownloadService.class)
                                                .putExtra("download_flag", "download_flag_start")
                                                .putExtra("download_url_list", urlList);
                                        mContext.startService(intent);
                                        // Without an asset path the call fails, although the
                                        // download started above keeps running.
                                        if (!TextUtils.isEmpty(audioPlayBean.path)) {
                                            audioPlayBean.isInNative = 1;
                                            playAudio(audioPlayBean);
                                            playResponseBean.webResourceState = 1;  //webUrl加载中
                                            playResponseBean.playingResourseIsInWeb = 0;  //播放本地资源
                                            nativeSendResult(0, "播放音频文件成功", playResponseBean, excuteBean.id);
                                        } else {
                                            nativeSendResult(1, "播放音频文件失败,错误原因:webUrl下载未成功 && path=null", null, excuteBean.id);
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(audioPlayBean.path)) {  //播放本地资源
                                    audioPlayBean.isInNative = 1;
                                    playAudio(audioPlayBean);
                                    playResponseBean.webResourceState = 0;  //未加载web资源
                                    playResponseBean.playingResourseIsInWeb = 0;  //播放本地资源
                                    nativeSendResult(0, "播放音频文件成功", playResponseBean, excuteBean.id);
                                } else {
                                    nativeSendResult(1, "播放音频文件失败,错误原因:webUrl=null && path=null", null, excuteBean.id);
                                }
                            } else {
                                nativeSendResult(1, "播放音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "播放音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAAudio.stopPlay":
                        //停止播放音频文件
                        try {
                            // Reuses AudioPlayBean but reads only its id; an empty or null id
                            // makes stopAudio stop every player.
                            JSHelperBean.AudioPlayBean audioStopPlayBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);
                            if (audioStopPlayBean != null) {
                                stopAudio(audioStopPlayBean.id);
                                nativeSendResult(0, "停止播放音频文件成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(1, "停止播放音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "停止播放音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAAudio.micMonitorStart":
                        try {
                            JSHelperBean.MicMonitorStartBean microMonitorStartBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.MicMonitorStartBean.class);
                            if (microMonitorStartBean != null) {
                                // No success reply is sent here. The microphone helper's onStart
                                // callback sends it later with this call id.
                                startMicroPhone(excuteBean.id, microMonitorStartBean.sample);
                            } else {
                                nativeSendResult(1, "麦克风监听开始失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "麦克风监听开始失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAAudio.micMonitorStop":
                        try {
                            stopMicroPhone();
                            nativeSendResult(0, "麦克风监听结束成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "麦克风监听结束失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAScanCode.scanQR":
                        try {
                            JSHelperBean.ScanQRBean scanQRBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ScanQRBean.class);
                            if (scanQRBean != null) {
                                if (!TextUtils.isEmpty(scanQRBean.path)) {
                                    // Message 0 shows the progress dialog on the handler's thread
                                    // before decoding starts on the worker thread.
                                    mScanHandler.obtainMessage(0).sendToTarget();
                                    new Thread(() -> {
                                        // Runs off the main thread. Type 1 scans a bitmap reduced
                                        // by ImageUtil.getSmallBitmap; only if that finds nothing
                                        // does type 2 try again with its own downsampling.
                                        Result result = scanningImage(scanQRBean.path, 1);
                                        if (result == null) {
                                            result = scanningImage(scanQRBean.path, 2);
                                        }
                                        JSHelperBean.QRCodeResultBean qrCodeResultBean = new JSHelperBean().new QRCodeResultBean();
                                        if (result != null && !TextUtils.isEmpty(result.getText())) {
                                            String result1 = result.getText();
                                            // The call id travels inside the bean because the
                                            // handler answers after this method has returned.
                                            qrCodeResultBean.id = excuteBean.id;
                                            qrCodeResultBean.result = result1;
                                            mScanHandler.obtainMessage(1, qrCodeResultBean).sendToTarget();
                                        } else {
                                            qrCodeResultBean.id = excuteBean.id;
                                            mScanHandler.obtainMessage(2, qrCodeResultBean).sendToTarget();
                                        }
                                    }).start();
                                } else {
                                    // With an empty path, a failure is sent only when the context
                                    // is not an Activity; when it is an Activity, no reply is sent
                                    // from here.
                                    if (!(mContext instanceof Activity)) {
                                        nativeSendResult(1, "扫描二维码失败,错误原因:context !instanceof activity!", null, excuteBean.id);
                                    }
                                }
                            } else {
                                nativeSendResult(1, "扫描二维码失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "扫描二维码失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;

                    case "HYAQR.show":
                        // Not wrapped in its own try, so a failed parse reaches the outer catch
                        // and is reported as "mainError:".
                        JSHelperBean.QRCodeResponseBean qrResponse = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.QRCodeResponseBean.class);
                        if (qrResponse != null) {
                            // No reply is sent here. onQRCodeImageEvent answers this call id
                            // later, with type 0 on success or type 3 on failure. A context that
                            // is not a BaseActivity gets no popup and no reply.
                            showShare(qrResponse, excuteBean);
                        } else {
                            nativeSendResult(1, "显示二维码失败,错误原因:params=null", null, excuteBean.id);
                        }
                        break;
                    case "HYAQR.hide":
                        // The data bean carries code "0" in both the success and the failure
                        // reply.
                        JSHelperBean.QRCodeBean gdbQRCodeBean = new JSHelperBean().new QRCodeBean();
                        gdbQRCodeBean.code = "0";
                        try {
                            // If a popup was shown through showShare it is dismissed directly;
                            // otherwise a QRCodeHideEvent goes out on the default EventBus so that
                            // a QR screen subscribed there can hide itself.
                            if (mSharePop != null) {
                                mSharePop.dismiss();
                            } else {
                                //通知二维码页面隐藏
                                EventBus.getDefault().post(new JSHelperBean().new QRCodeHideEvent());
                            }
                            nativeSendResult(0, "隐藏二维码成功", gdbQRCodeBean, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "隐藏二维码失败,错误原因:" + LogUtil.getStackTraceString(e), gdbQRCodeBean, excuteBean.id);
                        }
                        break;
                    case "HYACommonCtrl.close":
                        try {
                            JSHelperBean.CloseBean closeBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.CloseBean.class);
                            // Goes home only when isGoHome is exactly 1. finish() runs in every
                            // case, including missing params.
                            if (closeBean != null && closeBean.isGoHome == 1) {
                                GotoActivityUtil.gotoHomeActivity(mContext, null);
                            }
                            mWebViewHelper.finish();
                            nativeSendResult(0, "关闭WebView成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "关闭WebView失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYACommonCtrl.promptU":
                        try {
                            JSHelperBean.PromptUBean promptUBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.PromptUBean.class);
                            if (promptUBean == null) {
                                nativeSendResult(1, "提示更新失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "提示更新失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYACommonCtrl.init":
                        try {
                            // The title goes to onReceivedTitle only when a listener exists; the
                            // call still reports success when there is none.
                            JSHelperBean.InitBean initBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.InitBean.class);
                            if (initBean != null) {
                                if (mWebViewHelper.getOnEventListener() != null) {
                                    mWebViewHelper.getOnEventListener().onReceivedTitle(mWebView, initBean.title);
                                }
                                nativeSendResult(0, "初始设置成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(1, "初始设置失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "初始设置失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAPrinter.smallTicket":
                        try {
                            // Each printer case parses its own bean type and passes the call id to
                            // its print method.
                            JSHelperBean.SmallTicketBean smallTicketBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.SmallTicketBean.class);
                            if (smallTicketBean != null) {
                                print(smallTicketBean, excuteBean.id);
                            } else {
                                nativeSendResult(1, "打印小票失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "打印小票失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAPrinter.billTicket":
                        try {
                            JSHelperBean.BillTicketBean billTicketBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.BillTicketBean.class);
                            if (billTicketBean != null) {
                                printBillTicket(billTicketBean, excuteBean.id);
                            } else {
                                nativeSendResult(1, "打印账单小票失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "打印账单小票失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAPrinter.orderTicket":
                        try {
                            JSHelperBean.OrderTicketBean orderTicketBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.OrderTicketBean.class);
                            if (orderTicketBean != null) {
                                printOrderTicket(orderTicketBean, excuteBean.id);
                            } else {
                                nativeSendResult(1, "打印订单小票失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "打印订单小票失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAShared.excute":
                        try {
                            JSHelperBean.SharedBean sharedBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.SharedBean.class);
                            if (sharedBean == null) {
                                nativeSendResult(1, "发起分享失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "发起分享失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    default:
                        // The listener receives the joined key, for example "HYAFoo.bar", not the
                        // class name alone.
                        if (mOnHandleJsLisenter == null || !mOnHandleJsLisenter.OnHandleJs(key, excuteBean)) {
                            nativeSendResult(1, "mainError: no case", null, excuteBean.id);
                        }
                        break;
                }
            } catch (Exception e) {
                LogUtil.e(e);
                // The "mainError:" prefix tells the page that the failure came from outside the
                // per-case handling.
                nativeSendResult(1, "mainError:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null sends every unknown key to the "no case" reply.
     */
    public void setOnHandleJsLisenter(OnHandleJsLisenter onHandleJsLisenter) {
        this.mOnHandleJsLisenter = onHandleJsLisenter;
    }

    //--------------------------------------------interface Send Event------------------------------------------------------

    /**
     * 发布事件
     *
     * @param code
     * @param msg
     * @param result
     * @param id
     */
    void publish(int code, String msg, Object result, String id) {
        // Same format as nativeSendResult, but it calls $HyApp.publish, and the id is an event
        // name such as "hyaudio-load-complete" rather than a call id.
        if (mWebView != null) {
            StringBuilder sb = new StringBuilder();
            // Both arguments go inside single quotes, so both are escaped. The JSON's double
            // quotes become \" and a null id becomes the text "null" through String.valueOf.
            sb.append("javascript:$HyApp.publish('").append(toJsStringContent(String.valueOf(id))).append("','").append(toJsStringContent(getResult(code, msg, result))).append("')");
            loadJavascript(sb.toString());
            showLog(sb.toString());
        }
    }

    /**
     * 向页面回传调用结果
     *
     * @param code
     * @param msg
     * @param result
     * @param id
     */
    private void nativeSendResult(int code, String msg, Object result, String id) {
        // Answers one page call: the id is the ExcuteBean id that handleJs received.
        if (mWebView != null) {
            StringBuilder sb = new StringBuilder();
            // Example: id "5" with JSON {"code":0} produces
            // javascript:$HyApp.nativeSendResult('5','{\"code\":0}').
            sb.append("javascript:$HyApp.nativeSendResult('").append(toJsStringContent(String.valueOf(id))).append("','").append(toJsStringContent(getResult(code, msg, result))).append("')");
            loadJavascript(sb.toString());
            showLog(sb.toString());
        }
    }

    private void showLog(String log) {
        // The full script is logged at verbose level only when Constant.isDebug() is true.
        if (Constant.isDebug())
            LogUtil.v(log);
    }

    /**
     * 转义为单引号js字符串字面量的内容
     */
    private static String toJsStringContent(String value) {
        // Null gives an empty literal, so the script still reads ''.
        if (value == null) {
            return "";
        }
        // Sixteen extra characters leave room for a few escapes before the builder has to grow.
        StringBuilder out = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    out.append("\\\\");
                    break;
                case '\'':
                    out.append("\\'");
                    break;
                case '"':
                    out.append("\\\"");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '%' || c == '<' || c == '>') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        return out.toString();
    }

    private String getResult(int code, String msg, Object result) {
        // Every reply and event shares this shape: a numeric code, where 0 is success in this
        // class, a message, and an optional data object serialized by GsonUtil.
        BaseResponseBean baseResultBean = new BaseResponseBean();
        baseResultBean.code = code;
        baseResultBean.msg = msg;
        baseResultBean.data = result;
        return GsonUtil.gsonToString(baseResultBean);
    }

    /**
     * Expects a complete javascript: URL; the web view runs it through loadUrl. Nothing happens
     * once mWebView is null.
     */
    public void loadJavascript(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
            LogUtil.v("loadJavascript:" + url);
        }
    }

    //--------------------------------------二维码----------------------------------------------------------------
    private void showShare(JSHelperBean.QRCodeResponseBean response, JSHelperBean.ExcuteBean excuteBean) {
        // The popup needs the BaseActivity's mFlParent as its parent view. For any other context
        // no popup is shown and mSharePop keeps its old value.
        if (mContext instanceof BaseActivity) {
            mSharePop = QRCodeGenerateUtil.forwardQrCodeActivity(mContext, ((BaseActivity) mContext).mFlParent, response, excuteBean);
        }
    }

    /**
     * Receives status events from the QR popup and turns them into replies or events, but only
     * when the originating call was HYAQR.show.
     */
    void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent event) {
        if (event == null)
            return;
        JSHelperBean.ExcuteBean excuteBean = event.excuteBean;
        JSHelperBean.QRCodeResponseBean responseBean = event.responseBean;
        if (excuteBean != null && responseBean != null) {
            String key = excuteBean.className + "." + excuteBean.methodName;
            if (TextUtils.equals(key, "HYAQR.show")) {
                JSHelperBean.QRCodeBean qrCodeBean = new JSHelperBean().new QRCodeBean();
                qrCodeBean.code = "0";
                // Type 0 answers the call id with success, 1 publishes "hyaqr-save-complete", 2
                // publishes "hyaqr-close", 3 answers the call id with a failure that includes
                // event.msg, and other types are ignored.
                switch (event.qrCodeImageType) {
                    case 0:
                        nativeSendResult(0, "二维码显示成功", qrCodeBean, excuteBean.id);
                        break;
                    case 1:
                        publish(0, "二维码保存成功", qrCodeBean, "hyaqr-save-complete");
                        break;
                    case 2:
                        publish(0, "二维码关闭成功", qrCodeBean, "hyaqr-close");
                        break;
                    case 3:
                        nativeSendResult(1, "二维码显示或者保存失败,错误原因:" + event.msg, qrCodeBean, excuteBean.id);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //---------------------------------------摇一摇---------------------------------------------------------------
    private boolean startSensorManager(JSHelperBean.ShakeMonitorBean bean) {
        // The skip flag is set before registration so that the first reading after any start call
        // is discarded.
        try {
            mHYAShakeMonitorStart = true;
            // The listener is registered only when no manager is held. A second start while
            // monitoring only resets the skip flag and the vibration choice.
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
                if (mSensorManager != null) {
                    mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
            // A hasVibration value other than 0 or 1 leaves the current vibrator as it was.
            if (bean.hasVibration == 1) {
                if (mVibrator == null) {
                    mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                }
            } else if (bean.hasVibration == 0) {
                mVibrator = null;
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(e);
            mHYAShakeMonitorStart = false;
            return false;
        }
    }

    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings are dropped while the host is not resumed, but the listener stays
            // registered.
            if (!mIsOnResume)
                return;
            // 开启监听后的第一次回调忽略
            if (mHYAShakeMonitorStart) {
                mHYAShakeMonitorStart = false;
                return;
            }
            try {
                if (event == null || event.sensor == null)
                    return;
                int sensorType = event.sensor.getType();
                float[] values = event.values;
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    // Each axis is compared by magnitude with 15. For example, X = -16.2 counts as
                    // a shake because |-16.2| > 15, while a phone at rest reads about 9.8 on one
                    // axis and does not. Every reading over the limit sends its own message, so
                    // one shake can publish several times.
                    float valueX = Math.abs(values[SensorManager.DATA_X]);
                    float valueY = Math.abs(values[SensorManager.DATA_Y]);
                    float valueZ = Math.abs(values[SensorManager.DATA_Z]);
                    if (valueX > 15 || valueY > 15 || valueZ > 15) {
                        Message msg = new Message();
                        msg.what = SENSOR_SHAKE;
                        // The shake goes through the handler so that publish runs on the handler's
                        // looper, not inside the sensor callback.
                        mShakeHandler.sendMessage(msg);
                        if (mVibrator != null && mVibrator.hasVibrator()) {
                            // Vibrates for 200 ms only when vibration was enabled at start and the
                            // device has a vibrator.
                            mVibrator.vibrate(200);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mShakeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SENSOR_SHAKE:
                    // Published under the fixed id "HYAShakeMonitorHasShake" with no data.
                    publish(0, "摇一摇时通知成功", null, "HYAShakeMonitorHasShake");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 关闭监听
     */
    void stopSensorManager() {
        // The manager is dropped after unregistering, so the next start fetches it again and
        // registers anew; the vibrator is cleared as well.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        mSensorManager = null;
        mVibrator = null;
    }

    //----------------------------------------------------------------------------------音频相关-------------------------------------------------------------------------------
    void onAudioReceive(Intent intent) {
        // Handles the download broadcasts. Success and failure are both published under
        // "hyaudio-load-complete": success carries url and path, failure carries the
        // "download_error" text. Progress and unknown actions are ignored.
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "download_progress":
                    //下载进度不做处理
                    break;
                case "download_success":
                    //音频下载完成
                    DownloadBean bean = (DownloadBean) intent.getSerializableExtra("download_bean");
                    // A success broadcast without a "download_bean" extra is reported as a
                    // failure.
                    if (bean != null) {
                        JSHelperBean.AudioLoadBean audioLoadBean = new JSHelperBean().new AudioLoadBean();
                        audioLoadBean.url = bean.url;
                        audioLoadBean.path = bean.path;
                        publish(0, "加载音频文件完成", audioLoadBean, "hyaudio-load-complete");
                    } else {
                        publish(1, "加载音频文件失败,错误原因:数据为空", null, "hyaudio-load-complete");
                    }
                    break;
                case "download_fail":
                    //下载失败
                    String errorMsg = intent.getStringExtra("download_error");
                    publish(1, "加载音频文件失败,错误原因:" + errorMsg, null, "hyaudio-load-complete");
                    break;
            }
        }
    }

    /**
     * 播放音频文件
     *
     * @param bean
     */
    private void playAudio(JSHelperBean.AudioPlayBean bean) throws Exception {
        // The map is created on first play. The limit of 10 is checked before a new player exists,
        // and the exception reaches handleJs, which reports it as a play failure.
        if (mMediaPlayerMap == null) {
            mMediaPlayerMap = new HashMap<>();
        }
        if (mMediaPlayerMap.size() >= 10) {
            throw new Exception("最大播放数量为10");
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        // isInNative 0 reads a file path, for example a downloaded file; any other value opens
        // path from the app's assets.
        if (bean.isInNative == 0) {
            mediaPlayer.setDataSource(bean.path);
        } else {
            AssetManager assetManager = mContext.getAssets();
            AssetFileDescriptor fileDescriptor = assetManager.openFd(bean.path);
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                // The asset descriptor can be closed as soon as setDataSource returns, because the
                // player keeps its own handle; the finally closes it even when setDataSource
                // throws.
                fileDescriptor.close();
            }
        }
        //在本界面M-播放音频文件 0-不重复播放 -1-一直重复播放 其他数字-重复对应的时间
        long playTime = Long.parseLong(bean.playTime);
        if (playTime == 0) {
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(mp -> {
                // The entry is removed only if it still holds this player, so a newer player
                // stored under the same id stays in the map.
                if (mMediaPlayerMap.get(bean.id) == mp) {
                    mMediaPlayerMap.remove(bean.id);
                }
                mp.release();
            });
        } else if (playTime == -1) {
            mediaPlayer.setLooping(true);
        } else {
            mediaPlayer.setLooping(true);
            // The delayed runnable hands the id to mAudioHandler. stopAudio looks the id up when
            // the delay ends, so it stops whichever player holds that id at that moment.
            mAudioHandler.postDelayed(() -> {
                Message message = new Message();
                message.obj = bean.id;
                mAudioHandler.sendMessage(message);
            }, playTime);
        }
        try {
            // Preparation is synchronous. On failure the player is released and never enters the
            // map, and the exception becomes the call's failure reply.
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            throw e;
        }
        // A player stored under an id that is already in the map replaces the old entry, and the
        // old player is released.
        MediaPlayer oldPlayer = mMediaPlayerMap.put(bean.id, mediaPlayer);
        if (oldPlayer != null && oldPlayer != mediaPlayer) {
            oldPlayer.release();
        }
        // Playback starts only after the player is stored, so stopAudio can always find a running
        // player.
        mediaPlayer.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mAudioHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj carries the player id posted by playAudio.
            String id = (String) msg.obj;
            stopAudio(id);
        }
    };

    void stopAudio(String id) {
        // Nothing happens when no player was ever created or the map is empty.
        if (mMediaPlayerMap != null && !mMediaPlayerMap.isEmpty()) {
            // A given id stops only that player. An empty or null id stops every player. Only
            // players that are playing are stopped, but every player is released and its map
            // entry removed.
            if (!TextUtils.isEmpty(id)) {
                MediaPlayer mediaPlayer = mMediaPlayerMap.get(id);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }
                // The id is removed even when no player was stored under it.
                mMediaPlayerMap.remove(id);
            } else {
                Collection<MediaPlayer> mediaPlayers = mMediaPlayerMap.values();
                for (MediaPlayer mediaPlayer : mediaPlayers) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                    }
                }
                mMediaPlayerMap.clear();
            }
        }
    }

    //---------------------------------------------------------------------------麦克风相关---------------------------------------------------------
    private void startMicroPhone(String id, double sample) {
        // The helper is created once, so sample is used only on the first start; later starts keep
        // the first helper and its sample until stopMicroPhone.
        if (mMicroPhoneHelper == null)
            mMicroPhoneHelper = new MicroPhoneHelper(mContext, sample);
        // The listener is replaced on every start, so onStart answers the most recent call id.
        // Level updates are published under "hyaudio-mic-monitor-data".
        mMicroPhoneHelper.setOnPulishListener(new MicroPhoneHelper.OnPulishListener() {
            @Override
            public void onStart() {
                nativeSendResult(0, "麦克风监听开始成功", null, id);
            }

            @Override
            public void onPulish(double soundSize) {
                JSHelperBean.MicMonitorDataBean bean = new JSHelperBean().new MicMonitorDataBean();
                bean.soundSize = soundSize;
                publish(0, "麦克风通知成功", bean, "hyaudio-mic-monitor-data");
            }
        });
        mMicroPhoneHelper.start();
    }

    void resumeMicroPhone() {
        // Passes the host's resume on to the helper; does nothing when monitoring was never
        // started or has been stopped.
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.resume();
        }
    }

    void pauseMicroPhone() {
        // Passes the host's pause on to the helper; does nothing when no helper exists.
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.pause();
        }
    }

    void stopMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.stop();
            // Cleared so that the next start builds a fresh helper with the new sample.
            mMicroPhoneHelper = null;
        }
    }

    //扫描二维码
    @SuppressLint("HandlerLeak")
    private Handler mScanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message first dismisses a dialog that is showing, so the result messages 1 and
            // 2 close the progress opened by message 0.
            if (mScanProgress != null && mScanProgress.isShowing()) {
                mScanProgress.dismiss();
            }
            switch (msg.what) {
                case 0:
                    //开始
                    mScanProgress = new ProgressDialog(mContext);
                    mScanProgress.setMessage("正在扫描...");
                    mScanProgress.setCancelable(false);
                    mScanProgress.show();
                    break;
                case 1:
                    //返回结果
                    JSHelperBean.QRCodeResultBean resultBean = (JSHelperBean.QRCodeResultBean) msg.obj;
                    JSHelperBean.ScanQRResponseBean responseBean = new JSHelperBean().new ScanQRResponseBean();
                    responseBean.content = resultBean.result;
                    // Success returns the decoded text as content under the call id carried in the
                    // bean.
                    nativeSendResult(0, "扫描二维码成功", responseBean, resultBean.id);
                    break;
                case 2:
                    resultBean = (JSHelperBean.QRCodeResultBean) msg.obj;
                    // Sent when neither scan pass produced text.
                    nativeSendResult(1, "扫描二维码失败,错误原因:无法识别", null, resultBean.id);
                    break;
            }
        }
    };

    /**
     * Lets other classes post the same 0, 1 and 2 messages that drive the scan dialog and its
     * replies.
     */
    Handler getScanHandler() {
        return mScanHandler;
    }

    /**
     * Returns null for an empty path or when decoding throws. Scan type 1 uses
     * ImageUtil.getSmallBitmap and type 2 its own downsampling; any other type leaves the bitmap
     * null before decoding.
     */
    Result scanningImage(String path, int scanType) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MultiFormatReader barcodeReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        // 设置二维码内容的编码
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        barcodeReader.setHints(hints);
        // Runs on every pass, so a scan that needs both passes calls galleryAddPic twice.
        ImageUtil.galleryAddPic(mContext, path);
        Bitmap mScanBitmap = null;
        switch (scanType) {
            case 1:
                mScanBitmap = ImageUtil.getSmallBitmap(path);
                break;
            case 2:
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, this decode only fills in the options with the
                    // image size.
                    mScanBitmap = BitmapFactory.decodeFile(path, options);
                    options.inJustDecodeBounds = false; // 获取新的大小
                    // The sample size is the height divided by 200, rounded down. For example,
                    // height 1000 gives 5, which the decoder rounds down to the power of two 4;
                    // height 150 gives 0, which is raised to 1.
                    int inSampleSize = (int) (options.outHeight / 200.0F);
                    if (inSampleSize <= 0) {
                        inSampleSize = 1;
                    }
                    options.inSampleSize = inSampleSize;
                    mScanBitmap = BitmapFactory.decodeFile(path, options);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                break;
        }
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(mScanBitmap);
            // HybridBinarizer turns the luminance values into the black-and-white bitmap that the
            // reader scans.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));  // 对亮度进行二值化
            // decodeWithState keeps the hints set above. The finally resets the reader whether
            // decoding returned a result or threw.
            return barcodeReader.decodeWithState(binaryBitmap);
        } catch (Exception e) {
            LogUtil.e(e);
        } finally {
            barcodeReader.reset();
        }
        return null;
    }

    //---------------------------------------------------------------------------导航栏相关---------------------------------------------------------
    /**
     * 导航栏右边按钮点击事件,通知js
     *
     * @param rightBtnBean
     */
    void optionClick(JSHelperBean.RightBtnBean rightBtnBean) {
        // Publishes the tapped button's key under "hynav-click"; a null bean publishes nothing.
        if (rightBtnBean != null) {
            JSHelperBean.RightClickedBean bean = new JSHelperBean().new RightClickedBean();
            bean.key = rightBtnBean.key;
            publish(0, "设置导航栏通知成功", bean, "hynav-click");
        }
    }

    //-------------------------------------------------------------------------------打印-------------------------------------------------------------------
    /**
     * 打印小票
     *
     * @param smallTicketBean
     * @param id
     */
    private void print(JSHelperBean.SmallTicketBean smallTicketBean, String id) {
    }

    /**
     * 账单小票
     *
     * @param billTicketBean
     * @param id
     */
    private void printBillTicket(JSHelperBean.BillTicketBean billTicketBean, String id) {
    }

    /**
     * 订单小票
     *
     * @param orderTicketBean
     * @param id
     */
    private void printOrderTicket(JSHelperBean.OrderTicketBean orderTicketBean, String id) {
    }

    //------------------------------------------------------版本提示------------------------------------------------------------------------
    private void checkVersion(String isNeedUpdate) {

    }

    //---------------------------------------------------------------------onZKBack回调----------------------------------------------------------------------
    void checkZKBack() {
        // Runs only when the content code bean asks for ZK back and the helper's flag is set. The
        // flag is cleared before the script runs, so the callback fires once until the flag is set
        // again.
        if (mWebViewHelper.getContentCodeBean().isNeedZKBack) {
            if (mWebViewHelper.IsSatisfyZKBack()) {
                mWebViewHelper.setIsSatisfyZKBack(false);
                try {
                    // If window.onZKBack exists it is called at once. Otherwise window.onload is
                    // wrapped so that, after the page loads, the previous onload runs first and
                    // then onZKBack; errors inside the wrapper are swallowed.
                    loadJavascript("javascript:if(window.onZKBack) { window.onZKBack(); } else { var loadFunc; if(window.onload) { loadFunc = window.onload; } window.onload = function() { try { if(loadFunc) { loadFunc(); } window.onZKBack(); }catch(e){  } } }");
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    //-------------------------------------------------------------------------------onActivity回调-----------------------------------------------------------------
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 121 is consumed here; every other result is forwarded to the microphone
        // helper when one exists.
        switch (requestCode) {
            case 121:
                break;
            default:
                if (mMicroPhoneHelper != null) {
                    mMicroPhoneHelper.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }
}
