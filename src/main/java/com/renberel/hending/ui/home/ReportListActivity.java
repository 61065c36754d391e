/*
 * Shows a pull-to-refresh list of items fetched for the menu type and trade type passed in the
 * launching intent, and sends taps to a detail screen chosen by each item's work status. initView
 * reads the intent extras, installs the refresh header and calls autoRefresh; the refresh listener
 * drops the current adapter and calls PostDataHttp, whose success handler passes the data to
 * UpdateListDataView. UpdateListDataView builds the layout manager and adapter when none exists
 * and otherwise only swaps the data. Tapping an item that has a red dot sends a read-status
 * request, and a successful reply posts SetReadStatusEvent and starts another refresh through
 * mHandler. OnTaskHandlerEvent updates one row's status in place when an event carries a matching
 * workId, and onDestroy clears mHandler, which the read-status handler checks before it refreshes.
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
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.SubMenuBean;
import com.renberel.hending.bean.ZJStyleListDataBean;
import com.renberel.hending.eventbus.SetReadStatusEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportListActivity extends BaseActivity {
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_explore)
    ImageView img_explore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "SUBMENUBEAN" extra; it supplies the title and the infoTypeId that
     * PostDataHttp sends, so every list request needs this extra to be present.
     */
    private SubMenuBean subMenuBean;
    /**
     * Read from the "TRADETYPE" extra and sent unchanged as the tradeType request parameter.
     */
    private String tradeType;
    /**
     * Null until the first non-empty load succeeds, and set back to null on every pull-to-refresh
     * so that the next successful load rebuilds the adapter from scratch.
     */
    private MyAdapter adapter;
    /**
     * Created with no looper argument, so it posts to the thread that builds the activity, the
     * main thread; onDestroy clears and nulls it.
     */
    private Handler mHandler=new Handler();

    @Override
    public void addViewIntoContent() {
        this.addView(R.layout.activity_normal_list);
        this.needHeader(false);
        this.needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        //通知栏
        int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) //4.4或者以上
        {
            //获取到状态栏的高度
            //动态的设置隐藏布局的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            params.height = statusHeight;
            statusLayout.setLayoutParams(params);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportListActivity.this.finish();
            }
        });
        // These extras must be read here, before the autoRefresh call at the end of this method
        // starts the request that uses them.
        tradeType=getIntent().getStringExtra("TRADETYPE");
        subMenuBean= (SubMenuBean) getIntent().getSerializableExtra("SUBMENUBEAN");
        if(subMenuBean!=null){
            tv_title.setText(subMenuBean.getTypeName());
        }
        img_explore.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh first empties the visible list and drops the adapter; if the new load
                // then returns no data, the list stays empty and only the toast appears.
                if(adapter!=null){
                    List<ZJStyleListDataBean> dataList=new ArrayList<>();
                    adapter.setNewData(dataList);
                    adapter=null;
                }
                // Passes false as HDConsumer's toast flag for loads started by a refresh.
                PostDataHttp(false);
            }
        });
        // autoRefresh runs the listener above, so this call performs the first load and no
        // separate initial fetch exists.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The first call (adapter null) sets a vertical LinearLayoutManager and a new adapter with
     * click routing; later calls only replace the adapter's data.
     */
    private void UpdateListDataView(List<ZJStyleListDataBean> dataList) {
        if(adapter!=null){
            adapter.setNewData(dataList);
        }else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new MyAdapter(R.layout.item_zj_layout, dataList);
            // Only clicks on the child R.id.item_layout reach this listener, because convert
            // registers that view with addOnClickListener.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((ZJStyleListDataBean) adapter.getItem(position)).getInfoName());
                    // The read-status request is only sent here; navigation below goes ahead at
                    // once without waiting for its reply.
                    if (((ZJStyleListDataBean) adapter.getItem(position)).isLittleRedDot()) {
                        PostReadRedDotHttp((ZJStyleListDataBean) adapter.getItem(position));
                    }
                    // When the status is null, no screen is opened and only the red-dot request,
                    // if any, is sent.
                    if (((ZJStyleListDataBean) adapter.getItem(position)).getInfoWorkStatus() != null) {
                        // Status "2" (pending) or "3" (rejected) opens the warn detail screen, and
                        // any other non-null value opens the task auth screen; for example, "1"
                        // (done) goes to task auth.
                        if (((ZJStyleListDataBean) adapter.getItem(position)).getInfoWorkStatus().equals("2") ||
                                ((ZJStyleListDataBean) adapter.getItem(position)).getInfoWorkStatus().equals("3")) {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(ReportListActivity.this, ((ZJStyleListDataBean) adapter.getItem(position)).getWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(ReportListActivity.this, ((ZJStyleListDataBean) adapter.getItem(position)).getWorkId());
                            }
                        } else {
                            GotoActivityUtil.gotoTaskAuthActivity(ReportListActivity.this, ((ZJStyleListDataBean) adapter.getItem(position)).getWorkId());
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
        // Removing callbacks drops any queued refresh posted by the read-status handler, and the
        // null value tells that handler to post the event without touching the views.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }

    /**
     * Builds the request parameters, runs the call on the io scheduler and handles the result on
     * the main thread; both success and failure end the refresh spinner.
     */
    private void PostDataHttp(boolean isShowToast) {
        YBHMap<String,Object> map=new YBHMap<>();
        map.put("infoTypeId",subMenuBean.getTypeId());
        map.put("tradeType",tradeType);
        RetrofitClient.getInstance().create(BaseApi.class)
                .getZJStyleListData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<ZJStyleListDataBean>>(this,isShowToast) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<ZJStyleListDataBean>> responseBean, List<ZJStyleListDataBean> data) {
                        // The spinner is stopped before the empty check so that it ends in every
                        // outcome; null or empty data shows the "no list data" toast and leaves
                        // the current list unchanged.
                        refreshLayout.finishRefresh();
                        if(data==null||data.size()==0){
                            ReportListActivity.this.showToast("没有列表数据");
                            return;
                        }
                        UpdateListDataView(data);
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean responseBeanFail, int code, String message) {
                        // super keeps HDConsumer's own failure handling, and the spinner is then
                        // stopped.
                        super.onFailed(responseBeanFail, code, message);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Reports one item as read, always with readType "trade", keyed by the item's infoId.
     */
    private void PostReadRedDotHttp(ZJStyleListDataBean bean){
        YBHMap<String,Object> map=new YBHMap<>();
        map.put("infoId",bean.getInfoId());
        map.put("readType","trade");
        RetrofitClient.getInstance().create(BaseApi.class)
                .setHomeReadStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object data) {
                        BaseApplication.Trace("发送读取状态成功");
                        // After onDestroy the handler is null, so the event is still posted for
                        // other subscribers but no refresh is started on this activity's views.
                        if(mHandler==null){
                            EventBus.getDefault().post(new SetReadStatusEvent());
                            return;
                        }
                        // The event is posted and the list reloaded from the server through the
                        // handler queue, so a queued run is dropped if the activity is destroyed
                        // first.
                        mHandler.post(()->{
                            SetReadStatusEvent event=new SetReadStatusEvent();
                            EventBus.getDefault().post(event);
                            refreshLayout.autoRefresh();
                        });
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean responseBeanFail, int code, String message) {
                        super.onFailed(responseBeanFail, code, message);
                        BaseApplication.Trace("发送读取状态失败");
                    }
                });
    }

    /**
     * Delivered on the main thread; it finds the first row whose workId equals event.workId,
     * stores the new status and calls setData so convert redraws that row's label and its next
     * click route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTaskHandlerEvent(TaskHandlerEvent event){
        // With no adapter or no rows there is nothing to update, so an event that arrives before
        // the first load is ignored.
        if(adapter!=null&&adapter.getData()!=null&&adapter.getData().size()!=0){
            for (int i = 0; i < adapter.getData().size(); i++) {
                // An exception for one row, such as a null workId, is swallowed and the loop moves
                // on to the next row; the break stops the loop after the first match, so later
                // rows with the same workId stay as they were.
                try{
                    if(adapter.getData().get(i).getWorkId().equals(event.workId)){
                        ZJStyleListDataBean workQueueBean=adapter.getData().get(i);
                        workQueueBean.setInfoWorkStatus(event.status);
                        adapter.setData(i,workQueueBean);
                        break;
                    }
                }catch (Exception e){
                }

            }
        }
    }

    /**
     * Binds each ZJStyleListDataBean to item_zj_layout, filling in the title, the expiry line, the
     * status label and the red dot.
     */
    public class MyAdapter extends BaseQuickAdapter<ZJStyleListDataBean, BaseViewHolder> {
        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<ZJStyleListDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZJStyleListDataBean item) {
            // Registers item_layout as a clickable child so that its clicks reach onItemChildClick
            // in UpdateListDataView.
            helper.addOnClickListener(R.id.item_layout);
            helper.setText(R.id.item_title, item.getInfoName());
            TextView dateTv = helper.getView(R.id.item_date);
            ImageView expireImg=(ImageView)helper.getView(R.id.item_expire_img);
            try {
                // An empty or null expiry shows the label with no date, and a null work cycle or
                // one that contains "长期" (long-term) shows "长期有效"; otherwise the row is checked
                // against the current date.
                if (item.getInfoExpireTime() == null || item.getInfoExpireTime().length() == 0) {
                    expireImg.setVisibility(View.GONE);
                    dateTv.setVisibility(View.VISIBLE);
                    dateTv.setText("到期时间： ");
                } else {
                    //判断是否超过有效期
                    String infoWorkCycle = item.getInfoWorkCycle();
                    if (infoWorkCycle == null || infoWorkCycle.contains("长期")) {
                        //长期无效期
                        expireImg.setVisibility(View.GONE);
                        dateTv.setText( "长期有效");
                    }else{
                        String currentDate = TimeUtil.getCurrentDate();
                        // When compareDate(current date, derived expiry date) returns true, the
                        // row shows the due date with no overdue icon; otherwise it shows "已逾期"
                        // (overdue) and the icon. Both cases cut the stored "yyyy-MM-dd HH:mm:ss"
                        // value down to "yyyy-MM-dd".
                        String expireDate = TimeUtil.getDateByDay(item.getInfoExpireTime(), 1, "yyyy-MM-dd");
                        if (TimeUtil.compareDate(currentDate, expireDate, "yyyy-MM-dd")) {
                            expireImg.setVisibility(View.GONE);
                            dateTv.setText( "到期时间： " + TimeUtil.formatDate(item.getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") );
                        } else {
                            expireImg.setVisibility(View.VISIBLE);
                            dateTv.setText( "已逾期 " + TimeUtil.formatDate(item.getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") );
                        }
                    }
                }
            } catch (Exception e) {
                // If parsing fails, the failure is logged and the date views keep whatever a
                // recycled holder last showed.
                BaseApplication.Trace("到期时间解析异常");
            }
            TextView statusTv = helper.getView(R.id.item_status);
            ImageView statusImg=(ImageView)helper.getView(R.id.item_status_img);
            try {
                // Status "1" is shown green, "3" orange with the status icon visible, and "2", "4"
                // and "5" in yellow as pending, first review and final review. Any other value
                // shows "状态非法" (invalid status) and null shows "状态值为空" (empty status); "3" is the
                // only value that shows the icon.
                if (item.getInfoWorkStatus() != null) {
                    if(item.getInfoWorkStatus().equals("1")){//已完成
                        statusImg.setVisibility(View.INVISIBLE);
                        statusTv.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        statusTv.setText("已完成");
                    }else if(item.getInfoWorkStatus().equals("2")){//待处理
                        statusImg.setVisibility(View.INVISIBLE);
                        statusTv.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        statusTv.setText("待处理");
                    }else if(item.getInfoWorkStatus().equals("3")){//已驳回
                        statusImg.setVisibility(View.VISIBLE);
                        statusTv.setTextColor(ResourcesUtil.getColor(R.color.lable_orange_font));
                        statusTv.setText("已驳回");
                    }else if(item.getInfoWorkStatus().equals("4")){//待初审
                        statusImg.setVisibility(View.INVISIBLE);
                        statusTv.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        statusTv.setText("待初审");
                    }else if(item.getInfoWorkStatus().equals("5")){//待终审
                        statusImg.setVisibility(View.INVISIBLE);
                        statusTv.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        statusTv.setText("待终审");
                    }else {
                        statusImg.setVisibility(View.INVISIBLE);
                        statusTv.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        statusTv.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                } else {
                    statusImg.setVisibility(View.INVISIBLE);
                    statusTv.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    statusTv.setText("状态值为空");
                }
            } catch (Exception e) {
                // If binding throws, the row falls back to the same look as a null status.
                statusImg.setVisibility(View.INVISIBLE);
                statusTv.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                statusTv.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }
            TextView littleRedDot = helper.getView(R.id.item_circle_dot);
            // GONE rather than INVISIBLE, so a row with no red dot leaves no empty space where the
            // dot would be.
            if (item.isLittleRedDot()) {
                littleRedDot.setVisibility(View.VISIBLE);
            } else {
                littleRedDot.setVisibility(View.GONE);
            }
        }
    }
}
