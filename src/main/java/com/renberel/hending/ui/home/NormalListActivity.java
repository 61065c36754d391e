/*
 * Shows a paged, pull-to-refresh list of entries for one info type id passed in the launching
 * intent, and opens a tapped entry as a PDF preview or a web page. PostNormalListHttp fetches a
 * page on the IO scheduler and delivers it on the main thread. There initListLayout wraps the rows
 * into NormalListEntity objects and either appends them to the existing MuitlAdapter or builds a
 * new one. Refresh, load-more and the response handlers share pageNum, muitlAdapter and
 * normalListBeanData: refresh nulls the adapter and resets pageNum to 1 before requesting,
 * load-more increments pageNum, and a failed request steps it back. Tapping a row may mark it
 * read, which triggers a refresh, and a delivered CollectAndLikeEvent refetches the details of
 * each matching row.
 */
package com.renberel.hending.ui.home;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseFailedView;
import com.renberel.hending.bean.BannerBean;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.NormalListBean;
import com.renberel.hending.bean.NormalListEntity;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.CollectAndLikeEvent;
import com.renberel.hending.eventbus.SetReadStatusEvent;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 简单的列表
 * */
public class NormalListActivity extends BaseActivity {
    /**
     * Main-thread handler for the delayed no-more-data toast and for the refresh after a read
     * mark; onDestroy clears its queue and nulls it, and PostReadRedDotHttp checks for that null.
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bfv)
    BaseFailedView bfv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.img_explore)
    ImageView img_explore;

    /**
     * Info type id from the ID extra; it is sent as infoTypeId with every page request and passed
     * on to the explore screen.
     */
    private String id;
    /**
     * type and tradeType are read only to decide whether initView issues the first request.
     */
    private String type;
    private String tradeType;
    private String title;

    /**
     * 1-based index of the last page requested; load-more raises it before the request and a
     * failed request lowers it again, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Latest response body, kept so load-more can compare pageNum * pageSize against its total; it
     * is overwritten even when the response data is null.
     */
    private NormalListBean normalListBeanData;
    /**
     * Rows of the most recent page only, not the whole list; initListLayout reads it right after
     * it is set.
     */
    private List<NormalListBean.RowsBean> rowsBeans;

    /**
     * Null until the first non-empty page arrives, and null again after a pull-to-refresh; in both
     * cases initListLayout builds a fresh adapter instead of appending.
     */
    private MuitlAdapter muitlAdapter;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_normal_list);
        needHeader(false);
        needViewBar(false);

        // Any extra may be missing and leave its field null; initView checks the three request
        // extras before fetching.
        id = getIntent().getStringExtra("ID");
        tradeType = getIntent().getStringExtra("TRADETYPE");
        type = getIntent().getStringExtra("TYPE");
        title = getIntent().getStringExtra("TITLE");

        // Cleared first so that a missing TITLE extra shows an empty header rather than the
        // layout's text.
        tv_title.setText("");
        if (null != title)
            tv_title.setText(title);
    }

    @Override
    public void initView() {
        super.initView();

        // On KITKAT and later the statusLayout spacer is given exactly the status bar's height;
        // the cast assumes its parent is a LinearLayout.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            linearParams.height = statusbarHeight;
            statusLayout.setLayoutParams(linearParams);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 只有ID、TRADETYPE、TYPE都有值时才请求列表
        if (null != id && id.length() != 0
                && null != tradeType && tradeType.length() != 0
                && null != type && type.length() != 0) {
            // When any of the three extras is empty no request is made here, though a later
            // pull-to-refresh still requests with whatever id holds.
            PostNormalListHttp(true);
        }

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Dropping the adapter makes the next successful response build a new one, so page
                // 1 replaces the old rows instead of being appended to them.
                muitlAdapter = null;
                pageNum = 1;
                PostNormalListHttp(false);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                try {
                    // Stops when the pages already requested cover the total. With pageSize 10 and
                    // total 25, pageNum 3 gives 30 >= 25, so no request is made and the toast and
                    // spinner stop after one second. With total 35, pageNum becomes 4 and that
                    // page is requested. While normalListBeanData is null the next page is always
                    // requested.
                    if (normalListBeanData != null && pageNum * pageSize >= Integer.valueOf(normalListBeanData.getTotal())) {
                        mHandler.postDelayed(() -> {
                            showToast("没有更多数据");
                            refreshlayout.finishLoadMore();
                        }, 1000);
                    } else {
                        pageNum++;
                        PostNormalListHttp(false);
                    }
                } catch (Exception e) {
                    // Any exception while reading the total only ends the spinner; pageNum is left
                    // unchanged.
                    BaseApplication.Trace("发现上来加载解析total总数的时候出现异常");
                    refreshlayout.finishLoadMore();
                }
            }
        });

        img_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explore screen for the same info type id, with 0 and an empty string
                // as its other arguments.
                GotoActivityUtil.gotoExploreActivity(NormalListActivity.this, id, 0, "");
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending delayed toast or queued refresh so they cannot run against a
            // destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }


    }

    /**
     * Banner image loader that expects each path object to be a BannerBean and loads its image URL
     * through Glide with data-only disk caching; any other path type fails the cast.
     */
    public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            GlideApp.with(context).load(Util.fileToAndroidUrl(((BannerBean) path).getImgUrl())).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);

        }
    }

    /*初始化列表布局*/
    private void initListLayout() {
        // An earlier empty result on page 1 hid the list behind the failed view; a non-empty page
        // brings the list back.
        if (bfv.isShowing()) {
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }

        List<NormalListEntity> rowsBeanlists = new ArrayList<>();
        for (NormalListBean.RowsBean rowsBean : rowsBeans) {
            NormalListEntity homePage = new NormalListEntity();
            homePage.setRowsBean(rowsBean);
            rowsBeanlists.add(homePage);
        }
        // An existing adapter means this is a load-more page, so its rows are appended; otherwise
        // this is the first page, or the first one after a refresh.
        if (muitlAdapter != null) {
            muitlAdapter.addData(rowsBeanlists);
        } else {
            LinearLayoutManager layout = new LinearLayoutManager(this);
            layout.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layout);

            muitlAdapter = new MuitlAdapter(rowsBeanlists);
            // Fires for clicks on each row's item_layout, the only child registered in convert. A
            // row with the red dot is first reported as read. After that, a row without a URL does
            // nothing, a PDF file type in any letter case opens the PDF preview, and any other row
            // opens the web view with share, favorite and like data.
            muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoTitle());

                    if (((NormalListEntity) adapter.getItem(position)).getRowsBean().isLittleRedDot()) {
                        PostReadRedDotHttp((NormalListEntity) adapter.getItem(position));
                    }

                    if (((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl() == null || ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl().length() == 0) {
                        return;
                    }

                    if (null != ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFileType() && ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFileType().equalsIgnoreCase("PDF")) {   //文件类型是PDF时打开PDF页面预览文档
                        GotoActivityUtil.gotoPDFActivity(NormalListActivity.this, ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl(), ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoTitle());
                        return;
                    }
                    WebViewBean webViewbean = new WebViewBean();
                    webViewbean.title = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getTypeInfo().getTypeName();
                    webViewbean.url = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl();
                    webViewbean.shareTitle = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoTitle();
                    webViewbean.shareContent = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoExcerpt();

                    webViewbean.openType = 0;
                    webViewbean.isShowClose = true;
                    webViewbean.infoId = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoId();

                    webViewbean.isBottom = true;
                    try {
                        // A failure while converting leaves the bean's default favorite flag; the
                        // like flag below is handled the same way.
                        webViewbean.infoFavorite = Boolean.valueOf(((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFavorite());
                    } catch (Exception e) {
                    }
                    webViewbean.infoFavoriteCount = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFavoriteCount();
                    try {
                        webViewbean.infoLike = Boolean.valueOf(((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoLike());
                    } catch (Exception e) {
                    }
                    webViewbean.infoLikeCount = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoLikeCount();
                    if (((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoIcons() != null && ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoIcons().size() != 0) {
                        // The first icon, when there is one, becomes the share background image.
                        webViewbean.shareBgUrl = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoIcons().get(0).getUrl();
                    }

                    GotoActivityUtil.gotoRobotWebViewActivity(NormalListActivity.this, webViewbean);


                }
            });

            recyclerView.setAdapter(muitlAdapter);
        }

    }

    /**
     * Maps item types 1 and 2 to single-image layouts and type 3 to a three-image layout; the base
     * adapter reads the type from each NormalListEntity, and convert's switch binds only these
     * three types.
     */
    public class MuitlAdapter extends BaseMultiItemQuickAdapter<NormalListEntity, BaseViewHolder> {
        public MuitlAdapter(List<NormalListEntity> data) {
            super(data);
            BaseApplication.Trace("MuitlAdapter:" + data.size());
            addItemType(1, R.layout.home_news_item_one_left_layout);
            addItemType(2, R.layout.home_news_item_one_layout);
            addItemType(3, R.layout.home_news_item_many_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, NormalListEntity item) {
            BaseApplication.Trace("helper.getItemViewType():" + helper.getItemViewType());
            switch (helper.getItemViewType()) {
                case 1:
                case 2:
                    //只让item_layout响应子控件点击
                    helper.addOnClickListener(R.id.item_layout);

                    ((TextView) helper.getView(R.id.item_title)).setText(Util.ToDBC(item.getRowsBean().getInfoTitle()));
                    ((TextView) helper.getView(R.id.item_typename)).setText("@" + item.getRowsBean().getTypeInfo().getTypeName());
                    ((TextView) helper.getView(R.id.item_date)).setText(TimeUtil.formatDate(item.getRowsBean().getInfoDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    // Rows are recycled, so any pending Glide load into this view is cleared and
                    // the default image set before the row's first icon, if any, is loaded;
                    // without this a row with no icons would show a previous row's picture.
                    ImageView imageView = helper.getView(R.id.item_Image);
                    GlideApp.with(NormalListActivity.this).clear(imageView);
                    imageView.setImageResource(R.mipmap.ic_small_default);

                    if (item.getRowsBean().getInfoIcons() != null) {
                        if (item.getRowsBean().getInfoIcons() != null && item.getRowsBean().getInfoIcons().size() != 0) {
                            GlideApp.with(NormalListActivity.this).load(Util.fileToAndroidUrl(item.getRowsBean().getInfoIcons().get(0).getUrl())).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.mipmap.ic_small_default).fallback(R.mipmap.ic_small_default).error(R.mipmap.ic_small_default).centerCrop().into(imageView);

                        }
                    }

                    TextView circle_dot = helper.getView(R.id.item_circle_dot);
                    // The red dot marks an unread row; visibility is set both ways because the
                    // view may be reused from a row in the other state.
                    if (item.getRowsBean().isLittleRedDot()) {
                        circle_dot.setVisibility(View.VISIBLE);

                    } else {
                        circle_dot.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    //只让item_layout响应子控件点击
                    helper.addOnClickListener(R.id.item_layout);

                    ((TextView) helper.getView(R.id.item_title)).setText(Util.ToDBC(item.getRowsBean().getInfoTitle()));
                    ((TextView) helper.getView(R.id.item_typename)).setText("@" + item.getRowsBean().getTypeInfo().getTypeName());
                    ((TextView) helper.getView(R.id.item_date)).setText(TimeUtil.formatDate(item.getRowsBean().getInfoDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

                    ImageView Image0 = helper.getView(R.id.item_Image0);
                    ImageView Image1 = helper.getView(R.id.item_Image1);
                    ImageView Image2 = helper.getView(R.id.item_Image2);

                    ImageView[] imageViews = {Image0, Image1, Image2};
                    LinearLayout linearLayout0 = helper.getView(R.id.item_Image_layout0);
                    LinearLayout linearLayout1 = helper.getView(R.id.item_Image_layout1);
                    LinearLayout linearLayout2 = helper.getView(R.id.item_Image_layout2);
                    LinearLayout[] linearLayouts = {linearLayout0, linearLayout1, linearLayout2};

                    // All three image slots are hidden first, then the first min(3, icon count)
                    // are shown: 5 icons fill slots 0 to 2, 2 icons fill slots 0 and 1 and leave
                    // slot 2 hidden, and a null icon list leaves all three hidden.
                    for (int i = 0; i < linearLayouts.length; i++) {
                        linearLayouts[i].setVisibility(View.GONE);
                    }
                    if (item.getRowsBean().getInfoIcons() != null) {
                        int count = 0;
                        count = Math.min(imageViews.length, item.getRowsBean().getInfoIcons().size());

                        for (int i = 0; i < count; i++) {
                            linearLayouts[i].setVisibility(View.VISIBLE);
                            GlideApp.with(NormalListActivity.this).load(Util.fileToAndroidUrl(item.getRowsBean().getInfoIcons().get(i).getUrl())).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.mipmap.ic_small_default).fallback(R.mipmap.ic_small_default).error(R.mipmap.ic_small_default).centerCrop().into(imageViews[i]);
                        }
                    }

                    TextView circle_dot0 = helper.getView(R.id.item_circle_dot);
                    if (item.getRowsBean().isLittleRedDot()) {
                        circle_dot0.setVisibility(View.VISIBLE);

                    } else {
                        circle_dot0.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * isLoading is true only for the first request from initView, while refresh and load-more pass
     * false; the params carry the current pageNum, pageSize and the info type id.
     */
    private void PostNormalListHttp(boolean isLoading) {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("infoTypeId", id);

        RetrofitClient.getInstance().create(BaseApi.class).getNormalData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HDConsumer<NormalListBean>(this, isLoading) {
            @Override
            public void onSuccess(BaseResponseBean<NormalListBean> t, NormalListBean data) {
                // The same callback serves refresh and load-more, so both indicators are stopped
                // whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                normalListBeanData = data;
                // A null or empty page shows the failed view only on page 1; on later pages the
                // list is left as it is and nothing is appended.
                if (normalListBeanData == null) {
                    if (pageNum == 1) {
                        recyclerView.setVisibility(View.GONE);
                        bfv.show();
                    }
                    return;
                }
                if (normalListBeanData.getRows() == null || normalListBeanData.getRows().size() == 0) {
                    if (pageNum == 1) {
                        recyclerView.setVisibility(View.GONE);
                        bfv.show();

                    }
                    return;
                }

                rowsBeans = normalListBeanData.getRows();
                initListLayout();

            }

            @Override
            public void onFailed(BaseResponseFailedBean t, int failedCode, String failedMessage) {
                super.onFailed(t, failedCode, failedMessage);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next load-more asks for the same page: a
                // failure on page 3 sets pageNum back to 2. After a refresh pageNum is already 1
                // and stays there.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });


    }

    /**
     * Runs on the main thread. Every row whose infoId equals the event's id gets its own detail
     * request, and an exception on one row, such as a null infoId, only skips that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCollectAndLikeEvent(CollectAndLikeEvent collectAndLikeEvent) {
        if (muitlAdapter == null || muitlAdapter.getData() == null || muitlAdapter.getData().size() == 0) {
            return;
        }

        for (int i = 0; i < muitlAdapter.getData().size(); i++) {
            try {
                if (muitlAdapter.getData().get(i).getRowsBean().getInfoId().equals(collectAndLikeEvent.infoId)) {
                    PostDocDetail(i, collectAndLikeEvent.infoId);
                }
            } catch (Exception e) {
                continue;
            }
        }

    }

    /**
     * Refetches one row's details and replaces that row in place; the captured position may be
     * stale by the time the response arrives.
     */
    private void PostDocDetail(int position, String infoId) {
        RetrofitClient.getInstance().create(BaseApi.class).getDocInfoDetail(BaseApi.doc_url + infoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HDConsumer<NormalListBean.RowsBean>(this, false) {
            @Override
            public void onSuccess(BaseResponseBean<NormalListBean.RowsBean> t, NormalListBean.RowsBean data) {

                try {
                    // The list may have been refreshed or extended while the request ran, so the
                    // row is replaced only if the position still holds the same infoId; an
                    // out-of-range position ends in the empty catch.
                    if (data == null || muitlAdapter == null) {
                        return;
                    }
                    NormalListEntity entity = muitlAdapter.getData().get(position);
                    if (!infoId.equals(entity.getRowsBean().getInfoId())) {
                        return;
                    }
                    entity.setRowsBean(data);
                    // setData swaps the entity at that position so its row is bound again with the
                    // new data.
                    muitlAdapter.setData(position, entity);
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailed(BaseResponseFailedBean t, int failedCode, String failedMessage) {
                super.onFailed(t, failedCode, failedMessage);
            }
        });


    }


    /**
     * Reports the row as read with readType document. On success it posts SetReadStatusEvent and,
     * while the activity is alive, refreshes the list from page 1 so the dot disappears.
     */
    private void PostReadRedDotHttp(NormalListEntity item) {
        YBHMap<String, Object> itemParams = new YBHMap<>();
        itemParams.put("infoId", item.getRowsBean().getInfoId());
        itemParams.put("readType", "document");
        RetrofitClient.getInstance().create(BaseApi.class).setHomeReadStatus(itemParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HDConsumer<Object>(this) {
            @Override
            public void onSuccess(BaseResponseBean<Object> t, Object data) {
                BaseApplication.Trace("发送读取状态成功");

                // A null handler means onDestroy already ran, so only the event is posted and no
                // refresh is started.
                if (mHandler == null) {
                    EventBus.getDefault().post(new SetReadStatusEvent());
                    return;
                }
                mHandler.post(() -> {
                    SetReadStatusEvent setReadStatusEvent = new SetReadStatusEvent();
                    EventBus.getDefault().post(setReadStatusEvent);
                    refreshLayout.autoRefresh();
                });

            }

            @Override
            public void onFailed(BaseResponseFailedBean t, int failedCode, String failedMessage) {
                super.onFailed(t, failedCode, failedMessage);
                BaseApplication.Trace("发送读取状态失败");


            }
        });


    }

}
