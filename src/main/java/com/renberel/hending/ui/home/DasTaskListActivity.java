/*
 * Shows a pull-to-refresh list of dossier entries for the sub-menu passed in the launching intent.
 * initView sizes the status-bar spacer, reads the SubMenuBean extra and calls autoRefresh, whose
 * listener drops the current adapter and calls PostDataHttp. That request runs on an IO thread and
 * delivers its result on the main thread. A non-empty result goes to UpdateListDataView, which
 * builds the adapter on first use and reuses it afterwards; an empty one swaps the list for the
 * failure view. Tapping a row opens the file list for that entry's work name and id.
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
import com.renberel.hending.base.BaseFailedView;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.DossierNextBean;
import com.renberel.hending.bean.SubMenuBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DasTaskListActivity extends BaseActivity {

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
     * Null until the first non-empty result arrives, and set back to null each time a refresh
     * starts, which is how UpdateListDataView knows to rebuild it.
     */
    private MyAdapter adapter;
    /**
     * Cleared and nulled in onDestroy so that no queued callback runs after the activity is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Set once in initView from the intent extra; PostDataHttp reads its type id without a null
     * check, so the activity expects that extra to be present.
     */
    private SubMenuBean subMenuBean;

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
        // The cast below requires statusLayout's parent to be a LinearLayout; below KITKAT the
        // spacer keeps the height given in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Size the placeholder view to the status bar height
            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            linearParams1.height = statusbarHeight;
            statusLayout.setLayoutParams(linearParams1);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The key must match the one the caller used; a missing extra leaves the title unset.
        subMenuBean = (SubMenuBean) getIntent().getSerializableExtra("SUBMENUBEAN");
        if (subMenuBean!=null){
            tv_title.setText(subMenuBean.getTypeName());
            tv_title.setSelected(true);
        }
       
        img_explore.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Each refresh first empties the shown list and discards the adapter, so a successful
        // reload builds a fresh adapter and layout manager instead of reusing the old ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (adapter != null) {
                    List<DossierNextBean> just = new ArrayList<>();
                    adapter.setNewData(just);
                    adapter = null;
                }
                PostDataHttp(false);
            }
        });
        // Starts the refresh animation and fires the listener above, so the first load goes
        // through the same path as a manual pull.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called only with a non-empty list from onSuccess. It hides the failure view if it is
     * showing, then either swaps the data into the existing adapter or, on first use, attaches a
     * vertical LinearLayoutManager and a new adapter.
     */
    private void UpdateListDataView(List<DossierNextBean> taskListBeans) {

        if (bfv.isShowing()) {
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.setNewData(taskListBeans);
        }else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);

            adapter = new MyAdapter(R.layout.item_zj_layout,taskListBeans);
            // Child clicks come from item_layout, which convert registers on every row; position
            // indexes the adapter's current data.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("第"+ position+"个被点击，标题为"+((DossierNextBean) adapter.getItem(position)).getInfoName());
                    // getDossierWorkInfo() is dereferenced without a check here and in convert, so
                    // every entry must carry work info.
                    GotoActivityUtil.gotoDasFileListActivity(DasTaskListActivity.this,
                            ((DossierNextBean) adapter.getItem(position)).getDossierWorkInfo().getWorkName(),((DossierNextBean) adapter.getItem(position)).getDossierWorkInfo().getWorkId());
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
            // Passing null removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Sends the sub-menu type id as infoTypeId; the boolean flag is only passed through to
     * HDConsumer.
     */
    private void PostDataHttp(boolean just) {

        YBHMap<String, Object> map = new YBHMap<>();
        map.put("infoTypeId", subMenuBean.getTypeId());
        // The call runs on an IO thread and its result is observed on the main thread, so the
        // callbacks below can touch views directly.
        RetrofitClient.getInstance().create(BaseApi.class)
                .getDTaskListData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<DossierNextBean>>(this,just) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<DossierNextBean>> mBaseResponseBean, List<DossierNextBean> data) {
                        // Stops the refresh header whatever the result; onFailed does the same
                        // after its super call.
                        refreshLayout.finishRefresh();
                        // A null or empty list shows a toast, hides the RecyclerView and shows the
                        // failure view, while the adapter stays null from the refresh listener.
                        if (data==null||data.size()==0) {
                            showToast("没有列表数据");
                            recyclerView.setVisibility(View.GONE);
                            bfv.setVisibility(View.VISIBLE);
                        }else {
                            UpdateListDataView(data);
                        }

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean mBaseResponseFailedBean, int errorType, String desMsg) {
                        super.onFailed(mBaseResponseFailedBean, errorType, desMsg);
                        refreshLayout.finishRefresh();
                    }
                });

    }

    /**
     * Binds each DossierNextBean to an item_zj_layout row.
     */
    public class MyAdapter extends BaseQuickAdapter<DossierNextBean, BaseViewHolder>{

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<DossierNextBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DossierNextBean item) {

            // Registers item_layout so its clicks reach the activity's OnItemChildClickListener.
            helper.addOnClickListener(R.id.item_layout);

            helper.setText(R.id.item_title, item.getDossierWorkInfo().getWorkName());

            TextView item_date = helper.getView(R.id.item_date);
            item_date.setText("更新时间: "+item.getUpdateTime());

            ImageView guobiao_img = helper.getView(R.id.item_expire_img);
            // The expiry image is always hidden, while the status image below is INVISIBLE and so
            // still takes up its space.
            guobiao_img.setVisibility(View.GONE);

            TextView item_status = helper.getView(R.id.item_status);
            ImageView item_status_img = helper.getView(R.id.item_status_img);
            // Every row gets the same fixed green status label; the catch applies the yellow label
            // and logs a trace only if setting those views or reading the color throws.
            try {

                item_status_img.setVisibility(View.INVISIBLE);
                item_status.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                item_status.setText("查看文件");

            }catch (Exception e){
                item_status_img.setVisibility(View.INVISIBLE);
                item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                item_status.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }
        }
    }

}
