/*
 * Drives the home screen: it loads a home summary and a paged discovery feed over Retrofit with
 * RxJava, running each request on an IO thread and all view work on the main thread. A home
 * response is stored in homeBeanData and drawn by initLayout. initLayout first calls InitWarnView
 * to pick the warning or safe header, then fills the notices, badge, banner and up to six menu
 * buttons, whose tap handlers read homeBeanData again when tapped. Discovery pages are wrapped
 * into DiscoveryEntity rows by initDiscoveryLayout, and pageNum, pageSize, discoveryBeanData and
 * muitlAdapter together decide whether a page replaces or extends the list. Pull-to-refresh,
 * load-more and two EventBus events re-enter these request methods, and a detail request patches
 * one row in place.
 */
package com.renberel.hending.ui.home;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseFragment;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.DiscoveryBean;
import com.renberel.hending.bean.DiscoveryEntity;
import com.renberel.hending.bean.HomeBean;
import com.renberel.hending.bean.SystemDocBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.eventbus.CollectAndLikeEvent;
import com.renberel.hending.eventbus.SetReadStatusEvent;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.widget.IndicatorView;
import com.renberel.hending.widget.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import ezy.ui.view.NoticeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.myscrollview)
    MyScrollView myScrollView;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.indicatorLayout)
    LinearLayout indicatorLayout;

    @BindView(R.id.fxsmLayout)
    LinearLayout fxsmLayout;

    @BindView(R.id.hasWarnfxsmLayout)
    LinearLayout hasWarnfxsmLayout;

    @BindView(R.id.hasWarnWorklistLayout)
    LinearLayout hasWarnWorklistLayout;

    @BindView(R.id.worklistLayout)
    LinearLayout worklistLayout;

    @BindView(R.id.notice)
    NoticeView notice;

    @BindView(R.id.warn_notice)
    NoticeView warn_notice;

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    @BindView(R.id.warnStatusLayout)
    RelativeLayout warnStatusLayout;

    @BindView(R.id.TopLayout)
    RelativeLayout TopLayout;

    @BindView(R.id.menuLayout)
    RelativeLayout menuLayout;

    @BindView(R.id.menuAboveLayout)
    LinearLayout menuAboveLayout;

    @BindView(R.id.banner_layout)
    RelativeLayout banner_layout;

    @BindView(R.id.discoverLayout)
    LinearLayout discoverLayout;

    @BindView(R.id.inDiscoverLayout)
    LinearLayout inDiscoverLayout;

    @BindView(R.id.workLayout)
    RelativeLayout workLayout;

    @BindView(R.id.hasWarnLayout)
    RelativeLayout hasWarnLayout;

    @BindView(R.id.iv_touristVideo)
    ImageView iv_touristVideo;

    @BindView(R.id.rl_expendWarn)
    RelativeLayout rl_expendWarn;

    @BindView(R.id.rl_noExpendWarn)
    RelativeLayout rl_noExpendWarn;

    @BindView(R.id.warn_icon_img1)
    ImageView warn_icon_img1;

    @BindView(R.id.warn_icon_img_center)
    ImageView warn_icon_img_center;

    @BindView(R.id.warn_icon_img)
    ImageView warn_icon_img;

    @BindView(R.id.warnLeftQrcodeIv)
    ImageView warnLeftQrcodeIv;

    @BindView(R.id.warnCenterQrcodeIv)
    ImageView warnCenterQrcodeIv;

    @BindView(R.id.safeWarnQrcodeIv)
    ImageView safeWarnQrcodeIv;

    @BindView(R.id.warnLayout)
    RelativeLayout warnLayout;

    @BindView(R.id.tv_warnNumber)
    TextView tv_warnNumber;

    @BindView(R.id.warn_label_tv0)
    TextView warn_label_tv0;

    @BindView(R.id.warn_label_tv1)
    TextView warn_label_tv1;

    @BindView(R.id.warn_label_tv2)
    TextView warn_label_tv2;

    @BindView(R.id.warn_label_tv3)
    TextView warn_label_tv3;

    @BindView(R.id.warn_label_tv4)
    TextView warn_label_tv4;

    @BindView(R.id.warn_num_tv0)
    TextView warn_num_tv0;

    @BindView(R.id.warn_num_tv1)
    TextView warn_num_tv1;

    @BindView(R.id.warn_num_tv2)
    TextView warn_num_tv2;

    @BindView(R.id.warn_num_tv3)
    TextView warn_num_tv3;

    @BindView(R.id.warn_num_tv4)
    TextView warn_num_tv4;

    @BindView(R.id.subMenuLayout0)
    LinearLayout subMenuLayout0;

    @BindView(R.id.subMenuLayout1)
    LinearLayout subMenuLayout1;

    @BindView(R.id.subMenuLayout2)
    LinearLayout subMenuLayout2;

    @BindView(R.id.subMenuLayout3)
    LinearLayout subMenuLayout3;

    @BindView(R.id.subMenuLayout4)
    LinearLayout subMenuLayout4;

    @BindView(R.id.subMenuLayout5)
    LinearLayout subMenuLayout5;

    @BindView(R.id.image_sub_menu0)
    ImageView image_sub_menu0;

    @BindView(R.id.image_sub_menu1)
    ImageView image_sub_menu1;

    @BindView(R.id.image_sub_menu2)
    ImageView image_sub_menu2;

    @BindView(R.id.image_sub_menu3)
    ImageView image_sub_menu3;

    @BindView(R.id.image_sub_menu4)
    ImageView image_sub_menu4;

    @BindView(R.id.image_sub_menu5)
    ImageView image_sub_menu5;

    @BindView(R.id.num_sub_menu0)
    TextView num_sub_menu0;

    @BindView(R.id.num_sub_menu1)
    TextView num_sub_menu1;

    @BindView(R.id.num_sub_menu2)
    TextView num_sub_menu2;

    @BindView(R.id.num_sub_menu3)
    TextView num_sub_menu3;

    @BindView(R.id.num_sub_menu4)
    TextView num_sub_menu4;

    @BindView(R.id.num_sub_menu5)
    TextView num_sub_menu5;

    @BindView(R.id.label_sub_menu0)
    TextView label_sub_menu0;

    @BindView(R.id.label_sub_menu1)
    TextView label_sub_menu1;

    @BindView(R.id.label_sub_menu2)
    TextView label_sub_menu2;

    @BindView(R.id.label_sub_menu3)
    TextView label_sub_menu3;

    @BindView(R.id.label_sub_menu4)
    TextView label_sub_menu4;

    @BindView(R.id.label_sub_menu5)
    TextView label_sub_menu5;

    @BindView(R.id.companyNameTv)
    TextView companyNameTv;

    /**
     * Index-addressable copies of the six bound menu slots, rebuilt on each initLayout call so the
     * button loop can pair button i with slot i.
     */
    private LinearLayout[] subMenuLayout;
    private ImageView[] image_sub_menu;
    private TextView[] label_sub_menu;
    private TextView[] num_sub_menu;

    /**
     * The same for the five warning label and count pairs; these are filled only when the summed
     * warning total is positive.
     */
    private TextView[] warn_label_tv;
    private TextView[] warn_num_tv;

    /**
     * Runs the delayed "no more data" message on the main thread; onDestroy empties it and drops
     * it.
     */
    private Handler mHandler = new Handler();

    /**
     * Page index sent with each discovery request. It starts at 1, is reset to 1 on refresh, is
     * raised before a load-more request and is lowered again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;// 每页10个

    /**
     * Last discovery response, used by onLoadMore to compare pageNum * pageSize with its total;
     * rowsBeanList holds only that response's rows, not the whole list shown.
     */
    private DiscoveryBean discoveryBeanData;
    private List<DiscoveryBean.RowsBean> rowsBeanList;
    /**
     * Latest home response; the click listeners set up in initLayout and InitWarnView read it at
     * tap time, so a refresh changes what an existing listener opens.
     */
    private HomeBean homeBeanData;

    /**
     * Null means the next discovery page starts a new list; otherwise new rows are appended to the
     * ones already shown.
     */
    private MuitlAdapter muitlAdapter;

    /**
     * Layout params of companyNameTv, captured once on the first initLayout; later calls mutate
     * and reapply this same object.
     */
    RelativeLayout.LayoutParams initParams;

    @Override
    public View getContainerView() {
        return View.inflate(mContext, R.layout.activity_home, null);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // On API 19 and later the two spacer layouts get the status bar height in pixels; below
        // that their height stays as the layout defines it.
        int height = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上做处理
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
            params1.height = (int) (height); // 状态栏高度
            statusLayout.setLayoutParams(params1);

            // Both spacers share params1, so the one height applies to both; the warning spacer
            // starts INVISIBLE and still takes its space.
            warnStatusLayout.setVisibility(View.INVISIBLE);
            warnStatusLayout.setLayoutParams(params1);
        }

        // 初始化refreshLayout
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // A pull-down reloads the home data without a dialog and restarts the feed: dropping the
        // adapter and setting pageNum to 1 makes the next successful page build a fresh list
        // instead of appending to the old one.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PostHomeDataHttp(false);

                // 初始化列表
                muitlAdapter = null;
                pageNum = 1;
                PostDisDataHttp(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // Example: with pageSize 10, pageNum 3 and total "30", 30 >= 30, so no request
                    // is sent and the toast shows after one second; with total "35" pageNum
                    // becomes 4 and page 4 is fetched. A total that is not a number throws, and
                    // the catch logs it and ends the footer. When discoveryBeanData is null the
                    // check is skipped and the next page is always requested.
                    if (discoveryBeanData != null && (pageNum * pageSize >= Integer.valueOf(discoveryBeanData.getTotal()))) {
                        // The delay keeps the footer in its loading state for a second before the
                        // toast and finishLoadMore; onDestroy removes this runnable if the
                        // fragment goes first.
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                showToast("没有更多数据");
                                refreshLayout.finishLoadMore();
                            }
                        }, 1000);
                    } else {
                        pageNum++;
                        PostDisDataHttp(false);
                    }
                }catch (Exception e){
                    BaseApplication.Trace("发现上来加载解析total总数的时候出现异常");
                    refreshLayout.finishLoadMore();
                }
            }
        });

        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {

                // Once the scroll passes the top and menu blocks, the overlay menu's alpha is the
                // Util.div result for 1.0 and (banner height minus status height), times the
                // distance scrolled past those two blocks. With top 200, menu 300, banner 400 and
                // status 50 px, fading starts at scrollY 500, and the check below switches at 850,
                // exactly the 350 px span passed to Util.div. Above the start point the overlay
                // stays at alpha 0.
                if (scrollY >= (TopLayout.getHeight() + menuLayout.getHeight())) {
                    try {
                        // Util.div declares IllegalAccessException; it is caught and printed, and
                        // the alpha stays unchanged for that scroll event.
                        menuAboveLayout.setAlpha(
                                (float) Util.div(1.0, (banner_layout.getHeight() - statusLayout.getHeight()), 4)
                                        * (scrollY - TopLayout.getHeight() - menuLayout.getHeight()));

                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    menuAboveLayout.setAlpha(0f);
                }

                // The threshold is where the banner's bottom reaches the status spacer: top + menu
                // + banner - status. Past it the status spacer and the pinned discovery header
                // appear; above it the header is GONE and takes no space.
                if (scrollY >= (TopLayout.getHeight() + menuLayout.getHeight() + banner_layout.getHeight()
                        - statusLayout.getHeight())) {
                    statusLayout.setVisibility(View.VISIBLE);

                    discoverLayout.setVisibility(View.VISIBLE);
                } else {
                    statusLayout.setVisibility(View.INVISIBLE);

                    discoverLayout.setVisibility(View.GONE);
                }

            }
        });

        // Both risk-description entries, in the safe and in the warning header, fetch the same
        // system document.
        fxsmLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PostSystemHttp();
            }
        });

        hasWarnfxsmLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PostSystemHttp();
            }
        });

        // Both work-list entries open the same screen, with no login check here.
        hasWarnWorklistLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GotoActivityUtil.gotoWorkListHomeActivity(getActivity());
            }
        });

        worklistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoActivityUtil.gotoWorkListHomeActivity(getActivity());
            }
        });

        // The first load shows the request dialog, and the feed starts at pageNum 1. The two
        // requests run independently and can finish in either order.
        PostHomeDataHttp(true);

        PostDisDataHttp(true);

    }


    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Draws the screen from homeBeanData after each successful home response. It calls
     * InitWarnView before filling the notices, so the header look is set first. Every call sets
     * the listeners again, replacing the earlier ones.
     */
    private void initLayout() {

        // Sums warnTotal over every warning type; an entry whose value does not parse is logged
        // and skipped. Example: "3", "x" and "0" sum to 3, which selects the warning look.
        int warnTotal = 0;
        for (int i = 0; i < homeBeanData.getWarningTypeList().size(); i++) {
            try{
                warnTotal += Integer.valueOf(homeBeanData.getWarningTypeList().get(i).getWarnTotal());
            }catch (Exception e){
                BaseApplication.Trace("预警数目解析异常");
            }
        }
        // A positive total selects the warning header; a total of zero, including one where no
        // entry parsed, selects the safe header.
        if (warnTotal > 0) {
            InitWarnView(true);
            warn_label_tv = new TextView[5];
            warn_label_tv[0] = warn_label_tv0;
            warn_label_tv[1] = warn_label_tv1;
            warn_label_tv[2] = warn_label_tv2;
            warn_label_tv[3] = warn_label_tv3;
            warn_label_tv[4] = warn_label_tv4;
            warn_num_tv = new TextView[5];
            warn_num_tv[0] = warn_num_tv0;
            warn_num_tv[1] = warn_num_tv1;
            warn_num_tv[2] = warn_num_tv2;
            warn_num_tv[3] = warn_num_tv3;
            warn_num_tv[4] = warn_num_tv4;

            // At most five types are shown. With fewer, the slots past the list keep their
            // previous text; types past the fifth are left out.
            int length = Math.min(warn_num_tv.length, homeBeanData.getWarningTypeList().size());
            for (int i = 0; i < length; i++) {
                warn_label_tv[i].setText(homeBeanData.getWarningTypeList().get(i).getWarnTagName());
                warn_num_tv[i].setText(homeBeanData.getWarningTypeList().get(i).getWarnTotal());

            }

            // With no reminder messages the notice is not started, and any earlier notice keeps
            // scrolling but no longer responds to taps.
            if (homeBeanData.getRemindMsg() == null || homeBeanData.getRemindMsg().size() == 0) {
                warn_notice.setOnClickListener(null);
            } else {
                // Titles keep the order of remindMsg, so the notice's current index maps back to
                // the same message on tap.
                List<String> infos = new ArrayList<>();
                for (int i = 0; i < homeBeanData.getRemindMsg().size(); i++) {
                    infos.add(homeBeanData.getRemindMsg().get(i).getTitle());
                }
                warn_notice.start(infos);
                warn_notice.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // A message with a null or empty url ignores the tap; otherwise its title
                        // serves as both the page title and the share title.
                        if (homeBeanData.getRemindMsg().get(warn_notice.getIndex()).getUrl() == null || homeBeanData.getRemindMsg().get(warn_notice.getIndex()).getUrl().length() == 0) {
                        } else {
                            WebViewBean webViewBean = new WebViewBean();
                            webViewBean.title = homeBeanData.getRemindMsg().get(warn_notice.getIndex()).getTitle();
                            webViewBean.url = homeBeanData.getRemindMsg().get(warn_notice.getIndex()).getUrl();
                            webViewBean.shareTitle = homeBeanData.getRemindMsg().get(warn_notice.getIndex()).getTitle();
                            webViewBean.shareContent = " ";
                            webViewBean.openType = 0;
                            webViewBean.isShowClose = true;
                            webViewBean.isBottom = false;
                            GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webViewBean);
                        }


                    }
                });
            }
        } else {
            // The same notice handling as above, on the safe header's notice view.
            InitWarnView(false);
            if (homeBeanData.getRemindMsg() == null || homeBeanData.getRemindMsg().size() == 0) {
                notice.setOnClickListener(null);
            } else {
                List<String> infos = new ArrayList<>();
                for (int i = 0; i < homeBeanData.getRemindMsg().size(); i++) {
                    infos.add(homeBeanData.getRemindMsg().get(i).getTitle());
                }
                notice.start(infos);
                notice.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (homeBeanData.getRemindMsg().get(notice.getIndex()).getUrl() == null || homeBeanData.getRemindMsg().get(notice.getIndex()).getUrl().length() == 0) {
                        } else {
                            WebViewBean webViewBean = new WebViewBean();
                            webViewBean.title = homeBeanData.getRemindMsg().get(notice.getIndex()).getTitle();
                            webViewBean.url = homeBeanData.getRemindMsg().get(notice.getIndex()).getUrl();
                            webViewBean.shareTitle = homeBeanData.getRemindMsg().get(notice.getIndex()).getTitle();
                            webViewBean.shareContent = " ";
                            webViewBean.isShowClose = true;
                            webViewBean.openType = 0;
                            webViewBean.isBottom = false;
                            GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webViewBean);
                        }


                    }
                });
            }
        }

        // Logged-in users see their company name; anyone else sees the fixed platform title.
        if (UserInfoUtil.isLogin()) {
            companyNameTv.setText(UserInfoUtil.getUserInfo().getUser().getCompanyInfo().getCompanyName());
        } else {
            companyNameTv.setText("企业环保与安全智慧管理工作平台");
        }
        // 动态修改layout
        if (initParams == null) {
            // Captured on the first call only; each later call mutates this same object and sets
            // it on the view again.
            initParams = (RelativeLayout.LayoutParams) companyNameTv.getLayoutParams();
        }
        // A wrapped name gets 18 dp side margins and a 5 dp top margin, converted to pixels for
        // the current density.
        if (companyNameTv.getLineCount() > 1) {// 文本内容大于一行
            initParams.setMargins(DensityUtil.dp2px(18.0f), DensityUtil.dp2px(5.0f), DensityUtil.dp2px(18.0f), 0);
            companyNameTv.setLayoutParams(initParams);
        } else {
            companyNameTv.setLayoutParams(initParams);
        }

        // 待办数目
        try {
            // The badge shows the to-do count only when it is a positive number. Example: "491" is
            // shown, "0" or null hides it, and "abc" throws in Integer.valueOf and is hidden by
            // the catch.
            if (homeBeanData.getWorkRemindCount() == null || Integer.valueOf(homeBeanData.getWorkRemindCount()) <= 0) {
                tv_warnNumber.setVisibility(View.INVISIBLE);
            } else {
                tv_warnNumber.setVisibility(View.VISIBLE);
                tv_warnNumber.setText(homeBeanData.getWorkRemindCount());
            }
        }catch (Exception e){
            tv_warnNumber.setVisibility(View.INVISIBLE);
        }

        // 0. 添加轮播图以及小圆点
        if (homeBeanData.getAdvertisementList() == null || homeBeanData.getAdvertisementList().size() == 0) {
        } else {
            // One dot per advertisement, with the first selected; the dots are a separate view
            // kept in step with the banner by the page listener below.
            IndicatorView indicator = new IndicatorView.Builder()
                    .setContext(getActivity())
                    .setIndicatorCount(homeBeanData.getAdvertisementList().size())
                    .setSelectPosition(0)
                    .setSelectColor(ResourcesUtil.getDrawable(R.drawable.small_circle_select))
                    .setNormalColor(ResourcesUtil.getDrawable(R.drawable.small_circle_unselect))
                    .setNormalAlpha(0.6f)
                    .builder();
            // Clearing first keeps a refresh from adding a second row of dots.
            indicatorLayout.removeAllViews();
            indicatorLayout.addView(indicator);

            // The banner receives the advertisement beans themselves as its images, and
            // GlideImageLoader casts each one back to read its icon. It plays automatically with a
            // 1500 ms delay between pages.
            banner.setBannerStyle(0);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(homeBeanData.getAdvertisementList());
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setDelayTime(1500);
            banner.setIndicatorGravity(6);// 居中
            // Only page selection is handled: it moves the highlighted dot to the position now
            // shown.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    indicator.changeIndicator(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int status) {

                }
            });
            // A tap opens the tapped ad's url in the web view, using its icon as the share
            // background; the url is passed on as it is.
            banner.setOnBannerListener(new OnBannerListener() {

                @Override
                public void OnBannerClick(int position) {

                    WebViewBean webViewBean = new WebViewBean();
                    webViewBean.title = homeBeanData.getAdvertisementList().get(position).getAdTitle();
                    webViewBean.url = homeBeanData.getAdvertisementList().get(position).getAdUrl();
                    webViewBean.shareTitle = homeBeanData.getAdvertisementList().get(position).getAdTitle();
                    webViewBean.shareContent = " ";
                    webViewBean.isShowClose = true;
                    webViewBean.openType = 0;
                    webViewBean.shareBgUrl = homeBeanData.getAdvertisementList().get(position).getAdIcon();
                    GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webViewBean);

                }
            });
            banner.start();
        }


        // 子菜单
        subMenuLayout = new LinearLayout[6];
        // The arrays let the button loop below address the six bound slots by index.
        subMenuLayout[0] = subMenuLayout0;
        subMenuLayout[1] = subMenuLayout1;
        subMenuLayout[2] = subMenuLayout2;
        subMenuLayout[3] = subMenuLayout3;
        subMenuLayout[4] = subMenuLayout4;
        subMenuLayout[5] = subMenuLayout5;

        image_sub_menu = new ImageView[6];
        image_sub_menu[0] = image_sub_menu0;
        image_sub_menu[1] = image_sub_menu1;
        image_sub_menu[2] = image_sub_menu2;
        image_sub_menu[3] = image_sub_menu3;
        image_sub_menu[4] = image_sub_menu4;
        image_sub_menu[5] = image_sub_menu5;

        num_sub_menu = new TextView[6];
        num_sub_menu[0] = num_sub_menu0;
        num_sub_menu[1] = num_sub_menu1;
        num_sub_menu[2] = num_sub_menu2;
        num_sub_menu[3] = num_sub_menu3;
        num_sub_menu[4] = num_sub_menu4;
        num_sub_menu[5] = num_sub_menu5;

        label_sub_menu = new TextView[6];
        label_sub_menu[0] = label_sub_menu0;
        label_sub_menu[1] = label_sub_menu1;
        label_sub_menu[2] = label_sub_menu2;
        label_sub_menu[3] = label_sub_menu3;
        label_sub_menu[4] = label_sub_menu4;
        label_sub_menu[5] = label_sub_menu5;

        // With no buttons the slots keep whatever the layout or an earlier call put in them.
        if (homeBeanData.getButtons() == null || homeBeanData.getButtons().size() == 0) {
        } else {
            // Only the first six buttons fit the six slots; any button past the sixth is not
            // shown.
            int length = Math.min(subMenuLayout.length, homeBeanData.getButtons().size());
            for (int i = 0; i < length; i++) {
                // 填充图标和文字
                String url = Util.fileToAndroidUrl(homeBeanData.getButtons().get(i).getIconUrl());
                // The icon path goes through Util.fileToAndroidUrl before Glide loads it, and the
                // source data is cached on disk.
                GlideApp.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(image_sub_menu[i]);

                label_sub_menu[i].setText(homeBeanData.getButtons().get(i).getName());

                // The count is shown only when the red-dot flag is set; otherwise the count view
                // is GONE.
                if (homeBeanData.getButtons().get(i).isLittleRedDot()) {
                    num_sub_menu[i].setVisibility(View.VISIBLE);
                    num_sub_menu[i].setText(homeBeanData.getButtons().get(i).getLittleRedDotCount());
                } else {
                    num_sub_menu[i].setVisibility(View.GONE);
                }

                // The tag stores the slot index so that, when tapped, the listener can look up its
                // button in homeBeanData as it is at that moment, not as it was when the listener
                // was made.
                subMenuLayout[i].setTag(i);
                subMenuLayout[i].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        // A null displayStyle makes the tap do nothing; a style matching none of
                        // the five constants shows a toast.
                        if (homeBeanData.getButtons().get(index).getDisplayStyle() == null) {

                        } else {
                            // Every style follows the same rule: a button of the document trade
                            // type opens its screen for anyone, while any other trade type needs a
                            // login and otherwise opens the login screen. Each screen gets the
                            // button's name, id, trade type and type.
                            if (homeBeanData.getButtons().get(index).getDisplayStyle().equals(Constant.HAZR_STYLE)) {
                                if (homeBeanData.getButtons().get(index).getTradeType().equals(Constant.TRADE_TYPE_DOCUMENT)) {
                                    GotoActivityUtil.gotoHAZRListActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                } else {
                                    if (UserInfoUtil.isLogin()) {
                                        GotoActivityUtil.gotoHAZRListActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                    } else {
                                        GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                                    }
                                }
                            } else if (homeBeanData.getButtons().get(index).getDisplayStyle().equals(Constant.GSXX_STYLE)) {// 公示信息
                                if (homeBeanData.getButtons().get(index).getTradeType().equals(Constant.TRADE_TYPE_DOCUMENT)) {
                                    GotoActivityUtil.gotoGSXXActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                } else {
                                    if (UserInfoUtil.isLogin()) {
                                        GotoActivityUtil.gotoGSXXActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                    } else {
                                        GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                                    }}

                            } else if (homeBeanData.getButtons().get(index).getDisplayStyle().equals(Constant.JZCM_STYLE)) {// 警钟长鸣
                                if (homeBeanData.getButtons().get(index).getTradeType().equals(Constant.TRADE_TYPE_DOCUMENT)) {
                                    GotoActivityUtil.gotoNormalListActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                } else {
                                    if (UserInfoUtil.isLogin()) {
                                        GotoActivityUtil.gotoNormalListActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                    } else {
                                        GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                                    }}

                            } else if (homeBeanData.getButtons().get(index).getDisplayStyle().equals(Constant.ZSBK_STYLE)) {// 知识百科
                                if (homeBeanData.getButtons().get(index).getTradeType().equals(Constant.TRADE_TYPE_DOCUMENT)) {
                                    GotoActivityUtil.gotoZSBKActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                } else {
                                    if (UserInfoUtil.isLogin()) {
                                        GotoActivityUtil.gotoZSBKActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                    } else {
                                        GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                                    }}

                            } else if (homeBeanData.getButtons().get(index).getDisplayStyle().equals(Constant.DAS_STYLE)) {// 档案室
                                if (homeBeanData.getButtons().get(index).getTradeType().equals(Constant.TRADE_TYPE_DOCUMENT)) {
                                    GotoActivityUtil.gotoDASActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                } else {
                                    if (UserInfoUtil.isLogin()) {
                                        GotoActivityUtil.gotoDASActivity(getActivity(),homeBeanData.getButtons().get(index).getName(),homeBeanData.getButtons().get(index).getId(),homeBeanData.getButtons().get(index).getTradeType(),homeBeanData.getButtons().get(index).getType());
                                    } else {
                                        GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                                    }}

                            }  else {
                                showToast("页面风格类型异常");
                            }
                        }
                    }
                });
            }
        }

        // The to-do entry needs a login; without one the login screen opens.
        workLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserInfoUtil.isLogin()) {
                    GotoActivityUtil.gotoWorkMindNewActivity(getActivity());
                } else {
                    GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                }
            }
        });

        // Both warning icons open the warning list with the current warning types, behind the same
        // login check.
        warn_icon_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserInfoUtil.isLogin()) {
                    GotoActivityUtil.gotoWarnListActivity(getActivity(),homeBeanData.getWarningTypeList());
                } else {
                    GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                }

            }
        });

        warn_icon_img1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserInfoUtil.isLogin()) {
                    GotoActivityUtil.gotoWarnListActivity(getActivity(),homeBeanData.getWarningTypeList());
                } else {
                    GotoActivityUtil.gotoLoginActivity(getActivity(), "", null);
                }

            }
        });


    }

    /**
     * 初始化发现
     */
    private void initDiscoveryLayout() {

        // Wraps each row of the latest page in a DiscoveryEntity. If an adapter exists the rows
        // are appended after those already shown; otherwise a vertical layout manager and a new
        // adapter holding only this page are installed, together with the tap handler.
        List<DiscoveryEntity> discoveryEntityList = new ArrayList<>();
        for (DiscoveryBean.RowsBean objectBean : rowsBeanList) {
            DiscoveryEntity discoveryEntity = new DiscoveryEntity();
            discoveryEntity.setRowsBean(objectBean);
            discoveryEntityList.add(discoveryEntity);
        }
        if(muitlAdapter != null){
            muitlAdapter.addData(discoveryEntityList);
        }else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            newsRecyclerView.setLayoutManager(layoutManager);

            muitlAdapter = new MuitlAdapter(discoveryEntityList);
            // Fires for the child views registered in convert, which registers item_layout for
            // every item type; position indexes the adapter's data.
            muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoTitle());
                    // A row with no url ignores the tap. A file type of PDF, in any letter case,
                    // opens the PDF viewer with the url and title; a null or any other type opens
                    // the web view.
                    if (((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoUrl() == null || ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoUrl().length() == 0) {
                    } else {
                        if (((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoFileType() == null || !((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoFileType().equalsIgnoreCase("PDF")) {
                            WebViewBean webViewBean = new WebViewBean();
                            // The page title is the category name, while the share text uses the
                            // row's title and excerpt; in this file isBottom is true only for feed
                            // items.
                            webViewBean.title = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getTypeInfo().getTypeName();
                            webViewBean.url = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoUrl();
                            webViewBean.shareTitle = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoTitle();
                            webViewBean.shareContent = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoExcerpt();
                            webViewBean.openType = 0;
                            webViewBean.isShowClose = true;
                            webViewBean.isBottom = true;
                            webViewBean.infoId = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoId();
                            // The first icon, if any, becomes the share background.
                            if (((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoIcons() == null || ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoIcons().size() == 0) {
                            } else {
                                webViewBean.shareBgUrl = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoIcons().get(0).getUrl();
                            }
                            // The favourite and like flags go through Boolean.valueOf; if that
                            // throws, the flag is left unset, and the counts pass through
                            // unchanged.
                            try {
                                webViewBean.infoFavorite = Boolean.valueOf(((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoFavorite());
                            }catch (Exception e){}
                            webViewBean.infoFavoriteCount = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoFavoriteCount();

                            try {
                                webViewBean.infoLike = Boolean.valueOf(((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoLike());
                            }catch (Exception e){}
                            webViewBean.infoLikeCount = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoLikeCount();
                            webViewBean.infoId = ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoId();
                            GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webViewBean);
                        } else {
                            GotoActivityUtil.gotoPDFActivity(getActivity(), ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoUrl(), ((DiscoveryEntity) adapter.getItem(position)).getRowsBean().getInfoTitle());
                        }
                    }
                }
            });
            // Set only when the adapter is created; later pages reach the view through addData.
            newsRecyclerView.setAdapter(muitlAdapter);
        }
    }

    /**
     * Switches the header between the warning look and the safe look. It needs homeBeanData with a
     * background file, because both branches can read its background url.
     */
    private void InitWarnView(boolean hasWarn) {
        if (hasWarn) {
            // Warning look: danger background, warning block shown, work list hidden, badge turned
            // into a white circle with red text, and the collapsed warning view shown first.
            warnLayout.setBackground(ResourcesUtil.getDrawable(R.mipmap.bg_danger));
            hasWarnLayout.setVisibility(View.VISIBLE);
            worklistLayout.setVisibility(View.GONE);
            tv_warnNumber.setBackground(ResourcesUtil.getDrawable(R.drawable.image_white_circle));
            tv_warnNumber.setTextColor(ResourcesUtil.getColor(R.color.red_warn));
            iv_touristVideo.setVisibility(View.GONE);

            rl_noExpendWarn.setVisibility(View.VISIBLE);
            rl_expendWarn.setVisibility(View.GONE);
            // The same background image fills both the collapsed and the expanded image view.
            String url = Util.fileToAndroidUrl(homeBeanData.getBackgroundFile().getBackgroundUrl());
            GlideApp.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(warnCenterQrcodeIv);
            GlideApp.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(warnLeftQrcodeIv);
            // The center icon only expands the view; nothing here collapses it again until the
            // next InitWarnView(true).
            warn_icon_img_center.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    rl_noExpendWarn.setVisibility(View.GONE);
                    rl_expendWarn.setVisibility(View.VISIBLE);
                }
            });

        } else {
            // Safe look: the badge becomes a red circle with white text.
            warnLayout.setBackground(ResourcesUtil.getDrawable(R.mipmap.bg_safe));
            hasWarnLayout.setVisibility(View.GONE);

            tv_warnNumber.setBackground(ResourcesUtil.getDrawable(R.drawable.image_red_circle));
            tv_warnNumber.setTextColor(ResourcesUtil.getColor(R.color.white_font));

            // Logged in: the background image and the work list are shown. Guest: a video icon
            // replaces both and opens the background url in the video web view, with sharing
            // turned off.
            if (UserInfoUtil.isLogin()) {
                String url = Util.fileToAndroidUrl(homeBeanData.getBackgroundFile().getBackgroundUrl());
                GlideApp.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(safeWarnQrcodeIv);
                safeWarnQrcodeIv.setVisibility(View.VISIBLE);
                iv_touristVideo.setVisibility(View.GONE);
                worklistLayout.setVisibility(View.VISIBLE);
            } else {
                safeWarnQrcodeIv.setVisibility(View.GONE);
                worklistLayout.setVisibility(View.GONE);
                iv_touristVideo.setVisibility(View.VISIBLE);
                iv_touristVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewBean webViewBean = new WebViewBean();
                        webViewBean.title = "企业环保与安全智慧管理工作平台";
                        webViewBean.url = homeBeanData.getBackgroundFile().getBackgroundUrl();
                        webViewBean.isShare = false;
                        GotoActivityUtil.gotoWebviewVideoActivity(getActivity(),webViewBean);
                    }
                });
            }
        }
    }

    /**
     * 防止内存泄露，退出的时候将mHandler里面的消息清空！
     */
    @Override
    public void onDestroy() {
        // Removing all callbacks and messages drops a pending "no more data" runnable before the
        // field is nulled.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 网络请求首页信息
     */
    private void PostHomeDataHttp(boolean showDialog) {
        // Fetches the home summary, passing showDialog on to HDConsumer. On success the refresh
        // header closes; a null body keeps the previous homeBeanData and screen, otherwise the new
        // data is stored and initLayout redraws everything. On failure the base handler runs
        // first, then the header closes.
        RetrofitClient.getInstance().create(BaseApi.class).getHomeData()
                .subscribeOn(Schedulers.io())//请求在新的Scheduler中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new HDConsumer<HomeBean>(getActivity(), showDialog) {
                    @Override
                    public void onSuccess(BaseResponseBean<HomeBean> baseResponse, HomeBean t) {
                        refreshLayout.finishRefresh();
                        if (t == null) {
                            return;
                        }
                        homeBeanData = t;
                        initLayout();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponse, int code, String msg) {
                        super.onFailed(baseResponse, code, msg);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 网络请求发现列表数据
     */
    private void PostDisDataHttp(boolean showDialog) {
        // Sends the current pageNum and pageSize in a YBHMap. Example: after two load-mores the
        // request carries pageNum 3 and pageSize 10.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("pageNum", pageNum);// 页码从1开始
        map.put("pageSize", pageSize);
        RetrofitClient.getInstance().create(BaseApi.class).getDiscoveryData(map)
                .subscribeOn(Schedulers.io())//请求在新的Scheduler中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new HDConsumer<DiscoveryBean>(getActivity(), showDialog) {
                    @Override
                    public void onSuccess(BaseResponseBean<DiscoveryBean> baseResponse, DiscoveryBean t) {
                        // Both the header and the footer are closed, since this call serves the
                        // first load, pull-to-refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Stored before the null check, so a null body also clears
                        // discoveryBeanData.
                        discoveryBeanData = t;
                        if (discoveryBeanData == null) {
                            return;
                        }

                        // An empty page leaves the list as it is and keeps pageNum at its raised
                        // value.
                        if (discoveryBeanData.getRows() == null || discoveryBeanData.getRows().size() == 0) {

                        } else {
                            rowsBeanList = discoveryBeanData.getRows();
                            initDiscoveryLayout();
                        }

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponse, int code, String msg) {
                        super.onFailed(baseResponse, code, msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed load-more returns pageNum to the last page loaded, so the next
                        // try asks for the same page; for example 4 falls back to 3. Page 1 is
                        // never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * 加载网络轮播图
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * Called by the banner for each item passed to setImages; each item has to be a
         * HomeBean.AdvertisementListBean for the cast to succeed.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            String url = Util.fileToAndroidUrl(((HomeBean.AdvertisementListBean) path).getAdIcon());
            // The default banner image stands in while loading, for a null url and on error.
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.ic_banner_default)
                    .fallback(R.mipmap.ic_banner_default)
                    .error(R.mipmap.ic_banner_default).into(imageView);
        }
    }

    /**
     * Delivered on the main thread. Scans every loaded row for the changed info id and starts one
     * detail request per matching row, with that row's current position. A row whose fields are
     * null throws, and the empty catch skips it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCollectAndLikeEvent(CollectAndLikeEvent event) {
        if(muitlAdapter != null && muitlAdapter.getData() != null && muitlAdapter.getData().size() !=0){
            for (int i = 0; i < muitlAdapter.getData().size(); i++) {
                try {
                    if(muitlAdapter.getData().get(i).getRowsBean().getInfoId().equals(event.infoId)){
                        PostDocDetail(i,event.infoId);
                    }
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * 刷新发现单条的点赞
     */
    private void PostDocDetail(int index, String infoId) {
        // Fetches one row's detail at doc_url plus the info id, without a dialog, and replaces
        // that row only if it still holds the same id.
        RetrofitClient.getInstance().create(BaseApi.class).getDisDocInfoDetail(BaseApi.doc_url + infoId)
                .subscribeOn(Schedulers.io())//请求在新的Scheduler中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new HDConsumer<DiscoveryBean.RowsBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResponseBean<DiscoveryBean.RowsBean> baseResponse, DiscoveryBean.RowsBean t) {
                        try {
                            if(t == null)return;
                            if(muitlAdapter != null){
                                // The index is the position when the request was sent. If the row
                                // at that index no longer holds this info id, nothing is replaced.
                                // An out-of-range index throws, and the catch swallows it.
                                DiscoveryEntity discoveryEntity = muitlAdapter.getData().get(index);
                                if (!infoId.equals(discoveryEntity.getRowsBean().getInfoId())) return;
                                discoveryEntity.setRowsBean(t);
                                // setData swaps in the entity at index and refreshes that item.
                                // Any exception in onSuccess is swallowed, so a failed patch
                                // leaves the row as it was.
                                muitlAdapter.setData(index,discoveryEntity);
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponse, int code, String msg) {
                        super.onFailed(baseResponse, code, msg);
                    }
                });
    }

    /**
     * 网络请求风险说明
     */
    private void PostSystemHttp() {
        // Fetches the risk-description document, always with the suffix "1". An empty response and
        // a failed request both show the same "no risk description" toast; otherwise the page
        // opens in the web view.
        RetrofitClient.getInstance().create(BaseApi.class).getSystemDoc(BaseApi.system_doc_url + "1")
                .subscribeOn(Schedulers.io())//请求在新的Scheduler中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new HDConsumer<SystemDocBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponseBean<SystemDocBean> baseResponse, SystemDocBean t) {
                        if (t == null || t.getInfoUrl() == null || t.getInfoUrl().length() == 0) {
                            ToastUtil.showCustomToast(getActivity(), "暂无风险说明");
                        } else {
                            WebViewBean webViewBean = new WebViewBean();
                            // A null name leaves the title unset, while shareTitle is assigned the
                            // name even when it is null.
                            if (t.getInfoName() != null) {
                                webViewBean.title = t.getInfoName();
                            }
                            webViewBean.url = t.getInfoUrl();
                            webViewBean.shareTitle = t.getInfoName();
                            webViewBean.shareContent = " ";
                            webViewBean.openType = 0;
                            webViewBean.isShowClose = true;
                            webViewBean.isBottom = false;
                            GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webViewBean);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponse, int code, String msg) {
                        super.onFailed(baseResponse, code, msg);
                        ToastUtil.showCustomToast(getActivity(), "暂无风险说明");
                    }
                });
    }

    private void initTouristHomeTestData(){
        homeBeanData = GsonUtil.gsonToBean("{\n    \"warningTypeList\": [\n      {\n        \"warnInfoTagId\": \"1277809017928921090\",\n        \"warnTotal\": 153,\n        \"warnTagName\": \"刑事预警\",\n        \"warnDisplayTag\": false\n      },\n      {\n        \"warnInfoTagId\": \"1277809040657854465\",\n        \"warnTotal\": 198,\n        \"warnTagName\": \"停业预警\",\n        \"warnDisplayTag\": false\n      },\n      {\n        \"warnInfoTagId\": \"1277809063940435970\",\n        \"warnTotal\": 360,\n        \"warnTagName\": \"罚款预警\",\n        \"warnDisplayTag\": false\n      },\n      {\n        \"warnInfoTagId\": \"1277809091157274625\",\n        \"warnTotal\": 361,\n        \"warnTagName\": \"整改预警\",\n        \"warnDisplayTag\": false\n      },\n      {\n        \"warnInfoTagId\": \"1277809114544713730,1277809139823783938,1277809169754337281,1280669276462133249,\",\n        \"warnTotal\": 363,\n        \"warnTagName\": \"其它预警\",\n        \"warnDisplayTag\": true\n      }\n    ],\n    \"advertisementList\": [\n      {\n        \"adTitle\": \"全国低碳日视频速赏（重庆）\",\n        \"adUrl\": \"https://mp.weixin.qq.com/s/qKOXQbx2xJVxr6HpjpiH7w\",\n        \"adIcon\": \"http://files.cdn.example/null/76/2020/07/08/7bc7a2e02dc2af15f008d8da1f9271a5.png\",\n        \"updateTime\": \"2020-07-08 20:56:04\",\n        \"createTime\": \"2020-07-07 16:51:16\"\n      },\n      {\n        \"adTitle\": \"李克强在贵州铜仁大山深处走访看望受灾贫困户\",\n        \"adUrl\": \"http://www.gov.cn/premier/2020-07/06/content_5524624.htm\",\n        \"adIcon\": \"http://files.cdn.example/null/69/2020/07/07/b2fd79b0a341ee9da65fae526e333047.jpg\",\n        \"updateTime\": null,\n        \"createTime\": \"2020-07-07 19:53:03\"\n      }\n    ],\n    \"workRemindCount\": 491,\n    \"remindMsg\": [\n      {\n        \"title\": \"预警仅供参考，风险自行判定\",\n        \"url\": null\n      }\n    ],\n    \"buttons\": [\n      {\n        \"id\": \"3\",\n        \"tradeType\": \"document\",\n        \"type\": 2,\n        \"name\": \"警钟长鸣\",\n        \"iconUrl\": \"https://api.app.example/app/images/buts/jzcm.png\",\n        \"displayStyle\": \"menuInfo\",\n        \"littleRedDot\": false\n      },\n      {\n        \"id\": \"1\",\n        \"tradeType\": \"document\",\n        \"type\": 2,\n        \"name\": \"利好政策\",\n        \"iconUrl\": \"https://api.app.example/app/images/buts/lhzc.png\",\n        \"displayStyle\": \"menuInfo\",\n        \"littleRedDot\": false\n      },\n      {\n        \"id\": \"1\",\n        \"tradeType\": \"trade\",\n        \"type\": 1,\n        \"name\": \"证据库\",\n        \"iconUrl\": \"https://api.app.example/app/images/buts/trade.png\",\n        \"displayStyle\": \"menuGroupList\",\n        \"littleRedDot\": false\n      },\n      {\n        \"id\": \"1\",\n        \"tradeType\": \"dossier\",\n        \"type\": 1,\n        \"name\": \"档案室\",\n        \"iconUrl\": \"https://api.app.example/app/images/buts/dossier.png\",\n        \"displayStyle\": \"dossierGroupTagList\",\n        \"littleRedDot\": false\n      },\n      {\n        \"id\": \"2\",\n        \"tradeType\": \"publicity\",\n        \"type\": 1,\n        \"name\": \"公示信息\",\n        \"iconUrl\": \"https://api.app.example/app/images/buts/publicity.png\",\n        \"displayStyle\": \"menuHeadList\",\n        \"littleRedDot\": false\n      },\n      {\n        \"id\": \"2\",\n        \"tradeType\": \"document\",\n        \"type\": 2,\n        \"name\": \"知识百科\",\n        \"iconUrl\": \"https://api.app.example/app/images/buts/zsbk.png\",\n        \"displayStyle\": \"menuGroupTagList\",\n        \"littleRedDot\": false\n      }\n    ]\n  }",
                HomeBean.class);
        homeBeanData.setWarningTypeList(new ArrayList<>());
        homeBeanData.setWorkRemindCount("0");
        initLayout();
    }

    /**
     * Delivered on the main thread; autoRefresh runs the same onRefresh listener as a pull-down,
     * which reloads the home data and the first feed page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSetReadStatusEvent(SetReadStatusEvent event){
        refreshLayout.autoRefresh();
    }


    /**
     * 发现列表适配器
     */
    public class MuitlAdapter extends BaseMultiItemQuickAdapter<DiscoveryEntity, BaseViewHolder> {

        /**
         * Registers one layout per item type: 1 and 2 are single-image rows, and 3 is the
         * multi-image row. Each entity's item type picks its layout, and the list passed in is the
         * one later pages are appended to.
         */
        public MuitlAdapter(List<DiscoveryEntity> data) {
            super(data);
            BaseApplication.Trace("MuitlAdapter:" + data.size());
            addItemType(1, R.layout.home_news_item_one_left_layout);
            addItemType(2, R.layout.home_news_item_one_layout);
            addItemType(3, R.layout.home_news_item_many_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscoveryEntity item) {
            BaseApplication.Trace("helper.getItemViewType():" + helper.getItemViewType());
            // Types 1 and 2 share the binding below and differ only in layout; any other type
            // binds nothing and keeps the inflated defaults.
            switch (helper.getItemViewType()) {
                // 单图布局（图在左或在右）
                case 1:
                case 2:
                    // Registering item_layout makes taps reach the child click listener set in
                    // initDiscoveryLayout. The type name gets an "@" prefix, and the date is
                    // reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", keeping only the
                    // date part.
                    helper.addOnClickListener(R.id.item_layout);

                    ((TextView) helper.getView(R.id.item_title)).setText(Util.ToDBC(item.getRowsBean().getInfoTitle()));
                    ((TextView) helper.getView(R.id.item_typename)).setText("@" + item.getRowsBean().getTypeInfo().getTypeName());
                    ((TextView) helper.getView(R.id.item_date)).setText(TimeUtil.formatDate(item.getRowsBean().getInfoDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

                    // Only the first icon is used. Without icons, the view shows the default image.
                    ImageView imageView = helper.getView(R.id.item_Image);
                    if (item.getRowsBean().getInfoIcons() == null || item.getRowsBean().getInfoIcons().size() == 0) {
                        // Clearing first cancels any load still pending on a recycled view, so
                        // that load cannot replace the default image afterwards.
                        GlideApp.with(getActivity()).clear(imageView);
                        imageView.setImageResource(R.mipmap.ic_small_default);
                    } else {
                        // The load is center-cropped and shows the small default while loading,
                        // for a null url and on error.
                        String url = Util.fileToAndroidUrl(item.getRowsBean().getInfoIcons().get(0).getUrl());
                        GlideApp.with(getActivity())
                                .load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.mipmap.ic_small_default)
                                .fallback(R.mipmap.ic_small_default)
                                .error(R.mipmap.ic_small_default)
                                .centerCrop().into(imageView);
                    }
                    break;
                // 多图布局
                case 3:
                    helper.addOnClickListener(R.id.item_layout);
                    ((TextView) helper.getView(R.id.item_title)).setText(Util.ToDBC(item.getRowsBean().getInfoTitle()));
                    ((TextView) helper.getView(R.id.item_typename)).setText("@" + item.getRowsBean().getTypeInfo().getTypeName());
                    ((TextView) helper.getView(R.id.item_date)).setText(TimeUtil.formatDate(item.getRowsBean().getInfoDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

                    // Image view i pairs with wrapper layout i; the wrapper's visibility decides
                    // whether the slot shows at all.
                    ImageView[] imageViews1 = new ImageView[3];
                    imageViews1[0] = helper.getView(R.id.item_Image0);
                    imageViews1[1] = helper.getView(R.id.item_Image1);
                    imageViews1[2] = helper.getView(R.id.item_Image2);

                    LinearLayout[] linearLayouts1 = new LinearLayout[3];
                    linearLayouts1[0] = helper.getView(R.id.item_Image_layout0);
                    linearLayouts1[1] = helper.getView(R.id.item_Image_layout1);
                    linearLayouts1[2] = helper.getView(R.id.item_Image_layout2);

                    // All three slots are hidden first, then the first min(3, icon count) are
                    // shown. A null or empty icon list leaves all three hidden.
                    for (int i = 0; i < linearLayouts1.length; i++) {
                        linearLayouts1[i].setVisibility(View.GONE);
                    }
                    if (item.getRowsBean().getInfoIcons() == null) {
                    } else {
                        // Example: four icons show three slots, one icon shows only the first
                        // slot, and an empty list shows none.
                        int length = Math.min(imageViews1.length, item.getRowsBean().getInfoIcons().size());
                        for (int i = 0; i < length; i++) {
                            linearLayouts1[i].setVisibility(View.VISIBLE);
                            String url = Util.fileToAndroidUrl(item.getRowsBean().getInfoIcons().get(i).getUrl());
                            GlideApp.with(getActivity())
                                    .load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(R.mipmap.ic_small_default)
                                    .fallback(R.mipmap.ic_small_default)
                                    .error(R.mipmap.ic_small_default)
                                    .centerCrop().into(imageViews1[i]);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
