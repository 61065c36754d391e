/*
 * Drives one WebView for the app: it applies settings, installs the chrome and page clients, and
 * loads either a URL or inline HTML taken from a WebViewBean. Before a URL loads, it gets user,
 * token and app-id query parameters and cookies, plus width and height cookies. Each navigation is
 * then routed by scheme and by markers in the URL such as _zktg, _zknav and _zknavcus. Page
 * scripts reach native code through the HyAppNative bridge, whose calls are posted to a Handler
 * and passed to a NormalJSHelper. That helper also receives the lifecycle, audio, QR and
 * activity-result events the host forwards here. The host must forward onResume, onPause,
 * onActivityResult, onCreateContextMenu and onDestroy; onDestroy ends with the WebView destroyed.
 */
package com.renberel.hending.ui.webview.normal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.zxing.Result;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements WebViewConstant only to read its constants, such as FILE_SELECT_CODE, without a
 * prefix.
 */
public class NormalWebViewHelper implements WebViewConstant {

    private Context mContext;
    private NormalWebView mWebView;
    /**
     * Holds the content source and the per-page rules: caching, zoom, open type, finish and back
     * behaviour. handleUrl rewrites its openType while navigating, so the bean is live state
     * rather than a fixed configuration.
     */
    private WebViewBean mWebViewBean;
    private OnNormalWebViewEventListener mOnWebViewEventListener;

    /**
     * Holds the one pending file-chooser callback. While it is non-null, new chooser requests are
     * refused. onActivityResult clears it after delivering a value, and selectFile clears it when
     * launching fails.
     */
    private ValueCallback<Uri> mCallBack;
    /**
     * Camera output path. selectFile creates it from a timestamp, getChooserUri adds .jpg or .mp4,
     * and onActivityResult reads it when the picker returns no data Uri.
     */
    private String mTempPath;
    /**
     * Measured size, recorded on the first pre-draw. It stays 0 until then, and while it is 0
     * flushCookies sends no w or h cookie.
     */
    private int mWebWidth;
    private int mWebHeight;
    /**
     * Set only at the end of initView, so refresh does nothing when construction took the error
     * path.
     */
    private boolean mIsInit;
    private boolean mNeedSetInitData;
    private boolean mIsSatisfyZKBack;
    /**
     * Set when handleUrl has already run the nav handling for a navigation. The next
     * onPageFinished then skips its own handleJsRequest once and clears the flag.
     */
    private boolean mIsHandleJsRequest;

    /**
     * Starts false so the first onResume only arms it. The foreground notice is therefore
     * published from the second resume onward.
     */
    private boolean mIsNeedNoticeToForeground = false;
    /**
     * Cleared by finish() so that the onPause following a finish sends no background notice.
     */
    private boolean mIsNeedNoticeToBackground = true;

    private NormalJSHelper mJSHelper;

    public NormalWebViewHelper(Context context, NormalWebView webView,
                               WebViewBean webViewBean,
                               OnNormalWebViewEventListener onWebViewEventListener) {
        // Delegates with needSetInitData true, so construction also loads the bean's content right
        // away.
        this(context, webView, webViewBean, true, onWebViewEventListener);
    }

    public NormalWebViewHelper(Context context, NormalWebView webView,
                               WebViewBean webViewBean, boolean needSetInitData,
                               OnNormalWebViewEventListener onWebViewEventListener) {
        mNeedSetInitData = needSetInitData;
        mContext = context;
        mWebView = webView;
        mWebViewBean = webViewBean;
        mOnWebViewEventListener = onWebViewEventListener;
        // The JS helper is created and wired before the validity check. mJSHelper is therefore
        // non-null on every path, even when initView is skipped.
        mJSHelper = new NormalJSHelper(context, mWebView, this);
        setOnHandleJsLisenter();
        // A null context or WebView, or a missing bean when initial data is required, goes to
        // initError instead of initView. In that case no settings, clients or bridge are
        // installed.
        if (mContext == null || mWebView == null) {
            initError();
        } else if (mNeedSetInitData && mWebViewBean == null) {
            initError();
        } else {
            initView();
        }
    }

    public void setData(WebViewBean data) {
        // Replaces the bean and reloads. The settings (cache mode, zoom) applied in initView are
        // not reapplied for the new bean.
        setContentCodeBean(data);
        initData();
    }

    void setCallBackUrl(String url) {
        // The URL takes priority in getData, so this overrides any content or contentCode the bean
        // also carries.
        mWebViewBean.url = url;
        initData();
    }

    /**************************************
     *            初始化Layout            *
     *************************************/
    public void initView() {
        // Registering the WebView for a context menu is what makes long presses reach
        // onCreateContextMenu below.
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).registerForContextMenu(mWebView);
        }
        // Settings, clients and the bridge are installed before initData starts the first load.
        // That way the first page already has JavaScript, the clients and HyAppNative.
        getWeb();
        setJsMethod();
        if (mNeedSetInitData) {
            initData();
        }
        // getWeb applied settings with caching on; this second pass applies the bean's own cache
        // flag, and it is the one that lasts.
        getIsCache();
        mIsInit = true;
    }

    private void getWeb() {
        // Captures the WebView's measured size once, just before its first draw, for the w/h
        // cookies. A load started before that draw carries no size cookies.
        mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {
                // The listener removes itself, so later layouts never update mWebWidth or
                // mWebHeight.
                mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                mWebWidth = mWebView.getMeasuredWidth();
                mWebHeight = mWebView.getMeasuredHeight();
                // Returning false cancels this one draw pass; the listener is already gone, so the
                // following pass draws normally.
                return false;
            }
        });
        setWebViewSetting(true);
        setWebView();
    }

    private void getIsCache() {
        // With no bean, caching defaults to on.
        boolean isNeedCache = mWebViewBean == null || mWebViewBean.isNeedCache;
        setWebViewSetting(isNeedCache);
    }

    public void initData() {
        getData();
    }

    public void refresh() {
        if (mIsInit) {
            getData();
        }
    }

    public void getData() {
        // Sources are tried in priority order: url, then inline content, then contentCode. When
        // none is present, or there is no bean, about:blank is loaded through initError.
        if (mWebViewBean != null) {
            if (!TextUtils.isEmpty(mWebViewBean.url)) {
                // URL loads go through flushCookies, which sets cookies and rewrites the URL
                // before loading it.
                flushCookies(mWebViewBean.url);
            } else if (!TextUtils.isEmpty(mWebViewBean.content)) {
                // Inline HTML gets the userid and token meta tags and is loaded with a null base
                // URL.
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

    private void getDataByType(String contentCode) {
    }

    public void onResume() {
        setIsOnResume(true);
        // The WebView's own resume call is made only when Constant.SYSTEM_LEAVEL exceeds 10.
        if (Constant.SYSTEM_LEAVEL > 10) {
            mWebView.onResume();
        }
        if (mIsNeedNoticeToForeground) {
            // Tells the page through the JS helper that it came back to the foreground, as event
            // type hya-notice-to-foreground with code 0.
            publish(0, "进入前台成功", null, "hya-notice-to-foreground");
        } else {
            mIsNeedNoticeToForeground = true;
        }
        if (mJSHelper != null) {
            // The microphone paused in onPause is resumed here, and checkZKBack is then handed to
            // the helper.
            mJSHelper.resumeMicroPhone();
        }
        checkZKBack();
    }

    private void checkZKBack() {
        if (mJSHelper != null) {
            mJSHelper.checkZKBack();
        }
    }

    public void onPause() {
        setIsOnResume(false);
        if (mIsNeedNoticeToBackground) {
            // The background notice is published before the WebView is paused. It is skipped after
            // finish() has cleared mIsNeedNoticeToBackground.
            publish(0, "进入后台成功", null, "hya-notice-to-background");
        }
        if (Constant.SYSTEM_LEAVEL > 10) {
            mWebView.onPause();
        }
        if (mJSHelper != null) {
            // Audio is stopped outright but the microphone is only paused, to be resumed in
            // onResume.
            mJSHelper.stopAudio(null);
            mJSHelper.pauseMicroPhone();
        }
    }

    public void publish(int resultCode, String resultDesc, Object content, String type) {
        if (mJSHelper != null) {
            mJSHelper.publish(resultCode, resultDesc, content, type);
        }
    }

    public boolean finish() {
        boolean isFinish = false;
        try {
            // Reports true only when the bean allows finishing, in which case the listener is
            // asked to close the page. A null bean throws here; the exception is logged and false
            // is returned.
            if (mWebViewBean.isNeedFinish) {
                isFinish = true;
                mIsNeedNoticeToBackground = false;
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.finish();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return isFinish;
    }

    public void onDestroy() {
        try {
            // The listener is dropped first, so client callbacks fired during teardown reach
            // nobody.
            mOnWebViewEventListener = null;
            if (mJSHelper != null) {
                mJSHelper.stopAudio(null);
                mJSHelper.stopSensorManager();
                mJSHelper.stopMicroPhone();
            }
            if (mWebView != null) {
                // With zoom enabled, destruction is postponed by the zoom-controls timeout;
                // otherwise it happens at once.
                if (mWebViewBean != null && mWebViewBean.isSupportZoom) {
                    long delayTime = ViewConfiguration.getZoomControlsTimeout();
                    mWebView.postDelayed(() -> destroy(), delayTime);
                } else {
                    destroy();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(e);
            try {
                destroy();
            } catch (Exception ex) {
                LogUtil.e(ex);
            }
        }
    }

    private void destroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before being destroyed. The cast assumes
            // that parent is a ViewGroup.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // Removes the bridge registered in setJsMethod under the same name, HyAppNative.
            mWebView.removeJavascriptInterface("HyAppNative");
            mWebView.clearHistory();
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    private void initError() {
        // Goes through loadUrl, so about:blank also passes through handleUrl and its openType
        // logic.
        loadUrl("about:blank");
    }

    private void setDataView(BaseContentBean data) {
        // Content is used only when contentStatus is 1 and contentText is non-empty; anything else
        // loads about:blank.
        if (data == null || data.contentStatus != 1 || TextUtils.isEmpty(data.contentText)) {
            initError();
        } else {
            switch (data.contentType) {
                // contentType 1 is a URL (cookies plus parameters), 2 is HTML that gets meta tags,
                // 3 and 4 are HTML loaded as is, 5 is an image URL saved in the background, and
                // any other value loads about:blank.
                case 1:
                    flushCookies(data.contentText);
                    break;
                case 2:
                    mWebView.loadDataWithBaseURL(null, addHtmlHeader(data.contentText),
                            "text/html", "utf-8", null);
                    break;
                case 3:
                    mWebView.loadDataWithBaseURL(null, data.contentText,
                            "text/html", "utf-8", null);
                    break;
                case 4:
                    mWebView.loadDataWithBaseURL(null, data.contentText,
                            "text/html", "utf-8", null);
                    break;
                case 5:
                    // 图片
                    DownloadFile downloadFile = new DownloadFile(data.contentText, DownloadFile.TYPE_SAVE_IMAGE);
                    downloadFile.execute();
                    break;
                default:
                    initError();
                    break;
            }
        }
    }

    /**
     * Inserts userid and token meta tags just before the first </head>. Example: "<head></head>"
     * with user 42 and token t becomes "<head><meta name="userid" content="42"/>\n<meta
     * name="token" content="t"/>\n</head>". HTML without </head> comes back unchanged.
     */
    private String addHtmlHeader(String html) {
        try {
            String userIdMeta = String.format("<meta name=\"%1$s\" content=\"%2$s\"/>", "userid", UserInfoUtil.getUserId());
            String tokenMeta = String.format("<meta name=\"%1$s\" content=\"%2$s\"/>", "token", UserInfoUtil.getToken());
            String contentMeta = userIdMeta + "\n" + tokenMeta;
            String htmlHeader = "</head>";
            // replaceFirst reads '$' and '\' in the replacement specially, so such a character in
            // the user id or token can throw. The catch below then returns the original HTML.
            return html.replaceFirst(htmlHeader, contentMeta + "\n" + htmlHeader);
        } catch (Exception e) {
            LogUtil.e(e);
            return html;
        }
    }

    private void flushCookies(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.toLowerCase(Locale.getDefault()).startsWith("youzi://")) {
                return;
            }
            // Cookies are set against the rewritten URL, the same one that is loaded, so they
            // match its host and scheme.
            url = addParameter(url);
            try {
                // From Lollipop on, cookies are written with CookieManager and flushed. Older
                // versions only create and sync CookieSyncManager and set no cookies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    if (mWebWidth > 0) {
                        // Example: a 1080-pixel-wide view sends the cookie "w=1080".
                        cookieManager.setCookie(url, "w=" + mWebWidth);
                    }
                    if (mWebHeight > 0) {
                        cookieManager.setCookie(url, "h=" + mWebHeight);
                    }
                    // Third-party pages get no user or token cookies; the app-id cookie below is
                    // sent either way.
                    if (!mWebViewBean.thirdPartyPage) {
                        String userId = getUserId();
                        // An empty id is replaced by the literal text "null", so the cookie is
                        // always set.
                        userId = TextUtils.isEmpty(userId) ? "null" : userId;
                        cookieManager.setCookie(url, "__userid=" + userId);
                        String token = getToken();
                        token = TextUtils.isEmpty(token) ? "null" : token;
                        cookieManager.setCookie(url, "__token=" + token);
                    }
                    String appId = getAppId();
                    // getAppId returns null, and string concatenation turns that into the cookie
                    // "_appid=null".
                    cookieManager.setCookie(url, "_appid=" + appId);
                    cookieManager.flush();
                } else {
                    CookieSyncManager.createInstance(mContext);
                    CookieSyncManager.getInstance().sync();
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
            loadUrl(url);
        } catch (Exception e) {
            LogUtil.e(e);
            initError();
        }
    }

    private void setOnHandleJsLisenter() {
        // Routes the JS helper's handling callback to OnHandleJs below.
        mJSHelper.setOnHandleJsLisenter(this::OnHandleJs);
    }

    public boolean OnHandleJs(String functionName, JSHelperBean.ExcuteBean excuteBean) {
        // Returns false for every function name.
        return false;
    }

    private String addParameter(String url) {
        // An empty URL becomes about:blank, and no parameters are added to it.
        if (TextUtils.isEmpty(url)) {
            return "about:blank";
        }
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;
        }
        // First-party pages get __userid, __token and _appid parameters, with empty ids or tokens
        // sent as "null". The app id is passed as the null that getAppId returns.
        if (!mWebViewBean.thirdPartyPage) {
            String userId = getUserId();
            userId = TextUtils.isEmpty(userId) ? "null" : userId;
            url = Util.addParameter(url, "__userid", userId, true);
            String token = getToken();
            token = TextUtils.isEmpty(token) ? "null" : token;
            url = Util.addParameter(url, "__token", token, true);
            String appId = getAppId();
            url = Util.addParameter(url, "_appid", appId, true);
        }
        return url;
    }

    private String getUserId() {
        // When the bean's isNeedDecryption is set, the stored user id is passed through
        // DesUtil.decryptDES first.
        if (mWebViewBean.isNeedDecryption) {
            return DesUtil.decryptDES(UserInfoUtil.getUserId());
        } else {
            return UserInfoUtil.getUserId();
        }
    }

    private String getToken() {
        return UserInfoUtil.getToken();
    }

    private String getAppId() {
        return null;
    }

    private void setJsMethod() {
        // Exposes a single excute method to page scripts as HyAppNative.excute(className,
        // methodName, id, params).
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void excute(String className, String methodName, String id, String params) {
                JSHelperBean.ExcuteBean excuteBean = (new JSHelperBean()).new ExcuteBean();
                excuteBean.className = className;
                excuteBean.methodName = methodName;
                excuteBean.id = id;
                excuteBean.params = params;
                // Bridge methods run on a WebView worker thread. The call is therefore packed into
                // a Message and handed to mHyAppNativeHandler, which runs it on that handler's
                // looper.
                Message msg = new Message();
                msg.obj = excuteBean;
                mHyAppNativeHandler.sendMessage(msg);
            }
        }, "HyAppNative");
    }

    public void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent qrCodeImageEvent) {
        if (mJSHelper != null) {
            mJSHelper.onQRCodeImageEvent(qrCodeImageEvent);
        }
    }

    public void onAudioReceive(Intent data) {
        if (mJSHelper != null) {
            mJSHelper.onAudioReceive(data);
        }
    }

    /**
     * Called twice by initView, so the cache mode from the second call, getIsCache, is the one
     * that lasts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSetting(boolean isNeedCache) {
        WebSettings webSettings = mWebView.getSettings();
        //让WebView/支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //允许JS脚本打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //Enable Geolocation
        webSettings.setGeolocationEnabled(true);
        //允许使用文件访问的连接
        webSettings.setAllowFileAccess(true);
        //是否使用 DOM 存储 API
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed HTTP and HTTPS content is allowed in compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //添加数据库支持功能
        webSettings.setDatabaseEnabled(true);
        // Both the app cache and the DOM database live under the app's private files directory.
        String appCachePath = mContext.getFilesDir().getAbsolutePath() + "/webview_cacahe_dir";
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);
        //使用访问文件
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE always fetches from the network; LOAD_DEFAULT lets the WebView use cached
        // resources by its normal rules.
        if (!isNeedCache) {
            //不使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            //使用默认缓存
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        //默认不支持缩放
        if (mWebViewBean != null && mWebViewBean.isSupportZoom) {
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
        // Scrollbars are drawn over the content instead of taking layout space.
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient() {

            // Full-screen custom views such as video are reported to the listener before the
            // default handling runs.
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onShowCustomView(view, callback);
                }
                super.onShowCustomView(view, callback);
            }

            public void onHideCustomView() {
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onHideCustomView();
                }
                super.onHideCustomView();
            }

            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.i("onProgressChanged --> newProgress = " + newProgress);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onProgressChanged(view, newProgress);
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onReceivedTitle(view, title);
                }
            }

            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota,
                                                WebStorage.QuotaUpdater quotaUpdater) {
                // Every quota request is granted at four times the estimated size. Example: an
                // estimate of 5 MB raises the quota to 20 MB.
                quotaUpdater.updateQuota(estimatedSize * 4);
            }

            // The openFileChooser overloads are older, non-overridden chooser hooks. All three
            // funnel into the two-argument form, and the capture argument is ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String intentType) {
                // Only one chooser can be pending; while one is open, a new request is ignored.
                if (mCallBack != null) {
                    return;
                }
                mCallBack = uploadMsg;
                selectFile(intentType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String intentType, String capture) {
                openFileChooser(uploadMsg, intentType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mCallBack != null) {
                    // Returning false here tells the WebView that no chooser was opened for this
                    // request.
                    return false;
                }
                String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
                mCallBack = uri -> filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                selectFile(types != null && types.length > 0 && types[0] != null ? types[0] : "");
                // selectFile clears mCallBack when launching fails, so in that case false is
                // returned.
                return mCallBack != null;
            }

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // When there is no Activity, or it is already destroyed, the method reports the
                // dialog as handled and shows nothing. Otherwise the default dialog is used. The
                // three handlers below follow the same rule.
                if (mContext == null || !(mContext instanceof Activity)) {
                    return true;
                }
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                if (mContext == null || !(mContext instanceof Activity)) {
                    return true;
                }
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    return true;
                }
                return super.onJsBeforeUnload(view, url, message, result);
            }

            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                if (mContext == null || !(mContext instanceof Activity)) {
                    return true;
                }
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    return true;
                }
                return super.onJsConfirm(view, url, message, result);
            }

            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                if (mContext == null || !(mContext instanceof Activity)) {
                    return true;
                }
                Activity activity = (Activity) mContext;
                if (activity.isDestroyed()) {
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        // Set Web View Client
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True keeps the WebView from loading the URL; false lets it load normally.
                return handleUrlLoading(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request, so a page with an invalid
                // certificate never loads.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.i("onPageStarted --> url = " + url);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.i("onPageFinished --> url = " + url);
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onPageFinished(view, url);
                }
                // When handleUrl already ran the nav handling for this navigation, it is skipped
                // once here and the flag is reset.
                if (!mIsHandleJsRequest) {
                    handleJsRequest(view, url);
                } else {
                    mIsHandleJsRequest = false;
                }
            }
        });
    }

    private void handleJsRequest(WebView view, String url) {
        if (mOnWebViewEventListener != null) {
            // The title bar is shown unless the URL contains "_zknav=no".
            mOnWebViewEventListener.onShowNav(!(url.contains("_zknav=no")));
        }
        handleZKNavCus(view, url);
    }

    private void handleZKNavCus(WebView view, String url) {
        try {
            JSHelperBean.TitleBean titleBean = (new JSHelperBean()).new TitleBean();
            // justBg marks this as a background-only title update for the listener.
            titleBean.justBg = true;
            titleBean.url = url;
            // With "_zknavcus=1", the bar colour comes from the _zknavcolor parameter and custom
            // navigation is allowed. Example: "?_zknavcus=1&_zknavcolor=ffffff" passes "ffffff".
            // Without the marker, the default bar is restored.
            if (url.contains("_zknavcus=1")) {
                Map params = Util.getUrlParameter(url, true);
                titleBean.backgroundColor = (String) params.get("_zknavcolor");
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onCanSetNav(true);
                    mOnWebViewEventListener.onSetNav(view, titleBean);
                }
            } else if (mOnWebViewEventListener != null) {
                mOnWebViewEventListener.onCanSetNav(false);
                mOnWebViewEventListener.onSetNavDefault(view, titleBean);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private boolean handleUrlLoading(String url) {
        try {
            LogUtil.i("handleUrlLoading --> url = " + url);
            // Checks run top to bottom and the first match wins. For example, an "intent:" URL
            // ending in ".apk" is treated as an intent.
            if (TextUtils.isEmpty(url)) {
                return false;
            } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                // 处理邮件、地图、拨打电话
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // This launch is not wrapped in its own try. If no app handles it, the outer catch
                // returns false and the WebView tries to load the URL itself.
                mContext.startActivity(intent);
                return true;
            } else if (url.contains("alipays://platformapi")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                    handleFinishFlag();
                } catch (Exception e) {
                    LogUtil.e(e);
                    ToastUtil.showToast(mContext, "请确认是否安装支付宝");
                }
                return true;
            } else if (url.startsWith("intent:")) {
                handleIntent(url);
                return true;
            } else if (url.endsWith(".apk")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
                return true;
            } else if (url.equals("http://refresh/")) {
                getData();
                return true;
            } else if (url.toLowerCase(Locale.getDefault()).startsWith("youzi://")) {
                mIsSatisfyZKBack = true;
                return true;
            } else if (url.startsWith("https://ds.alipay.com/?from=mobilecodec&scheme=alipays") && url.endsWith("web-other")) {
                // This web link is first rewritten into an intent URL. When the rewrite yields
                // nothing, the original link is opened externally instead.
                String intentUrl = handleAlipay(url);
                if (!TextUtils.isEmpty(intentUrl)) {
                    handleIntent(intentUrl);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        handleFinishFlag();
                    } catch (Exception e) {
                        LogUtil.e(e);
                        ToastUtil.showToast(mContext, "请确认是否安装支付宝");
                    }
                }
                return true;
            } else {
                // Every other URL goes through the openType logic in handleUrl.
                return handleUrl(url);
            }
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
    }

    private boolean handleUrl(String url) {
        try {
            // 优先判断是否是打开浏览器
            if (url.contains("_zktg=_blank")) {
                mWebViewBean.openType = 1;
            } else if (url.contains("_zktg=_close_blank")) {
                mWebViewBean.openType = 2;
            } else if (url.contains("_zktg=_self")) {
                mWebViewBean.openType = 0;
            }
            switch (mWebViewBean.openType) {
                // Type 0 (and any unknown type) loads in this WebView, runs the nav handling now
                // and flags onPageFinished to skip it.
                case 0:
                    mIsHandleJsRequest = true;
                    handleJsRequest(mWebView, url);
                    return false;
                case 1:
                    // Type 1 opens the URL in an external app, and type 2 also closes this page
                    // through finish().
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    return true;
                case 2:
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    finish();
                    return true;
                default:
                    mIsHandleJsRequest = true;
                    handleJsRequest(mWebView, url);
                    return false;
            }
        } catch (Exception e) {
            // A null bean throws above and lands here. The result is false, so loadUrl then loads
            // the URL directly.
            LogUtil.e(e);
            return false;
        }
    }

    private String handleAlipay(String url) {
        String result = "";
        String[] strArray = url.split("&");
        if (strArray.length == 2) {
            String str = strArray[1];
            try {
                str = URLDecoder.decode(str, "utf-8");
                String[] itemArray = str.split("\\?");
                String clientVersion = "";
                String saId = "";
                String qrcode = "";
                if (itemArray.length == 2) {
                    String item = itemArray[1];
                    String[] keyValues = item.split("&");
                    if (keyValues.length > 0) {
                        for (String values : keyValues) {
                            String[] array = values.split("=");
                            // Only pairs with exactly one '=' are read, so a value that itself
                            // contains '=' is dropped.
                            if (array.length == 2) {
                                if (TextUtils.equals("saId", array[0])) {
                                    saId = array[1];
                                } else if (TextUtils.equals("clientVersion", array[0])) {
                                    clientVersion = array[1];
                                } else if (TextUtils.equals("qrcode", array[0])) {
                                    qrcode = array[1];
                                }
                            }
                        }
                    }
                }
                // The current time in milliseconds is appended as _t. Missing keys stay as empty
                // values rather than failing.
                String time = System.currentTimeMillis() + "";
                result = "intent://platformapi/startapp?saId=" + saId + "&clientVersion=" + clientVersion + "&qrcode=" + qrcode + "&_t=" + time + "#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end";
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(e);
            }
        }
        return result;
    }

    private void handleIntent(String url) {
        if (!TextUtils.isEmpty(url)) {
            // URLs containing "mqqwpa" are rebuilt as a plain view intent rather than parsed as
            // intent URIs.
            if (url.contains("mqqwpa")) {
                handleQQIntent(url);
            } else {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // The parsed intent is restricted to browsable activities, and its component
                    // and selector are cleared. It can therefore only resolve through its action,
                    // data and categories, not target a named component.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    mContext.startActivity(intent);
                    // Reached only when the launch succeeded. A parse error or a missing app is
                    // logged and the page stays open.
                    handleFinishFlag();
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    private void handleFinishFlag() {
        // When finishFlag is false the page is closed. When it is true the WebView goes back in
        // history, which closes the page only if it cannot go back.
        if (!mWebViewBean.finishFlag) {
            finish();
        } else {
            doGoBack();
        }
    }

    private void handleQQIntent(String url) {
        // Without a '#' the URL is ignored.
        int end = url.indexOf('#');
        if (end == -1) {
            return;
        }
        String qqStr = "mqqwpa://" + url.substring(9, end);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqStr));
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private void selectFile(String intentType) {
        try {
            // The temp path is set before building the chooser because getChooserUri reads and
            // extends it.
            mTempPath = FileUtil.getWebCacheDir() + System.currentTimeMillis();
            ((Activity) mContext).startActivityForResult(getChooserIntent(intentType), FILE_SELECT_CODE);
        } catch (Exception e) {
            LogUtil.e(e);
            mCallBack = null;
        }
    }

    private Intent getChooserIntent(String intentType) {
        List<Intent> cameraIntents = new ArrayList<>();
        // With no type, both image and video capture apps are offered and the picker accepts any
        // type. With an image/ or video/ type, only the matching capture apps are offered; any
        // other type offers no camera entries.
        if (intentType == null || intentType.equals("")) {
            List<Intent> intents = new ArrayList<>();
            intents.addAll(getImageIntents("image/*"));
            intents.addAll(getVideoIntents("video/*"));
            cameraIntents.addAll(intents);
            intentType = "*/*";
        } else {
            if (intentType.startsWith("image/")) {
                cameraIntents.addAll(getImageIntents(intentType));
            } else if (intentType.startsWith("video/")) {
                cameraIntents.addAll(getVideoIntents(intentType));
            }
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(intentType);
        // The GET_CONTENT picker is wrapped in a chooser, and the capture intents are added to it
        // as extra initial entries.
        Intent chooser = Intent.createChooser(intent, "");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
        return chooser;
    }

    private List<Intent> getImageIntents(String intentType) {
        // Determine Uri of camera image to  save.
        List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = mContext.getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One intent is built per camera activity, each pinned to its component and package. Every
        // one of them writes to the single temp file from getChooserUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            String name = res.activityInfo.name;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(intentType));
            cameraIntents.add(intent);
        }
        return cameraIntents;
    }

    private List<Intent> getVideoIntents(String intentType) {
        // Determine Uri of camera video to  save.
        List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        final PackageManager packageManager = mContext.getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            String name = res.activityInfo.name;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(intentType));
            cameraIntents.add(intent);
        }
        return cameraIntents;
    }

    private Uri getChooserUri(String intentType) {
        if (!mTempPath.endsWith(".jpg") && !mTempPath.endsWith(".mp4")) {
            if (intentType.startsWith("image/")) {
                mTempPath += ".jpg";
            } else if (intentType.startsWith("video/")) {
                mTempPath += ".mp4";
            }
        }
        File file = new File(mTempPath);
        File parent = file.getParentFile();
        // Missing parent directories are created so the camera app can write the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return Uri.fromFile(file);
    }

    public boolean goBack() {
        // Audio, sensors and microphone are stopped before navigating back, the same calls
        // onDestroy makes.
        if (mJSHelper != null) {
            mJSHelper.stopAudio(null);
            mJSHelper.stopSensorManager();
            mJSHelper.stopMicroPhone();
        }
        return doGoBack();
    }

    public boolean gotoNavHome() {
        boolean result = false;
        WebBackForwardList history = mWebView.copyBackForwardList();
        if (history != null) {
            // The step is minus the current index, which jumps to the first history entry.
            // Example: at index 3 the step is -3.
            int step = 0 - history.getCurrentIndex();
            if (mWebView.canGoBackOrForward(step)) {
                mWebView.goBackOrForward(step);
                result = true;
            }
        }
        return result;
    }

    public boolean canGoBack() {
        // Going back within the page requires both WebView history and the bean's canGoBack;
        // otherwise back closes the page through finish().
        return mWebView.canGoBack() && mWebViewBean.canGoBack;
    }

    private boolean doGoBack() {
        return canGoBack() ? checkGoBack() : finish();
    }

    private boolean checkGoBack() {
        if (mOnWebViewEventListener != null) {
            // The listener is asked to show a close control before the back step is taken.
            mOnWebViewEventListener.showClose(mWebViewBean);
        }
        WebBackForwardList history = mWebView.copyBackForwardList();
        if (history != null) {
            WebHistoryItem currentItem = history.getCurrentItem();
            // When the current entry has this fixed title, back skips every earlier entry with the
            // same title. Example: at index 4, with entries 3 and 2 matching and entry 1 not, the
            // step is 1 - 4 = -3. If all earlier entries match, the page is finished instead.
            if (currentItem != null && android.text.TextUtils.equals(currentItem.getTitle(), "中国银联")) {
                int currentIndex = history.getCurrentIndex();
                for (int i = currentIndex - 1; i >= 0; i--) {
                    WebHistoryItem item = history.getItemAtIndex(i);
                    if (item != null && !android.text.TextUtils.equals(item.getTitle(), "中国银联")) {
                        mWebView.goBackOrForward(i - history.getCurrentIndex());
                        return true;
                    }
                }
                return finish();
            } else {
                mWebView.goBack();
                return true;
            }
        } else {
            return finish();
        }
    }

    public void onCreateContextMenu(ContextMenu contextMenu, View view) {
        if (view instanceof WebView) {
            WebView.HitTestResult result = ((WebView) view).getHitTestResult();
            if (null == result) {
                return;
            }
            int type = result.getType();
            // A menu is offered only for long presses on images, including linked images. getExtra
            // then holds the image URL or data URL.
            if (type == WebView.HitTestResult.IMAGE_TYPE ||
                    type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 这里拿到图片的地址

                String extra = result.getExtra();
                contextMenu.setHeaderTitle(ResourcesUtil.getString(R.string.notification));
                // Both items share the view's id as their item id, so each listener also checks
                // its own title before acting.
                contextMenu.add(0, view.getId(), 0, "保存到手机").setOnMenuItemClickListener(item -> {
                    if (android.text.TextUtils.equals(item.getTitle(), "保存到手机")) {
                        DownloadFile downloadFile = new DownloadFile(extra, DownloadFile.TYPE_SAVE_IMAGE);
                        downloadFile.execute();
                        return true;
                    }
                    return false;
                });
                contextMenu.add(0, view.getId(), 1, "识别图中二维码").setOnMenuItemClickListener(item -> {
                    if (android.text.TextUtils.equals(item.getTitle(), "识别图中二维码")) {
                        DownloadFile downloadFile = new DownloadFile(extra, DownloadFile.TYPE_QR_CODE);
                        downloadFile.execute();
                        return true;
                    }
                    return false;
                });
            }
        }
    }

    public void loadUrl(String url) {
        // Every programmatic load goes through handleUrl first. The WebView loads the URL only
        // when handleUrl returns false, that is for open type 0, unknown types or failures.
        if (!handleUrl(url)) {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    public void loadJavascript(String string) {
        if (mJSHelper != null) {
            mJSHelper.loadJavascript(string);
        }
    }

    public void optionClick(JSHelperBean.RightBtnBean rightBtn) {
        if (mJSHelper != null) {
            mJSHelper.optionClick(rightBtn);
        }
    }

    private void setIsOnResume(boolean isOnResume) {
        // No null check is needed here because the constructor always creates mJSHelper.
        mJSHelper.setIsOnResume(isOnResume);
    }

    public WebViewBean getContentCodeBean() {
        return mWebViewBean;
    }

    public void setContentCodeBean(WebViewBean webViewBean) {
        mWebViewBean = webViewBean;
    }

    OnNormalWebViewEventListener getOnEventListener() {
        return mOnWebViewEventListener;
    }

    void setIsSatisfyZKBack(boolean isSatisfyZKBack) {
        mIsSatisfyZKBack = isSatisfyZKBack;
    }

    boolean IsSatisfyZKBack() {
        return mIsSatisfyZKBack;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_SELECT_CODE) {
            // A result with no pending callback, for example after an earlier result, is ignored.
            if (mCallBack == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                // A cancelled picker still delivers null so the page's file input completes.
                mCallBack.onReceiveValue(null);
            } else {
                // A camera capture returns no data Uri. The temp file is used when it exists, and
                // a media scan of it is broadcast.
                Uri result = data == null ? null : data.getData();
                if (result == null) {
                    File file = new File(mTempPath);
                    if (file.exists()) {
                        result = Uri.fromFile(file);
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                        mContext.sendBroadcast(localIntent);
                    }
                }
                mCallBack.onReceiveValue(result);
            }
            // The callback is cleared after every result, so the next chooser request can proceed.
            mCallBack = null;
        } else {
            if (mJSHelper != null) {
                // Every other request code belongs to the JS helper's own activity launches.
                mJSHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHyAppNativeHandler = new Handler() {
        public void handleMessage(Message msg) {
            JSHelperBean.ExcuteBean excuteBean = (JSHelperBean.ExcuteBean) msg.obj;
            if (mJSHelper != null) {
                mJSHelper.handleJs(excuteBean);
            }
        }
    };

    @SuppressLint("StaticFieldLeak")
    private class DownloadFile extends AsyncTask<String, Void, String> {

        static final int TYPE_SAVE_IMAGE = 1;
        static final int TYPE_QR_CODE = 2;

        private String mFileUrl;
        private int mType;

        DownloadFile(String fileUrl, int type) {
            mFileUrl = fileUrl;
            mType = type;
        }

        @Override
        protected String doInBackground(String... strings) {
            String resultMessage = null;
            // The file name is the cache directory plus the current time in milliseconds, with an
            // extension added below.
            String baseFileName = FileUtil.getWebCacheDir() + new Date().getTime();
            try {
                File file;
                // For data URLs, everything after ";base64," is decoded. The extension comes from
                // the MIME prefix, for example "data:image/png;base64,..." gives ".png", and
                // unknown types get ".tmp".
                if (mFileUrl.contains(";base64,")) {
                    byte[] bitmapArray = Base64.decode(mFileUrl.split(";base64,")[1], Base64.DEFAULT);
                    String fileType = ".tmp";
                    if (mFileUrl.startsWith("data:image/gif;base64,")) {
                        fileType = ".gif";
                    } else if (mFileUrl.startsWith("data:image/png;base64,")) {
                        fileType = ".png";
                    } else if (mFileUrl.startsWith("data:image/jpeg;base64,")) {
                        fileType = ".jpg";
                    } else if (mFileUrl.startsWith("data:image/x-icon;base64,")) {
                        fileType = ".ico";
                    }
                    file = new File(baseFileName + fileType);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(bitmapArray, 0, bitmapArray.length);
                    fileOutputStream.close();
                } else {
                    // The extension is taken from the last '.', with any query after '?' removed.
                    // Example: a URL ending "b.jpg?x=1" gives ".jpg". A '/' after that dot means
                    // it was not an extension, so none is used. A URL with no '.' at all throws
                    // here and is reported as a failure.
                    int start = mFileUrl.lastIndexOf(".");
                    String temp = mFileUrl.substring(start);
                    String[] fileSuffixArray = temp.split("\\?");
                    String fileSuffix = fileSuffixArray[0];
                    if (fileSuffix.contains("/")) {
                        fileSuffix = "";
                    }

                    file = new File(baseFileName + fileSuffix);
                    //创建连接
                    URL url = new URL(mFileUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    //连接超时时间 单位毫秒
                    connection.setConnectTimeout(20000);
                    try {
                        //返回http的状态码
                        int responseCode = connection.getResponseCode();
                        // Any status other than 200 becomes an IOException. Its text, such as
                        // "HTTP 404", ends up in the failure message.
                        if (responseCode != 200) {
                            throw new IOException("HTTP " + responseCode);
                        }
                        final int BUFFER_SIZE = 1024 * 4;
                        byte[] buffer = new byte[BUFFER_SIZE];
                        // Both streams are closed by try-with-resources, and the connection is
                        // disconnected in the finally block even when the copy fails.
                        try (InputStream inputStream = connection.getInputStream();
                             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            int length;
                            while ((length = inputStream.read(buffer)) != -1) {// (byte[])数组，缓存的起始位置，数据的长度）
                                fileOutputStream.write(buffer, 0, length);
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                }
                if (mType == TYPE_QR_CODE) {
                    if (mJSHelper != null) {
                        String path = file.getAbsolutePath();
                        // The scan handler gets what=0 before scanning, what=3 with the decoded
                        // text on success and what=-1 on failure.
                        if (mJSHelper.getScanHandler() != null) {
                            mJSHelper.getScanHandler().obtainMessage(0).sendToTarget();
                        }
                        // The image is scanned in mode 1 first, and mode 2 is tried only when mode
                        // 1 finds nothing.
                        Result result = mJSHelper.scanningImage(path, 1);
                        if (result == null) {
                            result = mJSHelper.scanningImage(path, 2);
                        }
                        if (result != null) {
                            String resultStr = result.getText();
                            if (mJSHelper.getScanHandler() != null) {
                                mJSHelper.getScanHandler().obtainMessage(3, resultStr).sendToTarget();
                            }
                        } else {
                            resultMessage = "无法识别该二维码";
                            if (mJSHelper.getScanHandler() != null) {
                                mJSHelper.getScanHandler().obtainMessage(-1).sendToTarget();
                            }
                        }
                    } else {
                        // Without a JS helper the message is empty, so no toast is shown.
                        resultMessage = "";
                    }
                } else {
                    resultMessage = "图片已保存至：" + file.getAbsolutePath();
                    // The saved file is announced to the media scanner so gallery apps can list
                    // it.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                }
            } catch (Exception e) {
                // Any failure, in downloading, decoding or QR scanning, is reported with this
                // save-failure text.
                resultMessage = "保存图片失败，错误原因：" + e.getLocalizedMessage();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String s) {
            // A null or empty message shows no toast; a successful QR scan leaves the message
            // null.
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showToast(mContext, s, Toast.LENGTH_LONG);
            }
        }
    }
}
