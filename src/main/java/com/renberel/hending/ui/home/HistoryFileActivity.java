/*
 * Shows a paged, pull-to-refresh list of the history files for the work id passed in the launching
 * intent, and opens a tapped entry in an image, PDF or video viewer according to its file type.
 * initView reads the id, wires the refresh and load-more listeners and calls autoRefresh. Both
 * listeners go through PostDataHttp, which requests page pageNum and hands non-empty rows to
 * UpdateListDataView. The adapter field doubles as the "list already built" flag: refresh nulls it
 * so that page 1 builds a fresh adapter, while load-more appends to the existing one.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseFailedView;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.HistoryBean;
import com.renberel.hending.bean.HistoryFileDataBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryFileActivity extends BaseActivity {
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bfv)
    BaseFailedView bfv;

    /**
     * Null until the first non-empty page arrives, and again right after a refresh;
     * UpdateListDataView decides between creating and appending by testing it.
     */
    private MyAdapter adapter;

    private String workId;

    /**
     * Created during field initialisation on the main thread, so delayed runnables run on the main
     * looper; onDestroy clears and nulls it.
     */
    private Handler mHandler = new Handler();


    /**
     * Page index starting at 1: onLoadMore raises it before requesting, and onFailed lowers it
     * again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_history_activity);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();

        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this); //状态栏高度

        // The cast requires statusLayout's parent to be a LinearLayout; below API 19 the
        // placeholder keeps its layout height.
        if (Build.VERSION.SDK_INT >= 19) {
            //设置状态栏高度
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams(); //取状态栏占位控件当前的布局参数
            linearParams.height = statusBarHeight;// 控件的高强制设成状态栏高度
            statusLayout.setLayoutParams(linearParams);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title.setText("历史文件");

        // Without a non-empty WORKID extra no listeners are attached and no request is ever made,
        // leaving only the title and back button working.
        workId = getIntent().getStringExtra("WORKID");

        if (workId == null) {
            return;
        }

        if (workId.length() == 0){
            return;
        }

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties and drops the adapter, so the returned
                // rows build a new list instead of being appended to the old one.
                pageNum = 1;

                if (adapter != null) {
                    List<HistoryBean> rows = new ArrayList<>();
                    adapter.setNewData(rows);
                    adapter = null;
                }
                PostDataHttp(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                try {
                    // Example with pageSize 10: at pageNum 3 and total "25", 30 >= 25, so no
                    // request is made and after one second a toast appears and loading stops; with
                    // total "35" pageNum becomes 4 and page 4 is fetched. While
                    // historyFileDataBean is null the next page is always requested, and a
                    // non-numeric total throws into the catch below.
                    if (historyFileDataBean != null && pageNum * pageSize >= Integer.valueOf(historyFileDataBean.getTotal())) {
                        mHandler.postDelayed(() -> {
                            showToast("没有更多数据");
                            refreshLayout.finishLoadMore();
                        }, 1000);
                    } else {
                        pageNum++;
                        PostDataHttp(false);
                    }
                } catch (Exception e) {
                    BaseApplication.Trace("发现上来加载解析total总数的时候出现异常");
                    // Ends the footer's loading state so that it does not keep spinning after the
                    // parse failure.
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // Fires the refresh listener above, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void UpdateListDataView(List<HistoryBean> rows) {
        // An empty first page left the failed view showing; new rows swap the list back in.
        if (bfv.isShowing()) {
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.addData(rows);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new MyAdapter(R.layout.item_file, rows);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Entries with a null file type ignore the tap, and only "image", "pdf" and
                    // "video" open a viewer.
                    if (((HistoryBean) adapter.getItem(position)).getFileType() != null) {

                        if (((HistoryBean) adapter.getItem(position)).getFileType().equals("image")) {
                            // Only image URLs go through Util.fileToAndroidUrl; PDF and video URLs
                            // are passed on unchanged.
                            String imgPath = Util.fileToAndroidUrl(((HistoryBean) adapter.getItem(position)).getUrl());
                            String imgName = ((HistoryBean) adapter.getItem(position)).getFileName();

                            GotoActivityUtil.gotoImageActivity(HistoryFileActivity.this, imgPath, imgName);
                        } else if (((HistoryBean) adapter.getItem(position)).getFileType().equals("pdf")) {
                            String pdfPath = ((HistoryBean) adapter.getItem(position)).getUrl();
                            String pdfName = ((HistoryBean) adapter.getItem(position)).getFileName();
                            GotoActivityUtil.gotoPDFActivity(HistoryFileActivity.this, pdfPath, pdfName);
                        } else if (((HistoryBean) adapter.getItem(position)).getFileType().equals("video")) {
                            String videoPath = ((HistoryBean) adapter.getItem(position)).getUrl();
                            String videoName = ((HistoryBean) adapter.getItem(position)).getFileName();
                            // A null or empty video URL shows a toast instead of opening the video
                            // screen.
                            if (videoPath == null || videoPath.equals("") || videoPath.length() == 0) {
                                ToastUtil.showCustomToast(HistoryFileActivity.this, "视频地址为空");
                            } else {
                                GotoActivityUtil.gotoVideoActivity(HistoryFileActivity.this, videoPath, videoName);
                            }
                        } else {
                            ToastUtil.showCustomToast(HistoryFileActivity.this, "文件类型非法,无法展示");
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
            // Drops any pending "no more data" runnable so that it cannot run after the activity
            // is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * showProgress is handed to HDConsumer; both callers pass false, and the refresh layout's own
     * header or footer shows progress instead.
     */
    private void PostDataHttp(boolean showProgress) {
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("workId", workId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        RetrofitClient.getInstance().create(BaseApi.class).getHistoryFileData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<HistoryFileDataBean>(HistoryFileActivity.this, showProgress) {
                    @Override
                    public void onSuccess(BaseResponseBean<HistoryFileDataBean> resultBean, HistoryFileDataBean data) {

                        // Both indicators are finished because this single callback serves refresh
                        // and load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (data == null || data.getRows() == null || data.getRows().size() == 0) {

                            // An empty answer for page 1 replaces the list with the failed view;
                            // for later pages the list is left as it is.
                            if (pageNum == 1) {
                                bfv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            return;
                        }

                        // Only responses with rows are kept, so the load-more total check uses the
                        // latest page that had data.
                        historyFileDataBean = data;

                        UpdateListDataView(data.getRows());

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean errorBean, int code, String msg) {
                        super.onFailed(errorBean, code, msg);

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Undoes onLoadMore's increment so that the next load-more asks for the
                        // same page again; page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }

                    }
                });
    }

    /**
     * Latest non-empty response, read by onLoadMore for its total; it stays null until the first
     * rows arrive.
     */
    private HistoryFileDataBean historyFileDataBean;


    public class MyAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<HistoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryBean item) {

            // Registers the whole row as a child click target, so taps reach the activity's
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.item_layout);

            // Any exception while filling the row is swallowed, leaving the fields that were set
            // before it.
            try {
                TextView File_Name_Tv = helper.getView(R.id.file_title_tv);
                File_Name_Tv.setText(item.getFileName());
                // A TextView's marquee ellipsizing only scrolls while the view is selected, which
                // is why each text view is marked selected.
                File_Name_Tv.setSelected(true);

                TextView FileCode_Tv = helper.getView(R.id.filecode_tv);
                FileCode_Tv.setText(item.getFileCode());
                FileCode_Tv.setSelected(true);

                TextView FileAddr_Tv = helper.getView(R.id.fileaddr_tv);
                FileAddr_Tv.setText(item.getSaveAddress());
                FileAddr_Tv.setSelected(true);

                TextView Date_Tv = helper.getView(R.id.date_tv);
                Date_Tv.setText(item.getTime());
                Date_Tv.setSelected(true);
            } catch (Exception e) {

            }
        }
    }

}
