/*
 * Bridges JavaScript calls from a QQWebView page to native Android features: shake detection,
 * audio playback and download, microphone level monitoring, QR code scanning and display,
 * navigation bar and title updates, and closing the page. handleJs picks a branch from the
 * "className.methodName" action, does the work and answers the request id through
 * nativeSendResult, while background events are pushed with publish under fixed topic ids such as
 * "hyaudio-load-complete". Both paths turn a code, message and data object into JSON, escape it
 * into a single-quoted JS argument and load it as a javascript: URL. The owning WebView code must
 * forward lifecycle, download broadcast, QR event and activity result callbacks into the matching
 * methods here, and call the stop methods to release sensors, players and the microphone.
 */
package com.renberel.hending.ui.webview.qq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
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

public class QQJSHelper implements WebViewConstant {
    /**
     * Message code that the sensor listener sends to mShakeHandler, so the shake event is
     * published from the handler's looper thread rather than straight from the sensor callback.
     */
    private static final int SENSOR_SHAKE = 10;
    /**
     * Used for system services, asset access, starting DownloadService and building the scan
     * progress dialog, so it must stay valid as long as this helper receives calls.
     */
    private Context mContext;
    private QQWebView mWebView;
    private QQWebViewHelper mWebViewHelper;
    private PopupWindow mSharePop;
    /**
     * Non-null only while shake monitoring is registered; startSensorManager uses null as the sign
     * that the listener still has to be registered.
     */
    private SensorManager mSensorManager;
    /**
     * Null means shakes are detected without vibrating; it is set or cleared by the hasVibration
     * flag passed to startSensorManager.
     */
    private Vibrator mVibrator;
    private boolean mHYAShakeMonitorStart;//开启监测后忽略第一次传感器回调
    private ProgressDialog mScanProgress;
    private MicroPhoneHelper mMicroPhoneHelper;
    /**
     * Maps each audio id from the page to its MediaPlayer; created lazily in playAudio and capped
     * at 10 entries there.
     */
    private Map<String, MediaPlayer> mMediaPlayerMap;
    /**
     * Set by the owner through setIsOnResume; while false, accelerometer readings are ignored so
     * no shake events reach a page that is not in the foreground.
     */
    private boolean mIsOnResume;

    QQJSHelper(Context context, QQWebView webView, QQWebViewHelper webViewHelper) {
        mContext = context;
        mWebView = webView;
        mWebViewHelper = webViewHelper;
    }

    void setIsOnResume(boolean isOnResume) {
        mIsOnResume = isOnResume;
    }

    /**
     * 传感器监听
     */
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Readings arriving while the page is paused are dropped entirely and do not clear the
            // first-reading flag.
            if (!mIsOnResume) {
                return;
            }
            // The flag is raised by startSensorManager, so exactly one reading after each start is
            // discarded before detection begins.
            if (mHYAShakeMonitorStart) {
                mHYAShakeMonitorStart = false;
                return;
            }
            try {
                if (sensorEvent != null && sensorEvent.sensor != null) {
                    int sensorType = sensorEvent.sensor.getType();
                    float[] values = sensorEvent.values;
                    if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                        // Accelerometer values are in m/s² and gravity alone gives about 9.8 on
                        // the downward axis, so the 15 threshold needs extra movement; for example
                        // a reading of (3, 16, 2) sends one shake message and one 200 ms
                        // vibration.
                        float x = Math.abs(values[0]);
                        float y = Math.abs(values[1]);
                        float z = Math.abs(values[2]);
                        if (x > 15 || y > 15 || z > 15) {
                            Message message = new Message();
                            message.what = SENSOR_SHAKE;
                            mShakeHandler.sendMessage(message);
                            if (mVibrator != null && mVibrator.hasVibrator()) {
                                mVibrator.vibrate(200);
                            }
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

    /**
     * 摇一摇的handle
     */
    @SuppressLint("HandlerLeak")
    private Handler mShakeHandler = new Handler() {
        // Created with the no-argument Handler constructor at field initialisation, so it runs on
        // the looper of the thread that built this helper, and each SENSOR_SHAKE message becomes
        // one "HYAShakeMonitorHasShake" publish to the page.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SENSOR_SHAKE:
                    publish(0, "摇一摇时通知成功", null, "HYAShakeMonitorHasShake");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理js逻辑
     */
    void handleJs(JSHelperBean.ExcuteBean excuteBean) {
        // A null request is ignored with no reply, since there is no id to answer.
        if (excuteBean != null) {
            LogUtil.i("handleJs --> excuteBean = " + excuteBean.toString());
            // For example className "HYAAudio" and methodName "play" give "HYAAudio.play"; each
            // matched case replies and returns, and only unmatched actions fall through to the
            // external listener below.
            String action = excuteBean.className + "." + excuteBean.methodName;
            try {
                switch (action) {
                    /**
                     * 设置
                     */
                    case "HYAMySetting.get": {
                        try {
                            // Only the app version name is filled in; the page receives it as the
                            // data field of a code 0 reply.
                            JSHelperBean.SettingBean settingBean = new JSHelperBean().new SettingBean();
                            settingBean.appVersion = Util.getVersionName();
                            nativeSendResult(0, "获取音效设置成功", settingBean, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "获取音效设置失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 摇一摇监测
                     */
                    case "HYAShakeMonitor.start": {
                        try {
                            // Missing or unparsable params fall back to a default bean with
                            // vibration switched on.
                            JSHelperBean.ShakeMonitorBean shakeMonitorBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ShakeMonitorBean.class);
                            if (shakeMonitorBean == null) {
                                shakeMonitorBean = new JSHelperBean().new ShakeMonitorBean();
                                shakeMonitorBean.hasVibration = 1;
                            }
                            boolean isSuccess = startSensorManager(shakeMonitorBean);
                            if (isSuccess) {
                                nativeSendResult(0, "摇一摇监测开启成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(1, "摇一摇监测开启失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "摇一摇监测开启失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 摇一摇停止
                     */
                    case "HYAShakeMonitor.stop": {
                        try {
                            stopSensorManager();
                            nativeSendResult(0, "摇一摇监测停止成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "摇一摇监测停止失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 设置页面标题
                     */
                    case "HYACommonCtrl.init": {
                        try {
                            // The title is handed to the event listener; a missing listener still
                            // produces a success reply.
                            JSHelperBean.InitBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.InitBean.class);
                            if (paramsBean != null) {
                                if (mWebViewHelper.getOnEventListener() != null) {
                                    mWebViewHelper.getOnEventListener().onReceivedTitle(mWebView, paramsBean.title);
                                }
                                nativeSendResult(0, "初始设置成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(1, "初始设置失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "初始设置失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 关闭WebView
                     */
                    case "HYACommonCtrl.close": {
                        try {
                            JSHelperBean.CloseBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.CloseBean.class);
                            // Going home, when requested with isGoHome 1, is started before the
                            // WebView is finished; the reply is still sent afterwards while
                            // mWebView is set.
                            if (paramsBean != null && paramsBean.isGoHome == 1) {
                                GotoActivityUtil.gotoHomeActivity(mContext, null);
                            }
                            mWebViewHelper.finish();
                            nativeSendResult(0, "关闭WebView成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "关闭WebView失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 提示更新
                     */
                    case "HYACommonCtrl.promptU": {
                        try {
                            JSHelperBean.PromptUBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.PromptUBean.class);
                            // A success here sends no reply; only a null params object or an
                            // exception answers the page.
                            if (paramsBean == null) {
                                nativeSendResult(1, "提示更新失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "提示更新失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 设置导航栏
                     */
                    case "HYACommonCtrl.setNav": {
                        try {
                            JSHelperBean.TitleBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.TitleBean.class);
                            if (paramsBean != null) {
                                if (mWebViewHelper.getOnEventListener() != null) {
                                    // onCanSetNav(true) is sent before onSetNav so the listener
                                    // accepts the navigation settings that follow.
                                    mWebViewHelper.getOnEventListener().onCanSetNav(true);
                                    mWebViewHelper.getOnEventListener().onSetNav(mWebView, paramsBean);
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
                    }
                    return;
                    /**
                     * 播放音频文件
                     */
                    case "HYAAudio.play": {
                        try {
                            JSHelperBean.AudioPlayBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);
                            // webResourceState and playingResourseIsInWeb tell the page which
                            // source was played: 0/0 for a bundled asset only, 1/0 when the web
                            // file is still downloading and the asset is played instead, 2/1 when
                            // the downloaded file is played.
                            JSHelperBean.AudioPlayResponseBean responseBean = new JSHelperBean().new AudioPlayResponseBean();
                            if (paramsBean != null) {
                                if (!TextUtils.isEmpty(paramsBean.webUrl)) {
                                    // The bean is looked up by URL, and a non-empty check message
                                    // means the file is not ready and must be downloaded first.
                                    DownloadBean downloadBean = Downloader.selectBeanForUrl(mContext, paramsBean.webUrl);
                                    String checkResult = Downloader.checkDownloadFile(downloadBean);
                                    boolean needDownload = !TextUtils.isEmpty(checkResult);
                                    if (needDownload) {
                                        ArrayList<String> urlList = new ArrayList<>();
                                        urlList.add(paramsBean.webUrl);
                                        // The download runs in DownloadService; its completion
                                        // comes back as a broadcast handled by onAudioReceive,
                                        // which publishes "hyaudio-load-complete".
                                        Intent intent = new Intent(mContext, DownloadService.class)
                                                .putExtra("download_flag", "download_flag_start")
                                                .putExtra("download_url_list", urlList);
                                        mContext.startService(intent);
                                        // While the web file downloads, the bundled asset named by
                                        // path is played as a fallback, so isInNative is forced to
                                        // 1 to make playAudio open it from assets.
                                        if (!TextUtils.isEmpty(paramsBean.path)) {
                                            paramsBean.isInNative = 1;
                                            playAudio(paramsBean);
                                            responseBean.webResourceState = 1;
                                            responseBean.playingResourseIsInWeb = 0;
                                            nativeSendResult(0, "播放音频文件成功", responseBean, excuteBean.id);
                                        } else {
                                            nativeSendResult(1, "播放音频文件失败,错误原因:webUrl下载未成功 && path=null", null, excuteBean.id);
                                        }
                                    } else {
                                        // isInNative 0 makes playAudio treat path as a file path,
                                        // here the local copy recorded for the downloaded URL.
                                        paramsBean.isInNative = 0;
                                        paramsBean.path = downloadBean.path;
                                        playAudio(paramsBean);
                                        responseBean.webResourceState = 2;
                                        responseBean.playingResourseIsInWeb = 1;
                                        nativeSendResult(0, "播放音频文件成功", responseBean, excuteBean.id);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(paramsBean.path)) {
                                        paramsBean.isInNative = 1;
                                        playAudio(paramsBean);
                                        responseBean.webResourceState = 0;
                                        responseBean.playingResourseIsInWeb = 0;
                                        nativeSendResult(0, "播放音频文件成功", responseBean, excuteBean.id);
                                    } else {
                                        nativeSendResult(1, "播放音频文件失败,错误原因:webUrl=null && path=null", null, excuteBean.id);
                                    }
                                }
                            } else {
                                nativeSendResult(1, "播放音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "播放音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 加载音频文件
                     */
                    case "HYAAudio.load": {
                        try {
                            JSHelperBean.AudioLoadBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioLoadBean.class);
                            if (paramsBean != null) {
                                // Only starts the download; the reply means the request was
                                // accepted, and the load result arrives later through
                                // onAudioReceive.
                                ArrayList<String> urlList = new ArrayList<>();
                                urlList.add(paramsBean.url);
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
                    }
                    return;
                    /**
                     * 停止播放音频文件
                     */
                    case "HYAAudio.stopPlay": {
                        try {
                            JSHelperBean.AudioPlayBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);
                            if (paramsBean != null) {
                                // An empty or missing id makes stopAudio stop and release every
                                // player.
                                stopAudio(paramsBean.id);
                                nativeSendResult(0, "停止播放音频文件成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(1, "停止播放音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "停止播放音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 麦克风监听开始
                     */
                    case "HYAAudio.micMonitorStart": {
                        try {
                            JSHelperBean.MicMonitorStartBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.MicMonitorStartBean.class);
                            if (paramsBean != null) {
                                // No reply is sent here on success; startMicroPhone's listener
                                // answers this id when the microphone actually starts.
                                startMicroPhone(excuteBean.id, paramsBean.sample);
                            } else {
                                nativeSendResult(1, "麦克风监听开始失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "麦克风监听开始失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 麦克风监听结束
                     */
                    case "HYAAudio.micMonitorStop": {
                        try {
                            stopMicroPhone();
                            nativeSendResult(0, "麦克风监听结束成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "麦克风监听结束失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 开启扫描二维码
                     */
                    case "HYAScanCode.scanQR": {
                        try {
                            JSHelperBean.ScanQRBean paramsBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ScanQRBean.class);
                            if (paramsBean != null) {
                                if (!TextUtils.isEmpty(paramsBean.path)) {
                                    // Message 0 shows the "scanning" dialog on the handler thread
                                    // before the decode starts.
                                    mScanHandler.obtainMessage(0).sendToTarget();
                                    // Decoding runs off the handler thread; results are sent back
                                    // as messages 1 (found) or 2 (not recognised) so the dialog
                                    // and the reply are handled on the handler's looper. The
                                    // compressed bitmap is tried first and the height-sampled one
                                    // only if that finds nothing.
                                    new Thread(() -> {
                                        com.google.zxing.Result result = scanningImage(paramsBean.path, 1);
                                        if (result == null) {
                                            result = scanningImage(paramsBean.path, 2);
                                        }
                                        JSHelperBean.QRCodeResultBean qrCodeResultBean = new JSHelperBean().new QRCodeResultBean();
                                        if (result != null && !TextUtils.isEmpty(result.getText())) {
                                            String res = result.getText();
                                            qrCodeResultBean.id = excuteBean.id;
                                            qrCodeResultBean.result = res;
                                            mScanHandler.obtainMessage(1, qrCodeResultBean).sendToTarget();
                                        } else {
                                            qrCodeResultBean.id = excuteBean.id;
                                            mScanHandler.obtainMessage(2, qrCodeResultBean).sendToTarget();
                                        }
                                    }).start();
                                } else if (!(mContext instanceof Activity)) {
                                    nativeSendResult(1, "扫描二维码失败,错误原因:context !instanceof activity!", null, excuteBean.id);
                                }
                            } else {
                                nativeSendResult(1, "扫描二维码失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "扫描二维码失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 隐藏二维码
                     */
                    case "HYAQR.hide": {
                        // Code "0" is returned in both the success and the failure reply of this
                        // branch.
                        JSHelperBean.QRCodeBean qrCodeBean = new JSHelperBean().new QRCodeBean();
                        qrCodeBean.code = "0";
                        try {
                            // When no popup was shown from this helper, a QRCodeHideEvent is
                            // posted on the default EventBus so whatever shows the code elsewhere
                            // can close it.
                            if (mSharePop != null) {
                                mSharePop.dismiss();
                            } else {
                                EventBus.getDefault().post(new JSHelperBean().new QRCodeHideEvent());
                            }
                            nativeSendResult(0, "隐藏二维码成功", qrCodeBean, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "隐藏二维码失败,错误原因:" + LogUtil.getStackTraceString(e), qrCodeBean, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 显示二维码
                     */
                    case "HYAQR.show": {
                        JSHelperBean.QRCodeResponseBean qrCodeResponseBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.QRCodeResponseBean.class);
                        if (qrCodeResponseBean != null) {
                            // The reply is not sent here; it comes later through
                            // onQRCodeImageEvent once the display succeeds or fails.
                            showShare(qrCodeResponseBean, excuteBean);
                        } else {
                            nativeSendResult(1, "显示二维码失败,错误原因:params=null", null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 打印小票
                     */
                    case "HYAPrinter.smallTicket": {
                        try {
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
                    }
                    return;
                    /**
                     * 发起分享
                     */
                    case "HYAShared.excute": {
                        try {
                            JSHelperBean.SharedBean sharedBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.SharedBean.class);
                            if (sharedBean == null) {
                                nativeSendResult(1, "发起分享失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(1, "发起分享失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                    }
                    return;
                    /**
                     * 打印订单小票
                     */
                    case "HYAPrinter.orderTicket": {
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
                    }
                    return;
                    /**
                     * 打印账单小票
                     */
                    case "HYAPrinter.billTicket": {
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
                    }
                    return;
                    default:
                        break;
                }
                // The listener claims an action by returning true; if it is absent or returns
                // false the page receives a "no case" error for this id.
                if (mOnHandleJsLisenter != null && mOnHandleJsLisenter.OnHandleJs(action, excuteBean)) {
                    return;
                }
                nativeSendResult(1, "mainError: no case", null, excuteBean.id);
            } catch (Exception e) {
                LogUtil.e(e);
                nativeSendResult(1, "mainError:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
            }
        }
    }

    private OnHandleJsLisenter mOnHandleJsLisenter;

    public void setOnHandleJsLisenter(OnHandleJsLisenter onHandleJsLisenter) {
        mOnHandleJsLisenter = onHandleJsLisenter;
    }

    /**
     * 对js发起publish
     */
    void publish(int opResult, String msg, Object data, String id) {
        // Used for events the page did not request directly; id is a topic name such as
        // "hyaudio-mic-monitor-data" rather than a request id.
        if (mWebView != null) {
            String result = getResult(opResult, msg, data);
            String js = "javascript:$HyApp.publish('" + escapeJsString(id) + "','" + escapeJsString(result) + "')";
            loadJavascript(js);
            showLog(js);
        }
    }

    /**
     * 对js发起nativeSendResult
     */
    private void nativeSendResult(int opResult, String msg, Object data, String id) {
        // Answers one request: id is the request's own id so the page can match the reply to its
        // call.
        if (mWebView != null) {
            String result = getResult(opResult, msg, data);
            String js = "javascript:$HyApp.nativeSendResult('" + escapeJsString(id) + "','" + escapeJsString(result) + "')";
            loadJavascript(js);
            showLog(js);
        }
    }

    /**
     * 转义为js单引号字符串字面量内容
     */
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '<':
                case '>':
                case '%':
                case '&':
                case '\u2028':
                case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 显示js手机发给h5的数据
     */
    private void showLog(String logStr) {
        // Only logged when the debug flag is on, on top of the unconditional verbose log in
        // loadJavascript.
        if (Constant.isDebug()) {
            LogUtil.v(logStr);
        }
    }

    /**
     * 拼接成js需要的数据
     */
    private String getResult(int code, String msg, Object data) {
        BaseResponseBean bean = new BaseResponseBean();
        bean.code = code;
        bean.msg = msg;
        bean.data = data;
        // Produces JSON with code, msg and data, for example code 0, msg "ok" and no data; this
        // string is then escaped as a JS string argument.
        return GsonUtil.gsonToString(bean);
    }

    public void loadJavascript(String params) {
        if (mWebView != null) {
            // Calls are passed to loadUrl as javascript: URLs, so each one runs in the currently
            // loaded page.
            mWebView.loadUrl(params);
            LogUtil.v("loadJavascript:" + params);
        }
    }

    /**
     * 展示二维码
     */
    private void showShare(JSHelperBean.QRCodeResponseBean qrCodeDataBean, JSHelperBean.ExcuteBean excuteBean) {
        // The popup is only created when the context is a BaseActivity, because it is attached to
        // that activity's mFlParent container; mSharePop keeps it for HYAQR.hide.
        if (mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            mSharePop = QRCodeGenerateUtil.forwardQrCodeActivity(mContext, activity.mFlParent, qrCodeDataBean, excuteBean);
        }
    }

    /**
     * 处理二维码事件
     */
    void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent event) {
        if (event != null) {
            JSHelperBean.ExcuteBean excuteBean = event.excuteBean;
            JSHelperBean.QRCodeResponseBean qrCodeResponseBean = event.responseBean;
            if (excuteBean != null && qrCodeResponseBean != null) {
                String action = excuteBean.className + "." + excuteBean.methodName;
                // Only events coming from an HYAQR.show request are answered; type 0 replies
                // success, 1 and 2 publish save and close topics, and 3 replies with the failure
                // message carried by the event.
                if (TextUtils.equals(action, "HYAQR.show")) {
                    JSHelperBean.QRCodeBean qrCodeBean = new JSHelperBean().new QRCodeBean();
                    qrCodeBean.code = "0";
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
    }

    /**
     * 开启传感器
     */
    private boolean startSensorManager(JSHelperBean.ShakeMonitorBean paramsBean) {
        try {
            // Raised before registering so the first reading after every start, including a
            // restart with the manager already present, is skipped by the listener.
            mHYAShakeMonitorStart = true;
            //传感器管理，检测手机摇一摇
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
                if (mSensorManager != null) {
                    mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
            //0-不震动，1-震动
            if (paramsBean.hasVibration == 1) {
                if (mVibrator == null) {
                    mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                }
            } else if (paramsBean.hasVibration == 0) {
                mVibrator = null;
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(e);
            // Clears the flag again so a failed start does not swallow a later reading.
            mHYAShakeMonitorStart = false;
            return false;
        }
    }

    /**
     * 停止传感器
     */
    void stopSensorManager() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        // Clearing the manager lets the next startSensorManager register the listener again.
        mSensorManager = null;
        mVibrator = null;
    }

    /**
     * 下载通知的监听。
     */
    void onAudioReceive(Intent intent) {
        // Broadcasts come from the download service; each outcome is published under
        // "hyaudio-load-complete" with code 1 for failure and code 0 plus url and local path on
        // success.
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "download_fail":
                    publish(1, "加载音频文件失败,错误原因:" + intent.getStringExtra("download_error"), null, "hyaudio-load-complete");
                    break;
                case "download_success":
                    DownloadBean downloadBean = (DownloadBean) intent.getSerializableExtra("download_bean");
                    if (downloadBean != null) {
                        JSHelperBean.AudioLoadBean audioLoadBean = new JSHelperBean().new AudioLoadBean();
                        audioLoadBean.url = downloadBean.url;
                        audioLoadBean.path = downloadBean.path;
                        publish(0, "加载音频文件完成", audioLoadBean, "hyaudio-load-complete");
                    } else {
                        publish(1, "加载音频文件失败,错误原因:数据为空", null, "hyaudio-load-complete");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mAudioHandler = new Handler() {
        public void handleMessage(Message msg) {
            stopAudio((String) msg.obj);
        }
    };

    /**
     * 播放音频文件
     */
    private void playAudio(JSHelperBean.AudioPlayBean paramsBean) throws Exception {
        if (mMediaPlayerMap == null) {
            mMediaPlayerMap = new HashMap<>();
        }
        // Checked before inserting, so with 10 players held even replacing an existing id is
        // refused; the exception becomes a failure reply in handleJs.
        if (mMediaPlayerMap.size() >= 10) {
            throw new Exception("最大播放数量为10");
        }
        MediaPlayer mMediaPlayer = new MediaPlayer();
        try {
            if (paramsBean.isInNative == 0) {
                mMediaPlayer.setDataSource(paramsBean.path);
            } else {
                // For asset playback the descriptor covers only the asset's range, so offset and
                // length are passed and the descriptor is closed right after the data source is
                // set.
                AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd(paramsBean.path);
                try {
                    mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                } finally {
                    fileDescriptor.close();
                }
            }
            // playTime is in milliseconds: 0 plays once, -1 loops until stopped, any other value
            // loops and then stops; for example "3000" stops the player after 3 seconds. A null or
            // non-numeric value throws and the player is released below.
            long delay = Long.parseLong(paramsBean.playTime);
            if (delay == 0) {
                //播放一次
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setOnCompletionListener(mp -> {
                    // Only removes the entry if it still points at this player, so a newer player
                    // registered under the same id is not dropped when the old one finishes.
                    if (mMediaPlayerMap.get(paramsBean.id) == mp) {
                        mMediaPlayerMap.remove(paramsBean.id);
                    }
                    mp.release();
                });
            } else if (delay == -1) {
                //循环播放
                mMediaPlayer.setLooping(true);
            } else {
                mMediaPlayer.setLooping(true);
                // The delayed runnable sends a message carrying the id so the stop runs through
                // mAudioHandler's handleMessage.
                mAudioHandler.postDelayed(() -> {
                    Message message = new Message();
                    message.obj = paramsBean.id;
                    mAudioHandler.sendMessage(message);
                }, delay);
            }
            // A player already stored under this id is released once the new one replaces it, so
            // one id never keeps two players.
            MediaPlayer oldPlayer = mMediaPlayerMap.put(paramsBean.id, mMediaPlayer);
            if (oldPlayer != null && oldPlayer != mMediaPlayer) {
                oldPlayer.release();
            }
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // Removes this player's entry if it was already stored, so the map never holds a
            // released player after a failed prepare or start.
            mMediaPlayerMap.values().remove(mMediaPlayer);
            mMediaPlayer.release();
            throw e;
        }
    }

    /**
     * 停止音频文件播放
     */
    void stopAudio(String id) {
        if (mMediaPlayerMap == null || mMediaPlayerMap.isEmpty()) {
            return;
        }
        // A non-empty id stops just that player; the entry is removed even when no player was
        // found.
        if (!TextUtils.isEmpty(id)) {//停止一个
            MediaPlayer player = mMediaPlayerMap.get(id);
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
            mMediaPlayerMap.remove(id);
        } else {//停止全部
            Collection<MediaPlayer> playerCollection = mMediaPlayerMap.values();
            for (MediaPlayer player : playerCollection) {
                if (player != null) {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    player.release();
                }
            }
            // Cleared after the loop because the values view is iterated and cannot be cleared
            // while walking it.
            mMediaPlayerMap.clear();
        }
    }

    /**
     * 麦克风监听开始
     */
    private void startMicroPhone(String id, double sample) {
        // The helper is built once with the first sample value; later starts reuse it and ignore
        // their sample until stopMicroPhone clears it.
        if (mMicroPhoneHelper == null) {
            mMicroPhoneHelper = new MicroPhoneHelper(mContext, sample);
        }
        // The listener is replaced on every start so the start reply goes to the most recent
        // request id, while each level reading is published under "hyaudio-mic-monitor-data".
        mMicroPhoneHelper.setOnPulishListener(new MicroPhoneHelper.OnPulishListener() {
            @Override
            public void onStart() {
                nativeSendResult(0, "麦克风监听开始成功", null, id);
            }

            @Override
            public void onPulish(double soundSize) {
                JSHelperBean.MicMonitorDataBean micMonitorDataBean = new JSHelperBean().new MicMonitorDataBean();
                micMonitorDataBean.soundSize = soundSize;
                publish(0, "麦克风通知成功", micMonitorDataBean, "hyaudio-mic-monitor-data");
            }
        });
        mMicroPhoneHelper.start();
    }

    /**
     * 麦克风恢复
     */
    void resumeMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.resume();
        }
    }

    /**
     * 麦克风暂停
     */
    void pauseMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.pause();
        }
    }

    /**
     * 麦克风停止
     */
    void stopMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.stop();
            // Dropping the helper makes the next start build a new one with that call's sample
            // value.
            mMicroPhoneHelper = null;
        }
    }

    /*******************************************二维码扫描****************************************************************/

    @SuppressLint("HandlerLeak")
    private Handler mScanHandler = new Handler() {
        // Any showing progress dialog is dismissed before every message, so a result message also
        // closes the dialog opened by message 0.
        public void handleMessage(Message msg) {
            if (mScanProgress != null && mScanProgress.isShowing()) {
                mScanProgress.dismiss();
            }
            switch (msg.what) {
                case 0:
                    mScanProgress = new ProgressDialog(mContext);
                    mScanProgress.setMessage("正在扫描...");
                    mScanProgress.setCancelable(false);
                    mScanProgress.show();
                    break;
                case 1:
                    // The background scan thread sends a QRCodeResultBean carrying the request id
                    // and the decoded text; only the text is returned to the page as content.
                    JSHelperBean.QRCodeResultBean qrCodeResultBean = (JSHelperBean.QRCodeResultBean) msg.obj;
                    JSHelperBean.ScanQRResponseBean scanQRResponseBean = new JSHelperBean().new ScanQRResponseBean();
                    scanQRResponseBean.content = qrCodeResultBean.result;
                    nativeSendResult(0, "扫描二维码成功", scanQRResponseBean, qrCodeResultBean.id);
                    break;
                case 2:
                    qrCodeResultBean = (JSHelperBean.QRCodeResultBean) msg.obj;
                    nativeSendResult(1, "扫描二维码失败,错误原因:无法识别", null, qrCodeResultBean.id);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Lets the owning WebView code post scan messages to the same handler that shows the dialog
     * and sends the results.
     */
    Handler getScanHandler() {
        return mScanHandler;
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param path 图片路径
     * @param type 1-压缩后的图片，2-按高度采样后的图片
     * @return 识别结果，失败返回null
     */
    Result scanningImage(String path, int type) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        // 解码设置编码方式为：utf-8，
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        // Decoded text is read as UTF-8, which matters for QR codes holding non-ASCII characters.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

        Result result = null;
        multiFormatReader.setHints(hints);
        //扫描图片
        ImageUtil.galleryAddPic(mContext, path);

        Bitmap mBitmap = null;
        if (type == 2) {
            try {
                //开始读取图片
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode only reads the image size; options then asks for a sample of
                // height divided by 200, for example 1000 pixels high gives 5, and anything under
                // 200 pixels gives 0 and is raised to 1.
                options.inJustDecodeBounds = true;// 获取原始图片大小
                mBitmap = BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                float picHeight = options.outHeight;
                int inSampleSize = (int) (picHeight / 200f);
                if (inSampleSize <= 0) {
                    inSampleSize = 1;
                }
                options.inSampleSize = inSampleSize;
                mBitmap = BitmapFactory.decodeFile(path, options);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        } else if (type == 1) {
            mBitmap = ImageUtil.getSmallBitmap(path);
        }
        RGBLuminanceSource source = null;
        try {
            // A null bitmap, when decoding failed, makes this step throw; the exception is logged
            // and null is returned so the caller can try the other type.
            source = new RGBLuminanceSource(mBitmap);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            result = multiFormatReader.decodeWithState(bitmap1);
        } catch (Exception e) {
            LogUtil.e(e);
        } finally {
            // The reader is reset whether decoding succeeded or not.
            multiFormatReader.reset();
        }
        return result;
    }

    /******************************************版本更新checkVersion****************************************************************/

    private void checkVersion(final String appVersion) {
    }

    /**
     * 打印小票
     */
    private void print(JSHelperBean.SmallTicketBean smallTicketBean, String id) {
    }

    /**
     * 打印订单小票
     */
    private void printOrderTicket(JSHelperBean.OrderTicketBean orderTicketBean, String id) {
    }

    /**
     * 打印账单小票
     */
    private void printBillTicket(JSHelperBean.BillTicketBean billTicketBean, String id) {
    }

    /**
     * Sends the clicked button's key to the page under the "hynav-click" topic.
     */
    void optionClick(JSHelperBean.RightBtnBean rightBtnBean) {
        if (rightBtnBean != null) {
            JSHelperBean.RightClickedBean rightClickedBean = new JSHelperBean().new RightClickedBean();
            rightClickedBean.key = rightBtnBean.key;
            publish(0, "设置导航栏通知成功", rightClickedBean, "hynav-click");
        }
    }

    void checkZKBack() {
        // The satisfy flag is cleared before the script runs, so one setting of it triggers at
        // most one onZKBack call.
        if (mWebViewHelper.getContentCodeBean().isNeedZKBack && mWebViewHelper.IsSatisfyZKBack()) {
            mWebViewHelper.setIsSatisfyZKBack(false);
            try {
                // Calls window.onZKBack at once if the page defines it; otherwise it wraps any
                // existing window.onload so the old handler runs first and onZKBack is called
                // after the page finishes loading.
                loadJavascript("javascript:if(window.onZKBack) { window.onZKBack(); } else { var loadFunc; if(window.onload) { loadFunc = window.onload; } window.onload = function() { try { if(loadFunc) { loadFunc(); } window.onZKBack(); }catch(e){  } } }");
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * Lets the owner handle actions missing from handleJs's switch; returning true means the
     * action was answered and stops the "no case" error reply.
     */
    public interface OnHandleJsLisenter {
        boolean OnHandleJs(String action, JSHelperBean.ExcuteBean excuteBean);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code other than 121 is forwarded to the microphone helper, if one exists.
        if (requestCode != 121) {
            if (mMicroPhoneHelper != null) {
                mMicroPhoneHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
