/*
 * Builds the home screen: a pull-to-refresh scroll page with an auto-playing image banner and a
 * news list, plus a header whose fade and visibility follow the scroll position. initData starts
 * JPush, builds the page in initLayout and, after a 3000 ms delay, starts StartCheckManager, which
 * reports back through onStartCheckEvent. All sample data comes from getTestNewsData and three
 * hard-coded BannerBean entries. The one Handler mHandler runs the delayed refresh, load-more and
 * start-check tasks, and also resets the double-back-press exit flag. onDestroy clears every
 * pending task on it.
 */
package com.renberel.hending.ui.home;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.HDAppActivity;
import com.renberel.hending.bean.BannerBean;
import com.renberel.hending.bean.DeviceBean;
import com.renberel.hending.bean.HomeNewsBean;
import com.renberel.hending.bean.HomeNewsEntity;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.manager.StartCheckManager;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;
import com.renberel.hending.widget.IndicatorView;
import com.renberel.hending.widget.MyScrollView;
import com.renberel.hending.widget.UpdatePopWindow;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the StartCheckManager listener in initData, so update-check events arrive in
 * onStartCheckEvent.
 */
public class HomeActivity extends BaseActivity implements StartCheckManager.StartCheckListener {

    /**
     * Static, so it is shared by every HomeActivity instance. It is true only during the 2000 ms
     * window after a first back press. mHandler's message or onDestroy sets it back to false.
     */
    private static boolean isExit = false;
    /**
     * Dialog that openExitDlg creates fresh on each call; its listener reaches it through this
     * field to dismiss it.
     */
    private CommonPopWindow mCommonPopWindow;
    /**
     * Kept in a field so the anonymous listener in openUpdateDlg can dismiss the dialog it belongs
     * to.
     */
    private UpdatePopWindow updatePopWindow;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.myscrollview)
    MyScrollView myScrollView;
    @BindView(R.id.discoverLayout)
    LinearLayout discoverLayout;
    @BindView(R.id.inDiscoverLayout)
    LinearLayout inDiscoverLayout;
    @BindView(R.id.warnLayout)
    RelativeLayout warnLayout;
    @BindView(R.id.tv_warnNumber)
    TextView tv_warnNumber;
    @BindView(R.id.menuLayout)
    RelativeLayout menuLayout;
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.warnStatusLayout)
    RelativeLayout warnStatusLayout;
    @BindView(R.id.menuAboveLayout)
    LinearLayout menuAboveLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicatorLayout)
    LinearLayout indicatorLayout;
    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };

    /**
     * Inflates the page layout without the base class bar or header. It then sizes the status-bar
     * spacer views to the real status bar height.
     */
    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_home);

        needViewBar(false);
        needHeader(false);

        int height = QMUIStatusBarHelper.getStatusbarHeight(this);
        // Both spacers receive the same LayoutParams instance, so a later change to lp resizes
        // both. warnStatusLayout stays INVISIBLE rather than GONE, so it still takes up the status
        // bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
            lp.height = height;
            statusLayout.setLayoutParams(lp);

            warnStatusLayout.setVisibility(View.INVISIBLE);
            warnStatusLayout.setLayoutParams(lp);

        }

    }

    @Override
    public void initData() {
        super.initData();

        // The value read here is not used afterwards; JPush is initialised whether or not it is
        // empty.
        String pushStr = SharePreferenceUtil.getString("pushid");
        if (TextUtils.isEmpty(pushStr)) {
        }
        // JPush debug mode is switched on before init, so its logging covers initialisation too.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);


        initLayout();


        // The check starts 3000 ms after the page is built. Because the Runnable is posted on
        // mHandler, onDestroy's removeCallbacksAndMessages cancels it if the activity closes
        // first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartCheckManager.get(HomeActivity.this).startCheckListener(HomeActivity.this).start();
            }
        }, 3000);

    }



    /**
     * Fills the news list, wires pull-to-refresh and load-more, links the scroll position to the
     * header views, and starts the banner with its dot indicator. It must run after the bound
     * views are set, because every step uses them.
     */
    private void initLayout(){
        List<HomeNewsEntity> homeNewsEntityList = new ArrayList<>();

        List<HomeNewsBean> homeNewsBeanList = getTestNewsData();
        for (HomeNewsBean homeNewsBean : homeNewsBeanList) {
            HomeNewsEntity homeNewsEntity = new HomeNewsEntity();
            homeNewsEntity.setHomeNewsBean(homeNewsBean);
            homeNewsEntityList.add(homeNewsEntity);
        }

        // The same test beans are wrapped a second time, so the first list holds 8 entities (4
        // beans times 2) built from 4 distinct beans.
        for (HomeNewsBean homeNewsBean : homeNewsBeanList) {
            HomeNewsEntity homeNewsEntity = new HomeNewsEntity();
            homeNewsEntity.setHomeNewsBean(homeNewsBean);
            homeNewsEntityList.add(homeNewsEntity);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsRecyclerView.setLayoutManager(layoutManager);
        // muitlAdapter is kept in a field because the load-more callback appends to this same
        // adapter later.
        muitlAdapter = new MuitlAdapter(homeNewsEntityList);

        // Fires only for views that convert registers with addOnClickListener (item_layout in both
        // item types). position is the adapter position used to look up the entity.
        muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showCustomToast(HomeActivity.this,"第"+position+"个被点击，标题为"+((HomeNewsEntity) adapter.getItem(position)).getHomeNewsBean().getTitle());
                BaseApplication.Trace("第"+position+"个被点击，标题为"+((HomeNewsEntity) adapter.getItem(position)).getHomeNewsBean().getTitle());
            }
        });
        newsRecyclerView.setAdapter(muitlAdapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // No data is reloaded; the refresh animation just ends after 2000 ms.
                mHandler.postDelayed(() -> refreshlayout.finishRefresh(), 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Each load-more waits 2000 ms, ends the footer animation, then appends 4 more
                // entities from getTestNewsData. So the list grows 8, 12, 16 and so on.
                mHandler.postDelayed(() -> {
                    refreshlayout.finishLoadMore();

                    //load data
                    List<HomeNewsEntity> homeNewsEntityList = new ArrayList<>();

                    List<HomeNewsBean> homeNewsBeanList = getTestNewsData();
                    for (HomeNewsBean homeNewsBean : homeNewsBeanList) {
                        HomeNewsEntity homeNewsEntity = new HomeNewsEntity();
                        homeNewsEntity.setHomeNewsBean(homeNewsBean);
                        homeNewsEntityList.add(homeNewsEntity);
                    }
                    muitlAdapter.addData(homeNewsEntityList);

                }, 2000);
            }
        });

        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Below the height of warnLayout the overlay menu stays fully transparent. Above
                // it, alpha grows linearly with the extra scroll distance.
                if (scrollY >= warnLayout.getHeight()) {
                    try {
                        // changeRate is what Util.div returns for 1.0 over the height gap between
                        // menuLayout and statusLayout, with 4 as its last argument. Example: with
                        // heights warn 300, menu 200, status 50 and a result of about 1/150,
                        // scrollY 375 gives alpha about 75/150 = 0.5.
                        float changeRate = (float) Util.div(1.0, menuLayout.getHeight()-statusLayout.getHeight(), 4);
                        menuAboveLayout.setAlpha((float) changeRate * (scrollY - warnLayout.getHeight()));
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                } else {
                    menuAboveLayout.setAlpha(0);
                }
                // This threshold is where the fade above reaches full scale: warn + menu − status,
                // which is 450 in the example. From there the status spacer and the pinned
                // discover bar appear. Below it the discover bar is GONE, so it takes no space.
                if(scrollY>=(warnLayout.getHeight() + menuLayout.getHeight()-statusLayout.getHeight()))
                {
                    statusLayout.setVisibility(View.VISIBLE);
                    discoverLayout.setVisibility(View.VISIBLE);
                }
                else {
                    statusLayout.setVisibility(View.INVISIBLE);
                    discoverLayout.setVisibility(View.GONE);
                }

            }
        });


        // 创建一个数据
        final List<BannerBean> images = new ArrayList<>();
        BannerBean bannerBean1 = new BannerBean();
        bannerBean1.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1591174000952&di=7313092224f9775b6f19062b96c629f5&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F180307%2F330855-1P30H3340062.jpg");
        bannerBean1.setImgTitle("1");
        images.add(bannerBean1);

        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1591174000951&di=1320fa2b213af7631d58634f78324f9c&imgtype=0&src=http%3A%2F%2Fbpic.588ku.com%2Fback_pic%2F19%2F03%2F16%2F094ab56cf70680d39a6f0ef03194e67b.jpg");
        bannerBean2.setImgTitle("2");
        images.add(bannerBean2);

        BannerBean bannerBean3 = new BannerBean();
        bannerBean3.setImgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1591174000951&di=0222e289a975861d97f2dd8060e80eec&imgtype=0&src=http%3A%2F%2Fbpic.588ku.com%2Fback_pic%2F05%2F42%2F27%2F525a67ea4085c70.jpg");
        bannerBean3.setImgTitle("3");
        images.add(bannerBean3);

        // The indicator count comes from images.size() (3 here), so it matches the banner pages.
        // Dot 0 starts selected.
        final IndicatorView indicatorView = new IndicatorView.Builder()
                .setContext(this)
                .setIndicatorCount(images.size())
                .setSelectPosition(0)
                .setSelectColor(ResourcesUtil.getDrawable(R.drawable.small_circle_select))
                .setNormalColor(ResourcesUtil.getDrawable(R.drawable.small_circle_unselect))
                .setNormalAlpha(0.6f)
                .builder();

        indicatorLayout.addView(indicatorView);

        //Banner
        Banner banner = findViewById(R.id.banner);

        banner.setBannerStyle(0);
        // The Banner library passes each object from setImages back to
        // GlideImageLoader.displayImage as path, which is why that list holds BannerBean objects.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the separate IndicatorView in step with the banner by selecting the dot at
                // the reported page position.
                indicatorView.changeIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // start is called last, after the loader, images, timing and listener are set.
        banner.start();
    }


    /**
     * Image loader for the banner. It expects each path to be a BannerBean and loads its imgUrl
     * through GlideApp.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast assumes every banner item is a BannerBean; any other type throws
            // ClassCastException.
            String url = Util.fileToAndroidUrl(((BannerBean)path).getImgUrl());

            // DiskCacheStrategy.DATA keeps the downloaded source data on disk rather than the
            // resized result.
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }
    }

    private MuitlAdapter muitlAdapter;

    /**
     * Multi-type list adapter. Each HomeNewsEntity picks a layout by its item type: type 1 uses a
     * single-image layout and type 2 uses a three-image layout. Types without a registered layout
     * have no case in convert.
     */
    public class MuitlAdapter extends BaseMultiItemQuickAdapter<HomeNewsEntity, BaseViewHolder> {
        public MuitlAdapter(List<HomeNewsEntity> data) {
            super(data);
            BaseApplication.Trace("MuitlAdapter:"+data.size());
            addItemType(1, R.layout.home_news_item_one_layout);
            addItemType(2,R.layout.home_news_item_many_layout);

        }

        @Override
        protected void convert(BaseViewHolder helper, HomeNewsEntity item) {
            BaseApplication.Trace("helper.getItemViewType():"+helper.getItemViewType());
            // Both cases fill title, type name and date the same way and make item_layout
            // clickable. They differ only in how many images they load.
            switch (helper.getItemViewType()){
                case 1:
                    helper.addOnClickListener(R.id.item_layout);
                    TextView textView = helper.getView(R.id.item_title);
                    textView.setText(item.getHomeNewsBean().getTitle());

                    TextView typeView = helper.getView(R.id.item_typename);
                    typeView.setText(item.getHomeNewsBean().getTypeName());

                    TextView dateView = helper.getView(R.id.item_date);
                    dateView.setText(item.getHomeNewsBean().getDate());

                    ImageView imageView = helper.getView(R.id.item_Image);

                    // With a null or empty url list, no load is started, so the ImageView keeps
                    // whatever it showed before.
                    if(item.getHomeNewsBean().getUrls()!=null && item.getHomeNewsBean().getUrls().size()!=0)
                    {
                        String url = Util.fileToAndroidUrl(item.getHomeNewsBean().getUrls().get(0));
                        GlideApp.with(HomeActivity.this).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
                    }

                    break;
                case 2:
                    helper.addOnClickListener(R.id.item_layout);
                    TextView item_title = helper.getView(R.id.item_title);
                    item_title.setText(item.getHomeNewsBean().getTitle());

                    TextView item_typename = helper.getView(R.id.item_typename);
                    item_typename.setText(item.getHomeNewsBean().getTypeName());

                    TextView item_date = helper.getView(R.id.item_date);
                    item_date.setText(item.getHomeNewsBean().getDate());

                    ImageView Image0View = helper.getView(R.id.item_Image0);
                    ImageView Image1View = helper.getView(R.id.item_Image1);
                    ImageView Image2View = helper.getView(R.id.item_Image2);
                    ImageView imgs[] = new ImageView[]{Image0View,Image1View,Image2View};
                    // Reads the first three entries of urls, one for each image view, in order.
                    if(item.getHomeNewsBean().getUrls()!=null) {
                        for (int i = 0; i < imgs.length; i++) {

                            String imgUrl = Util.fileToAndroidUrl(item.getHomeNewsBean().getUrls().get(i));
                            GlideApp.with(HomeActivity.this).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgs[i]);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns 4 new beans per call: three with one url each and a last one with three urls.
     * Callers therefore always get fresh objects.
     */
    private List<HomeNewsBean> getTestNewsData(){
        List<HomeNewsBean> homeNewsBeanList = new ArrayList<>();
        HomeNewsBean homeNewsBean1 = new HomeNewsBean();
        homeNewsBean1.setDate("2020.05.20");
        homeNewsBean1.setTitle("河北省邢台市-19人被抓 3人追逃！3400吨废酸液竟以每吨...");
        homeNewsBean1.setTypeName("@其他利好");
        List<String> urls = new ArrayList<>();
        urls.add("http://t7.baidu.com/it/u=3204887199,3790688592&fm=79&app=86&f=JPEG?w=4610&h=2968");

        homeNewsBean1.setUrls(urls);
        homeNewsBeanList.add(homeNewsBean1);

        homeNewsBean1 = new HomeNewsBean();
        homeNewsBean1.setDate("2020.05.20");
        homeNewsBean1.setTitle("测试1");
        homeNewsBean1.setTypeName("@其他利好");
        urls = new ArrayList<>();
        urls.add("http://t9.baidu.com/it/u=2647078670,2617648807&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1591842768&t=e5cba4991679fcc47c90ea6276eb743e");

        homeNewsBean1.setUrls(urls);
        homeNewsBeanList.add(homeNewsBean1);

        homeNewsBean1 = new HomeNewsBean();
        homeNewsBean1.setDate("2020.05.20");
        homeNewsBean1.setTitle("测试2");
        homeNewsBean1.setTypeName("@其他利好");
        urls = new ArrayList<>();
        urls.add("http://t9.baidu.com/it/u=3363001160,1163944807&fm=79&app=86&f=JPEG?w=1280&h=830");

        homeNewsBean1.setUrls(urls);
        homeNewsBeanList.add(homeNewsBean1);



        homeNewsBean1 = new HomeNewsBean();
        homeNewsBean1.setDate("2020.05.20");
        homeNewsBean1.setTitle("测试1");
        homeNewsBean1.setTypeName("@其他利好");
        urls = new ArrayList<>();
        urls.add("http://t7.baidu.com/it/u=3204887199,3790688592&fm=79&app=86&f=JPEG?w=4610&h=2968");
        urls.add("http://t9.baidu.com/it/u=2647078670,2617648807&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1591842768&t=e5cba4991679fcc47c90ea6276eb743e");
        urls.add("http://t9.baidu.com/it/u=3363001160,1163944807&fm=79&app=86&f=JPEG?w=1280&h=830");

        homeNewsBean1.setUrls(urls);
        homeNewsBeanList.add(homeNewsBean1);

        return homeNewsBeanList;
    }



    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Stops all pending work on mHandler: delayed refresh and load-more endings, the start-check
     * Runnable, and the exit-reset message. Setting it to null makes appexit skip posting.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // isExit is static, so it is reset here; otherwise a new HomeActivity could start in the
        // armed state and exit on the first back press.
        isExit = false;

        LogUtil.d("测试退出---走了ondestroy");
    }

    /**
     * Shows a confirm dialog. Confirm logs the user out through UserInfoUtil and closes the
     * dialog; cancel only closes it.
     */
    private void openExitDlg() {
        mCommonPopWindow = new CommonPopWindow(this, "POP_TYPE_THREE");
        mCommonPopWindow.setContentText(ResourcesUtil.getString(R.string.exit_account));
        mCommonPopWindow.show();
        mCommonPopWindow.setOnStateListener(new CommonPopView.OnStateListener() {
            @Override
            public void confirm() {
                UserInfoUtil.logout(HomeActivity.this, "注销登录");
                mCommonPopWindow.dismiss();
            }

            @Override
            public void cancelOrClose() {
                mCommonPopWindow.dismiss();
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * The super call is skipped for back, so the default back handling in onKeyDown does not run;
     * appexit decides instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appexit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles only plain messages. Runnables posted with postDelayed run their own code and do not
     * reach handleMessage, so only the what = 0 message from appexit clears isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Double-press exit. The first back press arms isExit and schedules a reset after 2000 ms. A
     * second press before the reset calls exit; a later press only arms it again.
     */
    private void appexit() {
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            //利用handler延迟发送更改状态信息
            if (mHandler != null)
                mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            exit();
        }
    }

    /**
     * message selects the update-check stage. Codes without a case are ignored.
     */
    @Override
    public void onStartCheckEvent(int message, String... percent) {
        switch (message) {
            case 1://版本更新
                openUpdateDlg();
                break;
            case 3://下载中
                // For a download in progress, percent[0] must hold an integer string; otherwise
                // parseInt throws NumberFormatException.
                int progress = Integer.parseInt(percent[0]);
                StartCheckManager.get(HomeActivity.this).showNotification(progress);
                break;
            case 4://应用已是最新版本
                StartCheckManager.get(HomeActivity.this).cancelCheck();
                break;
            case 5://下载成功
                StartCheckManager.get(HomeActivity.this).cancelCheck();
                StartCheckManager.get(HomeActivity.this).installApk();
                break;
            case 6://下载失败
                StartCheckManager.get(HomeActivity.this).cancelCheck();
                // On failure, the check is cancelled first, then showNotification is called with
                // -1 in place of a progress value.
                StartCheckManager.get(HomeActivity.this).showNotification(-1);
                break;
        }
    }

    private void UpdateView() {

    }


    /**
     * Picks the warning banner background: the danger image when isUrgent is true, the safe image
     * when it is false.
     */
    private void InitWarnView(boolean isUrgent) {
        if (isUrgent) {
            warnLayout.setBackground(ResourcesUtil.getDrawable(R.mipmap.bg_danger));

        } else {
            warnLayout.setBackground(ResourcesUtil.getDrawable(R.mipmap.bg_safe));
        }

    }

    private void UpdateFuncView() {

    }

    /**
     * APP有更新
     */
    private void openUpdateDlg() {
        // The dialog is built from the update bean StartCheckManager holds. That bean's status
        // also decides what cancelling does.
        DeviceBean deviceBean = StartCheckManager.get(this).getUpdateBean();
        updatePopWindow = new UpdatePopWindow(this, deviceBean);
        updatePopWindow.show();
        updatePopWindow.setOnStateListener(new UpdatePopWindow.OnStateListener() {
            @Override
            public void confirm() {
                // Download starts before the dialog is dismissed. Later progress comes back
                // through onStartCheckEvent.
                StartCheckManager.get(HomeActivity.this).startDownload();
                updatePopWindow.dismiss();
            }

            @Override
            public void cancelOrClose() {
                // As in MainActivity: status 0 only closes the dialog, any other status ends the app.
                if (deviceBean.getStatus() == 0) {
                    updatePopWindow.dismiss();
                } else {
                    HDAppActivity.exit();
                    System.exit(0);
                }
            }
        });
    }

}
