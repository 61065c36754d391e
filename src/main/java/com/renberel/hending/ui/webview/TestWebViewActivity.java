/*
 * Hosts a page in a QQWebView inside a custom top bar, with most page work handed to one
 * QQWebViewHelper built from the WebViewBean in the launching intent. Lifecycle calls, activity
 * results, context menus, download broadcasts and QR-code events are all forwarded to that helper.
 * The helper reports back through mOnWebViewEventListener, which drives the progress bar, the
 * page-styled navigation bar, the right-hand buttons and full-screen video. Navigation styles are
 * cached per page URL in mTitleMap, and downloaded, cropped bar backgrounds are cached per image
 * URL in mLruCache.
 */
package com.renberel.hending.ui.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.ui.webview.qq.OnQQWebViewEventListener;
import com.renberel.hending.ui.webview.qq.QQWebView;
import com.renberel.hending.ui.webview.qq.QQWebViewHelper;
import com.renberel.hending.utils.AndroidBug5497Workaround;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.OSSUtil;
import com.renberel.hending.utils.ResourcesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestWebViewActivity extends BaseActivity implements WebViewConstant {
    private static final int N = 1;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.dz_img)
    ImageView dz_img;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    @BindView(R.id.dz_tv)
    TextView dz_tv;
    @BindView(R.id.sc_img)
    ImageView sc_img;
    @BindView(R.id.sc_layout)
    LinearLayout sc_layout;
    @BindView(R.id.sc_tv)
    TextView sc_tv;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;
    QQWebView mWebView;
    @BindView(R.id.fl_web_view)
    FrameLayout mFlWebView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_opt1)
    ImageView mIvRight;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    //全屏时视频加载view
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    /**
     * Maps a background image URL to the bitmap already scaled to screen width and cropped to the
     * bar height, so a revisited style skips both the download and the crop.
     */
    private LruCache<String, Bitmap> mLruCache;
    private View mFullScreenView;
    private IX5WebChromeClient.CustomViewCallback mCallback;
    /**
     * True while a page-defined navigation bar is applied; while set, load progress no longer
     * touches the progress bar or divider line.
     */
    private boolean mIsCusBar;
    /**
     * Last status-bar request, kept so the public setNeedStatusBar() can apply it again.
     */
    private boolean mIsNeed;
    private boolean mIsCanSetStatusBar;
    /**
     * 标题栏map<url, TitleBean></>
     */
    private Map<String, JSHelperBean.TitleBean> mTitleMap;

    /**
     * Own copy of the current page's right buttons; setOptionEnable removes entries from it, so
     * the list inside the incoming TitleBean is left untouched.
     */
    private List<JSHelperBean.RightBtnBean> mRightBtns;
    private boolean mIsLightMode;
    /**
     * Set only when exactly one right button is shown, and used by its click handler and by
     * setOptionDefault; null otherwise.
     */
    private JSHelperBean.RightBtnBean mRightBean;
    private Handler mHandler = new Handler();

    /**
     * Gate for onSetNav, set by the helper through onCanSetNav and forced true by onSetNavDefault
     * when a full cached style is found.
     */
    private boolean mIsCanSetNav;
    private WebViewOptionPop mPop;

    private int mShowType;
    private boolean mIsShowBottom;
    private WebViewBean mWebViewBean;
    private QQWebViewHelper mWebViewHelper;

    private MyReceiver myReceiver;

    /**
     * Passes the download_progress, download_success and download_fail broadcasts registered in
     * addViewIntoContent on to the helper, and drops them if no helper exists yet.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mWebViewHelper != null) {
                mWebViewHelper.onAudioReceive(intent);
            }
        }
    }

    /**
     * setIntent makes later getIntent calls see the new intent; the new bean then goes to the
     * existing helper through setData instead of building a second helper.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWebViewBean = (WebViewBean) intent.getSerializableExtra("content_code_bean");
        setWebViewHelper();
    }

    /**
     * The intent must carry a WebViewBean under content_code_bean, because its title is read below
     * without a null check.
     */
    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_web_view);
        needViewBar(false);
        needHeader(false);
        mWebViewBean = (WebViewBean) getIntent().getSerializableExtra("content_code_bean");
        iv_share.setVisibility(View.INVISIBLE);
        // The web view is created in code and added to its container before setWebViewHelper,
        // which hands mWebView to the helper's constructor.
        mWebView = new QQWebView(this);
        mFlWebView.addView(mWebView);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // Sizes the status placeholder to the real status bar height on KitKat and later; below
        // that the layout height is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams statusLayoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            statusLayoutParams.height = statusbarHeight;
            statusLayout.setLayoutParams(statusLayoutParams);
        }
        AndroidBug5497Workaround.assistActivity(this);
        setOptionDefault();
        setWebViewHelper();
        // Registration failure is only logged, so the page still loads without download progress;
        // onDestroy guards its unregister the same way.
        try {
            myReceiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("download_progress");
            intentFilter.addAction("download_success");
            intentFilter.addAction("download_fail");
            registerReceiver(myReceiver, intentFilter);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        initImageCache();
        mLlTop.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.GONE);
        mTvTitle.setTextColor(ResourcesUtil.getColor(R.color.black_font));
        // The bean's title is shown at once, and onReceivedTitle does not replace it.
        mTvTitle.setText(mWebViewBean.title);
        //选中以使标题可以滚动
        mTvTitle.setSelected(true);
    }

    /**
     * A non-empty mCallBackUrl takes priority: it is only passed to an existing helper and never
     * creates one, so with no helper yet nothing is built on that path.
     */
    public void setWebViewHelper() {
        if (!TextUtils.isEmpty(mCallBackUrl)) {
            if (mWebViewHelper != null) {
                mWebViewHelper.setCallBackUrl(mCallBackUrl);
            }
        } else {
            // The first bean creates the helper with the shared event listener; later beans, as
            // from onNewIntent, reuse it through setData.
            if (mWebViewBean != null) {
                if (mWebViewHelper == null) {
                    mWebViewHelper = new QQWebViewHelper(this, mWebView, mWebViewBean, mOnWebViewEventListener);
                } else {
                    mWebViewHelper.setData(mWebViewBean);
                }
            }
        }
        // The close button is only ever made visible here, never hidden, so once a bean asks for
        // it it stays shown.
        if (mWebViewHelper != null) {
            WebViewBean webViewBean = mWebViewHelper.getContentCodeBean();
            if (webViewBean != null && webViewBean.isShowClose) {
                mIvClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        closeOtherSameNameActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebViewHelper != null) {
            mWebViewHelper.onResume();
        }
        // This runs 10000 ms after every resume, replacing any pending run. It dispatches a
        // touchend event on the first element with class "i-pause".
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            if (mWebViewHelper != null)
                mWebViewHelper.loadJavascript("javascript:(function(){var btn = document.getElementsByClassName('i-pause')[0];var event = document.createEvent('Events');event.initEvent('touchend', true, true);btn.dispatchEvent(event);})()");
        }, 10000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebViewHelper != null) {
            mWebViewHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        // The receiver may never have been registered if registration threw, so unregistering is
        // also wrapped and only logged.
        try {
            unregisterReceiver(myReceiver);
        } catch (Exception e){
            LogUtil.e(e);
        }
        if (mWebViewHelper != null) {
            mWebViewHelper.onDestroy();
        }
        // Clearing the decor view detaches the web view and any full-screen video view from the
        // window once the helper has been destroyed.
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        root.removeAllViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebViewHelper != null) {
            mWebViewHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * Back does not simply finish: unless mIsShowBottom is set, the helper's goBack decides, and
     * with no helper the press does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mIsShowBottom) {
            finish();
        } else if (mWebViewHelper != null) {
            mWebViewHelper.goBack();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (mWebViewHelper != null) {
            mWebViewHelper.onCreateContextMenu(menu, v);
        }
    }

    private OnQQWebViewEventListener mOnWebViewEventListener = new OnQQWebViewEventListener() {
        // Stops at once for a destroyed activity, since the engine can still report progress after
        // teardown.
        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (isDestroyed()) {
                return;
            }
            // Skipped while a custom bar is active, because onSetNav hid the progress bar and
            // would otherwise see it shown again.
            if (!mIsCusBar) {
                mProgressBar.setProgress(i);
                // At 100 the bar is hidden and the divider line returns; any lower value, say 40,
                // shows the bar and hides the line.
                if (i >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onShowNav(boolean isShow) {
            if (isDestroyed()) {
                return;
            }
            if (isShow) {
                mLlTop.setVisibility(View.VISIBLE);
            } else {
                mLlTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (isDestroyed()) {
                return;
            }
        }

        @Override
        public void onCanSetNav(boolean isCanSetNav) {
            mIsCanSetNav = isCanSetNav;
        }

        // Resolves a cached style for the page URL first; a style that is not background-only is
        // applied in full with the gate forced open, otherwise the bar goes back to the plain
        // default.
        @Override
        public void onSetNavDefault(WebView view, JSHelperBean.TitleBean data) {
            try {
                if (isDestroyed()) {
                    return;
                }
                // If data is background-only and its URL is in mTitleMap, the cached full style
                // comes back; otherwise data itself, so an uncached background-only request ends
                // in the default branch.
                JSHelperBean.TitleBean bean = getTitleBean(data);
                if (!bean.justBg) {
                    LogUtil.i("onSetNavDefault get cache");
                    mIsCanSetNav = true;
                    onSetNav(view, bean);
                } else {
                    LogUtil.i("onSetNavDefault no cache");
                    mIsCusBar = false;
                    mViewLine.setVisibility(View.VISIBLE);
                    // Cancelling the pending background download keeps a late image from painting
                    // over the default bar.
                    SimpleDownloadUtil.getInstance().cancelCall(mCall);
                    mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                    mIvClose.setImageResource(R.drawable.close_grey_selector);
                    setOptionDefault();
                    setNeedStatusBar(true);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        // Applies a page-defined bar: background from an image or a colour, back and close icons,
        // and right buttons unless the style is background-only; when the gate is closed it only
        // clears the custom-bar flag.
        @Override
        public void onSetNav(WebView view, JSHelperBean.TitleBean data) {
            try {
                if (isDestroyed()) {
                    return;
                }
                LogUtil.i("onSetNav --> mIsCanSetNav = " + mIsCanSetNav + " titleBean = " + data.toString());
                if (mIsCanSetNav) {
                    // Read the cache before storing the new bean, so a background-only request can
                    // still pick up the earlier full style for the same URL.
                    JSHelperBean.TitleBean titleBean = getTitleBean(data);
                    setTitleBean(data);
                    mIsCusBar = true;
                    mViewLine.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    //设置背景
                    if (!TextUtils.isEmpty(titleBean.backgroundImg)) {
                        // A cache hit is already cropped to the bar, so it is drawn straight away
                        // and the bar extends under the status bar.
                        Bitmap bitmap = mLruCache.get(titleBean.backgroundImg);
                        if (bitmap != null) {
                            setNeedStatusBar(false);
                            mLlTop.setBackground(new BitmapDrawable(ResourcesUtil.getResources(), bitmap));
                        } else {
                            // The colour goes on first as a placeholder; this has to come before
                            // the new download is assigned to mCall, because setBackgroundColor
                            // cancels mCall and would otherwise cancel this very request.
                            setBackgroundColor(titleBean.backgroundColor);
                            mCall = SimpleDownloadUtil.getInstance().download(titleBean.backgroundImg, FileUtil.getWebCacheDir(), new SimpleDownloadUtil.OnDownloadListener() {

                                @Override
                                public void onDownloadSuccess(File file) {
                                    // The download callback is moved to the UI thread, and the
                                    // destroyed check inside it covers a download that completes
                                    // after the activity has gone.
                                    runOnUiThread(() -> {
                                        try {
                                            if (!isDestroyed()) {
                                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                                if (bitmap != null) {
                                                    setNeedStatusBar(false);
                                                    // The target height comes from the bar's layout
                                                    // params, which setNeedStatusBar sets, so the crop
                                                    // matches the bar height at the moment the download
                                                    // finishes.
                                                    int height = ((LinearLayout.LayoutParams) mLlTop.getLayoutParams()).height;
                                                    Bitmap topBg = getTopBarResource(bitmap, height);
                                                    // The cropped bitmap is what gets cached, so a later
                                                    // hit in the branch above needs no further scaling.
                                                    mLruCache.put(titleBean.backgroundImg, topBg);
                                                    mLlTop.setBackground(new BitmapDrawable(ResourcesUtil.getResources(), topBg));
                                                }
                                            }
                                        } catch (Throwable throwable) {
                                            LogUtil.e(throwable);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadFailed() {

                                }
                            });
                        }
                    } else {
                        setBackgroundColor(titleBean.backgroundColor);
                    }
                    //设置按钮
                    if (titleBean.btnStyle != 2) {
                        mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                        mIvClose.setImageResource(R.drawable.close_grey_selector);
                    } else {
                        mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                        mIvClose.setImageResource(R.drawable.close_grey_selector);
                    }
                    // A background-only style keeps the current right buttons; a full style
                    // replaces them and marks them non-default through the inline assignment to
                    // mIsDefault.
                    if (!titleBean.justBg) {
                        mRightBtns = copyRightBtnBeans(titleBean.rightBtns);
                        setRightBtns(titleBean.rightBtns, mIsDefault = false, titleBean.btnStyle);
                    }
                } else {
                    // Gate closed: progress updates drive the progress bar again and the divider
                    // line comes back.
                    mIsCusBar = false;
                    mViewLine.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        // At page start, buttons of btnType 1 are dropped and the right button area is redrawn;
        // onPageFinished does the same.
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            if (isDestroyed()) {
                return;
            }
            setOptionEnable(true);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            if (isDestroyed()) {
                return;
            }
            setOptionEnable(false);
        }

        @Override
        public void showClose(WebViewBean webViewBean) {
            if (isDestroyed()) {
                return;
            }
            mIvClose.setVisibility(View.VISIBLE);
        }

        @Override
        public void finish() {
            if (isDestroyed()) {
                return;
            }
            TestWebViewActivity.this.finish();
        }

        // Keeps the full-screen view and its callback so onHideCustomView can detach the view and
        // notify the engine, then hides every normal layer under the video container.
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (isDestroyed()) {
                return;
            }
            try {
                mFullScreenView = view;
                mCallback = callback;
                statusLayout.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
                mRlContent.setVisibility(View.GONE);
                // Width is given the screen's real height and height the screen width, because the
                // activity is switched to landscape just below; for a 1080x2340 portrait screen
                // this gives a 2340x1080 container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourcesUtil.getScreenRealHeight(TestWebViewActivity.this), ResourcesUtil.getScreenWidth());
                mFlVideo.setLayoutParams(layoutParams);
                mFlVideo.removeAllViews();
                mFlVideo.addView(mFullScreenView);
                mFlVideo.setVisibility(View.VISIBLE);
                mFlVideo.bringToFront();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        // Restores the normal layers first, so they come back even when no full-screen view was
        // stored; only then does a null view return early.
        @Override
        public void onHideCustomView() {
            if (isDestroyed()) {
                return;
            }
            try {
                statusLayout.setVisibility(View.VISIBLE);
                mLlTop.setVisibility(View.VISIBLE);
                mRlContent.setVisibility(View.VISIBLE);
                if (mFullScreenView == null) {
                    return;
                }
                mFlVideo.removeAllViews();
                mFullScreenView = null;
                mFlVideo.setVisibility(View.GONE);
                try {
                    // onCustomViewHidden lets the engine take back its video view, and a failure
                    // there is logged without stopping the orientation and fullscreen reset below.
                    if (mCallback != null) {
                        mCallback.onCustomViewHidden();
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    };

    /**
     * 下载背景图
     */
    private Call mCall;

    /**
     * Only read in setWebViewHelper, where a non-empty value takes priority over the bean.
     */
    private String mCallBackUrl;

    /**
     * Paints the top bar and the status-bar view with a hex code given without '#'; an empty or
     * null code falls back to white by calling itself with "ffffff".
     */
    private void setBackgroundColor(String colorCode) {
        if (!TextUtils.isEmpty(colorCode)) {
            SimpleDownloadUtil.getInstance().cancelCall(mCall);
            setViewColor(mLlTop, colorCode);
            setViewColor(mViewStatusBar, colorCode);
            // Only white forces a light status bar, compared case-insensitively so "FFFFFF"
            // matches too; any other colour leaves the current mode.
            if (TextUtils.equals(colorCode.toLowerCase(Locale.getDefault()), "ffffff")) {
                setStatusBarMode(true);
            }
        } else {
            setBackgroundColor("ffffff");
        }
    }

    /**
     * A cached style is used only when the request is background-only, carries a URL and that URL
     * is in mTitleMap; any other case returns the argument unchanged, null included.
     */
    private JSHelperBean.TitleBean getTitleBean(JSHelperBean.TitleBean titleBean) {
        JSHelperBean.TitleBean resultBean = null;
        if (mTitleMap != null && !mTitleMap.isEmpty() && titleBean != null && titleBean.justBg && !TextUtils.isEmpty(titleBean.url)) {
            resultBean = mTitleMap.get(titleBean.url);
            if (resultBean != null) {
                LogUtil.i("getCache --> resultBean = " + resultBean.toString());
            }
        }
        return (resultBean != null) ? resultBean : titleBean;
    }

    /**
     * Only full styles with a URL are stored, one per URL with the latest winning, so
     * background-only requests never overwrite a full style.
     */
    private void setTitleBean(JSHelperBean.TitleBean titleBean) {
        if (titleBean != null && !TextUtils.isEmpty(titleBean.url) && !titleBean.justBg) {
            if (mTitleMap == null) {
                mTitleMap = new HashMap<>();
            }
            if (mTitleMap.containsKey(titleBean.url)) {
                mTitleMap.remove(titleBean.url);
            }
            mTitleMap.put(titleBean.url, titleBean);
            LogUtil.i("setCache --> titleBean = " + titleBean.toString());
        }
    }

    /**
     * Scales the image evenly to screen width, then keeps only its bottom height rows when it is
     * taller; a failure logs and returns whatever bitmap was last assigned.
     */
    private Bitmap getTopBarResource(Bitmap bitmap, int height) {
        try {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // 设置想要的大小
            int newWidth = ResourcesUtil.getScreenWidth();
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / bitmapWidth;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            // Same factor on both axes keeps the aspect ratio; a 540x300 image on a
            // 1080-pixel-wide screen scales by 2.0 to 1080x600.
            matrix.postScale(scaleWidth, scaleWidth);
            // 得到新的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            newWidth = bitmap.getWidth();
            int newHeight = bitmap.getHeight();
            // The crop starts at newHeight - height, keeping the bottom strip: with 600 rows and a
            // 200-pixel bar it starts at row 400; an image already no taller than the bar is left
            // whole.
            if (newHeight > height) {
                bitmap = Bitmap.createBitmap(bitmap, 0, newHeight - height, newWidth, height);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return bitmap;
    }


    /**
     * For image and colour backgrounds, where isImage also picks the status-bar text mode.
     */
    private void setNeedStatusBar(boolean isNeed) {
        setNeedStatusBar(isNeed, true);
    }

    /**
     * Applies the last stored request again and keeps the current light or dark mode instead of
     * choosing one.
     */
    public void setNeedStatusBar() {
        setNeedStatusBar(mIsNeed, false);
    }

    /**
     * Stores the request even when mIsCanSetStatusBar is false, so a later call to
     * setNeedStatusBar() can apply it once allowed.
     */
    private void setNeedStatusBar(boolean isNeed, boolean isImage) {
        LogUtil.i("setNeedStatusBar --> isNeed = " + isNeed + " mIsCanSetStatusBar = " + mIsCanSetStatusBar);
        mIsNeed = isNeed;
        if (mIsCanSetStatusBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
            int marginTop = ResourcesUtil.getDimensionPixelOffset(R.dimen.base_top_height);
            int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
            // With a separate status-bar view the top bar keeps its base height and no padding;
            // without it the bar grows by the status bar height and pads its content down by the
            // same amount, drawing its background under the status bar.
            if (isNeed) {
                mViewStatusBar.setVisibility(View.VISIBLE);
                layoutParams.height = marginTop;
                mLlTop.setPadding(0, 0, 0, 0);
                // After an image or colour change, a bar with the status-bar view gets light mode
                // and one drawn under the status bar gets dark mode; otherwise the remembered mode
                // is reapplied.
                if (isImage) {
                    setStatusBarMode(true);
                } else {
                    setStatusBarMode(mIsLightMode);
                }
            } else {
                mViewStatusBar.setVisibility(View.GONE);
                layoutParams.height = marginTop + statusbarHeight;
                mLlTop.setPadding(0, statusbarHeight, 0, 0);
                if (isImage) {
                    setStatusBarMode(false);
                } else {
                    setStatusBarMode(mIsLightMode);
                }
            }
        }
    }

    /**
     * Records the mode so non-image calls to setNeedStatusBar can restore it later.
     */
    private void setStatusBarMode(boolean isLightMode) {
        mIsLightMode = isLightMode;
        if (isLightMode) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * Text views get the colour as text colour and other views as background; a code
     * Color.parseColor rejects is logged and leaves the view as it was.
     */
    private void setViewColor(View view, String colorCode) {
        try {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor("#" + colorCode));
            } else {
                view.setBackgroundColor(Color.parseColor("#" + colorCode));
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Two or more buttons show one more icon that opens a popup with the whole list; exactly one
     * shows its own image and calls optionClick; a null or empty list hides and disables the slot.
     */
    private void setRightBtns(List<JSHelperBean.RightBtnBean> rightBtns, boolean isDefault, int btnStyle) {
        if (rightBtns != null && !rightBtns.isEmpty()) {
            // 如果右键超过1个，则显示更多按钮
            int lastIndex = rightBtns.size() - 1;
            // lastIndex is size minus one, so a list of 3 gives 2 and takes the popup path, and a
            // list of 1 gives 0 and takes the single-image path.
            if (lastIndex > 0) {
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setEnabled(true);
                mRightBean = null;
                mIvRight.setScaleType(ImageView.ScaleType.CENTER);
                if (btnStyle != 2) {
                    mIvRight.setImageResource(R.drawable.web_view_more_grey_selector);
                } else {
                    mIvRight.setImageResource(R.drawable.web_view_more_white_selector);
                }
                mIvRight.setOnClickListener(v -> {
                    showOptionsPop(rightBtns, isDefault);
                });
            } else if (lastIndex == 0) {
                // The single button is kept in mRightBean, and setOptionDefault reads it again
                // later.
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setEnabled(true);
                mRightBean = rightBtns.get(0);
                if (mRightBean != null) {
                    mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
                    try {
                        GlideApp.with(this).load(OSSUtil.shortCut(mRightBean.img, mIvRight)).into(mIvRight);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                    // The listener reads the field when clicked, so it acts on whatever single
                    // button is stored at that time.
                    mIvRight.setOnClickListener(v -> optionClick(mRightBean));
                }
            }
        } else {
            mIvRight.setVisibility(View.GONE);
            mIvRight.setEnabled(false);
            mRightBean = null;
        }
    }

    //恢复默认
    private void setOptionDefault() {
        // Marks the buttons as default and switches images back: the grey more icon for several
        // buttons, or the single button's defaultImg, with nothing changed when there are no
        // buttons.
        mIsDefault = true;
        if (mRightBtns != null && !mRightBtns.isEmpty()) {
            int lastIndex = mRightBtns.size() - 1;
            if (lastIndex > 0) {
                mIvRight.setScaleType(ImageView.ScaleType.CENTER);
                mIvRight.setImageResource(R.drawable.web_view_more_grey_selector);
            } else if (mRightBean != null) {
                mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
                try {
                    GlideApp.with(this).load(OSSUtil.shortCut(mRightBean.defaultImg, mIvRight)).into(mIvRight);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    //移除 btnType 为 1 的按钮并刷新右侧按钮
    private void setOptionEnable(boolean isEnable) {
        // Walks backwards so removing an element does not shift later entries past the index, then
        // redraws with style 0, which for several buttons always picks the grey more icon.
        if (mRightBtns != null && !mRightBtns.isEmpty()) {
            for (int i = mRightBtns.size() - 1; i >= 0; i--) {
                JSHelperBean.RightBtnBean rightBtnBean = mRightBtns.get(i);
                if (rightBtnBean != null && rightBtnBean.btnType == 1) {
                    mRightBtns.remove(i);
                }
            }
            setRightBtns(mRightBtns, mIsDefault, 0);
        }
    }

    /**
     * Shallow copy into a new list, so later removals leave the original untouched; null stays
     * null and an empty list gives a new empty list.
     */
    private List<JSHelperBean.RightBtnBean> copyRightBtnBeans(List<JSHelperBean.RightBtnBean> rightBtns) {
        List<JSHelperBean.RightBtnBean> rightBtnBeans = null;
        if (rightBtns != null) {
            rightBtnBeans = new ArrayList<>();
            if (!rightBtns.isEmpty()) {
                rightBtnBeans.addAll(rightBtns);
            }
        }
        return rightBtnBeans;
    }

    /**
     * Runs on the main thread because the helper may touch the web view when handling the QR-code
     * image event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent event) {
        if (mWebViewHelper != null) {
            mWebViewHelper.onQRCodeImageEvent(event);
        }
    }

    public QQWebViewHelper getWebViewHelper() {
        return mWebViewHelper;
    }

    private boolean mIsDefault;

    /**
     * One popup anchored to the right icon is created and then reused, with only its data replaced
     * on later opens.
     */
    private void showOptionsPop(List<JSHelperBean.RightBtnBean> rightBtns, boolean isDefault) {
        if (mPop == null) {
            mPop = new WebViewOptionPop(this, mIvRight, rightBtns, isDefault);
        } else {
            mPop.setData(rightBtns, isDefault);
        }
        mPop.show();
    }

    /**
     * The helper is always notified of the click first; "nav-home" then tries gotoNavHome and
     * falls back to clickUrl only when that returns false, while any other key loads clickUrl when
     * it is set.
     */
    void optionClick(JSHelperBean.RightBtnBean rightBtnBean) {
        if (rightBtnBean != null && mWebViewHelper != null) {
            mWebViewHelper.optionClick(rightBtnBean);
            if (TextUtils.equals("nav-home", rightBtnBean.key)) {
                if (!mWebViewHelper.gotoNavHome()) {
                    if (!TextUtils.isEmpty(rightBtnBean.clickUrl)) {
                        mWebViewHelper.loadUrl(rightBtnBean.clickUrl);
                    }
                }
            } else if (!TextUtils.isEmpty(rightBtnBean.clickUrl)) {
                mWebViewHelper.loadUrl(rightBtnBean.clickUrl);
            }
        }
    }

    /**
     * The cache is sized in bytes through sizeOf, so the limit is a share of the heap and not a
     * count of bitmaps.
     */
    private void initImageCache() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // A quarter of the largest heap the runtime allows; a 256 MB limit gives a 64 MB cache,
        // after which the least recently used bitmaps are evicted.
        int maxCache = maxMemory / 4;
        mLruCache = new LruCache<String, Bitmap>(maxCache) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

}
