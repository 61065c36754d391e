/*
 * The main screen hosts three fragments in a pager that does not swipe and is kept in step with a
 * TabLayout whose tabs use custom views. At startup it uploads a stored push id, starts JPush, and
 * schedules an app update check three seconds later. It also shows a disclaimer overlay until the
 * user agrees, routes a notification passed in the intent to a detail request, and can fetch a
 * home popup message. Update check results come back through onStartCheckEvent. mHandler carries
 * the delayed checks, the delayed prompts and the two-press exit reset, and onDestroy clears all
 * of them.
 */
package com.renberel.hending.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.nestia.biometriclib.BiometricPromptManager;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseBusiness;
import com.renberel.hending.base.HDAppActivity;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.DeviceBean;
import com.renberel.hending.bean.HomePushMsgBean;
import com.renberel.hending.bean.MessageBean;
import com.renberel.hending.bean.NormalListBean;
import com.renberel.hending.bean.NotifyMsgBean;
import com.renberel.hending.bean.SignAgreeBean;
import com.renberel.hending.bean.SystemDocBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.UpdateApkEvent;
import com.renberel.hending.manager.StartCheckManager;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.ui.home.HomeFragment;
import com.renberel.hending.ui.mine.MineFragment;
import com.renberel.hending.ui.msg.MsgFragment;
import com.renberel.hending.utils.FingerUtils;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;
import com.renberel.hending.widget.NoScrollViewPager;
import com.renberel.hending.widget.UpdatePopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements StartCheckManager.StartCheckListener {
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * These three arrays are parallel, so index i gives the icon, the title and the fragment of
     * tab i, and all three must stay the same length. COUNT comes from TAB_IMGS alone. The
     * fragments are built once with the activity and returned again on every getItem call.
     */
    private final int[] TAB_IMGS = {R.drawable.selector_home, R.drawable.selector_msg, R.drawable.selector_mine};
    private final String[] TAB_TITLES = {"首页", "消息", "我的"};
    private final Fragment[] TAB_FRAGMENTS = {new HomeFragment(), new MsgFragment(), new MineFragment()};
    private final int COUNT = TAB_IMGS.length;

    private MyViewPagerAdapter mAdapter;
    /**
     * A static field, so one flag is shared by every MainActivity instance in the process. It is
     * true only between a first back press and the delayed reset message.
     */
    private static boolean isExit = false;
    /**
     * Only messages sent to this handler reach handleMessage, and the only sender is appexit with
     * message 0, which clears the exit flag. Runnables posted with postDelayed run directly and
     * never pass through here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private UpdatePopWindow updatePopWindow;

    @BindView(R.id.home_msg_in_layout)
    RelativeLayout home_msg_in_layout;
    @BindView(R.id.home_msg_layout)
    LinearLayout home_msg_layout;
    @BindView(R.id.home_msg_submit_btn)
    Button home_msg_submit_btn;
    @BindView(R.id.tv_home_msg_title)
    TextView tv_home_msg_title;
    @BindView(R.id.tv_home_msg_content)
    TextView tv_home_msg_content;

    @BindView(R.id.check_mzsm)
    CheckBox check_mzsm;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.mzsm_webview)
    WebView mzsm_webview;
    @BindView(R.id.mzsm_layout)
    LinearLayout mzsm_layout;
    @BindView(R.id.tv_mzsm_title)
    TextView tv_mzsm_title;

    private BiometricPromptManager mManager;

    @Override
    public void addViewIntoContent() {
        // Header and view bar are turned off, so the layout is the whole screen, including the
        // disclaimer and popup overlays drawn over the pager.
        addView(R.layout.activity_main);
        needViewBar(false);
        needHeader(false);
    }

    @Override
    public void initData() {
        super.initData();

        // The device upload only happens when a push id has already been stored under "pushid".
        // Both outcomes are only logged, so a failed upload changes nothing on screen.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getString("pushid"))) {
            //调用上传设备信息接口
            BaseBusiness.PostDeviceHttp(this, SharePreferenceUtil.getString("pushid"), new HDConsumer<DeviceBean>(this) {
                @Override
                public void onSuccess(BaseResponseBean<DeviceBean> bean, DeviceBean data) {
                    LogUtil.d("首页", "首页--[MyReceiver] pushid上传成功");
                }

                @Override
                public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                    super.onFailed(bean, code, msg);
                    LogUtil.d("首页", "首页--[MyReceiver] pushid上传失败");
                }
            });
        }
        // JPush is started on every initData call, whether or not a push id was found above.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(MainActivity.this);

        // The update check starts 3000 ms later, with this activity as its listener. If the
        // activity is destroyed first, onDestroy removes the pending runnable, so the check never
        // starts.
        mHandler.postDelayed(() -> {
            StartCheckManager.get(MainActivity.this).startCheckListener(MainActivity.this).start();
        }, 3000);


        // Any exception thrown while walking the user info chain hides the overlay instead of
        // requesting it. The disclaimer is fetched only when the stored flag is false.
        try {
            if (UserInfoUtil.getUserInfo().getUser().getExtendFields().isUserAgreement()) {
                mzsm_layout.setVisibility(View.GONE);
            } else {
                // The overlay is made visible only inside PostSystemHttp, once a non-empty
                // document address arrives.
                PostSystemHttp();
            }
        } catch (Exception exception) {
            mzsm_layout.setVisibility(View.GONE);
        }

        // The listener returns true for every touch, so while the overlay is visible no touch
        // passes through to the tabs or pages beneath it.
        mzsm_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Agreement is only sent when the checkbox is ticked. Otherwise a toast asks for it and
        // the overlay stays up.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_mzsm.isChecked()) {
                    PostSubmitHttp();
                } else {
                    ToastUtil.showCustomToast(MainActivity.this, "您必须选中已阅读并同意该声明");
                }
            }
        });


        try {
            // The extra key is spelled "NOFITY", and the sender must use the same spelling. A
            // ClassCastException here, or any other exception in this block, is swallowed by the
            // empty catch and also skips the ISOPENMSGDLG read below.
            NotifyMsgBean notifyMsgBean = (NotifyMsgBean) getIntent().getSerializableExtra("NOFITY");


            // "system" and "doc" each load a detail record, "inspection" opens a screen directly,
            // "trade" does nothing, and any other type is ignored.
            if (notifyMsgBean != null && !TextUtils.isEmpty(notifyMsgBean.getType())) {
                if (notifyMsgBean.getType().equals("system")) {
                    PostSystemDetailHttp(notifyMsgBean);
                } else if (notifyMsgBean.getType().equals("doc")) {
                    PostDocDetailHttp(notifyMsgBean);
                } else if (notifyMsgBean.getType().equals("trade")) {

                } else if (notifyMsgBean.getType().equals("inspection")) {
                    GotoActivityUtil.gotoWorkMindNewActivity(MainActivity.this);
                }
            }

            // The current field value, false at first, is the default, so the popup request only
            // runs when the caller passes true.
            isOpenMsgDlg = getIntent().getBooleanExtra("ISOPENMSGDLG", isOpenMsgDlg);

            if (isOpenMsgDlg) {


                // 首页顶部弹窗接口请求及其视图更新
                PostPushMsgHttp();
            }


        } catch (Exception e) {

        }
    }

    /**
     * Only delegates to super and never calls setIntent. The NOFITY and ISOPENMSGDLG handling in
     * initData therefore does not run for intents delivered here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // The tabs are added before the adapter is set, so tab indices 0 to 2 already exist when
        // the pager and tab listeners sync positions.
        setTabs(mTabLayout, this.getLayoutInflater(), TAB_IMGS, TAB_TITLES);
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setNoScroll(true);
        // A limit of 5 is larger than the three pages, so every fragment stays loaded once
        // created.
        mViewPager.setOffscreenPageLimit(5);//默认会加载当前页面的左右两边页面
        // Two listeners keep the pair in step: page changes update the selected tab, and tab
        // selection moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // 消息 点击事件拦截，未登录时跳转登录
        mTabLayout.getTabAt(1).getCustomView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets TabLayout select the message tab. Returning true swallows
                // every touch while logged out, so the tab never switches; the login screen opens
                // once per tap, on its up event.
                if (UserInfoUtil.isLogin()) {
                    return false;

                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        GotoActivityUtil.gotoLoginActivity(MainActivity.this, "", null);
                    }
                    return true;
                }
            }
        });

        //  检查通知权限及指纹登录
        if (UserInfoUtil.isLogin()) {
            // The prompts run 1000 ms after initView, and only if the user was logged in at that
            // moment. setIsBindRemind(true) runs even when CheckFinger shows nothing because the
            // device lacks biometrics, so the fingerprint reminder is offered at most once.
            mHandler.postDelayed(() -> {
                checkNotification();
                if (!FingerUtils.isBindRemind() && !FingerUtils.isBind()) {
                    CheckFinger();
                    FingerUtils.setIsBindRemind(true);
                }
            }, 1000);

        }

    }

    /**
     * Set only from the intent in initData. It decides whether the home popup message is
     * requested.
     */
    private boolean isOpenMsgDlg = false;

    /*
     *函数说明：设置Table显示
     * tabLayout 选项卡
     * tabImgs 图标, titleStrs 标题
     * */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabImgs, String[] titleStrs) {
        // The loop runs over tabImgs, so titleStrs must be at least as long. Each tab gets its own
        // inflated tab_custom view, inflated with no parent.
        for (int i = 0; i < tabImgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(view);
            ((TextView) view.findViewById(R.id.text_tab)).setText(titleStrs[i]);
            ((ImageView) view.findViewById(R.id.img_tab)).setImageResource(tabImgs[i]);
            tabLayout.addTab(tab);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing callbacks and messages with a null token drops every pending runnable and
        // message: the update check, the prompts and the exit reset. The field is then nulled,
        // which appexit checks for.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        LogUtil.d("测试退出---走了ondestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown, so it always goes into the two-press exit
        // logic instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appexit();//退出
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first press sets the flag, shows a toast and schedules message 0 after 2000 ms to clear
     * it. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s just show the
     * toast again. If mHandler is already null, the flag is never cleared.
     */
    private void appexit() {
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else {
            exit();
        }
    }

    /**
     * Hands out the prebuilt fragments by position. The count and titles come from the same
     * parallel arrays.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return TAB_FRAGMENTS[position];
        }

        @Override
        public int getCount() {
            return COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }


    // ====================================版本更新========================================================

    @Override
    public void onStartCheckEvent(int type, String... value) {
        // Types 1 and 7 both open the update dialog. Type 3 expects value[0] to hold integer text
        // and passes it on as the progress. Type 6 passes -1 to showNotification after cancelling.
        // Any other type, such as 2, is ignored.
        switch (type) {
            case 1://检查完毕
                openUpdateDlg();
                break;
            case 3://下载进度更新
                int progress = Integer.parseInt(value[0]);
                StartCheckManager.get(this).showNotification(progress);
                break;
            case 4://下载完成
                StartCheckManager.get(this).cancelCheck();
                break;
            case 5://安装apk
                StartCheckManager.get(this).cancelCheck();
                StartCheckManager.get(this).installApk();
                break;
            case 6://下载失败
                StartCheckManager.get(this).cancelCheck();
                StartCheckManager.get(this).showNotification(-1);
                break;
            case 7:
                openUpdateDlg();
                break;
        }
    }

    private void openUpdateDlg() {
        // The dialog is built from the bean the check manager holds, so this must run after a
        // check has produced one.
        DeviceBean deviceBean = StartCheckManager.get(this).getUpdateBean();
        updatePopWindow = new UpdatePopWindow(this, deviceBean);
        updatePopWindow.show();
        updatePopWindow.setOnStateListener(new UpdatePopWindow.OnStateListener() {
            @Override
            public void confirm() {
                StartCheckManager.get(MainActivity.this).startDownload();
                updatePopWindow.dismiss();
            }

            @Override
            public void cancelOrClose() {
                // Status 0 lets the user close the dialog and continue. Any other status makes
                // declining end the app: HDAppActivity.exit() is called and then System.exit(0).
                if (deviceBean.getStatus() == 0) {
                    updatePopWindow.dismiss();
                } else {
                    HDAppActivity.exit();
                    System.exit(0);
                }
            }
        });
    }


    private void checkNotification() {
        // The prompt appears only while notifications are disabled for the app. Only confirm does
        // anything, opening the settings screen through goSetting.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            new CommonPopWindow(this, "POP_TYPE_THREE")
                    .setContentText("您还未开启通知,前往开启?")
                    .setConfirmText("开启")
                    .setOnStateListener(new CommonPopView.OnStateListener() {
                        @Override
                        public void confirm() {
                            goSetting();
                        }

                        @Override
                        public void cancelOrClose() {

                        }

                        @Override
                        public void dismiss() {

                        }
                    })
                    .show();

        }
    }

    private void CheckFinger() {
        // The manager is kept in a field. The reminder is shown only when it reports biometric
        // prompts as available, and confirm opens the settings center screen.
        mManager = BiometricPromptManager.from(MainActivity.this, BiometricPromptManager.AUTH);
        if (mManager.isBiometricPromptEnable()) {  // 此处有生物识别功能

            new CommonPopWindow(this, "POP_TYPE_THREE")
                    .setContentText("您还未开启指纹登录,前往开启?\n如果取消，请前往我的->设置中心开启")
                    .setConfirmText("开启")
                    .setOnStateListener(new CommonPopView.OnStateListener() {
                        @Override
                        public void confirm() {

                            GotoActivityUtil.gotoSettingCenterActivity(MainActivity.this);
                        }

                        @Override
                        public void cancelOrClose() {

                        }

                        @Override
                        public void dismiss() {

                        }
                    })
                    .show();

        }

    }

    private void goSetting() {
        Intent mIntent = new Intent();

        // The settings screen is picked by API level. 26 and up use APP_NOTIFICATION_SETTINGS with
        // the package under the platform extra key. 21 to 25 use the same action with
        // "app_package" and "app_uid" extras. Older versions fall back to the app details page,
        // addressed by a package Uri.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            mIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.1
            mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            mIntent.putExtra("app_package", getPackageName());
            mIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }

        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateApkEvent(UpdateApkEvent event) {
        // Runs on the main thread. The current check is cancelled before a new one is started with
        // this activity as listener, so progress and result callbacks come back here.
        StartCheckManager.get(this).cancelCheck();
        StartCheckManager.get(this).startCheckListener(MainActivity.this).start();
    }

    /*
     * 来自消息中心的通知栏点击判断类型后传入相应的接口请求参数进行详情查看
     * */
    private void PostSystemDetailHttp(NotifyMsgBean bean) {
        // The request path is the base text URL with the notification's data id appended. A
        // non-null result opens the content screen with the news title and body, and null or
        // failure only shows a toast.
        RetrofitClient.getInstance().create(BaseApi.class)
                .getCompanyNewsDetail(BaseApi.text_url + bean.getDataId())
                .subscribeOn(Schedulers.io())//请求数据在IO线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<MessageBean.RowsBean>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<MessageBean.RowsBean> bean, MessageBean.RowsBean data) {
                        if (data != null) {
                            GotoActivityUtil.gotoContentActivity(MainActivity.this, data.getNewsTitle(), data.getNewsContent());
                        } else {
                            showToast("查看详情为空");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);
                        showToast("查看详情失败");
                    }
                });

    }

    private void PostDocDetailHttp(NotifyMsgBean bean) {
        // The document id is appended to doc_url. An empty or null infoUrl stops with a toast. A
        // file type of "PDF", in any case, opens the PDF screen, and any other type opens the web
        // view screen with share, favourite and like data.
        RetrofitClient.getInstance().create(BaseApi.class)
                .getDocInfoDetail(BaseApi.doc_url + bean.getDataId())
                .subscribeOn(Schedulers.io())//请求数据在IO线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<NormalListBean.RowsBean>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<NormalListBean.RowsBean> bean, NormalListBean.RowsBean data) {
                        if (data != null) {
                            if (data.getInfoUrl() == null || data.getInfoUrl().length() == 0) {
                                showToast("详情地址为空");
                            } else {
                                // PDF 用 PDF 页面查看，其余用 webview 查看
                                if (data.getInfoFileType() != null && data.getInfoFileType().equalsIgnoreCase("PDF")) {
                                    GotoActivityUtil.gotoPDFActivity(MainActivity.this, data.getInfoUrl(), data.getInfoTitle());
                                } else {
                                    // 跳转通用详情界面
                                    WebViewBean webBean = new WebViewBean();
                                    // The web view title is the document's type name, while the
                                    // document's own title becomes the share title.
                                    webBean.title = data.getTypeInfo().getTypeName();
                                    webBean.url = data.getInfoUrl();
                                    webBean.shareTitle = data.getInfoTitle();
                                    webBean.shareContent = data.getInfoExcerpt();
                                    webBean.openType = 0;
                                    webBean.isShowClose = true;
                                    webBean.isBottom = true;
                                    // Each conversion sits in its own empty catch, so a failure
                                    // leaves that field at its default and the web view still
                                    // opens.
                                    try {
                                        webBean.infoFavorite = Boolean.valueOf(data.getInfoFavorite());
                                    } catch (Exception exception) {

                                    }

                                    webBean.infoFavoriteCount = data.getInfoFavoriteCount();
                                    try {
                                        webBean.infoLike = Boolean.valueOf(data.getInfoLike());
                                    } catch (Exception exception) {

                                    }

                                    webBean.infoLikeCount = data.getInfoLikeCount();
                                    webBean.infoId = data.getInfoId();
                                    GotoActivityUtil.gotoRobotWebViewActivity(MainActivity.this, webBean);
                                }
                            }
                        } else {
                            showToast("查看详情为空");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);
                        showToast("查看详情失败");
                    }
                });

    }


    /*
     * 获取免责声明内容
     * */
    private void PostSystemHttp() {
        // The document id "3" is appended to system_doc_url. The overlay is shown only when a
        // non-empty URL arrives. An empty result or a failure only shows a toast and leaves the
        // overlay's visibility as it was.
        RetrofitClient.getInstance().create(BaseApi.class)
                .getSystemDoc(BaseApi.system_doc_url + "3")
                .subscribeOn(Schedulers.io())//请求数据在IO线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<SystemDocBean>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<SystemDocBean> bean, SystemDocBean data) {
                        if (data == null || data.getInfoUrl() == null || data.getInfoUrl().length() == 0) {
                            ToastUtil.showCustomToast(MainActivity.this, "暂无免责声明");
                        } else {
                            mzsm_layout.setVisibility(View.VISIBLE);
                            try {
                                // A failure setting the title is swallowed, so the document still
                                // loads in the web view.
                                tv_mzsm_title.setText(data.getInfoName());
                            } catch (Exception exception) {

                            }
                            mzsm_webview.loadUrl(data.getInfoUrl());
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);
                        ToastUtil.showCustomToast(MainActivity.this, "暂无免责声明");
                    }
                });

    }

    private void PostSubmitHttp() {
        // Both agreement fields are sent as the string "true".
        SignAgreeBean signAgreeBean = new SignAgreeBean();
        signAgreeBean.setUserAgreement("true");
        signAgreeBean.setUserDisclaimer("true");

        RetrofitClient.getInstance().create(BaseApi.class)
                .SubmitAgree(signAgreeBean)
                .subscribeOn(Schedulers.io())//请求数据在IO线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this) {
                    // The overlay is hidden on both success and failure, so a failed submit never
                    // leaves the user blocked behind it. Only a success stores the agreement.
                    @Override
                    public void onSuccess(BaseResponseBean<Object> bean, Object obj) {

                        mzsm_layout.setVisibility(View.GONE);
                        // Sets the agreement flag on the user info and passes the user info back
                        // to setUserInfo. The check at the start of initData reads this flag.
                        UserInfoUtil.getUserInfo().getUser().getExtendFields().setUserAgreement(true);
                        UserInfoUtil.setUserInfo(UserInfoUtil.getUserInfo());


                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);

                        mzsm_layout.setVisibility(View.GONE);

                    }
                });

    }

    private void PostPushMsgHttp() {
        // The popup opens only when a non-null body arrives. Failure only goes through the base
        // handler, so nothing is shown.
        RetrofitClient.getInstance().create(BaseApi.class)
                .getHomeMsgData()
                .subscribeOn(Schedulers.io())//请求数据在IO线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<HomePushMsgBean>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<HomePushMsgBean> bean, HomePushMsgBean data) {
                        if (data != null) {

                            OpenPushMsgDlg(data);
                        }


                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);
                    }
                });

    }

    private void OpenPushMsgDlg(HomePushMsgBean bean) {
        // A null title becomes a single space. A null content leaves the content view unchanged,
        // without links or movement method.
        home_msg_layout.setVisibility(View.VISIBLE);
        if (bean.getTitle() != null) {
            tv_home_msg_title.setText(bean.getTitle());

        } else {
            tv_home_msg_title.setText(" ");
        }

        if (bean.getContent() != null) {
            // LinkMovementMethod is what passes taps to the ClickableSpans built by
            // getClickableHtml. Without it the links would show but do nothing.
            tv_home_msg_content.setText(getClickableHtml(bean.getContent()));
            tv_home_msg_content.setClickable(true);
            tv_home_msg_content.setMovementMethod(LinkMovementMethod.getInstance());
        }


        home_msg_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the popup only hides it. Nothing is sent to the server.
                home_msg_layout.setVisibility(View.GONE);
            }
        });
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // The start, end and flags are read before the URLSpan is removed, because removing it
        // drops this information from the builder.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                //对链接地址进行处理

                if (url != null && url.contains(".")) {

                    // The format is everything after the last dot. For example, "files/report.pdf"
                    // gives "pdf" and opens the PDF screen, "page.html" gives "html" and opens the
                    // web view, "report.pdf?x=1" gives "pdf?x=1", and "a.b/page" gives "b/page".
                    // Those last two fall into the unrecognised-link toast, as does a URL with no
                    // dot.
                    String format = url.substring(url.lastIndexOf(".") + 1);
                    if (format != null) {
                        if (format.equalsIgnoreCase("pdf")) {
                            // 跳转PDf activity
                            GotoActivityUtil.gotoPDFActivity(MainActivity.this, url, tv_home_msg_title.getText().toString());
                        } else if (format.equalsIgnoreCase("html")) {

                            WebViewBean webBean = new WebViewBean();

                            // Both the page title and the share title are taken from the popup
                            // title view at tap time.
                            webBean.title = tv_home_msg_title.getText().toString();
                            webBean.url = url;
                            webBean.isShare = true;
                            webBean.shareTitle = tv_home_msg_title.getText().toString();
                            webBean.openType = 0;
                            webBean.isShowClose = true;
                            webBean.isBottom = false;

                            // 跳转通用详情界面
                            GotoActivityUtil.gotoRobotWebViewActivity(MainActivity.this, webBean);
                        } else {
                            showToast("链接非法，无法识别");
                        }

                    } else {
                        showToast("链接非法，无法识别");
                    }

                } else {
                    showToast("链接非法，无法识别");
                }


            }
        };
        // The new span takes the same start, end and flags as the URLSpan, so it covers exactly
        // the link text. The URLSpan is removed, or a tap would open it in the browser instead.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);

    }

    private CharSequence getClickableHtml(String html) {
        // Parses the HTML and copies it into a mutable builder. All URLSpans over the whole text
        // are collected into an array before any are replaced, so removing spans in the loop does
        // not change what is iterated.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        // The returned builder holds only the in-app ClickableSpans where links were, plus the
        // other styling from the parsed HTML.
        return clickableHtmlBuilder;
    }
}
