/*
 * Lists the files of the work item whose id arrives as the WORKID extra, and opens a viewer for
 * the tapped file. Pulling down, and the automatic refresh at start, empties the current list,
 * drops the adapter and calls PostDataHttp. PostDataHttp fetches the list from
 * BaseApi.dossier_doc_url plus workId. A non-empty answer goes to UpdateListDataView, which builds
 * MyAdapter and its click handler; MyAdapter fills each row with name, code, location and time. A
 * tap chooses the viewer from fileType: image, pdf or video, with a toast for anything else.
 */
package com.renberel.hending.ui.home;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.renberel.hending.base.BaseFailedView;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.DossierFileBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料文件列表
 */
public class DasFileListActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.img_explore)
    ImageView img_explore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bfv)
    BaseFailedView bfv;

    /**
     * Appended to BaseApi.dossier_doc_url to form the request path; if WORKID was not passed it is
     * null, and string concatenation puts the text null into the path.
     */
    private String workId;
    private String title;
    private MyAdapter adapter;

    private Handler mHandler = new Handler();

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_normal_list);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {

        super.initView();

        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= 19) {// 4.4及以上版本
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            mParams.height = statusbarHeight;
            statusLayout.setLayoutParams(mParams);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read before autoRefresh below, so the first request already has workId and the title is
        // already set.
        workId = getIntent().getStringExtra("WORKID");
        title = getIntent().getStringExtra("TITLE");
        if (title != null) {
            tv_title.setText(title);
            tv_title.setSelected(true);
        }

        //  					隐藏“搜索”图标
        img_explore.setVisibility(View.GONE);

        // 下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(DasFileListActivity.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the old adapter's data clears the screen at once, and nulling the field
                // makes UpdateListDataView build a new adapter and click listener on the next
                // success. If the request then fails, the RecyclerView keeps the emptied old
                // adapter and shows no rows.
                if (adapter != null) {
                    List<DossierFileBean> files = new ArrayList<DossierFileBean>();
                    adapter.setNewData(files);
                    adapter = null;
                }
                PostDataHttp(false);
            }
        });

        // 自动刷新
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 更新适配器列表数据 普通列表
    private void UpdateListDataView(List<DossierFileBean> files) {

        //				隐藏失败视图
        if (bfv.isShowing()) {
            // Brings the list back when bfv was showing from an earlier empty result.
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Requests start from the refresh listener, which nulls adapter, so a successful load
        // normally takes the else branch; setNewData only replaces the rows of an adapter that is
        // still set.
        if (adapter != null) {
            adapter.setNewData(files);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // 垂直
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new MyAdapter(R.layout.item_file, files);
            // Child clicks fire only for views registered with addOnClickListener in convert, here
            // item_layout, so a tap anywhere in that layout lands here with the row position.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A file with no fileType is ignored without any message.
                    if (((DossierFileBean) adapter.getItem(position)).getFileType() != null) {

                        if (((DossierFileBean) adapter.getItem(position)).getFileType().equals("image")) {
                            // Image URLs pass through Util.fileToAndroidUrl before reaching the
                            // image viewer, while PDF and video URLs are handed on as received.
                            String address = Util.fileToAndroidUrl(((DossierFileBean) adapter.getItem(position)).getUrl());
                            String name = ((DossierFileBean) adapter.getItem(position)).getFileName();
                            GotoActivityUtil.gotoImageActivity(DasFileListActivity.this, address, name);
                        } else if (((DossierFileBean) adapter.getItem(position)).getFileType().equals("pdf")) {
                            String address = ((DossierFileBean) adapter.getItem(position)).getUrl();
                            GotoActivityUtil.gotoPDFActivity(DasFileListActivity.this, address, ((DossierFileBean) adapter.getItem(position)).getFileName());
                        } else if (((DossierFileBean) adapter.getItem(position)).getFileType().equals("video")) {
                            String url = ((DossierFileBean) adapter.getItem(position)).getUrl();
                            // A video with a null or empty URL only shows a toast, and no viewer
                            // is opened.
                            if (url == null || url.equals("") || url.length() == 0) {
                                ToastUtil.showCustomToast(DasFileListActivity.this, "视频地址为空");
                                return;
                            }
                            GotoActivityUtil.gotoVideoActivity(DasFileListActivity.this, url, ((DossierFileBean) adapter.getItem(position)).getFileName());
                        } else {
                            // Any other non-null type falls through to this toast, including a
                            // different letter case such as PDF, since equals is case-sensitive.
                            ToastUtil.showCustomToast(DasFileListActivity.this, "文件类型非法,无法展示");
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);

        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }



    /**
     * Fetches the file list for workId, passing isReLogin straight to HDConsumer. The network call
     * runs on Schedulers.io and the callbacks run on the main thread.
     */
    private void PostDataHttp(boolean isReLogin) {

        RetrofitClient.getInstance().create(BaseApi.class)
                .getDFileListData(BaseApi.dossier_doc_url + workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<DossierFileBean>>(this, isReLogin) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<DossierFileBean>> instance, List<DossierFileBean> resultLists) {

                        //  		停止圈圈
                        refreshLayout.finishRefresh();

                        // Null and empty results are treated alike: a toast, the list hidden and
                        // bfv made visible.
                        if (resultLists == null || resultLists.size() == 0) {
                            showToast("没有列表数据");
                            recyclerView.setVisibility(View.GONE);
                            bfv.setVisibility(View.VISIBLE);
                            return;
                        }
                        // 更新界面
                        UpdateListDataView(resultLists);
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int errorType, String message) {
                        // After the base failure handling only the refresh animation stops; the
                        // list stays as the refresh listener left it.
                        super.onFailed(bean, errorType, message);
                        //  停止圈圈
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Binds DossierFileBean items to rows inflated from the layout id given to the constructor.
     */
    public class MyAdapter extends BaseQuickAdapter<DossierFileBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<DossierFileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DossierFileBean item) {
            // Registering item_layout is what routes row taps to the OnItemChildClickListener set
            // in UpdateListDataView.
            helper.addOnClickListener(R.id.item_layout);

            // If any view lookup or setText throws, the remaining fields of that row are left
            // unset.
            try {
                TextView file_title_tv = helper.getView(R.id.file_title_tv);
                file_title_tv.setText(item.getFileName());
                file_title_tv.setSelected(true);

                TextView filecode_tv = helper.getView(R.id.filecode_tv);
                // Code and location get fixed labels; a null value is printed as the text null
                // because of string concatenation.
                filecode_tv.setText("编号：" + item.getFileCode());
                filecode_tv.setSelected(true);

                TextView fileaddr_tv = helper.getView(R.id.fileaddr_tv);
                fileaddr_tv.setText("位置：" + item.getSaveAddress());
                fileaddr_tv.setSelected(true);

                TextView data_tv = helper.getView(R.id.date_tv);
                data_tv.setText(item.getTime());
                data_tv.setSelected(true);
            } catch (Exception e) {
            }
        }
    }
}
