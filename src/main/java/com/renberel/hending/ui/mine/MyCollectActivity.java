/*
 * Shows the user's collected items in a pull-to-refresh list loaded from the server, and lets each
 * row either open the item's detail or cancel the collection. Each refresh empties and drops the
 * adapter; PostNormalListHttp then fetches the list, and initListLayout wraps every
 * CollectPageBean in a CollectPageEntity and builds a new MuitlAdapter. A tap on a row posts
 * PostDocDetailHttp, which opens a PDF screen or a web view screen. A tap on delete posts
 * PostCancelScHttp, whose success starts another refresh, as does any CollectAndLikeEvent
 * received. The fields muitlAdapter and collectPageBeans are shared by the refresh listener and
 * the network callbacks, and all of these run on the main thread.
 */
package com.renberel.hending.ui.mine;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseFailedView;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.CollectPageBean;
import com.renberel.hending.bean.CollectPageEntity;
import com.renberel.hending.bean.NormalListBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.CollectAndLikeEvent;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectActivity extends BaseActivity {
    /**
     * Created with the activity, so it posts to the main looper; the row click handlers queue
     * their requests through it, and onDestroy clears and nulls it.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bfv)
    BaseFailedView bfv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last list returned by the server; initListLayout expects it to be non-null, so a null
     * response is handled before that call.
     */
    private List<CollectPageBean> collectPageBeans;
    /**
     * Stays null until the first successful load and is set back to null on every refresh, which
     * makes the next load build a new adapter instead of appending rows.
     */
    private MuitlAdapter muitlAdapter;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_sc_layout);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // On API 19 and above the spacer is given exactly the status bar's height; the cast
        // requires statusLayout's parent to be a LinearLayout, or it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = statusbarHeight;
            statusLayout.setLayoutParams(layoutParams);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the old rows and nulling the adapter is what keeps a refresh from
                // adding the server list on top of the rows already shown.
                if (muitlAdapter != null) {
                    List<CollectPageEntity> entities = new ArrayList<>();
                    muitlAdapter.setNewData(entities);
                    muitlAdapter = null;
                }

                PostNormalListHttp(false);

            }
        });
        // Starting the refresh animation calls onRefresh, and that call performs the first load of
        // the list.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCollectAndLikeEvent(CollectAndLikeEvent collectAndLikeEvent) {

        refreshLayout.autoRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any detail or cancel request still queued by a click so it does not run after
        // the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Maps item view types 1 and 2 to single-image layouts and type 3 to a three-image layout; the
     * type number for each row comes from its CollectPageEntity.
     */
    public class MuitlAdapter extends BaseMultiItemQuickAdapter<CollectPageEntity, BaseViewHolder> {
        public MuitlAdapter(List<CollectPageEntity> data) {
            super(data);
            // data must be non-null here, because size() is called on it.
            BaseApplication.Trace("MuitlAdapter:" + data.size());
            addItemType(1, R.layout.item_collect_left_one);
            addItemType(2, R.layout.item_collect_one);
            addItemType(3, R.layout.item_collect_many);

        }

        @Override
        protected void convert(BaseViewHolder helper, final CollectPageEntity item) {
            BaseApplication.Trace("helper.getItemViewType():" + helper.getItemViewType());
            // Types 1 and 2 bind the same views and differ only in layout, while type 3 fills up
            // to three image slots.
            switch (helper.getItemViewType()) {
                case 1:
                case 2:
                    // Clicks on these two child views go to the OnItemChildClickListener set in
                    // initListLayout, with the row position.
                    helper.addOnClickListener(R.id.item_layout);
                    helper.addOnClickListener(R.id.delete);
                    ((TextView) helper.getView(R.id.item_title)).setText(Util.ToDBC(item.getCollectPageBean().getInfoTitle()));
                    TextView item_typename = helper.getView(R.id.item_typename);
                    // If getTypeInfo() returns null, the resulting exception is caught and the
                    // label is left empty instead of showing "@" followed by a missing name.
                    try {
                        item_typename.setText("@" + item.getCollectPageBean().getTypeInfo().getTypeName());
                    } catch (Exception e) {
                        item_typename.setText("");
                    }

                    ((TextView) helper.getView(R.id.item_date)).setText(TimeUtil.formatDate(item.getCollectPageBean().getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    ImageView item_image = helper.getView(R.id.item_Image);
                    // Only the first icon is shown; with a null or empty icon list the default
                    // picture is used.
                    if (item.getCollectPageBean().getInfoIcons() != null && item.getCollectPageBean().getInfoIcons().size() != 0) {
                        GlideApp.with(MyCollectActivity.this)
                                .load(Util.fileToAndroidUrl(item.getCollectPageBean().getInfoIcons().get(0).getUrl())) //图片地址
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.mipmap.ic_small_default)
                                .fallback(R.mipmap.ic_small_default)
                                .error(R.mipmap.ic_small_default)
                                .centerCrop()
                                .into(item_image);
                    } else {
                        // Cancels any Glide load still bound to this recycled view, so a late
                        // result cannot replace the default picture set on the next line.
                        GlideApp.with(MyCollectActivity.this).clear(item_image);
                        item_image.setImageResource(R.mipmap.ic_small_default);
                    }
                    break;
                case 3:
                    helper.addOnClickListener(R.id.item_layout);
                    helper.addOnClickListener(R.id.delete);
                    ((TextView) helper.getView(R.id.item_title)).setText(Util.ToDBC(item.getCollectPageBean().getInfoTitle()));

                    TextView item_typename1 = helper.getView(R.id.item_typename);
                    try {
                        item_typename1.setText("@" + item.getCollectPageBean().getTypeInfo().getTypeName());
                    } catch (Exception e) {
                        item_typename1.setText("");
                    }
                    ((TextView) helper.getView(R.id.item_date)).setText(TimeUtil.formatDate(item.getCollectPageBean().getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    ImageView item_Image0 = helper.getView(R.id.item_Image0);
                    ImageView item_Image1 = helper.getView(R.id.item_Image1);
                    ImageView item_Image2 = helper.getView(R.id.item_Image2);

                    ImageView[] imageViews = {item_Image0, item_Image1, item_Image2};

                    LinearLayout item_Image_layout0 = helper.getView(R.id.item_Image_layout0);
                    LinearLayout item_Image_layout1 = helper.getView(R.id.item_Image_layout1);
                    LinearLayout item_Image_layout2 = helper.getView(R.id.item_Image_layout2);

                    LinearLayout[] layouts = {item_Image_layout0, item_Image_layout1, item_Image_layout2};

                    //先全部影藏
                    for (int i = 0; i < layouts.length; i++) {
                        // Hide every slot first so a reused row does not keep slots from an
                        // item with more icons, or from any item when the icon list is null.
                        layouts[i].setVisibility(View.GONE);
                    }
                    // With a null icon list all three slots stay hidden.
                    if (item.getCollectPageBean().getInfoIcons() != null) {
                        // Caps the slots at three, so five icons fill slots 0 to 2, while two
                        // icons show slots 0 and 1 and leave slot 2 hidden.
                        int size = Math.min(imageViews.length, item.getCollectPageBean().getInfoIcons().size());
                        for (int i = 0; i < size; i++) {
                            layouts[i].setVisibility(View.VISIBLE);
                            GlideApp.with(MyCollectActivity.this).load(Util.fileToAndroidUrl(item.getCollectPageBean().getInfoIcons().get(i).getUrl())
                            )
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(R.mipmap.ic_small_default)
                                    .fallback(R.mipmap.ic_small_default)
                                    .error(R.mipmap.ic_small_default)
                                    .centerCrop()
                                    .into(imageViews[i]);
                        }

                    }
                    break;

            }

        }
    }

    /**
     * Precondition: collectPageBeans is non-null. An empty list hides the RecyclerView and shows
     * the failed view, but an adapter is still built with no rows.
     */
    private void initListLayout() {
        if (collectPageBeans.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            bfv.show();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            bfv.hide();
        }
        List<CollectPageEntity> collectPageEntities = new ArrayList<>();
        for (CollectPageBean collectPageBean : collectPageBeans) {
            CollectPageEntity collectPageEntity = new CollectPageEntity();
            collectPageEntity.setCollectPageBean(collectPageBean);
            collectPageEntities.add(collectPageEntity);
        }
        // An existing adapter gets the new rows appended; after onRefresh has nulled it, a new
        // adapter and layout manager are set up instead.
        if (muitlAdapter != null) {
            muitlAdapter.addData(collectPageEntities);
        } else {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            muitlAdapter = new MuitlAdapter(collectPageEntities);
            muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_layout:
                            BaseApplication.Trace("第" + position + "个被点击，标题为" + ((CollectPageEntity) adapter.getItem(position)).getCollectPageBean().getInfoTitle());
                            // The item is looked up by position inside the posted runnable, so the
                            // lookup happens when the runnable runs, not at click time.
                            mHandler.post(() -> PostDocDetailHttp(((CollectPageEntity) adapter.getItem(position)).getCollectPageBean().getInfoId()));

                            break;
                        case R.id.delete:
                            ToastUtil.showCustomToast(MyCollectActivity.this, "第" + position + "个被点击删除");
                            // The toast only reports the clicked position; whether the cancel
                            // worked is reported by PostCancelScHttp's own toasts.
                            mHandler.post(() -> PostCancelScHttp(((CollectPageEntity) adapter.getItem(position)).getCollectPageBean().getInfoId()));
                            break;

                    }

                }
            });
            recyclerView.setAdapter(muitlAdapter);

        }
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread, where both
     * success and failure stop the refresh and load-more animations.
     */
    private void PostNormalListHttp(boolean showDialog) {
        RetrofitClient.getInstance().create(BaseApi.class).getCollectData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<CollectPageBean>>(this, showDialog) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<CollectPageBean>> baseResponse, List<CollectPageBean> s1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        collectPageBeans = s1;
                        // A null body hides the list and shows the failed view without building an
                        // adapter, so muitlAdapter stays null until the next successful load.
                        if (collectPageBeans == null) {
                            recyclerView.setVisibility(View.GONE);
                            bfv.show();
                            return;
                        }
                        initListLayout();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failed, int code, String cause) {
                        super.onFailed(failed, code, cause);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });


    }

    private void PostCancelScHttp(String id) {
        YBHMap<String, Object> params = new YBHMap<>();
        // The single id is sent under the key "ids".
        params.put("ids", id);
        RetrofitClient.getInstance().create(BaseApi.class).CancelScHandle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> baseResponse, Object s1) {
                        ToastUtil.showCustomToast(MyCollectActivity.this, "删除成功");
                        // After a successful cancel the whole list is reloaded from the server
                        // instead of the row being removed locally.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failed, int code, String cause) {
                        super.onFailed(failed, code, cause);
                        ToastUtil.showCustomToast(MyCollectActivity.this, "删除失败");

                    }
                });
    }

    private void PostDocDetailHttp(String id) {
        // The request path is BaseApi.doc_url followed directly by the id.
        RetrofitClient.getInstance().create(BaseApi.class).getDocInfoDetail(BaseApi.doc_url + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<NormalListBean.RowsBean>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<NormalListBean.RowsBean> baseResponse, NormalListBean.RowsBean s1) {
                        if (s1 != null) {
                            // equalsIgnoreCase makes "pdf" or "Pdf" also open the PDF screen; a
                            // null file type opens the web view.
                            if (s1.getInfoFileType() != null && s1.getInfoFileType().equalsIgnoreCase("PDF")) {
                                GotoActivityUtil.gotoPDFActivity(MyCollectActivity.this, s1.getInfoUrl(), s1.getInfoTitle());
                            } else {
                                WebViewBean bean = new WebViewBean();
                                // The page title is the type name, or empty when the item has no
                                // type info.
                                bean.title = s1.getTypeInfo() != null ? s1.getTypeInfo().getTypeName() : "";
                                bean.url = s1.getInfoUrl();
                                // 分享的title
                                bean.shareTitle = s1.getInfoTitle();
                                //分享的内容
                                bean.shareContent = s1.getInfoExcerpt();
                                bean.openType = 0;
                                bean.isShowClose = true;
                                bean.isBottom = true;
                                // If the conversion throws, infoFavorite keeps the value
                                // WebViewBean starts with; the same holds for infoLike below.
                                try {
                                    bean.infoFavorite = Boolean.valueOf(s1.getInfoFavorite());
                                } catch (Exception e) {
                                }
                                bean.infoFavoriteCount = s1.getInfoFavoriteCount();
                                try {
                                    bean.infoLike = Boolean.valueOf(s1.getInfoLike());
                                } catch (Exception e) {
                                }
                                bean.infoLikeCount = s1.getInfoLikeCount();
                                bean.infoId = s1.getInfoId();
                                //图标
                                if (s1.getInfoIcons() != null && s1.getInfoIcons().size() != 0) {
                                    bean.shareBgUrl = s1.getInfoIcons().get(0).getUrl();
                                }

                                GotoActivityUtil.gotoRobotWebViewActivity(MyCollectActivity.this, bean);
                            }

                        } else {
                            // A successful response with a null body shows this toast instead of
                            // opening anything.
                            showToast("查看详情为空");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failed, int code, String cause) {
                        super.onFailed(failed, code, cause);
                        showToast("查看详情失败");

                    }
                });


    }


}
