/*
 * Shows the dossier types under the type id passed in the launching intent as an expandable tree,
 * and opens a task list when a leaf is tapped. A pull on refreshLayout, or the automatic refresh
 * at start, calls PostListHttp. PostListHttp requests type data with typeId set to id on an IO
 * thread and handles the answer on the main thread. A non-empty result replaces dossierTypeBeans,
 * and initListLayout turns it into Node objects for a new RecyclerViewAdapter; a null or empty
 * result hides the list and shows bfv. initView uses title and id, so it expects
 * addViewIntoContent to have stored the extras first.
 */
package com.renberel.hending.ui.home;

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
import com.renberel.hending.bean.DossierTypeBean;
import com.renberel.hending.bean.SubMenuBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.adapter.RecyclerViewAdapter;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.utils.treelist.Node;
import com.renberel.hending.utils.treelist.OnTreeNodeClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DASActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bfv)
    BaseFailedView bfv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerViewAdapter adapter;

    /**
     * Sent as typeId in every list request; together with tradeType and type it must be non-empty
     * for the screen to load by itself when it opens.
     */
    private String id;
    private String tradeType;
    private String type;
    private String title;
    private Handler mHandler = new Handler();

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_das);
        needHeader(false);
        needViewBar(false);
        // Extras are stored here, before initView reads them; any extra the caller left out stays
        // null.
        id = getIntent().getStringExtra("ID");
        tradeType = getIntent().getStringExtra("TRADETYPE");
        type = getIntent().getStringExtra("TYPE");
        title = getIntent().getStringExtra("TITLE");
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(title);

        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // Below API 19 statusLayout keeps the height from its layout.
        if (Build.VERSION.SDK_INT >= 19) {// 4.4及以上版本
            // Gives statusLayout exactly the status bar's height so the title row sits below it;
            // the cast assumes statusLayout's parent is a LinearLayout and throws
            // ClassCastException otherwise.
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

        // 下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(DASActivity.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull starts a new request with isReLogin false, which is handed on to
                // HDConsumer.
                PostListHttp(false);
            }
        });

        //  参数齐全时才自动加载数据
        if (id == null || id.length() == 0 || tradeType == null || tradeType.length() == 0 || type == null || type.length() == 0) {
            // With any of ID, TRADETYPE or TYPE missing or empty, the list stays blank and no
            // request is made until the user pulls down, which then sends id as it is.
            return;
        }
        // autoRefresh plays the header animation and fires the refresh listener above, so the
        // first load goes through the same PostListHttp path as a manual pull.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending callback and message posted to this handler
            // before the reference is dropped.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


    /**
     * dossierTypeBeans is swapped for the latest server list on each successful load; dataList is
     * the Node list given to the adapter and is cleared and refilled in place.
     */
    private List<DossierTypeBean> dossierTypeBeans = new ArrayList<>();
    private List<Node> dataList = new ArrayList<>();

    /**
     * Rebuilds the whole tree from dossierTypeBeans; it is called only from onSuccess after a
     * non-empty result.
     */
    private void initListLayout() {

        //				隐藏失败视图
        if (bfv.isShowing()) {
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }

        dataList.clear();
        for (int i = 0; i < dossierTypeBeans.size(); i++) {
            // Each node is given the type's id, its parent id and its name, and carries the bean
            // itself as data, which the click handler later casts back to DossierTypeBean.
            Node node = new Node(dossierTypeBeans.get(i).getTypeId(), dossierTypeBeans.get(i).getTypeParentId(), dossierTypeBeans.get(i), dossierTypeBeans.get(i).getTypeName());
            dataList.add(node);
        }

        // New Node objects, a new layout manager and a new adapter are created on every load, so
        // any expand or collapse state from the previous tree is dropped.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // 参数1：接收list_View
        // 参数2：上下文
        // 参数3：数据源
        // 参数4：默认状态是收缩状态
        adapter = new RecyclerViewAdapter(recyclerView, this, dataList, 0, R.mipmap.bt_arrow_up_gray, R.mipmap.bt_arrow_down_gray);

        // 设置适配器
        recyclerView.setAdapter(adapter);
        // 注册处理点击事件
        adapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {

                // Only nodes without children open the task list; taps on nodes that have children
                // do nothing in this handler.
                if (node.getChildren() == null || node.getChildren().size() == 0) {
                    // The SubMenuBean copies id, parent id and name from the tapped type and is
                    // what the next screen receives.
                    SubMenuBean bean = new SubMenuBean();
                    bean.setTypeId(((DossierTypeBean) node.getData()).getTypeId());
                    bean.setTypeParentId(((DossierTypeBean) node.getData()).getTypeParentId());
                    bean.setTypeName(((DossierTypeBean) node.getData()).getTypeName());
                    GotoActivityUtil.gotoDasTaskListActivity(DASActivity.this, bean);
                }
            }
        });

    }

    /**
     * Loads the type list for id, passing isReLogin straight to HDConsumer. The call runs on
     * Schedulers.io and both callbacks run on the main thread, so they can touch views directly.
     */
    private void PostListHttp(boolean isReLogin) {
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("typeId", id);
        RetrofitClient.getInstance().create(BaseApi.class)
                .getDTypeData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<DossierTypeBean>>(this, isReLogin) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<DossierTypeBean>> instance, List<DossierTypeBean> resultLists) {

//						停止圈圈
                        refreshLayout.finishRefresh();

                        // A null or empty result hides the list and shows bfv, leaving
                        // dossierTypeBeans and dataList as they were.
                        if (resultLists == null) {
                            recyclerView.setVisibility(View.GONE);
                            bfv.show();
                            return;
                        }

                        if (resultLists.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            bfv.show();
                            return;
                        }

                        dossierTypeBeans = resultLists;
                        initListLayout();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int errorType, String message) {
                        // After the base failure handling only the refresh animation is stopped;
                        // the current tree and its visibility stay unchanged.
                        super.onFailed(bean, errorType, message);
//						停止圈圈
                        refreshLayout.finishRefresh();
                    }
                });
    }


}
