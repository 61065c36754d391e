/*
 * Hosts an in-app web page in a QQWebView that fills the screen below a top bar, with an optional
 * bottom bar for favorite, like and message actions and an optional share button.
 * addViewIntoContent builds the views, reads the launch extras through getExtra, and then creates
 * a QQWebViewHelper with setWebViewHelper. getExtra must run before setWebViewHelper, and mWebView
 * must exist before either. The helper loads the page and calls back through
 * mOnWebViewEventListener. Those callbacks restyle the top bar from TitleBeans, fill the
 * right-hand buttons, drive the progress bar and switch fullscreen video on and off. Lifecycle
 * calls, activity results, context menus and download broadcasts are all passed on to the helper.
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

import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.EditorHolder;
import cn.kevin.floatingeditor.FloatEditorActivity;
import cn.kevin.floatingeditor.InputCheckRule;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.CollectAndLikeEvent;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.ui.webview.qq.OnQQWebViewEventListener;
import com.renberel.hending.ui.webview.qq.QQWebView;
import com.renberel.hending.ui.webview.qq.QQWebViewHelper;
import com.renberel.hending.utils.AndroidBug5497Workaround;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.OSSUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.netty.util.internal.StringUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity implements WebViewConstant {

    /**
     * Subtracted from the right-button count to choose a layout. A result above zero (two or more
     * buttons) gives an overflow menu, and exactly zero (one button) shows that button's own
     * image. For example, three buttons give 3 - 1 = 2, so the menu icon is shown.
     */
    private static final int DEFAULT_VALUE = 1;

    /**
     * The background-image download currently in flight for the top bar. setBackgroundColor and
     * onSetNavDefault cancel it, so a late image cannot overwrite a colour or default style
     * applied after it started.
     */
    private Call mCall;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.iv_opt1)
    ImageView mIvRight;

    @BindView(R.id.fl_web_view)
    FrameLayout mFlWebView;

    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    @BindView(R.id.statusLayout) RelativeLayout statusLayout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;

    @BindView(R.id.sc_img)
    ImageView sc_img;

    @BindView(R.id.sc_tv)
    TextView sc_tv;

    @BindView(R.id.sc_layout)
    LinearLayout sc_layout;

    @BindView(R.id.msg_img)
    ImageView msg_img;

    @BindView(R.id.msg_tv)
    TextView msg_tv;

    @BindView(R.id.msg_layout)
    LinearLayout msg_layout;

    @BindView(R.id.dz_img)
    ImageView dz_img;

    @BindView(R.id.dz_tv)
    TextView dz_tv;

    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Created in code rather than bound from the layout, then added into mFlWebView.
     */
    QQWebView mWebView;

    private MyReceiver myReceiver;

    /**
     * Describes the page, taken from the "content_code_bean" extra. addViewIntoContent
     * dereferences it without a null check, so a launch without it fails there. The favorite and
     * like responses also change its flags and counts in place.
     */
    private WebViewBean mWebViewBean;

    /**
     * When this is non-empty, setWebViewHelper only passes it to a helper that already exists and
     * never creates a new one.
     */
    private String mCallBackUrl;

    /**
     * Copy of the buttons from the last applied full title bean. setOptionEnable prunes this list,
     * so the bean kept in mTitleMap stays intact.
     */
    private List<JSHelperBean.RightBtnBean> mRightBtns;

    /**
     * The single right button when exactly one is configured; null when there are none or when the
     * menu is used.
     */
    private JSHelperBean.RightBtnBean mRightBean;

    /**
     * Full title beans (justBg false) keyed by their url. A later justBg request for the same url
     * can restore the complete bar from here.
     */
    private Map<String, JSHelperBean.TitleBean> mTitleMap;

    /**
     * True while a page-defined bar is applied. While it is set, onProgressChanged leaves the
     * progress bar and divider alone.
     */
    private boolean mIsCusBar;

    /**
     * Set by the page through onCanSetNav. When false, onSetNav only restores the divider and
     * ignores the bean.
     */
    private boolean mIsCanSetNav;

    private boolean mIsDefault;

    private View mFullScreenView;

    private IX5WebChromeClient.CustomViewCallback mCallback;

    /**
     * Last value given to setNeedStatusBar, so the public no-argument overload can apply it again.
     */
    private boolean mIsNeed;

    /**
     * When false, setNeedStatusBar only records mIsNeed and leaves the layout and status-bar mode
     * unchanged.
     */
    private boolean mIsCanSetStatusBar;

    /**
     * Last status-bar mode applied. The public setNeedStatusBar() reapplies it instead of deriving
     * the mode from the layout.
     */
    private boolean mIsLightMode;

    private QQWebViewHelper mWebViewHelper;

    /**
     * From the "show_bottom" extra. When true, back closes the activity instead of stepping back
     * through page history.
     */
    private boolean mIsShowBottom;

    /**
     * Created on first use and then reused with new data.
     */
    private WebViewOptionPop mPop;

    /**
     * Top-bar backgrounds keyed by image url, stored after they have been scaled and cropped to
     * the bar height.
     */
    LruCache<String, Bitmap> mLruCache;

    private int mShowType;

    /**
     * Feedback for the share board: a toast for result, error and cancel; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override

        public void onStart(SHARE_MEDIA platform) {

        }



        @Override

        public void onResult(SHARE_MEDIA platform) {

            showToast("分享成功");

        }



        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {

            showToast("分享失败");

        }



        @Override

        public void onCancel(SHARE_MEDIA platform) {

            showToast("取消分享");

        }

    };

    /**
     * Runs when this activity is reused. setIntent comes first so getExtra reads the new extras.
     * setWebViewHelper then either passes a new callback url to the helper or gives it the new
     * bean. The title and bottom bar set up in addViewIntoContent are not rebuilt here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getExtra();
        setWebViewHelper();
    }

    /**
     * Passes the download progress, success and failure broadcasts registered in
     * addViewIntoContent on to the helper's onAudioReceive. Nothing happens if the helper was
     * never created.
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
     * Builds the screen in a fixed order. Layout and web view come first, then extras, then the
     * helper, because the helper needs both mWebView and mWebViewBean. The bottom bar and share
     * button are set up last because they read mWebViewBean.
     */
    @Override
    public void addViewIntoContent() {

        addView(R.layout.activity_web_view);
        needViewBar(false);
        needHeader(false);

        // 加载X5内核
        mWebView = new QQWebView(this);
        // The web view fills the frame container that the layout provides for it.
        mFlWebView.addView(mWebView);


        getWindow().setFormat(PixelFormat.TRANSLUCENT);


        // Status-bar height in pixels; from KitKat on, it becomes the height of statusLayout so
        // the content starts below the bar.
        int height = QMUIStatusBarHelper.getStatusbarHeight(this);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)statusLayout.getLayoutParams();
            lp.height=height;
            statusLayout.setLayoutParams(lp);
        }

        AndroidBug5497Workaround.assistActivity(this);


        // At this point mRightBtns is still null, so the only effect is setting mIsDefault to
        // true.
        setOptionDefault();

        getExtra();

        setWebViewHelper();


        // If registration fails, the error is only logged. onDestroy guards its unregister the
        // same way, so a receiver that was never registered does not crash teardown.
        try{
            myReceiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("download_progress");
            intentFilter.addAction("download_success");
            intentFilter.addAction("download_fail");
            registerReceiver(myReceiver, intentFilter);
        }catch (Exception e){
            LogUtil.e(e);
        }

        // Must be ready before any onSetNav call that carries a background image, because that
        // path reads mLruCache directly.
        initImageCache();

        mLlTop.setVisibility(View.VISIBLE);

        // The bottom bar appears only when the bean asks for it. Its click handlers all require
        // login and send the user to the login screen otherwise.
        if(mWebViewBean.isBottom){

            bottom_layout.setVisibility(View.VISIBLE);

            initBottomLayout();

            //收藏
            sc_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(UserInfoUtil.isLogin()){
                        // The request is chosen from the current flag. The flag flips only when
                        // the server reports success, so the icon always matches the last
                        // confirmed state.
                        if(mWebViewBean.infoFavorite){
                            //取消收藏
                            PostCancelScHttp();
                        }else{
                            //收藏
                            PostScHttp();
                        }
                    }else{
                        GotoActivityUtil.gotoLoginActivity(WebViewActivity.this,"", null);
                    }
                }
            });

            //点赞
            dz_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(UserInfoUtil.isLogin()){
                        if(mWebViewBean.infoLike){
                            //取消点赞
                            PostCancelDzHttp();
                        }else{
                            //点赞
                            PostDzHttp();
                        }
                    }else{
                        GotoActivityUtil.gotoLoginActivity(WebViewActivity.this,"", null);
                    }

                }
            });

            //留言
            msg_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(UserInfoUtil.isLogin()){
                        // Opens the floating editor with the message layout and its cancel, send
                        // and input view ids. The text comes back through
                        // editorCallback3.onSubmit.
                        FloatEditorActivity.openEditor(WebViewActivity.this, editorCallback3,
                                new EditorHolder(R.layout.view_ly_write, R.id.tv_cancel, R.id.tv_send, R.id.et_write),
                                inputCheckRule);
                    }else{
                        GotoActivityUtil.gotoLoginActivity(WebViewActivity.this,"", null);
                    }

                }
            });


        }else{
            bottom_layout.setVisibility(View.GONE);
        }

        if(mWebViewBean.isShare){
            iv_share.setVisibility(View.VISIBLE);
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Share board styling: title and cancel texts with their colours, circular
                    // item backgrounds, and no page indicator.
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setTitleText("分享给");
                    config.setTitleTextColor(Color.parseColor("#202134"));
                    config.setCancelButtonText("取消");
                    config.setCancelButtonTextColor(Color.parseColor("#34c57d"));
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                    config.setIndicatorVisibility(false);

                    // The shared link is the url from the launch bean, not whatever page the web
                    // view has navigated to since.
                    UMWeb web = new UMWeb(mWebViewBean.url);

                    web.setTitle(mWebViewBean.shareTitle);//标题

                    // When shareBgUrl is null or empty, a fixed logo image is used as the
                    // thumbnail.
                    if(StringUtil.isNullOrEmpty(mWebViewBean.shareBgUrl)){
                        web.setThumb(new UMImage(WebViewActivity.this, "https://files.example/app/logo.png"));
                    }else{
                        web.setThumb(new UMImage(WebViewActivity.this, mWebViewBean.shareBgUrl));//缩略图
                    }

                    web.setDescription(mWebViewBean.shareContent);//描述

                    // Only the two platforms listed here appear on the board, and the outcome goes
                    // to shareListener.
                    new ShareAction(WebViewActivity.this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener).open(config);


                }
            });
        }else{
            // INVISIBLE rather than GONE, so the icon keeps its space in the top bar.
            iv_share.setVisibility(View.INVISIBLE);
        }

        mTvTitle.setTextColor(ResourcesUtil.getColor(R.color.black_font));
        mTvTitle.setText(mWebViewBean.title);
        // Selecting the TextView lets a marquee-ellipsized title scroll.
        mTvTitle.setSelected(true);
    }



    /**
     * Passed to every editor opened from the message button.
     */
    InputCheckRule inputCheckRule = new InputCheckRule(120,1);
    /**
     * Only onSubmit does anything. Null or empty text shows a toast, and anything else is posted
     * through PostMsgHttp.
     */
    EditorCallback editorCallback3 = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup mLyContainer) {


        }

        @Override
        public void onSubmit(String content) {

            if (content== null || content.length() == 0) {
                showToast("留言内容不能为空");
            }
            else {
                PostMsgHttp(content);
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Redraws the bottom bar from mWebViewBean. The counts are strings shown with a text suffix,
     * and each icon shows the selected state from its flag. Each successful toggle calls this
     * again after updating the bean.
     */
    private void initBottomLayout(){
        sc_tv.setText(mWebViewBean.infoFavoriteCount + "人收藏");
        dz_tv.setText(mWebViewBean.infoLikeCount + "人点赞");
        if(mWebViewBean.infoFavorite){
            sc_img.setImageResource(R.mipmap.ic_sc_select);
        }else{
            sc_img.setImageResource(R.mipmap.ic_sc_unselect);
        }
        if(mWebViewBean.infoLike){
            dz_img.setImageResource(R.mipmap.ic_dz_select);
        }else{
            dz_img.setImageResource(R.mipmap.ic_dz_unselect);
        }
    }

    /**
     * Three cases. If a callback url is present, it is passed to an existing helper. If there is a
     * bean and no helper, a helper is created. If there is a bean and a helper, the helper is
     * given the new data. With neither, nothing is created and the method returns early.
     */
    public void setWebViewHelper() {
        if(!TextUtils.isEmpty(mCallBackUrl)){
            if(mWebViewHelper != null){
                mWebViewHelper.setCallBackUrl(mCallBackUrl);
            }
        }else if(mWebViewBean != null){
            if(mWebViewHelper == null) {
                mWebViewHelper = new QQWebViewHelper(this, mWebView, mWebViewBean, mOnWebViewEventListener);
            } else {
                mWebViewHelper.setData(mWebViewBean);
            }
        }
        if(mWebViewHelper == null){
            return;
        }
        // The close button is only ever made visible here, never hidden, so once shown it stays
        // shown through later intents.
        WebViewBean bean = mWebViewHelper.getContentCodeBean();
        if(bean != null && bean.isShowClose){
            mIvClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing intent leaves the fields unchanged. Missing extras give null strings and beans,
     * false for "show_bottom" and 0 for "show_type".
     */
    public void getExtra() {
        Intent intent = getIntent();
        if(intent != null){
            mWebViewBean = (WebViewBean) intent.getSerializableExtra("content_code_bean");
            mCallBackUrl = intent.getStringExtra("call_back_url");

            mIsShowBottom = intent.getBooleanExtra("show_bottom", false);
            mShowType = intent.getIntExtra("show_type",0);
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
        // The helper is resumed before the delayed script below is scheduled.
        if(mWebViewHelper != null) {
            mWebViewHelper.onResume();
        }
        // Ten seconds after each resume, dispatches a synthetic touchend on the first element with
        // class "i-pause". Every resume replaces any pending one.
        mHandler.removeCallbacksAndMessages(null);
        // The script runs through the helper ten seconds later. If the page has no element with
        // that class, the error happens in the page's JavaScript and no exception reaches Java.
        mHandler.postDelayed(()-> {
            String url = "javascript:(function(){var btn = document.getElementsByClassName('i-pause')[0];var event = document.createEvent('Events');event.initEvent('touchend', true, true);btn.dispatchEvent(event);})()";
            if(mWebViewHelper != null) {
                mWebViewHelper.loadJavascript(url);
            }
        }, 10000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWebViewHelper != null) {
            mWebViewHelper.onPause();
        }
    }

    /**
     * Pending handler work is removed first so the delayed script cannot run against a helper that
     * is being destroyed. The decor view is emptied last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        try{
            unregisterReceiver(myReceiver);
        }catch (Exception e){
            LogUtil.e(e);
        }

        if(mWebViewHelper != null) {
            mWebViewHelper.onDestroy();
        }

        ((ViewGroup)getWindow().getDecorView()).removeAllViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed on so the helper can finish any request it started from the page.
        if(mWebViewHelper != null) {
            mWebViewHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back goes through onBackPressed, with its show_bottom and history rules, while close always
     * finishes directly.
     */
    @OnClick({R.id.iv_back, R.id.iv_close})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_close:
                finish();
                break;

            default:
        }
    }

    /**
     * super.onBackPressed is never called. Without show_bottom, the helper decides what back does,
     * and with no helper the press does nothing.
     */
    @Override
    public void onBackPressed() {
        if(mIsShowBottom){
            finish();
        }else{
            if(mWebViewHelper != null){
                mWebViewHelper.goBack();
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The helper fills the menu for the view that was long-pressed.
        if(mWebViewHelper != null) {
            mWebViewHelper.onCreateContextMenu(menu, v);
        }
    }

    /**
     * 设置背景色
     * @param color 颜色
     */
    private void setBackgroundColor(String color) {
        // An empty or null colour calls this method again once with "ffffff". The pending image
        // download is cancelled so it cannot replace the colour. Only white switches the status
        // bar to light mode, compared without regard to case, so "FFFFFF" matches.
        if(!TextUtils.isEmpty(color)){
            SimpleDownloadUtil.getInstance().cancelCall(mCall);
            setViewColor(mLlTop, color);
            setViewColor(mViewStatusBar, color);
            if(TextUtils.equals(color.toLowerCase(Locale.getDefault()), "ffffff")){
                setStatusBarMode(true);
            }
        }else{
            setBackgroundColor("ffffff");
        }
    }

    /**
     * Returns the cached full bean only when the incoming one is justBg, has a url, and that url
     * is cached; otherwise it returns the incoming bean itself. For example, a justBg bean for url
     * A after a full bean for A was cached returns the cached one with its buttons. A null input
     * returns null.
     */
    private JSHelperBean.TitleBean getTitleBean(JSHelperBean.TitleBean titleBean) {
        JSHelperBean.TitleBean resultBean = null;
        if(mTitleMap != null && !mTitleMap.isEmpty()
                && titleBean != null && titleBean.justBg
                && !TextUtils.isEmpty(titleBean.url)) {
            resultBean = mTitleMap.get(titleBean.url);
            if(resultBean != null) {
                LogUtil.i("getCache --> resultBean = " + resultBean.toString());
            }
        }
        if(resultBean == null) {
            resultBean = titleBean;
        }
        return resultBean;
    }

    /**
     * Only full beans (justBg false) with a url are cached, and the newest bean for a url replaces
     * the older one.
     */
    private void setTitleBean(JSHelperBean.TitleBean titleBean) {
        if(titleBean != null && !TextUtils.isEmpty(titleBean.url) && !titleBean.justBg) {
            if(mTitleMap == null) {
                mTitleMap = new HashMap<>();
            }
            if(mTitleMap.containsKey(titleBean.url)) {
                mTitleMap.remove(titleBean.url);
            }
            mTitleMap.put(titleBean.url, titleBean);
            LogUtil.i("setCache --> titleBean = " + titleBean.toString());
        }
    }

    /**
     * Scales the image to the screen width, keeping its aspect ratio, then keeps only the bottom
     * topHeight rows. Example: a 540x300 image on a 1080-pixel-wide screen scales by 2 to
     * 1080x600; with topHeight 200, rows 400 to 599 remain. If an exception occurs, whatever
     * bitmap was last assigned is returned, which may be scaled but not cropped.
     */
    final Bitmap getTopBarResource(Bitmap bitmap, int topHeight) {
        try{
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float widthDefault = ResourcesUtil.getScreenWidth();
            float scale = widthDefault / w;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            w = bitmap.getWidth();
            h = bitmap.getHeight();
            if(h > topHeight){
                int extra = h - topHeight;
                bitmap =  Bitmap.createBitmap(bitmap, 0, extra, w, topHeight);
            }
        }catch (Exception e){
            LogUtil.e(e);
        }
        return bitmap;
    }

    /**
     * Chooses the status-bar mode from isNeed: light when the separate status view is shown, dark
     * when the bar extends beneath it.
     */
    final void setNeedStatusBar(boolean isNeed) {
        setNeedStatusBar(isNeed, true);
    }

    /**
     * Applies the last recorded layout again but keeps the last recorded light or dark mode.
     */
    public void setNeedStatusBar(){
        setNeedStatusBar(mIsNeed, false);
    }

    /**
     * In the "need" case, a separate status view sits above a bar of base height. Otherwise the
     * status view is hidden and the bar grows by the status height, with matching top padding so a
     * background image runs under the status bar. Example: a base of 144px and a status bar of
     * 72px give a height of 216px with 72px of padding.
     */
    private void setNeedStatusBar(boolean isNeed, boolean isCheckLightMode) {
        LogUtil.i("setNeedStatusBar --> isNeed = " + isNeed + " mIsCanSetStatusBar = " + mIsCanSetStatusBar);
        mIsNeed = isNeed;
        if(mIsCanSetStatusBar){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
            int topBarHeight = ResourcesUtil.getDimensionPixelOffset(R.dimen.base_top_height);
            int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
            if(isNeed) {
                mViewStatusBar.setVisibility(View.VISIBLE);
                lp.height = topBarHeight;
                mLlTop.setPadding(0, 0, 0, 0);
                if(isCheckLightMode) {
                    setStatusBarMode(true);
                } else {
                    setStatusBarMode(mIsLightMode);
                }
            } else {
                mViewStatusBar.setVisibility(View.GONE);
                lp.height = topBarHeight + statusHeight;
                mLlTop.setPadding(0, statusHeight, 0, 0);
                if(isCheckLightMode) {
                    setStatusBarMode(false);
                } else {
                    setStatusBarMode(mIsLightMode);
                }
            }
        }
    }

    /**
     * Records the mode so later calls to setNeedStatusBar() can reapply it.
     */
    private void setStatusBarMode(boolean isLight) {
        mIsLightMode = isLight;
        if(isLight) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * 设置 view 颜色
     * @param view view
     * @param color 颜色值
     */
    private void setViewColor(View view, String color) {
        // The colour is expected without "#". An unparsable string makes Color.parseColor throw;
        // the error is logged and the view stays as it was. TextViews get a text colour and all
        // other views get a background colour.
        try{
            if(view instanceof TextView) {
                ((TextView)view).setTextColor(Color.parseColor("#" + color));
            } else {
                view.setBackgroundColor(Color.parseColor("#" + color));
            }
        }catch (Exception e){
            LogUtil.e(e);
        }
    }

    /**
     * A null or empty list hides and disables the button. Two or more buttons show a "more" icon
     * that opens the option popup; style 2 picks the white icon and any other value the grey one.
     * Exactly one button loads its img into the view and clicks go to optionClick. If that single
     * entry is null, the view is enabled but its image and click handler are left unchanged.
     */
    private void setRightBtns(List<JSHelperBean.RightBtnBean> rightBtns, boolean isDefault, int opStyle) {
        if(rightBtns == null || rightBtns.isEmpty()) {
            mIvRight.setVisibility(View.GONE);
            mIvRight.setEnabled(false);
            mRightBean = null;
        } else {
            int size = rightBtns.size() - DEFAULT_VALUE;
            if(size > 0) {
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setEnabled(true);
                mRightBean = null;
                mIvRight.setScaleType(ImageView.ScaleType.CENTER);
                if(opStyle != 2) {
                    mIvRight.setImageResource(R.drawable.web_view_more_grey_selector);
                } else {
                    mIvRight.setImageResource(R.drawable.web_view_more_white_selector);
                }
                mIvRight.setOnClickListener((view)-> showOptionsPop(rightBtns, isDefault));
            } else if(size == 0) {
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setEnabled(true);
                mRightBean = rightBtns.get(0);
                if(mRightBean != null) {
                    mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
                    try{
                        GlideApp.with(this)
                                .load(OSSUtil.shortCut(mRightBean.img, mIvRight))
                                .into(mIvRight);
                    }catch (Exception e){
                        LogUtil.e(e);
                    }
                    mIvRight.setOnClickListener((view)-> optionClick(mRightBean));
                }
            }
        }
    }

    /**
     * Marks the options as default and shows the default look: the grey "more" icon for several
     * buttons, or the single button's defaultImg.
     */
    private void setOptionDefault() {
        mIsDefault = true;
        if(mRightBtns == null || mRightBtns.isEmpty()) {
            return;
        }
        int size = mRightBtns.size() - DEFAULT_VALUE;
        if(size > 0) {
            mIvRight.setScaleType(ImageView.ScaleType.CENTER);
            mIvRight.setImageResource(R.drawable.web_view_more_grey_selector);
        } else {
            if(mRightBean != null) {
                mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
                try{
                    GlideApp.with(this)
                            .load(OSSUtil.shortCut(mRightBean.defaultImg, mIvRight))
                            .into(mIvRight);
                }catch (Exception e){
                    LogUtil.e(e);
                }
            }
        }
    }

    /**
     * Walks backwards so removing an entry does not shift entries not yet visited. It drops every
     * button with btnType 1, then redraws with style 0. Both page start and page finish call this.
     */
    private void setOptionEnable(boolean isEnable) {
        if(mRightBtns == null || mRightBtns.isEmpty()) {
            return;
        }
        for (int i = mRightBtns.size() - DEFAULT_VALUE; i >= 0; i--) {
            JSHelperBean.RightBtnBean bean = mRightBtns.get(i);
            if(bean != null && bean.btnType == 1) {
                mRightBtns.remove(i);
            }
        }
        setRightBtns(mRightBtns, mIsDefault, 0);
    }

    /**
     * Shallow copy: a new list holding the same beans. Null stays null and an empty list gives an
     * empty list. Pruning the copy leaves the cached bean's own list untouched.
     */
    private List<JSHelperBean.RightBtnBean> copyRightBtnBeans(List<JSHelperBean.RightBtnBean> rightBtns) {
        List<JSHelperBean.RightBtnBean> list = null;
        if(rightBtns != null) {
            list = new ArrayList<>();
            if(!rightBtns.isEmpty()) {
                for (JSHelperBean.RightBtnBean bean : rightBtns) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Most callbacks return early once the activity is destroyed, because the helper can report
     * after teardown has begun.
     */
    private OnQQWebViewEventListener mOnWebViewEventListener = new OnQQWebViewEventListener() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if(isDestroyed()) {
                return;
            }
        }

        @Override
        public void showClose(WebViewBean webViewBean) {
            if(isDestroyed()) {
                return;
            }
            mIvClose.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShowNav(boolean isShow) {
            if(isDestroyed()) {
                return;
            }
            if(isShow) {
                mLlTop.setVisibility(View.VISIBLE);
            } else {
                mLlTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCanSetNav(boolean isCanSetNav) {
            // Not guarded by isDestroyed; it only records the flag for onSetNav.
            mIsCanSetNav = isCanSetNav;
        }

        // Resolves the bean through the cache. A resolved full bean is applied through onSetNav
        // with the gate forced open. Otherwise the bar is reset to the plain look: divider shown,
        // download cancelled, grey icons, default options, separate status bar. A null bean throws
        // inside the try, and the error is only logged.
        @Override
        public void onSetNavDefault(WebView webView, JSHelperBean.TitleBean titleBean) {
            try{
                if(isDestroyed()) {
                    return;
                }

                titleBean = getTitleBean(titleBean);
                if(!titleBean.justBg) {
                    LogUtil.i("onSetNavDefault get cache");
                    mIsCanSetNav = true;
                    onSetNav(webView, titleBean);
                } else {
                    LogUtil.i("onSetNavDefault no cache");
                    mIsCusBar = false;
                    mViewLine.setVisibility(View.VISIBLE);
                    SimpleDownloadUtil.getInstance().cancelCall(mCall);
                    mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                    mIvClose.setImageResource(R.drawable.close_grey_selector);
                    setOptionDefault();
                    setNeedStatusBar(true);
                }
            }catch (Exception e) {
                LogUtil.e(e);
            }
        }

        @Override
        public void onSetNav(WebView webView, JSHelperBean.TitleBean titleBean) {
            try{
                if(isDestroyed()) {
                    return;
                }

                LogUtil.i("onSetNav --> mIsCanSetNav = " + mIsCanSetNav + " titleBean = " + titleBean.toString());

                if(mIsCanSetNav) {
                    // Resolved before caching the current bean, so a justBg request still picks up
                    // the buttons of the full bean stored earlier for the same url.
                    JSHelperBean.TitleBean hasBeen = getTitleBean(titleBean);
                    setTitleBean(titleBean);

                    mIsCusBar = true;

                    mViewLine.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);

                    // A cached bitmap is applied at once. Otherwise the colour is shown first and
                    // the image is downloaded to replace it.
                    if(!TextUtils.isEmpty(hasBeen.backgroundImg)) {
                        Bitmap bitmap = mLruCache.get(hasBeen.backgroundImg);
                        if(bitmap != null) {
                            setNeedStatusBar(false);
                            mLlTop.setBackground(new BitmapDrawable(ResourcesUtil.getResources(), bitmap));
                        } else {
                            setBackgroundColor(hasBeen.backgroundColor);
                            // The call is kept so a later colour or default reset can cancel this
                            // download.
                            mCall = SimpleDownloadUtil.getInstance().download(hasBeen.backgroundImg,
                                    FileUtil.getWebCacheDir(),
                                    new SimpleDownloadUtil.OnDownloadListener() {

                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            // The result is moved onto the UI thread and the
                                            // destroyed state is checked again, because the
                                            // download may finish after the activity has gone.
                                            runOnUiThread(()->{
                                                try{
                                                    if(!isDestroyed()){
                                                        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                                                        if(bm != null) {
                                                            // Called before the bar height is read so that, when
                                                            // status-bar adjustment is enabled, the crop height
                                                            // already includes the status area.
                                                            setNeedStatusBar(false);
                                                            int topHeight = ((LinearLayout.LayoutParams)mLlTop.getLayoutParams()).height;
                                                            Bitmap topBitmap = getTopBarResource(bm, topHeight);
                                                            // Later requests for the same image url hit the
                                                            // cache and skip the download.
                                                            mLruCache.put(hasBeen.backgroundImg, topBitmap);
                                                            mLlTop.setBackground(new BitmapDrawable(ResourcesUtil.getResources(),
                                                                    topBitmap));
                                                        }
                                                    }
                                                }catch (Throwable areThrowable){
                                                    LogUtil.e(areThrowable);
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
                        setBackgroundColor(hasBeen.backgroundColor);
                    }

                    if(hasBeen.btnStyle != 2) {
                        mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                        mIvClose.setImageResource(R.drawable.close_grey_selector);
                    } else {
                        mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                        mIvClose.setImageResource(R.drawable.close_grey_selector);
                    }
                    // Only full beans replace the right buttons; the assignment inside the call
                    // also records that the options are no longer default.
                    if(!hasBeen.justBg) {
                        mRightBtns = copyRightBtnBeans(hasBeen.rightBtns);
                        setRightBtns(hasBeen.rightBtns, mIsDefault = false, hasBeen.btnStyle);
                    }
                } else {
                    mIsCusBar = false;
                    mViewLine.setVisibility(View.VISIBLE);
                }
            }catch (Exception e) {
                LogUtil.e(e);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if(isDestroyed()) {
                return;
            }
            setOptionEnable(true);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if(isDestroyed()) {
                return;
            }

            setOptionEnable(false);
        }

        @Override
        public void finish() {
            if(isDestroyed()) {
                return;
            }
            WebViewActivity.this.finish();
        }

        // When a custom bar is shown, the progress bar is left hidden. Otherwise, below 100 the
        // bar is shown and the divider hidden, and at 100 or above the reverse.
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if(isDestroyed()) {
                return;
            }
            if(!mIsCusBar) {
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                }
            }
        }

        // Hides the normal content and puts the page's fullscreen view alone in the video frame,
        // then forces landscape and a fullscreen window. The callback is kept for
        // onHideCustomView.
        @Override
        public void onShowCustomView(View inView, IX5WebChromeClient.CustomViewCallback callback) {
            if(isDestroyed()) {
                return;
            }
            try{
                mFullScreenView = inView;
                mCallback = callback;
                mRlContent.setVisibility(View.GONE);
                mFlVideo.removeAllViews();
                mFlVideo.addView(mFullScreenView);
                mFlVideo.setVisibility(View.VISIBLE);
                mFlVideo.bringToFront();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }catch (Exception e){
                LogUtil.e(e);
            }
        }

        @Override
        public void onHideCustomView() {
            if(isDestroyed()) {
                return;
            }
            try{
                // Content is restored before the null check, so a hide without an earlier show
                // still makes the page visible.
                mRlContent.setVisibility(View.VISIBLE);
                if (mFullScreenView == null) {
                    return;
                }
                mFlVideo.removeAllViews();
                mFullScreenView = null;
                mFlVideo.setVisibility(View.GONE);
                try {
                    if (mCallback != null)
                        mCallback.onCustomViewHidden();
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                // Orientation goes back to portrait rather than to whatever it was before the
                // video.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }catch (Exception e){
                LogUtil.e(e);
            }

        }
    };

    public QQWebViewHelper getWebViewHelper() {
        return mWebViewHelper;
    }

    /**
     * The popup is anchored to the right button, created once and then refreshed with the current
     * list and default flag.
     */
    private void showOptionsPop(List<JSHelperBean.RightBtnBean> rightBtnBeans, boolean isDefault) {
        if(mPop == null) {
            mPop = new WebViewOptionPop(this, mIvRight, rightBtnBeans, isDefault);
        } else {
            mPop.setData(rightBtnBeans, isDefault);
        }
        mPop.show();
    }

    /**
     * The helper is told about every click first. "nav-home" tries the helper's own home
     * navigation and loads clickUrl only if that returns false. Any other key loads clickUrl when
     * present.
     */
    void optionClick(JSHelperBean.RightBtnBean bean) {
        if(bean != null && mWebViewHelper != null) {
            mWebViewHelper.optionClick(bean);
            if(TextUtils.equals("nav-home", bean.key)) {
                if(!mWebViewHelper.gotoNavHome()) {
                    if(!TextUtils.isEmpty(bean.clickUrl)) {
                        mWebViewHelper.loadUrl(bean.clickUrl);
                    }
                }
            } else {
                if(!TextUtils.isEmpty(bean.clickUrl)) {
                    mWebViewHelper.loadUrl(bean.clickUrl);
                }
            }
        }
    }

    /**
     * Runs on the main thread whenever EventBus delivers a QRCodeImageEvent to this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent event) {
        if(mWebViewHelper != null) {
            mWebViewHelper.onQRCodeImageEvent(event);
        }
    }

    /**
     * The limit is in bytes because sizeOf returns each bitmap's byte count. For example, a 256 MB
     * heap limit allows about 64 MB of bitmaps before the least recently used ones are evicted.
     */
    private void initImageCache() {
        // 创建缓存，第一个关联这个缓存对象的字符串，第二个是Bitmap
        // 第一个参数表示LruCache整个缓存区域的内存大小
        int cacheSize = (int) Runtime.getRuntime().maxMemory() / 4;
        mLruCache = new LruCache<String, Bitmap>(cacheSize) {
            // 返回存入缓存中图片的大小
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Created when the activity is instantiated on the main thread, so the delayed script in
     * onResume is posted to the main looper.
     */
    private Handler mHandler = new Handler();

    /**
     * 收藏
     */
    private void PostScHttp() {
        // The server identifies the item by infoId. On success the flag is set, the count string
        // goes up by one ("12" becomes "13"), an event is posted so other screens can refresh, and
        // the bottom bar is redrawn. A count that does not parse is left unchanged.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("infoId",mWebViewBean.infoId);
        RetrofitClient.getInstance().create(BaseApi.class)
                .ScHandle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(WebViewActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object data) {
                        ToastUtil.showCustomToast(WebViewActivity.this,"收藏成功");

                        mWebViewBean.infoFavorite = true;
                        try {
                            mWebViewBean.infoFavoriteCount = (Integer.valueOf(mWebViewBean.infoFavoriteCount)+1)+"";
                        } catch (Exception e) {
                        }

                        CollectAndLikeEvent event = new CollectAndLikeEvent(mWebViewBean.infoId);
                        EventBus.getDefault().post(event);

                        initBottomLayout();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                        ToastUtil.showCustomToast(WebViewActivity.this,"收藏失败");
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void PostCancelScHttp() {
        // The cancel request sends the id under "ids". On success the count string goes down by
        // one, and a count that does not parse is left unchanged.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("ids",mWebViewBean.infoId);
        RetrofitClient.getInstance().create(BaseApi.class)
                .CancelScHandle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(WebViewActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object data) {
                        ToastUtil.showCustomToast(WebViewActivity.this,"取消收藏成功");

                        mWebViewBean.infoFavorite = false;
                        try {
                            mWebViewBean.infoFavoriteCount = (Integer.valueOf(mWebViewBean.infoFavoriteCount)-1)+"";
                        } catch (Exception e) {
                        }

                        CollectAndLikeEvent event = new CollectAndLikeEvent(mWebViewBean.infoId);
                        EventBus.getDefault().post(event);


                        initBottomLayout();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                        ToastUtil.showCustomToast(WebViewActivity.this,"取消收藏失败");
                    }
                });
    }

    /**
     * 点赞
     */
    private void PostDzHttp() {
        // Same flow as the favorite request, applied to the like flag and count.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("infoId",mWebViewBean.infoId);
        RetrofitClient.getInstance().create(BaseApi.class)
                .DzHandle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(WebViewActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object data) {
                        ToastUtil.showCustomToast(WebViewActivity.this,"点赞成功");

                        mWebViewBean.infoLike = true;

                        try {
                            mWebViewBean.infoLikeCount = (Integer.valueOf(mWebViewBean.infoLikeCount)+1)+"";
                        } catch (Exception e) {
                        }

                        CollectAndLikeEvent event = new CollectAndLikeEvent(mWebViewBean.infoId);
                        EventBus.getDefault().post(event);

                        initBottomLayout();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                        ToastUtil.showCustomToast(WebViewActivity.this,"点赞失败");
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void PostCancelDzHttp() {
        YBHMap<String, Object> map = new YBHMap<>();
        // Same flow as cancelling a favorite, applied to the like flag and count; the id is sent
        // under "ids".
        map.put("ids",mWebViewBean.infoId);
        RetrofitClient.getInstance().create(BaseApi.class)
                .CancelDzHandle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(WebViewActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object data) {
                        ToastUtil.showCustomToast(WebViewActivity.this,"取消点赞成功");

                        mWebViewBean.infoLike = false;
                        try {
                            mWebViewBean.infoLikeCount = (Integer.valueOf(mWebViewBean.infoLikeCount)-1)+"";
                        } catch (Exception e) {
                        }

                        CollectAndLikeEvent event = new CollectAndLikeEvent(mWebViewBean.infoId);
                        EventBus.getDefault().post(event);

                        initBottomLayout();

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                        ToastUtil.showCustomToast(WebViewActivity.this,"取消点赞失败");
                    }
                });
    }


    /**
     * 发送留言
     */
    private void PostMsgHttp(String messageContent) {
        // Sends the text together with the item id. Success only shows a toast saying the message
        // awaits review; no count or view changes.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("messageContent",messageContent);
        map.put("messageInfoId",mWebViewBean.infoId);
        RetrofitClient.getInstance().create(BaseApi.class)
                .SendMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(WebViewActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object data) {
                        ToastUtil.showCustomToast(WebViewActivity.this,"留言成功，请等待审核");
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                        ToastUtil.showCustomToast(WebViewActivity.this,"留言失败");
                    }
                });
    }


}
