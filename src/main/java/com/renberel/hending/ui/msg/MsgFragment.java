/*
 * Shows the company message list page by page, with pull-to-refresh and load-more. pageNum is
 * shared state: refresh and lazyLoad reset it to 1 and load-more raises it. PostMsgListHttp sends
 * it, onSuccess reads it to replace or append rows, and a failed request rolls it back.
 * messageBeanData keeps the last response so load-more can compare the pages fetched with the
 * server's total. Tapping a row opens its title and HTML content through GotoActivityUtil.
 */
package com.renberel.hending.ui.msg;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseFragment;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.MessageBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 消息（主页第二个tab）：公司消息列表，点击查看详情
 * */
public class MsgFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Last successful response; it is null until the first one arrives, and while it is null
     * load-more always asks for the next page.
     */
    private MessageBean messageBeanData;

    private MyAdapter adapter;

    @Override
    public View getContainerView() {
        return View.inflate(mContext, R.layout.fragment_msg, null);
    }

    @Override
    public void initView(View containerView) {
        super.initView(containerView);
        // 状态栏高度留白
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            containerView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getActivity()), 0, 0);
        }
        refreshLayout = containerView.findViewById(R.id.refreshLayout);
        recyclerView = containerView.findViewById(R.id.recyclerView);

        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layout);
        adapter = new MyAdapter(R.layout.item_msg, new ArrayList<>());
        // Fires only for child views registered with addOnClickListener in convert, here the whole
        // item_layout.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MessageBean.RowsBean item = (MessageBean.RowsBean) baseQuickAdapter.getItem(position);
                if (item != null) {
                    // The null check covers a position that no longer has an item in the adapter.
                    GotoActivityUtil.gotoContentActivity(mContext, item.getNewsTitle(), item.getNewsContent());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so the success handler replaces the list, and it
                // passes isLoading false, unlike the first load.
                pageNum = 1;
                PostMsgListHttp(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With total 25 and pageNum 3, 3*10=30 >= 25, so no request is made; with total 30
                // and pageNum 2, 20 < 30, so page 3 is fetched. The total arrives as a string, and
                // if Integer.valueOf fails the load-more is simply ended.
                try {
                    // 已请求的页数覆盖了总数时不再请求
                    if (messageBeanData != null && pageNum * pageSize >= Integer.valueOf(messageBeanData.getTotal())) {
                        showToast("没有更多数据");
                        refreshlayout.finishLoadMore();
                    } else {
                        // pageNum is raised before the request, and onFailed lowers it again if
                        // the page does not arrive.
                        pageNum++;
                        PostMsgListHttp(false);
                    }
                } catch (Exception e) {
                    BaseApplication.Trace("消息列表解析total总数的时候出现异常");
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 第一次显示时才加载（游客不会进入这个tab）
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Same reset as refresh, but with isLoading true for the first load.
        pageNum = 1;
        PostMsgListHttp(true);
    }

    public class MyAdapter extends BaseQuickAdapter<MessageBean.RowsBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<MessageBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageBean.RowsBean item) {
            // Registers item_layout so the child-click listener set in initView receives taps on
            // the whole row.
            helper.addOnClickListener(R.id.item_layout);
            ((TextView) helper.getView(R.id.item_title)).setText(item.getNewsTitle());
            // 内容是html，列表里只显示文字
            String content = item.getNewsContent();
            ((TextView) helper.getView(R.id.tv_content)).setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content).toString().trim());
        }
    }

    /**
     * 请求时读取pageNum，调用前先设置好
     */
    private void PostMsgListHttp(boolean isLoading) {
        // Builds the paging params. The request runs on the io scheduler, results come back on the
        // main thread for the adapter, and the subscription is dropped when the fragment is
        // destroyed.
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        RetrofitClient.getInstance().create(BaseApi.class).getCompanyNewsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseBean<MessageBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HDConsumer<MessageBean>(mContext, isLoading) {
                    @Override
                    public void onSuccess(BaseResponseBean<MessageBean> t, MessageBean data) {
                        // Both indicators are ended because the same handler serves refresh,
                        // load-more and the first load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        messageBeanData = data;
                        // A null data or null rows is treated as an empty page, so on page 1 the
                        // empty-list toast is shown.
                        List<MessageBean.RowsBean> rows = data == null ? null : data.getRows();
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        // 第一页替换列表，后面的页追加
                        if (pageNum == 1) {
                            adapter.setNewData(rows);
                            if (rows.isEmpty()) {
                                showToast("暂无消息");
                            }
                        } else {
                            adapter.addData(rows);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean t, int failedCode, String failedMessage) {
                        super.onFailed(t, failedCode, failedMessage);
                        // Rolls back the page raised by load-more so the next attempt asks for the
                        // same page, e.g. a failed page 3 leaves pageNum at 2; page 1 is never
                        // lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
