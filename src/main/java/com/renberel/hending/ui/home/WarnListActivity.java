/*
 * Shows a paged list of warning items for one of up to five warning-type tabs, whose type list
 * arrives as the intent extra "OBJ". initView links the bound tab views into index-aligned arrays
 * and hides unused tabs. It then wires pull-to-refresh and load-more, and autoRefresh fires the
 * first PostHttp for tab 0. PostHttp sends the selected tab's tag id with pageNum and pageSize,
 * and each accepted reply goes through initListView, which either builds a fresh MyAdapter or
 * appends the page to the existing one. index, pageNum, adapter, warnDataBean and requestSerial
 * are shared by the listeners and callbacks, and requestSerial makes replies to superseded
 * requests get dropped. A TaskHandlerEvent rewrites the status of a matching loaded row in place.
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
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.HomeBean;
import com.renberel.hending.bean.WarnDataBean;
import com.renberel.hending.eventbus.TaskHandlerEvent;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarnListActivity extends BaseActivity {
    /**
     * Runs the delayed "no more data" toast from load-more; onDestroy clears its queue and nulls
     * it.
     */
    private Handler mHandler = new Handler();
    /**
     * Picks both the entry of warningTypeListBeanList that is requested and the slot in every tab
     * array; only the tab click listeners change it, to a value from 0 to 4.
     */
    private int index = 0;//被选中下标
    /**
     * Pages are 1-based, and pageNum is reset to 1 on refresh and on a tab change. With pageSize
     * fixed at 10, page 3 covers rows 21 to 30.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Bumped once per request; each callback compares it with the value it captured, so only the
     * newest request updates the list.
     */
    private int requestSerial = 0;

    /**
     * Latest page reply; load-more reads its total and initListView reads its rows. It is replaced
     * even when the reply has no rows.
     */
    private WarnDataBean warnDataBean;

    /**
     * Type list from the intent, possibly null; its order decides which type each tab shows.
     */
    private List<HomeBean.WarningTypeListBean> warningTypeListBeanList;

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_warn);
        needHeader(false);
        needViewBar(false);
    }

    @BindView(R.id.warnRecyclerView)
    RecyclerView warnRecyclerView;

    @BindView(R.id.warn_menu0)
    RelativeLayout warn_menu0;
    @BindView(R.id.warn_menu1)
    RelativeLayout warn_menu1;
    @BindView(R.id.warn_menu2)
    RelativeLayout warn_menu2;
    @BindView(R.id.warn_menu3)
    RelativeLayout warn_menu3;
    @BindView(R.id.warn_menu4)
    RelativeLayout warn_menu4;

    /**
     * Filled in initView so that slot i of this array and of the three arrays below all belong to
     * the same tab.
     */
    private RelativeLayout[] warn_menu ;

    @BindView(R.id.warn_menu_tv0)
    TextView warn_menu_tv0;
    @BindView(R.id.warn_menu_tv1)
    TextView warn_menu_tv1;
    @BindView(R.id.warn_menu_tv2)
    TextView warn_menu_tv2;
    @BindView(R.id.warn_menu_tv3)
    TextView warn_menu_tv3;
    @BindView(R.id.warn_menu_tv4)
    TextView warn_menu_tv4;

    private TextView[] warn_menu_tv ;

    @BindView(R.id.warn_menu_num_tv0)
    TextView warn_menu_num_tv0;
    @BindView(R.id.warn_menu_num_tv1)
    TextView warn_menu_num_tv1;
    @BindView(R.id.warn_menu_num_tv2)
    TextView warn_menu_num_tv2;
    @BindView(R.id.warn_menu_num_tv3)
    TextView warn_menu_num_tv3;
    @BindView(R.id.warn_menu_num_tv4)
    TextView warn_menu_num_tv4;

    private TextView[] warn_menu_num_tv ;

    @BindView(R.id.warn_menu_img0)
    ImageView warn_menu_img0;
    @BindView(R.id.warn_menu_img1)
    ImageView warn_menu_img1;
    @BindView(R.id.warn_menu_img2)
    ImageView warn_menu_img2;
    @BindView(R.id.warn_menu_img3)
    ImageView warn_menu_img3;
    @BindView(R.id.warn_menu_img4)
    ImageView warn_menu_img4;

    private ImageView[] warn_menu_img ;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @Override
    public void initView() {
        super.initView();

        // On API 19 and up the statusLayout spacer is given the status bar height. The cast needs
        // statusLayout's parent to be a LinearLayout, or it throws ClassCastException.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = statusbarHeight;
            statusLayout.setLayoutParams(layoutParams);
        }

        //添加工作提示标签
        warningTypeListBeanList = (List<HomeBean.WarningTypeListBean>) getIntent().getSerializableExtra("OBJ");
        // Only a toast: setup continues, and with no types every tab is hidden and PostHttp
        // returns early.
        if (warningTypeListBeanList == null || warningTypeListBeanList.size() == 0) {
            showToast("暂无预警数据");
        }

        warn_menu = new RelativeLayout[5];
        warn_menu[0] = warn_menu0;
        warn_menu[1] = warn_menu1;
        warn_menu[2] = warn_menu2;
        warn_menu[3] = warn_menu3;
        warn_menu[4] = warn_menu4;

        warn_menu_tv = new TextView[5];
        warn_menu_tv[0] = warn_menu_tv0;
        warn_menu_tv[1] = warn_menu_tv1;
        warn_menu_tv[2] = warn_menu_tv2;
        warn_menu_tv[3] = warn_menu_tv3;
        warn_menu_tv[4] = warn_menu_tv4;

        warn_menu_num_tv = new TextView[5];
        warn_menu_num_tv[0] = warn_menu_num_tv0;
        warn_menu_num_tv[1] = warn_menu_num_tv1;
        warn_menu_num_tv[2] = warn_menu_num_tv2;
        warn_menu_num_tv[3] = warn_menu_num_tv3;
        warn_menu_num_tv[4] = warn_menu_num_tv4;

        warn_menu_img = new ImageView[5];
        warn_menu_img[0] = warn_menu_img0;
        warn_menu_img[1] = warn_menu_img1;
        warn_menu_img[2] = warn_menu_img2;
        warn_menu_img[3] = warn_menu_img3;
        warn_menu_img[4] = warn_menu_img4;

        // Number of tabs shown, capped at the five bound slots. With 7 types only the first 5 get
        // tabs; with 3 types a is 3.
        int a = warningTypeListBeanList == null ? 0 : Math.min(warn_menu.length, warningTypeListBeanList.size());
        for (int i = 0; i < a; i++) {
            warn_menu_tv[i].setText(warningTypeListBeanList.get(i).getWarnTagName());
            try {
                // The badge shows the count only when it is above zero. Any failure to read the
                // count as an Integer lands in the catch, which hides the badge.
                if (Integer.valueOf(warningTypeListBeanList.get(i).getWarnTotal()) > 0) {
                    warn_menu_num_tv[i].setVisibility(View.VISIBLE);
                    warn_menu_num_tv[i].setText(warningTypeListBeanList.get(i).getWarnTotal());
                } else {
                    warn_menu_num_tv[i].setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                BaseApplication.Trace("预警条目数解析异常");
                warn_menu_num_tv[i].setVisibility(View.INVISIBLE);
            }
        }

        // Hides the surplus tabs; for a = 2, tabs 2, 3 and 4 become GONE, so they can never be
        // clicked.
        if (a < warn_menu.length) {
            for (int i = a; i < warn_menu.length; i++) {
                warn_menu[i].setVisibility(View.GONE);
            }
        }


        //设置刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter is emptied first so old rows vanish at once, then set to null so the
                // next reply builds a fresh adapter instead of appending to it.
                pageNum = 1;
                if (adapter != null) {
                    List<WarnDataBean.RowsBean> rowsBeanList = new ArrayList<WarnDataBean.RowsBean>();
                    adapter.setNewData(rowsBeanList);
                    adapter = null;
                }
                PostHttp(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // Stops when the loaded pages already cover the total. With pageNum 2 and
                    // total 20, 2 * 10 >= 20 ends loading; with total 21 page 3 is requested. With
                    // no reply yet, the next page is always requested.
                    if (warnDataBean != null && pageNum * pageSize >= Integer.valueOf(warnDataBean.getTotal())) {

                        // 1秒后提示没有更多数据并结束加载
                        mHandler.postDelayed(() -> {
                            showToast("没有更多数据");
                            refreshLayout.finishLoadMore();
                        }, 1000);
                    } else {
                        // pageNum moves forward before the request; onFailed steps it back if that
                        // page fails.
                        pageNum++;
                        PostHttp(false);
                    }
                } catch (Exception e) {
                    // A total that cannot be parsed as an Integer ends up here; the spinner is
                    // stopped and pageNum is left unchanged.
                    BaseApplication.Trace("发现上来加载解析total总数的时候出现异常");
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // autoRefresh starts the header animation and calls the refresh listener above, which
        // sends the first request for index 0.
        refreshLayout.autoRefresh();

        // Each tab stores its own slot number in index, then SelectBtn reloads the list for that
        // type.
        warn_menu[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SelectBtn();
            }
        });

        warn_menu[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SelectBtn();
            }
        });

        warn_menu[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                SelectBtn();
            }
        });

        warn_menu[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 3;
                SelectBtn();
            }
        });

        warn_menu[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 4;
                SelectBtn();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only called from onSuccess once warnDataBean and its rows are known to be non-empty. A
     * non-null adapter means a load-more page, which is appended; null means a first page after a
     * refresh or tab change, so the layout manager and adapter are rebuilt.
     */
    private void initListView() {
        if (adapter != null) {
            adapter.addData(warnDataBean.getRows());
        } else {
            LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
            recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            warnRecyclerView.setLayoutManager(recyclerViewLayoutManager);
            adapter = new MyAdapter(R.layout.item_warn_data, warnDataBean.getRows());
            // Fires for clicks on item_layout, which convert registers as a clickable child of
            // every row.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((WarnDataBean.RowsBean) adapter.getItem(position)).getInfoName());

                    // A row with a null status does nothing on click. Status "2" or "3" opens the
                    // warning detail for its workId, and any other status opens the task-auth
                    // screen.
                    if (((WarnDataBean.RowsBean) adapter.getItem(position)).getInfoWorkStatus() == null) {
                    } else {
                        if (((WarnDataBean.RowsBean) adapter.getItem(position)).getInfoWorkStatus().equals("2")
                            || ((WarnDataBean.RowsBean) adapter.getItem(position)).getInfoWorkStatus().equals("3")) {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(WarnListActivity.this, ((WarnDataBean.RowsBean) adapter.getItem(position)).getWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(WarnListActivity.this, ((WarnDataBean.RowsBean) adapter.getItem(position)).getWorkId());
                            }
                        } else {
                            GotoActivityUtil.gotoTaskAuthActivity(WarnListActivity.this, ((WarnDataBean.RowsBean) adapter.getItem(position)).getWorkId());
                        }
                    }
                }
            });
            warnRecyclerView.setAdapter(adapter);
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
            // Passing null removes every pending callback, so a queued "no more data" toast cannot
            // run after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Switches tabs: resets to page 1, clears and drops the adapter as refresh does, restyles
     * every tab grey with its indicator hidden, then marks only the chosen one green with a
     * visible indicator before requesting.
     */
    private void SelectBtn() {
        pageNum = 1;
        if (adapter != null) {
            List<WarnDataBean.RowsBean> rowsBeanList = new ArrayList<WarnDataBean.RowsBean>();
            adapter.setNewData(rowsBeanList);
            adapter = null;
        }
        for (int i = 0; i < warn_menu.length; i++) {
            warn_menu_img[i].setVisibility(View.INVISIBLE);
            warn_menu_tv[i].setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
        }
        warn_menu_img[index].setVisibility(View.VISIBLE);
        warn_menu_tv[index].setTextColor(ResourcesUtil.getColor(R.color.green_font));

        PostHttp(false);
    }

    private void PostHttp( boolean isProgressShow ) {
        // 没有预警类型时无法请求，直接结束刷新
        if (warningTypeListBeanList == null || index >= warningTypeListBeanList.size()) {
            // Both spinners are stopped because either refresh or load-more may have started this
            // call, and neither would stop otherwise.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // Incremented before the request, so any reply still in flight now holds an older value.
        // Example: tab 0 sends serial 1, a tap on tab 1 sends serial 2, and when reply 1 arrives 1
        // != 2 makes it be ignored.
        final int serial = ++requestSerial;
        YBHMap<String, Object> map = new YBHMap<>();
        // The tag id of the selected type, plus the paging pair, form the whole query.
        map.put("tagId", warningTypeListBeanList.get(index).getWarnInfoTagId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        // The call runs on the io scheduler and its callbacks run on the Android main thread, so
        // the callbacks can touch views directly.
        RetrofitClient.getInstance().
                create(BaseApi.class).
                getWarnListData(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HDConsumer<WarnDataBean>(WarnListActivity.this, isProgressShow) {

                    @Override
                    public void onSuccess(BaseResponseBean<WarnDataBean> entity, WarnDataBean warnDataBean) {
                        // Drops a reply to a request that a later refresh, load-more or tab change
                        // has superseded.
                        if (serial != requestSerial) {
                            return;
                        }
                        // Both spinners are stopped no matter which one started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        WarnListActivity.this.warnDataBean = warnDataBean;
                        // An empty page leaves the list untouched, yet warnDataBean still takes
                        // the new reply, so its total drives the next load-more check.
                        if (WarnListActivity.this.warnDataBean != null && WarnListActivity.this.warnDataBean.getRows() != null && WarnListActivity.this.warnDataBean.getRows().size() != 0) {
                            initListView();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean entity, int failedCode, String message) {
                        // A stale failure is ignored. Otherwise both spinners are stopped, and a
                        // failed load-more steps pageNum back so that page is requested again.
                        super.onFailed(entity, failedCode, message);
                        if (serial != requestSerial) {
                            return;
                        }
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * null means the next accepted page builds a new adapter; non-null means the page is appended.
     */
    private MyAdapter adapter;

    /**
     * Inner class so that convert can read the activity's index and warningTypeListBeanList while
     * binding each row; rows are bound with the selected type's settings at bind time.
     */
    public class MyAdapter extends BaseQuickAdapter<WarnDataBean.RowsBean, BaseViewHolder> {
        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<WarnDataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarnDataBean.RowsBean item) {
            //设置item内控件可以点击
            helper.addOnClickListener(R.id.item_layout);
            // Each row is bound in three independent try blocks (expiry, tags, status), so a
            // failure in one leaves the others shown.
            helper.setText(R.id.item_title, item.getInfoName());

            final TextView waterView = helper.getView(R.id.item_date);
            ImageView item_expire_img = helper.getView(R.id.item_expire_img);
            try {
                // A null or empty expiry hides both the date text and the expiry icon. When the
                // work cycle is non-null and lacks "长期", the current date is compared with the
                // expiry date plus one day in yyyy-MM-dd. A true result gives the "到期时间" label and
                // false the "已逾期" label, both with the icon shown and the time reformatted from
                // yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm.
                if (item.getInfoExpireTime() != null && item.getInfoExpireTime().length() != 0) {
                    waterView.setVisibility(View.VISIBLE);
                    // A null cycle also takes the else branch, so it is shown as "长期有效" with no
                    // icon.
                    if (item.getInfoWorkCycle() != null && !item.getInfoWorkCycle().contains("长期")) {
                        if (TimeUtil.compareDate(TimeUtil.getCurrentDate(), TimeUtil.getDateByDay(item.getInfoExpireTime(), 1, "yyyy-MM-dd"), "yyyy-MM-dd")) {
                            item_expire_img.setVisibility(View.VISIBLE);
                            waterView.setText("到期时间： " + TimeUtil.formatDate(item.getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") );
                        } else {
                            item_expire_img.setVisibility(View.VISIBLE);
                            waterView.setText("已逾期 " + TimeUtil.formatDate(item.getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") );
                        }
                    } else {
                        item_expire_img.setVisibility(View.GONE);
                        waterView.setText("长期有效");
                    }
                } else {
                    item_expire_img.setVisibility(View.GONE);
                    waterView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // After a parse failure the date text and icon keep whatever visibility and text
                // they had before.
                BaseApplication.Trace("到期时间解析异常");
            }

            TextView typename = helper.getView(R.id.item_typename);
            try {
                // Tags show only when the selected type has isWarnDisplayTag. Null names and the
                // four listed names are skipped, and every other name is appended as "@name ":
                // tags [A, 罚款预警, B] give "@A @B ". If all are skipped the view is still visible
                // with empty text.
                if (warningTypeListBeanList.get(index).isWarnDisplayTag()) {
                    if (item.getTags() != null && item.getTags().size() != 0) {
                        typename.setVisibility(View.VISIBLE);
                        String tags = "";
                        for (int i = 0; i < item.getTags().size(); i++) {
                            if (item.getTags().get(i).getTagName() != null && !item.getTags().get(i).getTagName().equals("刑事预警") && !item.getTags().get(i).getTagName().equals("停业预警") && !item.getTags().get(i).getTagName().equals("罚款预警") && !item.getTags().get(i).getTagName().equals("整改预警"))
                                tags += "@" + item.getTags().get(i).getTagName() + " ";
                        }
                        typename.setText(tags);
                    } else {
                        typename.setVisibility(View.GONE);
                    }
                } else {
                    typename.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure, such as index past the end of the type list, hides the tag line.
                typename.setVisibility(View.GONE);
            }

            TextView item_status = helper.getView(R.id.item_status);
            ImageView item_status_img = helper.getView(R.id.item_status_img);
            try {
                // Codes "1" to "5" map to fixed labels and colours, and only "3" shows the status
                // image. A null status shows the "状态值为空" label.
                if (item.getInfoWorkStatus() != null) {
                    if (item.getInfoWorkStatus().equals("1")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        item_status.setText("已完成");
                    } else if (item.getInfoWorkStatus().equals("2")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待处理");
                    } else if (item.getInfoWorkStatus().equals("3")) {
                        item_status_img.setVisibility(View.VISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.lable_orange_font));
                        item_status.setText("已驳回");
                    } else if (item.getInfoWorkStatus().equals("4")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待初审");
                    } else if (item.getInfoWorkStatus().equals("5")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待终审");
                    } else {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("状态非法");
                        // Unknown codes are traced as well as labelled, while a null status is
                        // only labelled.
                        BaseApplication.Trace("状态非法");
                    }
                } else {
                    item_status_img.setVisibility(View.INVISIBLE);
                    item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    item_status.setText("状态值为空");
                }
            } catch (Exception e) {
                // On an exception the row falls back to the same look as a null status and traces
                // it.
                item_status_img.setVisibility(View.INVISIBLE);
                item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                item_status.setText("状态值为空");
                BaseApplication.Trace("预警数据item---status解析异常");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTaskHandlerEvent(TaskHandlerEvent event) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                try {
                    if (adapter.getData().get(i).getWorkId().equals(event.workId)) {
                        WarnDataBean.RowsBean newItem = adapter.getData().get(i);
                        newItem.setInfoWorkStatus(event.status);
                        adapter.setData(i, newItem);
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
