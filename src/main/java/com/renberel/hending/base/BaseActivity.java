/*
 * Provides an abstract base screen that inflates one shared layout (status-bar spacer, header bar,
 * header tip, content frame, failure view) and lets subclasses fill the content and adjust the
 * header. onCreate runs a fixed sequence: the beforeSetView hook, view lookup, header and
 * status-bar styling, a default transparent header with a back button, the title from the
 * launching intent, then the subclass hooks addViewIntoContent, getMyIntent, initView and initData
 * in that order. Subclasses place their layout through addView, which also binds annotated views
 * on the activity. The header, background, failure-view and loading-popup helpers all act on view
 * fields looked up in onCreate, so they fail if called before that lookup.
 */
package com.renberel.hending.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.utils.GlideUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.NoDoubleClickUtils;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.StatusBarUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;
import com.renberel.hending.widget.BaseLoadingPopup;
import com.renberel.hending.widget.RoundedImageView;

/**
 * Subclasses must implement addViewIntoContent; every other hook has an empty or default body.
 */
public abstract class BaseActivity extends HDAppActivity {

    /**
     * Intent extra key read by setTitleText; a non-empty value becomes the header title when the
     * screen is created.
     */
    public final static String TITLE = "title";
    public static final String RESPONSE_DATA = "response_data";
    public static final int REQUEST_CODE = 737;
    public static final int REQUEST_CODE2 = 738;
    public static final int RESPONSE_CODE = 759;

    /**
     * View references filled in onCreate right after setContentView; they are null until then,
     * including inside beforeSetView.
     */
    public ImageView mIvParent;
    public RelativeLayout mViewRoot;
    public FrameLayout mFlParent;
    public FrameLayout mFlContent;
    public BaseFailedView mBaseFailedView;
    public RelativeLayout mViewHead;
    public RelativeLayout mViewHeadPadding;
    public TextView mTvHeadLeft;
    public ImageView mIvHeadLeft;
    public RelativeLayout mRlHeadNearLeft;
    public ImageView mIvHeadNearLeft;

    public TextView mTvHeadCenter;
    public ImageView mIvHeadCenter;
    public RelativeLayout mRlHeadNearRight;
    public RoundedImageView mIvHeadNearRight;
    public FrameLayout mFlHeadRight;
    public ImageView mIvHeadRight;
    public TextView mTvHeadRight;
    private BaseLoadingPopup mBaseLoadingPopup;
    /**
     * setFlParentPadding picks one of four padding layouts for the parent frame from these two
     * flags.
     */
    private boolean mNeedHeader, mNeedStateBar;
    public View mHeadTipView, mViewBar;
    /**
     * Holds whatever StatusBarUtil.StatusBarLightMode returns in onCreate; it stays 0 until that
     * call.
     */
    public int statusFontColorType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so only window-level setup belongs here; every view field is
        // still null.
        beforeSetView();
        setContentView(R.layout.activity_base);

        mViewRoot = findViewById(R.id.comm_root);
        mFlParent = findViewById(R.id.fl_parent);
        mIvParent = findViewById(R.id.iv_parent_bg);
        mFlContent = findViewById(R.id.fl_content);
        mBaseFailedView = findViewById(R.id.bfv);

        mViewHead = findViewById(R.id.view_head);
        // Header children are looked up inside mViewHead, so their ids resolve within the header
        // subtree only.
        mViewHeadPadding = mViewHead.findViewById(R.id.rl_padding_root);
        mTvHeadLeft = mViewHead.findViewById(R.id.tv_head_left);
        mIvHeadLeft = mViewHead.findViewById(R.id.iv_head_left);
        mRlHeadNearLeft = mViewHead.findViewById(R.id.rl_head_near_left);
        mIvHeadNearLeft = mViewHead.findViewById(R.id.iv_head_near_left);

        mTvHeadCenter = mViewHead.findViewById(R.id.tv_head_center);
        mIvHeadCenter = null;
        mRlHeadNearRight = mViewHead.findViewById(R.id.rl_head_near_right);
        mIvHeadNearRight = mViewHead.findViewById(R.id.iv_head_near_right);
        mFlHeadRight = mViewHead.findViewById(R.id.fl_head_right);
        mIvHeadRight = mViewHead.findViewById(R.id.iv_head_right);
        mTvHeadRight = mViewHead.findViewById(R.id.tv_head_right);

        mHeadTipView = findViewById(R.id.head_tip);
        mViewBar = findViewById(R.id.view_bar);

        // Header sizing runs first so the later style calls work on views already placed below the
        // status-bar spacer.
        setHeadStyle();
        setHeadTip();
        setViewBarStyle();
        // The content frame starts under the spacer, so the header overlaps its top; needHeader
        // below adds top padding to clear it.
        setParentContentStyle(true);

        // Applies the defaults: transparent bars, white header text and a visible back arrow.
        // Subclasses can change these later in initView.
        setTopTransparent();
        showBackBtn();
        // With mNeedStateBar false this gives the parent frame a top padding of base_top_height
        // and a bottom padding of 0.
        needHeader(true);

        if (needSetBackGroundImage()) {
            setBackGroundResource(R.mipmap.ic_base_background);
        }

        // Runs after setTopTransparent, so whatever status-bar mode this call sets is the one left
        // in place.
        statusFontColorType = StatusBarUtil.StatusBarLightMode(BaseActivity.this);

        // The title comes from the intent before the subclass hooks run, so initView can still
        // replace it.
        setTitleText();

        // Content is added before getMyIntent, initView and initData, so views bound in addView
        // are ready when those hooks run.
        addViewIntoContent();

        getMyIntent();

        initView();

        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; only getMyIntent runs
        // again, so the title and initView are not refreshed.
        setIntent(intent);
        getMyIntent();
    }

    private void setTitleText() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(TITLE);
            // A missing or empty extra leaves the header title as the layout defines it.
            if (!TextUtils.isEmpty(title)) {
                setHeadTitle(title);
            }
        }
    }

    public void beforeSetView() {

    }

    final public void setViewBarColorResource(int colorResId){
        // Takes a color resource id and applies the resolved color; the next method instead takes
        // any background resource.
        mViewBar.setBackgroundColor(ResourcesUtil.getColor(colorResId));
    }

    final public void setViewBarBackgroundResource(int colorResId){
        mViewBar.setBackgroundResource(colorResId);
    }

    /**
     * Makes the status bar translucent and sizes the spacer to the status-bar height, so the
     * header drawn below it is not hidden under the system bar.
     */
    private void setViewBarStyle() {
        QMUIStatusBarHelper.translucent(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewBar.getLayoutParams();
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(this);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mViewBar.setLayoutParams(layoutParams);
        // On Meizu or MIUI from API 19, and on any device from API 21, the spacer is shown and
        // fitsSystemWindows is turned off; in every other case the spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 如果是魅族/小米设备,就默认为沉浸式状态栏
            if (QMUIDeviceHelper.isMeizu() || QMUIDeviceHelper.isMIUI()) {
                mViewBar.setVisibility(View.VISIBLE);
                mViewRoot.setFitsSystemWindows(false);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mViewBar.setVisibility(View.VISIBLE);
                mViewRoot.setFitsSystemWindows(false);
            } else {
                mViewBar.setVisibility(View.GONE);
            }
        } else {
            mViewBar.setVisibility(View.GONE);
        }
    }

    private void setHeadStyle(){
        // The header gets a fixed height of base_top_height and sits below the spacer. The tip
        // wraps its content and sits below the header.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResourcesUtil.getDimensionPixelOffset(R.dimen.base_top_height));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.view_bar);
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.view_head);
        mViewHead.setLayoutParams(layoutParams);
        mHeadTipView.setLayoutParams(layoutParams2);
    }

    /**
     * true places the content frame right under the spacer, behind the header; false places it
     * under the header tip, so content starts after both.
     */
    final public void setParentContentStyle(boolean isViewbarBehind){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (isViewbarBehind){
            layoutParams.addRule(RelativeLayout.BELOW, R.id.view_bar);
        }else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.head_tip);
        }
        mFlParent.setLayoutParams(layoutParams);
    }

    private void setHeadTip(){
        // 230 of 255 leaves the tip background about 90% opaque. The empty click listener on a
        // clickable view takes the taps so they do not reach views beneath it.
        mHeadTipView.getBackground().setAlpha(230);
        mHeadTipView.setClickable(true);
        mHeadTipView.setOnClickListener(v -> {

        });
    }

    /**
     * 必须重写此方法向内容里面添加view
     */
    public abstract void addViewIntoContent();

    public void initView(){

    }

    public void initData(){

    }

    public void getMyIntent() {

    }

    /**
     * An id of 0 or less logs an exception and returns null. Inflating with a null parent ignores
     * the root element's layout_ attributes, so the frame's default params apply.
     */
    public View addView(int layoutId){
        if (layoutId > 0){
            return addView(getLayoutInflater().inflate(layoutId , null));
        }else {
            try {
                throw new Exception("layout ID can not be 0");
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        return null;
    }

    /**
     * Removes any earlier content, so only the last added view remains. ButterKnife binds after
     * the add so lookups see the new hierarchy. A null view only logs and returns null, leaving
     * the old content in place.
     */
    public View addView(View view){
        if (view != null){
            mFlContent.removeAllViews();
            mFlContent.addView(view);
            ButterKnife.bind(this);
            return view;
        }else {
            try {
                throw new Exception("view can not be null");
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        return null;
    }

    /**
     * Any nonzero color is applied; 0 leaves the current background.
     */
    protected void setContentBackground(int color) {
        // Color.TRANSPARENT is also 0, so a fully transparent background cannot be set through
        // this method.
        if (color != 0) {
            mFlContent.setBackgroundColor(color);
        }
    }

    public final void needViewBar(boolean visiable){
        // Same condition under which setViewBarStyle shows the spacer; on other devices this call
        // does nothing and the spacer stays GONE.
        boolean isExe = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (QMUIDeviceHelper.isMeizu() || QMUIDeviceHelper.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP));
        if (isExe){
            if (visiable){
                mViewBar.setVisibility(View.VISIBLE);
            }else {
                mViewBar.setVisibility(View.GONE);
            }
        }

    }

    public boolean needSetBackGroundImage() {
        return false;
    }

    public final void showNoClickFailedView(){
        // Sets no detail text or button here, so whatever an earlier showFailedView set on the
        // failure view stays visible. Any exception is only logged.
        try {
            mFlContent.setVisibility(View.GONE);
            mBaseFailedView.setBackgroundResource(R.color.white_bg);
            mBaseFailedView.setLoadingShowing(false);

            mBaseFailedView.show();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public final void showFailedView(final View.OnClickListener clickListener) {
        try {
            mFlContent.setVisibility(View.GONE);
            mBaseFailedView.setBackgroundResource(R.color.white_bg);
            mBaseFailedView.setLoadingShowing(false);
            mBaseFailedView.setDetailText(ResourcesUtil.getString(R.string.no_network));
            // The reload button hides the failure view, restores the content frame, then forwards
            // the click. A tap judged a double click is dropped entirely; a null listener is
            // allowed.
            mBaseFailedView.setButton(ResourcesUtil.getString(R.string.reload), v -> {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mBaseFailedView.hide();
                    mFlContent.setVisibility(View.VISIBLE);
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });

            mBaseFailedView.show();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public final void setBaseBgColor(int backgroundColor) {
        mFlParent.setBackgroundColor(backgroundColor);
    }

    public final void setBaseBgResource(int bgResId) {
        mFlParent.setBackgroundResource(bgResId);
    }

    public final int getHeadHeight() {
        // Returns 0 until the header has been laid out, for example when read during onCreate.
        return mViewHead.getHeight();
    }

    public void showBackBtn() {
        mIvHeadLeft.setVisibility(View.VISIBLE);
        // The back arrow goes through onLeftBackClicked, so a subclass can override that method to
        // intercept back without touching the listener.
        mIvHeadLeft.setOnClickListener(v -> onLeftBackClicked());
    }

    public void onLeftBackClicked() {
        finish();
    }

    public void setHeadTitle(final String titleStr) {
        // An empty string keeps the current title.
        if (!titleStr.isEmpty()) {
            mTvHeadCenter.setText(titleStr);
        }
    }

    public void setHeadTitle(int resId) {
        if (resId > 0) {
            mTvHeadCenter.setText(resId);
        }
    }

    /**
     * Null or empty text hides the left label. The resource-id overload below ignores ids of 0 or
     * less and never hides it.
     */
    public void setLefttText(final String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvHeadLeft.setText(text);
            mTvHeadLeft.setVisibility(View.VISIBLE);
        } else {
            mTvHeadLeft.setVisibility(View.GONE);
        }
    }

    public void setLeftText(int resId) {
        if (resId > 0) {
            mTvHeadLeft.setText(resId);
            mTvHeadLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty text hides the right label; the resource-id overload only shows it and ignores
     * ids of 0 or less.
     */
    public void setRightText(final String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvHeadRight.setText(text);
            mTvHeadRight.setVisibility(View.VISIBLE);
        } else {
            mTvHeadRight.setVisibility(View.GONE);
        }
    }

    public void setRightText(int resId) {
        if (resId > 0) {
            mTvHeadRight.setText(resId);
            mTvHeadRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextVisiable(boolean visiable){
        if (visiable){
            mTvHeadRight.setVisibility(View.VISIBLE);
        }else {
            mTvHeadRight.setVisibility(View.GONE);
        }
    }

    public void setRightImageVisiable(boolean visiable){
        if (visiable){
            mIvHeadRight.setVisibility(View.VISIBLE);
        }else {
            mIvHeadRight.setVisibility(View.GONE);
        }
    }

    /**
     * Only the image view changes; the left text label keeps its own visibility.
     */
    public void setLeftImg(int resId) {
        if (resId > 0) {
            mIvHeadLeft.setImageResource(resId);
            mIvHeadLeft.setVisibility(View.VISIBLE);
        } else {
            mIvHeadLeft.setImageResource(0);
            mIvHeadLeft.setVisibility(View.GONE);
        }

    }

    /**
     * The surrounding container is shown or hidden together with the image, so no empty slot
     * remains in the header.
     */
    public void setNearLeftImg(int resId) {
        if (resId > 0) {
            mIvHeadNearLeft.setImageResource(resId);
            mIvHeadNearLeft.setVisibility(View.VISIBLE);
            mRlHeadNearLeft.setVisibility(View.VISIBLE);
        } else {
            mIvHeadNearLeft.setImageResource(0);
            mIvHeadNearLeft.setVisibility(View.GONE);
            mRlHeadNearLeft.setVisibility(View.GONE);
        }

    }

    public void setRightImg(int resId) {
        if (resId > 0) {
            mIvHeadRight.setImageResource(resId);
            mIvHeadRight.setVisibility(View.VISIBLE);
        } else {
            mIvHeadRight.setImageResource(0);
            mIvHeadRight.setVisibility(View.GONE);
        }
    }

    public void setNearRightImg(int resId) {
        if (resId > 0) {
            mIvHeadNearRight.setImageResource(resId);
            mIvHeadNearRight.setVisibility(View.VISIBLE);
            mRlHeadNearRight.setVisibility(View.VISIBLE);
        } else {
            mIvHeadNearRight.setImageResource(0);
            mIvHeadNearRight.setVisibility(View.GONE);
            mRlHeadNearRight.setVisibility(View.GONE);
        }
    }

    public void setNearRightImg(Context mContext, String url) {
        // A non-empty URL turns the slot into a 64px square with a rounded border and loads the
        // image through GlideUtil with default resource 0. The size change edits the params object
        // in place, so it remains for later calls.
        if (url.length() > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvHeadNearRight.getLayoutParams();
            layoutParams.width = layoutParams.height = ResourcesUtil.getDimensionPixelOffset(R.dimen.px64);
            mIvHeadNearRight.setCornerRadius(R.dimen.px32);
            mIvHeadNearRight.setBorderWidth(R.dimen.px1);
            mIvHeadNearRight.setBorderColor(R.color.white_transparent_20);
            mIvHeadNearRight.setVisibility(View.VISIBLE);
            mRlHeadNearRight.setVisibility(View.VISIBLE);
            GlideUtil.shortCut(mContext, url, mIvHeadNearRight, 0);
        } else {
            mIvHeadNearRight.setImageResource(0);
            mIvHeadNearRight.setVisibility(View.GONE);
            mRlHeadNearRight.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题栏左边按钮可见性
     */
    public void setLeftVisibility(int visibility) {
        // Both the text and the image take the value, so VISIBLE also shows a label that has no
        // text.
        mTvHeadLeft.setVisibility(visibility);
        mIvHeadLeft.setVisibility(visibility);
    }

    /**
     * 设置标题栏右边按钮可见性
     */
    public void setRightVisibility(int visibility) {
        mTvHeadRight.setVisibility(visibility);
        mIvHeadRight.setVisibility(visibility);
    }

    /**
     * 设置标题栏左边按钮是否可点击
     */
    public void setLeftClickable(boolean isClickable) {
        mTvHeadLeft.setClickable(isClickable);
        mIvHeadLeft.setClickable(isClickable);
    }

    /**
     * 设置标题栏右边按钮是否可点击
     */
    public void setRightClickable(boolean isClickable) {
        mTvHeadRight.setClickable(isClickable);
        mIvHeadRight.setClickable(isClickable);
    }

    /**
     * Clears the spacer and header backgrounds and turns the title, right label and back arrow
     * white for content drawn behind the header.
     */
    public void setTopTransparent() {
        setViewBarColorResource(R.color.transparent);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        mViewHead.setBackgroundColor(ResourcesUtil.getColor(R.color.transparent));

        mTvHeadCenter.setTextColor(ResourcesUtil.getColor(R.color.white_font));
        mIvHeadLeft.setImageResource(R.mipmap.ic_back_white);
        mTvHeadRight.setTextColor(ResourcesUtil.getColor(R.color.white_font));
    }

    @Override
    public void showToast(String toast){
        // Null or empty text shows nothing. The application context lets the toast outlive this
        // activity.
        if (!TextUtils.isEmpty(toast)){
            ToastUtil.showCustomToast(getApplicationContext(), toast);
        }
    }

    public void showToast(int resId){
        // Resource id 0 shows nothing.
        if (resId != 0) {
            ToastUtil.showToast(getApplicationContext(), resId);
        }
    }

    public void showSuccessMsg(BaseResponseBean resModel) {
        // A null response or an empty message shows no toast.
        if (resModel == null || TextUtils.isEmpty(resModel.msg)) {
            return;
        }
        showToast(resModel.msg);
    }

    /**
     * 显示进度对话框
     */
    public void showProgressPopup(final String aText) {
        try {
            // Called off the main thread, the method returns without showing anything and without
            // logging.
            if (!Util.isOnMainThread()) {
                return;
            }
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // The show is posted to the root view, so it runs after the current message. The
            // finishing check repeats inside because the activity may close in between. One popup
            // is created on first use and reused afterwards.
            mViewRoot.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!Util.isOnMainThread()) {
                            return;
                        }
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        if (mBaseLoadingPopup == null) {
                            mBaseLoadingPopup = new BaseLoadingPopup(BaseActivity.this);
                        }

                        mBaseLoadingPopup.setText(aText);
                        mBaseLoadingPopup.show();

                    } catch (Throwable ex) {
                        LogUtil.e(ex);
                    }

                }
            });
        } catch (Throwable ex) {
            LogUtil.e(ex);
        }
    }

    /**
     * 显示进度对话框
     */
    public void showProgressPopup(final String aText, final boolean isCanceledOnTouchOutside) {
        try {
            if (!Util.isOnMainThread()) {
                return;
            }
            if (isFinishing() || isDestroyed()) {
                return;
            }

            mViewRoot.post(() -> {
                try {
                    if (!Util.isOnMainThread()) {
                        return;
                    }
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    if (mBaseLoadingPopup == null) {
                        mBaseLoadingPopup = new BaseLoadingPopup(BaseActivity.this);
                    }

                    // The shared popup keeps the unenableDismiss setting, since nothing here turns
                    // it back on; later shows through either overload keep it.
                    if (!isCanceledOnTouchOutside) {
                        mBaseLoadingPopup.unenableDismiss();
                    }

                    mBaseLoadingPopup.setText(aText);
                    mBaseLoadingPopup.show();

                } catch (Throwable ex) {
                    LogUtil.e(ex);
                }

            });
        } catch (Throwable ex) {
            LogUtil.e(ex);
        }
    }

    public void dismissProgressPopup() {
        try {
            if (!Util.isOnMainThread()) {
                return;
            }
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // Posting to the same view queue as the show methods means a show and then a dismiss,
            // both from the main thread, run in that order.
            mViewRoot.post(() -> {
                try {
                    if (!Util.isOnMainThread()) {
                        return;
                    }
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    if (mBaseLoadingPopup != null && mBaseLoadingPopup.isShowing()) {
                        mBaseLoadingPopup.dismiss();
                    }

                } catch (Throwable ex) {
                    LogUtil.e(ex);
                }

            });
        } catch (Throwable ex) {
            LogUtil.e(ex);
        }
    }

    public final void needHeader(boolean needHeader) {
        // Stores the flag and then recomputes the parent padding, so the content frame follows the
        // header's visibility.
        mNeedHeader = needHeader;
        if (needHeader) {
            mViewHead.setVisibility(View.VISIBLE);
        } else {
            mViewHead.setVisibility(View.GONE);
        }
        setFlParentPadding();
    }

    private void setFlParentPadding() {
        // Example: header needed and no state bar gives top padding base_top_height and bottom
        // padding 0; neither gives zero padding on all sides.
        if (mNeedHeader && mNeedStateBar) {
            mFlParent.setPadding(0, ResourcesUtil.getDimensionPixelOffset(R.dimen.base_top_height),
                    0, ResourcesUtil.getDimensionPixelOffset(R.dimen.base_bottom_height));
        } else if (mNeedHeader) {
            mFlParent.setPadding(0, ResourcesUtil.getDimensionPixelOffset(R.dimen.base_top_height), 0,
                    0);
        } else if (mNeedStateBar) {
            mFlParent.setPadding(0, 0, 0,
                    ResourcesUtil.getDimensionPixelOffset(R.dimen.base_bottom_height));
        } else {
            mFlParent.setPadding(0, 0, 0, 0);
        }
    }

    public void setBackGroundResource(int resourceId) {
        mIvParent.setImageResource(resourceId);
    }

    public void setBackGroundDrawable(Drawable background) {
        mIvParent.setImageDrawable(background);
    }

    public void setBackGroundImage() {
        // Reads the URL stored under "MainBgImage" and falls back to getBgDefaultResId, which
        // subclasses can override.
        String url = getBgImageUrl();

        setBackGroundImage(url, getBgDefaultResId());
    }

    public void setBackGroundImage(String url, int defaultResId) {
        // GlideUtil loads the URL into the background image view, with defaultResId as the
        // fallback.
        GlideUtil.shortCut(BaseActivity.this, url, mIvParent, defaultResId);
    }

    /**
     * 获取背景图地址
     */
    public String getBgImageUrl() {
        String url = SharePreferenceUtil.getString("MainBgImage");
        return url;
    }

    /**
     * 获取对应默认背景图
     */
    public int getBgDefaultResId() {
        return R.mipmap.ic_base_background;
    }


    @Override
    protected void onDestroy() {
        // A popup still showing is dismissed before the superclass tears the activity down.
        if (mBaseLoadingPopup != null && mBaseLoadingPopup.isShowing()) {
            mBaseLoadingPopup.dismiss();
        }
        super.onDestroy();
    }
}
