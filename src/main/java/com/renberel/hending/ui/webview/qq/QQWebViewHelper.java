/*
 * Wires a WebView to a WebViewBean. The constructor installs settings, chrome and page clients and
 * the HyAppNative bridge, then getData loads the bean's url (with added parameters and cookies),
 * its inline html, or about:blank. Navigation passes through handleUrlLoading and handleUrl, which
 * send special schemes and _zktg targets to other activities and report navigation-bar state to
 * the OnQQWebViewEventListener. Bridge calls are posted to a Handler and run by QQJSHelper, which
 * also receives lifecycle, back and result events. File choosers keep a pending ValueCallback and
 * mTempPath until onActivityResult answers them, and DownloadFile saves or scans images off the
 * main thread.
 */
package com.renberel.hending.ui.webview.qq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;

import com.google.zxing.Result;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renberel.hending.R;
import com.renberel.hending.bean.BaseContentBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.ui.webview.JSHelperBean;
import com.renberel.hending.ui.webview.WebViewConstant;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.DesUtil;
import com.renberel.hending.widget.PhotoPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements WebViewConstant so its constants, such as FILE_SELECT_CODE, are used unqualified. One
 * instance owns one WebView, and the host forwards onResume, onPause, onActivityResult,
 * onCreateContextMenu and onDestroy to it.
 */
public class QQWebViewHelper implements WebViewConstant {

    /**
     * Every setting, client and the bridge are installed on this view; destroy() tears it down,
     * and the field is assigned only in the constructor.
     */
    private QQWebView mWebView;
    /**
     * Cast to Activity for context menus, choosers, the popup and the onJs* checks; selectFile and
     * selectNewFile need an Activity context.
     */
    private Context mContext;
    /**
     * Supplies what to load and the behaviour flags (thirdPartyPage, isNeedFinish, finishFlag,
     * canGoBack, isSupportZoom, isNeedCache). handleUrl writes its openType, so the bean changes
     * during navigation.
     */
    private WebViewBean mWebViewBean;
    /**
     * When true, the constructor loads the bean at once and also requires it to be non-null.
     */
    private boolean mNeedSetInitData;
    /**
     * Created once in the constructor, before the context and view checks; bridge, audio, sensor,
     * scan and result work is delegated to it.
     */
    private QQJSHelper mJSHelper;
    /**
     * Set to null at the start of onDestroy, and every use is null-checked, so WebView events that
     * arrive afterwards are dropped.
     */
    private OnQQWebViewEventListener mOnWebViewEventListener;

    /**
     * Set only after initView finishes, so refresh() does nothing on a helper whose constructor
     * fell back to initError.
     */
    private boolean mIsInit;
    // 调用onResume是否需要通知前台
    private boolean mIsNeedNoticeToForeground = false;
    // 调用onPause是否需要通知后台
    private boolean mIsNeedNoticeToBackground = true;

    // 拍照上传控件根据uri获取文件路径
    private String mTempPath;
    /**
     * Bottom sheet from selectNewFile; each button handler dismisses it and clears this field
     * before it starts an activity.
     */
    private PhotoPopupWindow mPhotoPopupWindow;

    /**
     * Pending answer for the legacy single-file chooser. While it is non-null, new openFileChooser
     * calls are ignored; onActivityResult clears it after answering FILE_SELECT_CODE.
     */
    private ValueCallback<Uri> mCallBack;
    /**
     * Pending answer for onShowFileChooser. It is answered and cleared on a REQUEST_FILE_CAPTURE
     * or REQUEST_FILE_GET result, or answered with null when a new chooser request replaces it.
     */
    private ValueCallback<Uri[]> mNewCallBack;

    /**
     * Request codes for the popup's file-manager and camera flows. FILE_SELECT_CODE serves the
     * legacy chooser, and onActivityResult passes any other code to QQJSHelper.
     */
    private final static int REQUEST_FILE_GET = 100;
    private final static int REQUEST_FILE_CAPTURE = 101;
    // H5页面的宽与高
    private int mWebWidth;
    /**
     * Pixel size taken on the view's first pre-draw pass. Both stay 0 until then, and flushCookies
     * sends the w and h cookies only when they are above 0.
     */
    private int mWebHeight;

    // 是否已经后置跳转到H5
    private boolean mIsSatisfyZKBack;

    /**
     * handleUrl's default branch sets this after it has already run handleJsRequest;
     * onPageFinished then skips its own call once and resets the flag.
     */
    private boolean mIsHandleJsRequest; // js方法是否已经处理过
    /**
     * 执行js异步返回
     */
    @SuppressLint("HandlerLeak")
    private Handler mHyAppNativeHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the helper, so
        // handleJs runs there and not on the thread that called the bridge.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always an ExcuteBean from the excute bridge method, the only sender to
            // this handler.
            JSHelperBean.ExcuteBean data = (JSHelperBean.ExcuteBean) msg.obj;
            if (mJSHelper != null) {
                mJSHelper.handleJs(data);
            }
        }
    };

    /**
     * Convenience form that loads the bean immediately (needSetInitData true).
     */
    public QQWebViewHelper(Context context, QQWebView webView, WebViewBean bean,
                           OnQQWebViewEventListener onWebViewEventListener) {
        this(context, webView, bean, true, onWebViewEventListener);
    }

    /**
     * QQWebViewHelper
     *
     * @param needSetInitData 是否需要在初始化时，加载数据
     */
    public QQWebViewHelper(Context context, QQWebView webView, WebViewBean bean,
                           boolean needSetInitData, OnQQWebViewEventListener onWebViewEventListener) {
        mNeedSetInitData = needSetInitData;
        mContext = context;
        mWebView = webView;
        mWebViewBean = bean;
        mOnWebViewEventListener = onWebViewEventListener;
        // The JS helper and its OnHandleJs callback are wired before validation, so they exist
        // even when setup falls back to initError.
        mJSHelper = new QQJSHelper(mContext, mWebView, this);
        setOnHandleJsLisenter();

        // A null context or view, or needSetInitData without a bean, installs no settings or
        // clients and leaves mIsInit false.
        if (mContext == null || mWebView == null) {
            initError();
        } else {
            if (mNeedSetInitData && mWebViewBean == null) {
                initError();
            } else {
                initView();
            }
        }
    }

    /**
     * 主动设置Data
     *
     * @param bean
     */
    public void setData(WebViewBean bean) {
        // Replaces the bean and loads it at once through getData, whatever needSetInitData was.
        mWebViewBean = bean;
        initData();
    }

    /*
     * 设置加载地址并重新加载
     */
    public void setCallBackUrl(String url) {
        // Changes only the url on the current bean, so its other flags carry over. getData tries
        // url first, so a non-empty url wins over any content.
        mWebViewBean.url = url;
        initData();
    }

    public void initView() {
        // Registration lets a long press on the view open a context menu through the activity,
        // which onCreateContextMenu here can fill.
        if (mContext instanceof Activity) {
            if (mContext != null) {
                ((Activity) mContext).registerForContextMenu(mWebView);
            }
        }
        // Captures the laid-out size once: the listener removes itself on the first pre-draw, and
        // returning false skips that one frame. Loads started earlier, including the one initData
        // may start below, carry no w or h cookie.
        mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                mWebWidth = mWebView.getView().getWidth();
                mWebHeight = mWebView.getView().getHeight();
                return false;
            }
        });

        // Settings are applied with caching on, and getIsCache reapplies them after the first load
        // is requested, so the bean's isNeedCache sets the mode from then on.
        setWebViewSetting(true);
        setWebView();

        // 设置js调用方法
        setJsMethod();
        if (mNeedSetInitData) {
            initData();
        }

        getIsCache();

        mIsInit = true;
    }

    private void getIsCache() {
        // A missing bean keeps caching on; otherwise isNeedCache picks LOAD_DEFAULT or
        // LOAD_NO_CACHE.
        setWebViewSetting(mWebViewBean == null || mWebViewBean.isNeedCache);
    }

    /*
     * 初始化数据
     */
    public void initData() {
        getData();

    }

    /*
     * 刷新数据
     */
    public void refresh() {
        // Ignored until initView completes.
        if (mIsInit) {
            getData();
        }
    }

    public void getData() {
        // Sources are tried in a fixed order: a non-empty url (via flushCookies), then inline
        // content wrapped by addHtmlHeader, then contentCode. With none of them, or with no bean,
        // the view shows about:blank.
        if (mWebViewBean != null) {
            if (!TextUtils.isEmpty(mWebViewBean.url)) {
                flushCookies(mWebViewBean.url);
            } else if (!TextUtils.isEmpty(mWebViewBean.content)) {
                // No base URL is given, so relative links in the html have no base to resolve
                // against; addHtmlHeader adds the userid and token meta tags first.
                mWebView.loadDataWithBaseURL(null, addHtmlHeader(mWebViewBean.content), "text/html", "utf-8", null);
            } else if (!TextUtils.isEmpty(mWebViewBean.contentCode)) {
                getDataByType(mWebViewBean.contentCode);
            } else {
                initError();
            }

        } else {
            initError();
        }
    }



    /*
     * 以下实现类似Activity的生命周期
     */
    public void onResume() {
        // 通知js进入前台
        setIsOnResume(true);

        if (Constant.SYSTEM_LEAVEL > 10) {
            mWebView.onResume();
        }

        // mIsNeedNoticeToForeground starts false, so the first onResume publishes nothing and only
        // arms the flag; each later resume publishes hya-notice-to-foreground.
        if (mIsNeedNoticeToForeground) {
            publish(0, "进入前台成功", null, "hya-notice-to-foreground");
        } else {
            mIsNeedNoticeToForeground = true;
        }
        // 恢复录音
        if (mJSHelper != null) {
            mJSHelper.resumeMicroPhone();
        }

        // 判断条件执行后置跳转
        checkZKBack();
    }

    /*
     * 判断条件，进行youzi://romte scheme跳转
     */
    private void checkZKBack() {
        // Called on every resume; QQJSHelper can read and reset mIsSatisfyZKBack through the
        // package-private accessors below.
        if (mJSHelper != null) {
            mJSHelper.checkZKBack();
        }
    }

    public void onPause() {
        // 通知js进入后台
        setIsOnResume(false);

        // Only finish() clears this, and only when the bean asks to finish, so a page that closes
        // itself sends no background event.
        if (mIsNeedNoticeToBackground) {
            publish(0, "进入后台成功", null, "hya-notice-to-background");
        }

        if (Constant.SYSTEM_LEAVEL > 10) {
            mWebView.onPause();
        }

        // Audio is stopped here but the microphone only paused, so onResume can resume recording;
        // goBack and onDestroy stop it fully.
        if (mJSHelper != null) {
            // 停止音乐
            mJSHelper.stopAudio(null);
            // 暂停录音
            mJSHelper.pauseMicroPhone();
        }
    }

    /**
     * @param code
     * @param message
     * @param data
     */
    public void publish(int code, String message, Object data, String eventName) {
        // The event is dropped when there is no JS helper; otherwise all four values are forwarded
        // unchanged.
        if (mJSHelper != null)
            mJSHelper.publish(code, message, data, eventName);
    }

    /*
     * 执行finish
     */
    public boolean finish() {
        // Returns true only when the bean's isNeedFinish is set, after the listener is told to
        // finish. A null bean throws inside the try, is logged, and gives false.
        boolean isFinish = false;
        try {
            //判断是否需要执行finish
            if (mWebViewBean.isNeedFinish) {
                isFinish = true;
                // 返回到前台，js不用调用
                mIsNeedNoticeToBackground = false;

                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.finish();
                }
                isFinish = true;
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }

        return isFinish;
    }

    /*
     * 页面销毁
     */
    public void onDestroy() {
        try {
            // Cleared first so callbacks that arrive during teardown reach no host.
            mOnWebViewEventListener = null;

            if (mJSHelper != null) {
                // 停止音乐
                mJSHelper.stopAudio(null);

                // 停止传感器
                mJSHelper.stopSensorManager();
                // 销毁录音
                mJSHelper.stopMicroPhone();
            }

            if (mWebView != null) {
                // With zoom enabled, destruction waits for the platform zoom-controls timeout;
                // without zoom it runs at once.
                if (mWebViewBean != null && mWebViewBean.isSupportZoom) {
                    long defaultDelayMillis = ViewConfiguration.getZoomControlsTimeout();
                    mWebView.postDelayed(() -> destroy(), defaultDelayMillis);
                } else {
                    destroy();
                }
            }
        } catch (Throwable e) {
            // If teardown threw, destroy() is tried once more, and a second failure is only
            // logged.
            LogUtil.e(e);
            try {
                destroy();
            } catch (Exception e1) {
                LogUtil.e(e1);
            }
        }
    }

    private void destroy() {
        if (mWebView != null) {
            // The view is detached from its parent and the HyAppNative bridge is removed, so the
            // page can no longer reach native code; the view's own destroy() runs last, after
            // history, visibility and children are cleared.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeJavascriptInterface("HyAppNative");
            mWebView.clearHistory();
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }


    private void initError() {
        // Goes through loadUrl, so about:blank takes the same handleUrl path as any other url.
        loadUrl("about:blank");
    }

    /**
     * 获取的内容进行显示
     *
     * @param bean
     */
    private void setDataView(BaseContentBean bean) {
        // Only a bean with contentStatus 1 and non-empty text is shown; every other case,
        // including an unknown contentType, falls back to about:blank.
        if (null != bean && 1 == bean.contentStatus && !TextUtils.isEmpty(bean.contentText)) {
            switch (bean.contentType) {
                case 1://url
                    flushCookies(bean.contentText);
                    break;
                case 2://html
                    mWebView.loadDataWithBaseURL(null, addHtmlHeader(bean.contentText), "text/html", "utf-8", null);
                    break;
                // Types 3 and 4 load the text as html unchanged, without the meta tags that type 2
                // gets.
                case 3:
                    mWebView.loadDataWithBaseURL(null, bean.contentText, "text/html", "utf-8", null);
                    break;
                case 4:
                    mWebView.loadDataWithBaseURL(null, bean.contentText, "text/html", "utf-8", null);
                    break;
                // Type 5 treats contentText as an image address or data URI and saves it through
                // DownloadFile instead of displaying anything.
                case 5:
                    new DownloadFile(bean.contentText, DownloadFile.TYPE_SAVE_IMAGE).execute();
                    break;
                default:
                    initError();
                    break;
            }
        } else {
            initError();
        }
    }

    private String addHtmlHeader(String htmlStr) {
        try {
            // Two meta tags, such as <meta name="userid" content="42"/>, are inserted before the
            // first </head>. Html without that exact lower-case tag comes back unchanged, and any
            // exception also leaves the input as it was.
            String META_USERID = String.format("<meta name=\"%1$s\" content=\"%2$s\"/>", "userid", UserInfoUtil.getUserId());
            String META_TOKEN = String.format("<meta name=\"%1$s\" content=\"%2$s\"/>", "token", UserInfoUtil.getToken());
            htmlStr = htmlStr.replaceFirst("</head>", META_USERID + "\n" + META_TOKEN + "\n</head>");
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return htmlStr;
    }

    /**
     * 获取最新的Cookie保存到缓存中
     */
    private void flushCookies(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.toLowerCase(Locale.getDefault()).startsWith("youzi://")) {// youzi跳转不在此加载
                return;
            }

            // Parameters are added before the cookies, so the cookies are set against the same
            // final url that loadUrl receives.
            url = addParameter(url);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// Android 5.0版本以上
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);

                    // Each setCookie call stores one name=value pair for the url; the size cookies
                    // are skipped while the view is still unmeasured.
                    if (mWebWidth > 0) {
                        cookieManager.setCookie(url, "w=" + mWebWidth);
                    }
                    if (mWebHeight > 0) {
                        cookieManager.setCookie(url, "h=" + mWebHeight);
                    }
                    //发js 的cookie
                    if (!mWebViewBean.thirdPartyPage) {
                        // An empty user id or token is sent as the literal text null, the same as
                        // in addParameter.
                        String userId = getUserId();
                        cookieManager.setCookie(url, "__userid=" + (TextUtils.isEmpty(userId) ? "null" : userId));
                        String token = getToken();
                        cookieManager.setCookie(url, "__token=" + (TextUtils.isEmpty(token) ? "null" : token));
                        cookieManager.setCookie(url, "_appid=" + getAppId());
                    }

                    // flush() persists the cookies before the load begins; older releases only run
                    // the sync manager and set none of the cookies above.
                    cookieManager.flush();
                } else {
                    CookieSyncManager.createInstance(mContext);
                    CookieSyncManager.getInstance().sync();
                }
            } catch (Exception e) {
                // A cookie failure is only logged, and the page still loads without them.
                LogUtil.e(e);
            }

            loadUrl(url);
        } catch (Exception e) {
            LogUtil.e(e);
            // Any other failure, for example a null bean in addParameter, shows about:blank
            // instead.
            initError();
        }
    }

    /**
     * 团队内部H5页面跳转需要统一添加传递参数
     *
     * @param url 页面请求链接
     */
    private String addParameter(String url) {
        // An empty url maps to about:blank before any prefixing or parameters.
        if (TextUtils.isEmpty(url)) {
            return "about:blank";
        }
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;
        }
        // Pages with thirdPartyPage false get __userid, __token and _appid appended through
        // Util.addParameter; third-party pages keep the url unchanged.
        if (!mWebViewBean.thirdPartyPage) {
            String userId = getUserId();
            url = Util.addParameter(url, "__userid", TextUtils.isEmpty(userId) ? "null" : userId, true);
            String token = getToken();
            url = Util.addParameter(url, "__token", TextUtils.isEmpty(token) ? "null" : token, true);
            url = Util.addParameter(url, "_appid", getAppId(), true);
        }

        return url;
    }

    /**
     * 获取用户id
     */
    private String getUserId() {
        String str;
        // Both flushCookies and addParameter call this, so the cookie and the query parameter
        // carry the same, possibly DES-decrypted, value.
        if (mWebViewBean.isNeedDecryption) {
            str = DesUtil.decryptDES(UserInfoUtil.getUserId());
        } else {
            str = UserInfoUtil.getUserId();
        }
        return str;
    }

    /**
     * 获取用户token
     */
    private String getToken() {
        return UserInfoUtil.getToken();
    }

    /**
     * 供JS调用的方法
     */
    private void setJsMethod() {
        // Exposes a single method to page script, HyAppNative.excute(className, methodName, id,
        // params). The four strings are packed into an ExcuteBean and posted to
        // mHyAppNativeHandler, so the script call returns at once and QQJSHelper.handleJs runs
        // later on the handler's thread.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void excute(String className, String methodName, String id, String params) {
                JSHelperBean bean = new JSHelperBean();
                JSHelperBean.ExcuteBean excuteBean = bean.new ExcuteBean();
                excuteBean.className = className;
                excuteBean.methodName = methodName;
                excuteBean.id = id;
                excuteBean.params = params;

                Message msg = new Message();
                msg.obj = excuteBean;
                mHyAppNativeHandler.sendMessage(msg);
            }
        }, "HyAppNative");
    }

    public void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent bean) {
        if (mJSHelper != null) {
            mJSHelper.onQRCodeImageEvent(bean);
        }
    }

    public void onAudioReceive(Intent intent) {
        if (mJSHelper != null) {
            mJSHelper.onAudioReceive(intent);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting(boolean isNeedCache) {
        // 启用支持JavaScript
        WebSettings webSettings = mWebView.getSettings();
        // Each call sets the full list of flags, so the second call from getIsCache changes the
        // cache mode and zoom without losing the rest.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容使用兼容模式
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 使用localStorage则必须打开
        webSettings.setDatabaseEnabled(true);
        // Cache folder under the app's internal files directory; every call uses the same path.
        String dir = mContext.getFilesDir().getAbsolutePath() + "/webview_cacahe_dir";

        // 启用应用缓存
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);

        if (!isNeedCache) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // 是否支持缩放
        if (mWebViewBean != null && mWebViewBean.isSupportZoom) {
            // Zoom controls and wide viewport are switched together; the same isSupportZoom flag
            // also delays destruction in onDestroy.
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
        } else {
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(false);
        }
    }

    private void setWebView() {
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 为WebView组件设置支持JavaScript弹出窗口的WebChromeClient辅助类
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // Fullscreen custom views go to the host first, then to the default handling.
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onShowCustomView(view, callback);
                }
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onHideCustomView();
                }
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                LogUtil.i("onProgressChanged --> newProgress = " + newProgress);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onProgressChanged(webView, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onReceivedTitle(webView, title);
                }
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                                long estimatedSize, long totalUsedQuota,
                                                WebStorage.QuotaUpdater quotaUpdater) {
                // Grants four times the page's estimate; for example, an estimated 2 MB database
                // gets an 8 MB quota.
                quotaUpdater.updateQuota(estimatedSize * 4);
            }

            public void openFileChooser(ValueCallback<Uri> callback) {
                // The one-argument form passes an empty type, which getChooserIntent turns into
                // image and video capture plus a pick of any file.
                openFileChooser(callback, "");
            }

            public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
                // A chooser still waiting for its result blocks new legacy requests, and the
                // ignored callback is never invoked.
                if (mCallBack != null) {
                    return;
                }
                mCallBack = callback;
                selectFile(acceptType);
            }

            public void openNewFileChooser(ValueCallback<Uri[]> callback, String acceptTypes) {
                // A callback still held is from a sheet closed without a choice: answer it, so
                // the page takes this new one.
                if (mNewCallBack != null) {
                    mNewCallBack.onReceiveValue(null);
                }
                mNewCallBack = callback;
                selectNewFile(acceptTypes);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // The capture hint is dropped; only the accept type reaches the legacy chooser.
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The page's FileChooserParams are not consulted. Returning true means
                // mNewCallBack will be answered later from onActivityResult or by the next
                // request.
                openNewFileChooser(filePathCallback, "");
                return true;
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // Returning true marks the dialog as handled, so nothing is shown when there is no
                // live Activity to host it; otherwise default handling applies. The three handlers
                // below use the same test.
                return mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isDestroyed() || super.onJsAlert(webView, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
                return mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isDestroyed() || super.onJsBeforeUnload(webView, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
                return mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isDestroyed() || super.onJsConfirm(webView, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
                return mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isDestroyed() || super.onJsPrompt(webView, url, message, defaultValue, result);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // true keeps the WebView from loading the url itself.
                return handleUrlLoading(url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                LogUtil.i("onPageStarted --> url = " + url);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onPageStarted(webView, url, bitmap);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LogUtil.i("onPageFinished --> url = " + url);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onPageFinished(webView, url);
                }

                // 避免重复调用js加载
                if (!mIsHandleJsRequest) {
                    handleJsRequest(webView, url);
                } else {
                    // For example, loadUrl(u) runs handleJsRequest and sets the flag, so when u
                    // finishes only the flag is cleared and the nav bar is set up once. A page
                    // reached without handleUrl, such as a history step from goBack, gets
                    // handleJsRequest here.
                    mIsHandleJsRequest = false;
                }
            }
        });
    }

    /**
     * js请求
     *
     * @param webView
     * @param url
     */
    private void handleJsRequest(WebView webView, String url) {
        if (mOnWebViewEventListener != null) {
            // Any url containing _zknav=no hides the native navigation bar; all others show it.
            mOnWebViewEventListener.onShowNav(url.contains("_zknav=no") ? false : true);
        }
        handleZKNavCus(webView, url);
    }

    /**
     * 处理url中是否需要加载背景色
     *
     * @param webView
     * @param url
     */
    private void handleZKNavCus(WebView webView, String url) {
        try {
            JSHelperBean bean = new JSHelperBean();
            JSHelperBean.TitleBean titleBean = bean.new TitleBean();
            titleBean.justBg = true;
            titleBean.url = url;

            // With _zknavcus=1, the _zknavcolor query value (for example ff0000 from
            // ...&_zknavcus=1&_zknavcolor=ff0000) becomes the bar background, and the host is told
            // it may customise the bar. Otherwise the default bar is restored and customising is
            // turned off.
            if (url.contains("_zknavcus=1")) {
                titleBean.backgroundColor = (String) Util.getUrlParameter(url, true).get("_zknavcolor");
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onCanSetNav(true);
                    mOnWebViewEventListener.onSetNav(webView, titleBean);
                }
            } else {
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onCanSetNav(false);
                    mOnWebViewEventListener.onSetNavDefault(webView, titleBean);
                }
            }

        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 解析url
     *
     * @param url
     * @return
     */
    private boolean handleUrlLoading(String url) {
        // The result is what shouldOverrideUrlLoading returns. Branches are tried in order, so a
        // tel: url never reaches handleUrl. The mailto/geo/tel and .apk branches set isLoading
        // before startActivity, so if no app can open the url the exception is logged and true is
        // still returned.
        boolean isLoading = false;
        try {
            LogUtil.i("handleUrlLoading --> url = " + url);
            // An empty url returns false, so the WebView handles it.
            if (TextUtils.isEmpty(url)) {
                return isLoading;
            }

            if (url.startsWith("mailto:") || url.startsWith("geo:") ||
                    url.startsWith("tel:")) { // 邮件\地图\电话
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); // 启动系统程序
                isLoading = true;
                mContext.startActivity(intent);
            } else if (url.contains("alipays://platformapi")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); // 启动系统程序
                    mContext.startActivity(intent);
                    handleFinishFlag();
                } catch (Exception e) {
                    LogUtil.e(e);
                    ToastUtil.showToast(mContext, "请确认是否安装支付宝");
                }
                isLoading = true;
            } else if (url.startsWith("intent:")) { // intent跳转
                handleIntent(url);
                isLoading = true;
            } else if (url.endsWith(".apk")) { //跳转到apk下载地址
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                isLoading = true;
                mContext.startActivity(intent);
            } else if (url.equals("http://refresh/")) {
                getData();
                isLoading = true;
            } else if (url.toLowerCase(Locale.getDefault()).startsWith("youzi://")) { // youzi跳转
                isLoading = true;
                mIsSatisfyZKBack = true;
            } else if (url.startsWith("https://ds.alipay.com/?from=mobilecodec&scheme=alipays")
                    && url.endsWith("web-other")) {
                // handleAlipay rewrites this download page into an intent: uri. If the url lacks
                // the expected shape, the original url is opened with ACTION_VIEW instead.
                String intent = handleAlipay(url);
                if (!TextUtils.isEmpty(intent)) {
                    handleIntent(intent);
                } else {
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); // 启动系统程序
                        mContext.startActivity(intent1);
                        handleFinishFlag();
                    } catch (Exception e) {
                        LogUtil.e(e);
                        ToastUtil.showToast(mContext, "请确认是否安装支付宝");
                    }
                }
                isLoading = true;
            } else {
                // All other urls go to handleUrl, which returns true when it opens an outside
                // activity and false when the WebView should load the url.
                isLoading = handleUrl(url);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }

        return isLoading;
    }

    /**
     * 外层网页可以指定跳转方式，经由webview内部跳转还是在外部webview跳转。
     *
     * @param url 跳转网页
     * @return 是否自行处理 （true自行处理，false交由当前webview处理, 即js监听页面跳转）
     */
    private boolean handleUrl(String url) {
        try {
            // A _zktg value in the url overrides the bean's openType for this and later calls:
            // _blank gives 1, _close_blank 2 and _self 0.
            if (url.contains("_zktg=_blank")) {
                mWebViewBean.openType = 1;
            } else if (url.contains("_zktg=_close_blank")) {
                mWebViewBean.openType = 2;
            } else if (url.contains("_zktg=_self")) {
                mWebViewBean.openType = 0;
            }

            // Types 1 and 2 reset openType to 0 after use, so a bean that starts with 1 sends only
            // its first url outside. For example, ...?_zktg=_blank starts an ACTION_VIEW activity
            // and returns true, and the WebView stays on the current page.
            switch (mWebViewBean.openType) {
                case 1:
                    // 当前页面 开新页面
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    return true;
                case 2:
                    // 关闭当前页面 开新页面
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    finish();
                    return true;
                default:
                    // Type 0 applies the nav bar state now and sets the flag that stops
                    // onPageFinished from applying it again.
                    mIsHandleJsRequest = true;
                    handleJsRequest(mWebView, url);
                    return false;
            }
        } catch (Exception e) {
            // A failure, such as no activity for the url or a null bean, returns false, so the
            // WebView loads the url itself.
            LogUtil.e(e);
        }
        return false;
    }

    private String handleAlipay(String url) {
        String intentUrl = "";
        // The whole url must contain exactly one &, giving two parts. Anything else returns an
        // empty string, which makes handleUrlLoading fall back to ACTION_VIEW.
        String[] splitStr = url.split("&");
        if (splitStr.length != 2) {
            return intentUrl;
        }

        String split2 = splitStr[1];
        try {
            // The second part is decoded whole so its own query after ? can be read. Pairs with a
            // missing or extra = are skipped, and absent keys stay empty. For example, a decoded
            // part x?saId=1&qrcode=q gives saId 1, an empty clientVersion and qrcode q.
            String decodeUrl = URLDecoder.decode(split2, "utf-8");
            String[] decodeSplitUrl = decodeUrl.split("\\?");
            String saId = "";
            String clientVersion = "";
            String qrcode = "";
            if (decodeSplitUrl.length == 2) {
                String[] arry = decodeSplitUrl[1].split("&");
                if (arry.length > 0) {
                    for (String string : arry) {
                        String[] value = string.split("=");
                        if (value.length != 2) {
                            continue;
                        }

                        if (TextUtils.equals("saId", value[0])) {
                            saId = value[1];
                        } else if (TextUtils.equals("clientVersion", value[0])) {
                            clientVersion = value[1];
                        } else if (TextUtils.equals("qrcode", value[0])) {
                            qrcode = value[1];
                        }
                    }
                }
            }
            // _t takes the current milliseconds; the package field restricts the intent to a
            // single app.
            intentUrl = "intent://platformapi/startapp?saId=" + saId + "&clientVersion=" + clientVersion
                    + "&qrcode=" + qrcode + "&_t=" + System.currentTimeMillis()
                    + "#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end";
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e);
        }
        return intentUrl;
    }

    /**
     * 处理intent
     *
     * @param url
     */
    private void handleIntent(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Urls containing mqqwpa are rebuilt by handleQQIntent instead of being parsed as
            // intent: uris.
            if (url.contains("mqqwpa")) { // 打开QQ
                handleQQIntent(url);
            } else {
                try {
                    // parseUri can carry any component or selector from the page. Clearing both
                    // and adding CATEGORY_BROWSABLE leaves resolution to the action, data and
                    // package, limited to activities that accept browsable intents.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(android.content.Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    mContext.startActivity(intent);
                    handleFinishFlag();
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    private void handleFinishFlag() {
        // With finishFlag false the page closes through finish(); with true it steps back through
        // history and finishes only when no step is possible.
        if (!mWebViewBean.finishFlag) {
            finish();
        } else {
            doGoBack();
        }
    }

    /**
     * 处理QQ跳转url
     *
     * @param url
     */
    private void handleQQIntent(String url) {
        int startIndex = url.indexOf("#");
        if (startIndex == -1) {
            return;
        }

        String intent = "mqqwpa://" + (url.substring(9, startIndex));
        try {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(intent));
            mContext.startActivity(intent1);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }


    /**
     * 根据类型选择文件
     *
     * @param type
     */
    private void selectFile(String type) {
        try {
            // Full path stem made of the web cache dir and the current milliseconds. getChooserUri
            // appends .jpg or .mp4, and onActivityResult looks for that same file when a camera
            // returns no data.
            mTempPath = FileUtil.getWebCacheDir() + System.currentTimeMillis();

            ((Activity) mContext).startActivityForResult(getChooserIntent(type), FILE_SELECT_CODE);
        } catch (Exception e) {
            LogUtil.e(e);
            // Cleared so that a chooser which never opened does not block the next
            // openFileChooser.
            mCallBack = null;
        }
    }


    /**
     * 弹出框选择新文件，图片使用
     *
     * @param type
     */
    private void selectNewFile(String type) {

        // The first listener starts a file-manager pick answered under REQUEST_FILE_GET; the
        // second starts a camera capture answered under REQUEST_FILE_CAPTURE.
        mPhotoPopupWindow = new PhotoPopupWindow(
                (Activity) mContext,
                "拍照",
                "从文件管理器选择",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, FileUtil.mimeTypes);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // When no app handles ACTION_GET_CONTENT, only a toast appears and
                        // mNewCallBack stays pending.
                        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                            ((Activity) mContext).startActivityForResult(Intent.createChooser(intent, "请选择文件"), REQUEST_FILE_GET);
                        } else {
                            ToastUtil.showCustomToast(mContext, "未找到文件查看器");
                        }
                    }
                },
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        // Here mTempPath is only a file name of the form yyyyMMddHHmmss.jpg.
                        // onActivityResult prefixes FileUtil.getImageCacheDir() to find it, unlike
                        // the full path that selectFile stores.
                        mTempPath = dateFormat.format(new Date()) + ".jpg";
                        Uri uri = Util.getImageUri(mContext, FileUtil.getImageCacheDir(), mTempPath);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        ((Activity) mContext).startActivityForResult(intent, REQUEST_FILE_CAPTURE);
                    }
                });
        View rootView = ((Activity) mContext).getWindow().getDecorView();
        // Shown at the bottom centre of the activity's window.
        mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 获取intent
     *
     * @param acceptType
     * @return
     */
    private Intent getChooserIntent(String acceptType) {
        List<Intent> intentList = new ArrayList<Intent>();

        if (acceptType == null || acceptType.equals("")) { //没有指定类型弹出图片和视频的选择框
            intentList.addAll(getImageIntents("image/*"));
            intentList.addAll(getVideoIntents("video/*"));
            acceptType = "*/*";
        } else if (acceptType.startsWith("image/")) {
            intentList.addAll(getImageIntents(acceptType));
        } else if (acceptType.startsWith("video/")) {
            intentList.addAll(getVideoIntents(acceptType));
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        Intent chooserIntent = Intent.createChooser(intent, "");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                intentList.toArray(new Parcelable[]{}));
        return chooserIntent;
    }

    /**
     * 获取image的intent
     *
     * @param acceptType
     * @return
     */
    private List<Intent> getImageIntents(String acceptType) {
        List<Intent> imageList = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // One explicit intent is built per camera activity found. Each writes to the uri from
        // getChooserUri, which appends the extension only once, so all of them share one output
        // file; for example, /cache/1700 becomes /cache/1700.jpg.
        List<ResolveInfo> camList = mContext.getPackageManager().queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : camList) {
            String packageName = res.activityInfo.packageName;
            String className = res.activityInfo.name;

            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(acceptType));
            imageList.add(intent);
        }
        return imageList;
    }

    /**
     * 获取video 的intent
     *
     * @param acceptType
     * @return
     */
    private List<Intent> getVideoIntents(String acceptType) {
        // Same as getImageIntents, but for ACTION_VIDEO_CAPTURE activities.
        List<Intent> imageList = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        List<ResolveInfo> camList = mContext.getPackageManager().queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : camList) {
            String packageName = res.activityInfo.packageName;
            String className = res.activityInfo.name;

            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(acceptType));
            imageList.add(intent);
        }
        return imageList;
    }

    /**
     * 获取uri
     *
     * @param type
     * @return
     */
    private Uri getChooserUri(String type) {
        // The extension is added only when mTempPath has neither .jpg nor .mp4, and a type that is
        // neither image/ nor video/ leaves the path bare. Missing parent directories are created
        // so the capture app has a folder to write to.
        if (!mTempPath.endsWith(".jpg") && !mTempPath.endsWith(".mp4")) {
            if (type.startsWith("image/")) {
                mTempPath += ".jpg";
            } else if (type.startsWith("video/")) {
                mTempPath += ".mp4";
            }
        }
        File imageFile = new File(mTempPath);
        File parentDir = imageFile.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }
        Uri imageUri = Uri.fromFile(imageFile);

        return imageUri;
    }

    /*
     * 返回上一页
     */
    public boolean goBack() {
        // Audio, sensors and microphone are stopped before any back step, even when doGoBack ends
        // by finishing.
        if (mJSHelper != null) {
            // 停止音乐
            mJSHelper.stopAudio(null);
            // 停止传感器
            mJSHelper.stopSensorManager();

            mJSHelper.stopMicroPhone();
        }
        return doGoBack();
    }


    public boolean gotoNavHome() {
        boolean navHomeResult = false;
        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
        if (mWebBackForwardList != null) {
            // Offset from the current entry to the first one; at index 3 the step is -3. Returns
            // false when the list is missing or the view refuses the jump.
            int steps = 0 - mWebBackForwardList.getCurrentIndex(); //拿 0（第一页） 和 当前页这两个的差。
            if (mWebView.canGoBackOrForward(steps)) {
                mWebView.goBackOrForward(steps);
                navHomeResult = true;
            }
        }

        return navHomeResult;
    }

    public boolean canGoBack() {
        // Both the view's history and the bean's canGoBack must allow going back; if either is
        // false, doGoBack calls finish().
        return mWebView.canGoBack() && mWebViewBean.canGoBack;
    }

    /**
     * 执行后退
     *
     * @return
     */
    private boolean doGoBack() {
        if (canGoBack()) {
            return checkGoBack();
        } else {
            return finish();
        }
    }

    private boolean checkGoBack() {
        if (mOnWebViewEventListener != null) {
            // The host is asked to show its close control before any back step.
            mOnWebViewEventListener.showClose(mWebViewBean);
        }

        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
        if (mWebBackForwardList != null) {
            WebHistoryItem currentItem = mWebBackForwardList.getCurrentItem();
            String title = "中国银联";
            // If the current entry has the fixed title, back steps skip every earlier entry with
            // that same title. For example, at index 4 with entries 3 and 2 titled the same and
            // entry 1 different, the jump is 1 - 4 = -3. If all earlier entries share the title,
            // the page finishes; any other title takes a single goBack.
            if (currentItem != null && TextUtils.equals(currentItem.getTitle(), title)) {
                int currentIndex = mWebBackForwardList.getCurrentIndex();
                // 跳过标题相同的历史记录，回到之前的页面
                for (int i = currentIndex - 1; i >= 0; i--) {
                    WebHistoryItem item = mWebBackForwardList.getItemAtIndex(i);
                    if (item != null && !TextUtils.equals(item.getTitle(), title)) {
                        mWebView.goBackOrForward(i - currentIndex);
                        return true;
                    }
                }
                return finish();
            }
            mWebView.goBack();
            return true;
        }

        // No history list is treated the same as having nowhere to go back to.
        return finish();
    }

    //处理文件下载
    private class DownloadFile extends AsyncTask<String, Void, String> {

        /**
         * Image source, either a data URI containing ;base64, or a network url.
         */
        private String mFileUrl;
        private int mType;
        /**
         * Mode: save the image and announce it to the media scanner, or decode it as a QR or bar
         * code.
         */
        final static int TYPE_SAVE_IMAGE = 1;
        final static int TYPE_QR_CODE = 2;

        DownloadFile(String fileUrl, int type) {
            mFileUrl = fileUrl;
            mType = type;
        }

        @Override
        protected String doInBackground(String... params) {
            String message = null;
            // Base name in the web cache dir from the current milliseconds; an extension from the
            // data type or url is appended.
            String srcPicPath = FileUtil.getWebCacheDir() + new Date().getTime();

            try {
                File picFile;
                if (mFileUrl.contains(";base64,")) {
                    // Everything after ;base64, is decoded. The mime prefix picks the extension,
                    // with .tmp for any other type.
                    byte[] bitmapArray = Base64.decode(mFileUrl.split(";base64,")[1], Base64.DEFAULT);
                    String suffix = "";
                    if (mFileUrl.startsWith("data:image/gif;base64,")) {
                        suffix = ".gif";
                    } else if (mFileUrl.startsWith("data:image/png;base64,")) {
                        suffix = ".png";
                    } else if (mFileUrl.startsWith("data:image/jpeg;base64,")) {
                        suffix = ".jpg";
                    } else if (mFileUrl.startsWith("data:image/x-icon;base64,")) {
                        suffix = ".ico";
                    } else {
                        suffix = ".tmp";
                    }
                    picFile = new File(srcPicPath + suffix);
                    FileOutputStream out = new FileOutputStream(picFile);
                    out.write(bitmapArray, 0, bitmapArray.length);
                    out.close();
                } else {
                    int index = mFileUrl.lastIndexOf(".");
                    String strTemp = mFileUrl.substring(index);
                    String[] splitParams = strTemp.split("\\?");
                    String strEndTemp = splitParams[0];
                    if (strEndTemp.contains("/")) {
                        strEndTemp = "";
                    }
                    picFile = new File(srcPicPath + strEndTemp);
                    URL url = new URL(mFileUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // 20 s connect timeout. A non-200 response throws into the outer catch, which
                    // turns it into the failure message.
                    conn.setConnectTimeout(20000);
                    InputStream in = null;
                    FileOutputStream out = null;
                    try {
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            in = conn.getInputStream();
                        } else {
                            throw new IOException("HTTP " + conn.getResponseCode());
                        }

                        byte[] buffer = new byte[1024 * 4];
                        out = new FileOutputStream(picFile);
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        // Streams and the connection are released whether or not copying
                        // succeeded.
                        if (out != null) {
                            out.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                        conn.disconnect();
                    }
                }

                // Scan mode reports through QQJSHelper's scan handler: message 0 before scanning,
                // 3 with the decoded text, and -1 when nothing was recognised.
                if (mType == TYPE_QR_CODE) {
                    if (mJSHelper != null) {
                        String filePath = picFile.getAbsolutePath();
                        if (mJSHelper.getScanHandler() != null) {
                            mJSHelper.getScanHandler().obtainMessage(0).sendToTarget();
                        }
                        // 先按二维码识别，失败再按条形码识别
                        Result result = mJSHelper.scanningImage(filePath, 1);
                        if (result == null) {
                            result = mJSHelper.scanningImage(filePath, 2);
                        }
                        if (result != null) {
                            String code = result.getText();
                            if (mJSHelper.getScanHandler() != null) {
                                mJSHelper.getScanHandler().obtainMessage(3, code).sendToTarget();
                            }
                        } else {
                            message = "无法识别该二维码";
                            if (mJSHelper.getScanHandler() != null) {
                                mJSHelper.getScanHandler().obtainMessage(-1).sendToTarget();
                            }
                        }
                    } else {
                        // Without a JS helper the message stays empty, so no toast appears.
                        message = "";
                    }
                } else {
                    message = "图片已保存至：" + picFile.getAbsolutePath();
                    // 保存到系统相册
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                            + picFile.getAbsolutePath())));
                }
            } catch (Exception e) {
                // Any failure, whether in decoding, networking or file writing, becomes a toast
                // with the exception's message.
                message = "保存图片失败，错误原因：" + e.getLocalizedMessage();
            }
            return message;
        }

        @Override
        protected void onPostExecute(String message) {
            // Runs on the main thread; empty or null messages show nothing.
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(mContext, message, 1);
            }
        }
    }

    /**
     * Passed to QQJSHelper as its handle-js callback in setOnHandleJsLisenter. It returns false in
     * this class, and subclasses can override it.
     */
    public boolean OnHandleJs(String title, JSHelperBean.ExcuteBean data) {
        return false;
    }


    public void onCreateContextMenu(ContextMenu menu, View v) {
        if (v instanceof WebView) {
            WebView.HitTestResult mWebHitTestResult = ((WebView) v).getHitTestResult();
            if (mWebHitTestResult != null) {
                int type = mWebHitTestResult.getType();
                // 5: 图片, 8: 带链接的图片
                if (type == 5 || type == 8) {
                    // getExtra holds the image source, which DownloadFile accepts as either a url
                    // or a data URI.
                    final String url = mWebHitTestResult.getExtra();
                    menu.setHeaderTitle(ResourcesUtil.getString(R.string.notification));
                    menu.add(0, v.getId(), 0, "保存到手机").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (TextUtils.equals(item.getTitle(), "保存到手机")) {
                                new DownloadFile(url, DownloadFile.TYPE_SAVE_IMAGE)
                                        .execute();
                                return true;
                            }
                            return false;
                        }
                    });
                    // The second item, at order 1, downloads the same image and scans it instead
                    // of saving it.
                    menu.add(0, v.getId(), 1, "识别图中二维码").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (TextUtils.equals(item.getTitle(), "识别图中二维码")) {
                                new DownloadFile(url, DownloadFile.TYPE_QR_CODE)
                                        .execute();
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    /*
     * 加载url
     */
    public void loadUrl(String url) {
        // handleUrl can consume the url by opening another activity. Otherwise it has already set
        // up the nav bar and told onPageFinished to skip doing so again.
        if (handleUrl(url)) { // 交给外部webView去处理
            return;
        }

        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }


    public void optionClick(JSHelperBean.RightBtnBean item) {
        if (mJSHelper != null) {
            mJSHelper.optionClick(item);
        }
    }

    /**
     * 通知js当前页面是否在前台
     *
     * @param isOnResume
     */
    private void setIsOnResume(boolean isOnResume) {
        // No null check: mJSHelper is assigned in the constructor before anything can call this.
        mJSHelper.setIsOnResume(isOnResume);
    }

    /**
     * Returns the live bean, including any openType changes made by handleUrl.
     */
    public WebViewBean getContentCodeBean() {
        return mWebViewBean;
    }

    public void setContentCodeBean(WebViewBean contentBean) {
        // Replaces the bean without reloading; setData both replaces and loads.
        mWebViewBean = contentBean;
    }

    /**
     * Package-private access to the host listener; null after onDestroy.
     */
    OnQQWebViewEventListener getOnEventListener() {
        return mOnWebViewEventListener;
    }

    /**
     * 存在 后置跳转到H5时，缓存查看H5的各种条件
     *
     * @param isSatisfyZKBack
     */
    void setIsSatisfyZKBack(boolean isSatisfyZKBack) {
        mIsSatisfyZKBack = isSatisfyZKBack;
    }

    boolean IsSatisfyZKBack() {
        return mIsSatisfyZKBack;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FILE_SELECT_CODE answers the legacy chooser, REQUEST_FILE_CAPTURE and REQUEST_FILE_GET
        // answer the popup's two flows, and other codes go to QQJSHelper. Each chooser branch
        // answers its callback once and then clears it.
        if (requestCode == FILE_SELECT_CODE) {
            if (mCallBack == null) {
                return;
            }

            // A cancelled chooser is answered with null so the page can open the chooser again.
            if (resultCode != Activity.RESULT_OK) {
                mCallBack.onReceiveValue(null);
            } else {
                Uri result = data == null ? null : data.getData();
                // No data uri means a camera app wrote to the EXTRA_OUTPUT file, whose full path
                // is mTempPath; if that file is absent, the page receives null.
                if (result == null) { // 通过相机返回
                    File imageFile = new File(mTempPath);
                    if (imageFile.exists()) {
                        result = Uri.fromFile(imageFile);
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                    }
                }
                mCallBack.onReceiveValue(result);
            }
            mCallBack = null;
        } else if (requestCode == REQUEST_FILE_CAPTURE) { // 拍照
            if (mNewCallBack == null) {
                return;
            }

            if (resultCode != Activity.RESULT_OK) {
                mNewCallBack.onReceiveValue(null);
            } else {
                Uri result = data == null ? null : data.getData();
                if (result == null) { // 通过相机返回
                    // The camera flow stored only a file name, so the image cache dir is prefixed
                    // here; if that file is missing, the page receives an array holding one null.
                    File imageFile = new File(FileUtil.getImageCacheDir() + mTempPath);
                    if (imageFile.exists()) {
                        result = Uri.fromFile(imageFile);
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                    }
                }
                mNewCallBack.onReceiveValue(new Uri[]{result});
            }
            mNewCallBack = null;
        } else if (requestCode == REQUEST_FILE_GET) {
            if (mNewCallBack == null) {
                return;
            }

            if (resultCode != Activity.RESULT_OK) {
                mNewCallBack.onReceiveValue(null);
            } else {
                // A picked file arrives as data.getData() and is passed on in a one-element array.
                Uri result = data == null ? null : data.getData();
                if (result == null && data == null) {
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
                mNewCallBack.onReceiveValue(new Uri[]{result});
            }
            mNewCallBack = null;
        } else {
            if (mJSHelper != null) {
                mJSHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void loadJavascript(String javascript) {
        if (mJSHelper != null) {
            mJSHelper.loadJavascript(javascript);
        }
    }

    private void setOnHandleJsLisenter() {
        // Passes OnHandleJs to QQJSHelper as a method reference; mJSHelper must already exist, and
        // the constructor calls this right after creating it.
        mJSHelper.setOnHandleJsLisenter(this::OnHandleJs);
    }

    private String getAppId() {
        return null;
    }

    private void getDataByType(String contentCode) {

    }
}
