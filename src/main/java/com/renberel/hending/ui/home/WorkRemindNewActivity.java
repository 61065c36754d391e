/*
 * Shows work reminders on two tabs: a reviewable list split by due date into today, within a week
 * and this month sections, and a separately fetched inspection list. A refresh calls PostNumHttp
 * for the tab counts and PostDataHttp for whichever tab mainIndex selects. Results pass through
 * DataHandle, or go straight into manageList, and then to the adapter-building update methods. The
 * date menu sets index, and SelectBtn scrolls myscrollview to that section. Submitting collects
 * ticked rows, asks for confirmation and sends one batch request through PostHttp, while EventBus
 * events either refresh the page or patch one row's status in place.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.WorkReMindManageBean;
import com.renberel.hending.bean.WorkRemindBean;
import com.renberel.hending.bean.WorkRemindNumBean;
import com.renberel.hending.eventbus.ExecuteEvent;
import com.renberel.hending.eventbus.TaskHandlerEvent;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;
import com.renberel.hending.widget.MyScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkRemindNewActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.tv_new_workremind)
    TextView tv_new_workremind;
    @BindView(R.id.tv_old_workremind)
    TextView tv_old_workremind;

    /**
     * Its refresh listener reloads the counts and the current tab, and PostHttp, OnExecuteEvent
     * and ConfirmHttpConsumer reach that listener through autoRefresh.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.manage_layout)
    RelativeLayout manage_layout;

    @BindView(R.id.manageRecyclerView)
    RecyclerView manageRecyclerView;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;

    @BindView(R.id.sub_menu_layout)
    LinearLayout sub_menu_layout;

    /**
     * These are three identical date menu items that initView gathers into the date_menu arrays,
     * so SelectBtn can address them by index 0 to 2.
     */
    @BindView(R.id.date_menu0)
    RelativeLayout date_menu0;
    @BindView(R.id.date_menu_img0)
    ImageView date_menu_img0;
    @BindView(R.id.date_menu_tv0)
    TextView date_menu_tv0;
    @BindView(R.id.date_menu_num_tv0)
    TextView date_menu_num_tv0;

    @BindView(R.id.date_menu1)
    RelativeLayout date_menu1;
    @BindView(R.id.date_menu_img1)
    ImageView date_menu_img1;
    @BindView(R.id.date_menu_tv1)
    TextView date_menu_tv1;
    @BindView(R.id.date_menu_num_tv1)
    TextView date_menu_num_tv1;

    @BindView(R.id.date_menu2)
    RelativeLayout date_menu2;
    @BindView(R.id.date_menu_img2)
    ImageView date_menu_img2;
    @BindView(R.id.date_menu_tv2)
    TextView date_menu_tv2;
    @BindView(R.id.date_menu_num_tv2)
    TextView date_menu_num_tv2;

    /**
     * The three section containers stack inside myscrollview in the order today, week, month,
     * which SelectBtn assumes when it sums their heights into scroll offsets.
     */
    @BindView(R.id.today_layout)
    LinearLayout today_layout;
    @BindView(R.id.todayRecyclerView)
    RecyclerView todayRecyclerView;

    @BindView(R.id.week_layout)
    LinearLayout week_layout;
    @BindView(R.id.weekRecyclerView)
    RecyclerView weekRecyclerView;

    @BindView(R.id.month_layout)
    LinearLayout month_layout;
    @BindView(R.id.monthRecyclerView)
    RecyclerView monthRecyclerView;

    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;

    /**
     * The select-all box ticks or unticks the checkbox in every laid-out row whose checkbox is
     * visible, across all three sections.
     */
    @BindView(R.id.allselect_checkbox)
    CheckBox allselect_checkbox;
    @BindView(R.id.allselect_tv)
    TextView allselect_tv;

    /**
     * These are parallel arrays of length 3 filled in initView: slot i of each belongs to date
     * menu i, and index picks the highlighted slot.
     */
    private RelativeLayout[] date_menu;
    private ImageView[] date_menu_img;
    private TextView[] date_menu_tv;
    private TextView[] date_menu_num_tv;

    /**
     * Each adapter is null until the first updateListViewData call, so every loop over the
     * adapters checks for null first, and each adapter wraps the list field declared beside it.
     */
    private MyAdapter todayAdapter;
    private List<WorkRemindBean> todayList =new ArrayList<>();
    private MyAdapter weekAdapter;
    private List<WorkRemindBean> weekList =new ArrayList<>();
    private MyAdapter monthAdapter;
    private List<WorkRemindBean> monthList =new ArrayList<>();

    /**
     * manageList is replaced rather than refilled when the server returns a list, so the adapter
     * receives the new object through setNewData.
     */
    private ManageAdapter manageAdapter;
    private List<WorkReMindManageBean> manageList =new ArrayList<>();

    /**
     * The handler is built on the thread that creates the activity, which is the main thread.
     * onDestroy clears and nulls it, and the callbacks that test it for null then skip their
     * posts.
     */
    Handler mHandler =new Handler();

    /**
     * A value of 0 shows the sectioned reminder lists and 1 shows the manage list, and
     * PostDataHttp reads this value to choose which request a refresh sends.
     */
    private int mainIndex =0;
    private int index =0;  //0--今天 1--一周内  2--本月
    /**
     * Holds the latest tab counts and is replaced only when the count request returns a non-null
     * body.
     */
    private WorkRemindNumBean workRemindNumBean =new WorkRemindNumBean();

        /**
         * Hands this screen's layout to the base activity and switches off needHeader and
         * needViewBar.
         */
        @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_work_remind_new);
        needHeader(false);
        needViewBar(false);
    }


    @Override
    public void initView() {
        super.initView();
        // The status bar height is measured so that the placeholder statusLayout takes exactly the
        // status bar's space at the top of the screen.
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        //设置状态栏占位高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This cast requires statusLayout's parent to be a LinearLayout, and any other parent
            // type makes it throw ClassCastException.
            LinearLayout.LayoutParams param_statusbar = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            param_statusbar.height = statusBarHeight;
            statusLayout.setLayoutParams(param_statusbar);
        }

        // Gathering the bound menu views into arrays lets SelectBtn loop over them, so the slot
        // order must match index values 0, 1 and 2.
        date_menu =new RelativeLayout[3];
        date_menu[0]=date_menu0;
        date_menu[1]=date_menu1;
        date_menu[2]=date_menu2;

        date_menu_tv =new TextView[3];
        date_menu_tv[0]=date_menu_tv0;
        date_menu_tv[1]=date_menu_tv1;
        date_menu_tv[2]=date_menu_tv2;

        date_menu_num_tv =new TextView[3];
        date_menu_num_tv[0]=date_menu_num_tv0;
        date_menu_num_tv[1]=date_menu_num_tv1;
        date_menu_num_tv[2]=date_menu_num_tv2;

        date_menu_img =new ImageView[3];
        date_menu_img[0]=date_menu_img0;
        date_menu_img[1]=date_menu_img1;
        date_menu_img[2]=date_menu_img2;


        // ClassicsHeader and ClassicsFooter provide the pull and load-more indicators, but only
        // the refresh listener is wired.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Each refresh sends two requests, one for the tab counts and one for the data of the tab
        // mainIndex selects, and PostDataHttp's callbacks end the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PostNumHttp(false);
                PostDataHttp(false);
            }
        });

        // autoRefresh runs the listener above for the reminder tab, and PostNewDataHttp then loads
        // both lists regardless of mainIndex, so the manage tab already has rows before it is
        // opened.
        refreshLayout.autoRefresh();
        PostNewDataHttp(false);

        // Switching to the reminder tab restores the sections, bottom bar and date menu, and sets
        // mainIndex to 0 so later refreshes fetch reminder data. It then reapplies the current
        // index highlight and scroll through SelectBtn.
        tv_old_workremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_old_workremind.setBackground(ResourcesUtil.getDrawable(R.drawable.white_btn_left));
                tv_old_workremind.setTextColor(ResourcesUtil.getColor(R.color.green_font));

                tv_new_workremind.setBackground(null);
                tv_new_workremind.setTextColor(ResourcesUtil.getColor(R.color.white_font));

                manage_layout.setVisibility(View.GONE);

                bottom_layout.setVisibility(View.VISIBLE);
                today_layout.setVisibility(View.VISIBLE);
                month_layout.setVisibility(View.VISIBLE);
                week_layout.setVisibility(View.VISIBLE);
                sub_menu_layout.setVisibility(View.VISIBLE);
                mainIndex =0;
                SelectBtn();
            }
        });

        // Switching to the manage tab hides the sections, bottom bar and date menu without sending
        // a request, so the manage list shows whatever the last load put there until the next
        // refresh.
        tv_new_workremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_new_workremind.setBackground(ResourcesUtil.getDrawable(R.drawable.white_btn_right));
                tv_new_workremind.setTextColor(ResourcesUtil.getColor(R.color.green_font));

                tv_old_workremind.setBackground(null);
                tv_old_workremind.setTextColor(ResourcesUtil.getColor(R.color.white_font));

                manage_layout.setVisibility(View.VISIBLE);

                bottom_layout.setVisibility(View.GONE);
                today_layout.setVisibility(View.GONE);
                month_layout.setVisibility(View.GONE);
                week_layout.setVisibility(View.GONE);
                sub_menu_layout.setVisibility(View.GONE);

                mainIndex =1;
            }
        });


        // Each date menu item only records its slot in index and leaves the highlight and
        // scrolling to SelectBtn.
        date_menu[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index =0;
                SelectBtn();
            }
        });

        date_menu[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index =1;
                SelectBtn();
            }
        });

        date_menu[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index =2;
                SelectBtn();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Gathers the ticked rows from all three sections in today, week, month order before
        // asking for confirmation, and an empty selection only shows a toast.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<WorkRemindBean> checkedBeans =new ArrayList<>();
                if(todayAdapter !=null && todayAdapter.getData() !=null) {
                    for (int i = 0; i < todayAdapter.getData().size(); i++) {
                        // findViewByPosition returns null for positions that have no laid-out
                        // view, and those rows are skipped, as are rows whose checkbox is missing
                        // or unticked.
                        View targetView = todayRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (targetView != null) {
                            CheckBox checkBox =targetView.findViewById(R.id.item_checkbox);
                            if (checkBox !=null && checkBox.isChecked()) {
                                checkedBeans.add(todayAdapter.getItem(i));
                            }
                        }
                    }
                }

                if(weekAdapter !=null && weekAdapter.getData() !=null) {
                    for (int i = 0; i < weekAdapter.getData().size(); i++) {
                        View targetView = weekRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (targetView != null) {
                            CheckBox checkBox =targetView.findViewById(R.id.item_checkbox);
                            if (checkBox !=null && checkBox.isChecked()) {
                                checkedBeans.add(weekAdapter.getItem(i));
                            }
                        }
                    }
                }

                if(monthAdapter !=null && monthAdapter.getData() !=null) {
                    for (int i = 0; i < monthAdapter.getData().size(); i++) {
                        View targetView = monthRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (targetView != null) {
                            CheckBox checkBox =targetView.findViewById(R.id.item_checkbox);
                            if (checkBox !=null && checkBox.isChecked()) {
                                checkedBeans.add(monthAdapter.getItem(i));
                            }
                        }
                    }
                }

                // A selection of zero rows never reaches the popup, which is what keeps the list
                // passed to PostHttp non-empty.
                if(checkedBeans.size() ==0)
                {
                    showToast("必须选中一项工作任务");
                }
                else{
                    //再次弹窗
                    OpenAgainSubmitDlg(checkedBeans);
                }
            }
        });

        // Tapping the label toggles the box in code, which still fires the change listener below.
        allselect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allselect_checkbox.setChecked(!allselect_checkbox.isChecked());
            }
        });

        // The new state is applied only where the row checkbox is VISIBLE, so rows that MyAdapter
        // hid because the user cannot review them stay unticked.
        allselect_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(todayAdapter !=null && todayAdapter.getData() !=null) {
                    for (int i = 0; i < todayAdapter.getData().size(); i++) {
                        View targetView = todayRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (targetView != null) {
                            CheckBox checkBox =targetView.findViewById(R.id.item_checkbox);
                            if (checkBox !=null && checkBox.getVisibility() ==View.VISIBLE) {
                                checkBox.setChecked(b);
                            }
                        }
                    }
                }

                if(weekAdapter !=null && weekAdapter.getData() !=null) {
                    for (int i = 0; i < weekAdapter.getData().size(); i++) {
                        View targetView = weekRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (targetView != null) {
                            CheckBox checkBox =targetView.findViewById(R.id.item_checkbox);
                            if (checkBox !=null && checkBox.getVisibility() ==View.VISIBLE) {
                                checkBox.setChecked(b);
                            }
                        }
                    }
                }

                if(monthAdapter !=null && monthAdapter.getData() !=null) {
                    for (int i = 0; i < monthAdapter.getData().size(); i++) {
                        View targetView = monthRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (targetView != null) {
                            CheckBox checkBox =targetView.findViewById(R.id.item_checkbox);
                            if (checkBox !=null && checkBox.getVisibility() ==View.VISIBLE) {
                                checkBox.setChecked(b);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation before the batch approval: only confirm sends the request, while
     * cancel and dismiss do nothing.
     */
    private void OpenAgainSubmitDlg(List<WorkRemindBean> checkedBeans)
    {
        CommonPopWindow CustomPopwindow = new CommonPopWindow(this,"POP_TYPE_THREE")
                .setContentText("是否确认批量通过审核？")
                .setConfirmText("确认")
                .setOnStateListener(new CommonPopView.OnStateListener() {
                    @Override
                    public void confirm() {
                        // Sends the list captured when submit was tapped, so rows ticked after the
                        // popup opened are not part of this request.
                        PostHttp(checkedBeans);
                    }
                    @Override
                    public void cancelOrClose() {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
        CustomPopwindow.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * The first call for each section creates a vertical LinearLayoutManager, the adapter and its
     * click listener, and later calls only hand the same list back through setNewData so it is
     * redrawn.
     */
    private void updateListViewData()
    {
        if(todayAdapter !=null) {
            todayAdapter.setNewData(todayList);
        }
        else
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            todayRecyclerView.setLayoutManager(layoutManager);

            todayAdapter = new MyAdapter(R.layout.item_work_mind,todayList);


            // A row tap opens a screen chosen by status: 2 or 3 goes to gotoWarnDetailActivity,
            // any other non-null status goes to gotoTaskAuthActivity, and a null status does
            // nothing. The trace call requires getInfo() to be non-null.
            todayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("todayAdapter--第"+position+"个被点击，标题为"+((WorkRemindBean)adapter.getItem(position)).getInfo().getInfoName());
                    if(((WorkRemindBean)adapter.getItem(position)).getRemindStatus() !=null) {
                        if (((WorkRemindBean)adapter.getItem(position)).getRemindStatus().equals("2") || ((WorkRemindBean)adapter.getItem(position)).getRemindStatus().equals("3"))  // 2--待处理  3--已驳回
                        {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindNewActivity.this,((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                            }
                        }
                        else{
                            GotoActivityUtil.gotoTaskAuthActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                        }

                    }
                }
            });
            todayRecyclerView.setAdapter(todayAdapter);
        }
        if(weekAdapter !=null) {
            weekAdapter.setNewData(weekList);
        }
        else
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            weekRecyclerView.setLayoutManager(layoutManager);

            weekAdapter = new MyAdapter(R.layout.item_work_mind,weekList);
            // Week rows use the same status routing as the today section.
            weekAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("weekAdapter--第"+position+"个被点击，标题为"+((WorkRemindBean)adapter.getItem(position)).getInfo().getInfoName());
                    if(((WorkRemindBean)adapter.getItem(position)).getRemindStatus() !=null) {
                        if (((WorkRemindBean)adapter.getItem(position)).getRemindStatus().equals("2") || ((WorkRemindBean)adapter.getItem(position)).getRemindStatus().equals("3"))
                        {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                            }
                        }
                        else{
                            GotoActivityUtil.gotoTaskAuthActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                        }
                    }
                }
            });
            weekRecyclerView.setAdapter(weekAdapter);
        }
        if(monthAdapter !=null) {
            monthAdapter.setNewData(monthList);
        }
        else
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            monthRecyclerView.setLayoutManager(layoutManager);

            monthAdapter = new MyAdapter(R.layout.item_work_mind,monthList);
            // Month rows use the same status routing as the today section.
            monthAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("monthAdapter--第"+position+"个被点击，标题为"+((WorkRemindBean)adapter.getItem(position)).getInfo().getInfoName());
                    if(((WorkRemindBean)adapter.getItem(position)).getRemindStatus() !=null) {
                        if (((WorkRemindBean)adapter.getItem(position)).getRemindStatus().equals("2") || ((WorkRemindBean)adapter.getItem(position)).getRemindStatus().equals("3"))
                        {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                            }
                        }
                        else{
                            GotoActivityUtil.gotoTaskAuthActivity(WorkRemindNewActivity.this,((WorkRemindBean)adapter.getItem(position)).getRemindWorkId());
                        }
                    }
                }
            });
            monthRecyclerView.setAdapter(monthAdapter);
        }

    }

    /**
     * Greys out all three menu items, then highlights the one at index and scrolls to its section.
     * Each offset is the summed height of the sections above it: with today at 400 px and week at
     * 300 px, index 2 scrolls to y = 700.
     */
    private void SelectBtn()
    {
        for(int i=0;i<date_menu.length;i++)
        {
            date_menu_img[i].setVisibility(View.INVISIBLE);
            date_menu_tv[i].setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
        }

        date_menu_img[index].setVisibility(View.VISIBLE);
        date_menu_tv[index].setTextColor(ResourcesUtil.getColor(R.color.green_font));

        if(index ==0)
        {
            myscrollview.smoothScrollTo(0,0);
        }
        else if(index ==1)
        {
            // getHeight is 0 before layout, so a call made before measuring would scroll every
            // index to the top.
            myscrollview.smoothScrollTo(0,today_layout.getHeight());
        }
        else if(index ==2)
        {
            myscrollview.smoothScrollTo(0,today_layout.getHeight()+week_layout.getHeight());
        }
    }

    /**
     * Removing all pending callbacks stops queued toasts and label updates from running after
     * destruction, and nulling the field makes the guarded posts in the request callbacks skip.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHandler !=null)
        {
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }

    /**
     * Builds the manage adapter with item_work_mind_new rows on first use, and later calls give it
     * the current manageList, which may be a new object from the last response.
     */
    private void updateManageListViewData()
    {
        if(manageAdapter !=null) {
            manageAdapter.setNewData(manageList);
        }
        else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            manageRecyclerView.setLayoutManager(layoutManager);

            manageAdapter = new ManageAdapter(R.layout.item_work_mind_new, manageList);
            manageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Both child buttons open a screen keyed by the inspection id and show a toast
                    // instead when the id is null, while taps on any other child view fall through
                    // the switch.
                    switch (view.getId()) {
                        case R.id.item_status:
                            if (((WorkReMindManageBean) adapter.getItem(position)).getInspectionId() != null) {
                                GotoActivityUtil.gotoManageExecuteActivity(WorkRemindNewActivity.this, ((WorkReMindManageBean) adapter.getItem(position)).getInspectionId());
                            } else {
                                showToast("巡检ID不能为空");
                            }
                            break;
                        case R.id.item_ask_upload:
                            if (((WorkReMindManageBean) adapter.getItem(position)).getInspectionId() != null) {
                                GotoActivityUtil.gotoManageAskUploadActivity(WorkRemindNewActivity.this, ((WorkReMindManageBean) adapter.getItem(position)).getInspectionId());
                            } else {
                                showToast("巡检ID不能为空");
                            }
                            break;
                    }
                }
            });
            manageRecyclerView.setAdapter(manageAdapter);
        }
    }
    /*
     * @Description  数据处理
     */
    private void DataHandle(List<WorkRemindBean> list) {
        // Clearing first keeps earlier results from piling up, since the adapters hold these same
        // lists. A null list leaves all three empty; beans must all have getInfo().
        todayList.clear();
        weekList.clear();
        monthList.clear();
        // 按到期日期分到今天、一周内、本月三个列表
        if(list !=null) for(WorkRemindBean bean:list)
        {
            // The today section takes beans for which compareDate is false in both orders against
            // the current date, or true with the expiry first. The week section takes beans
            // failing compareDate(expiry, today+1) but passing compareDate(expiry, today+8), and
            // the month section takes beans failing compareDate(expiry, today+8). A bean that fits
            // none of these is left out of all three lists.
            if ((!TimeUtil.compareDate(bean.getInfo().getInfoExpireTime(),TimeUtil.getCurrentDate(),"yyyy-MM-dd") && !TimeUtil.compareDate(TimeUtil.getCurrentDate(),bean.getInfo().getInfoExpireTime(),"yyyy-MM-dd")) || TimeUtil.compareDate(bean.getInfo().getInfoExpireTime(),TimeUtil.getCurrentDate(),"yyyy-MM-dd")) {
                todayList.add(bean);
            }
            else if (!TimeUtil.compareDate(bean.getInfo().getInfoExpireTime(),TimeUtil.getDateByDay(TimeUtil.getCurrentDate(),1,"yyyy-MM-dd"),"yyyy-MM-dd") && TimeUtil.compareDate(bean.getInfo().getInfoExpireTime(),TimeUtil.getDateByDay(TimeUtil.getCurrentDate(),8,"yyyy-MM-dd"),"yyyy-MM-dd")) {
                weekList.add(bean);
            }
            else if (!TimeUtil.compareDate(bean.getInfo().getInfoExpireTime(),TimeUtil.getDateByDay(TimeUtil.getCurrentDate(),8,"yyyy-MM-dd"),"yyyy-MM-dd")) {
                monthList.add(bean);
            }
        }

        // Runs even for a null list, so the sections are redrawn empty.
        updateListViewData();
    }

    /**
     * Fetches the counts shown in the two tab labels: with an inspection total of 3 and a work
     * total of 5, the labels read 动态管理工作项(3) and 证据库工作项(5).
     */
    private void PostNumHttp(boolean loading) {
        RetrofitClient.getInstance().create(BaseApi.class).getWorkRemindNumData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<WorkRemindNumBean>(WorkRemindNewActivity.this, loading) {
                    @Override
                    public void onSuccess(BaseResponseBean<WorkRemindNumBean> response, WorkRemindNumBean entityTerse) {
                        // A null body keeps the previous counts and labels.
                        if (entityTerse != null) {
                            workRemindNumBean =entityTerse;
                            // The response already arrives on the main thread, and posting through
                            // mHandler ties the label update to the handler that onDestroy clears.
                            if(mHandler !=null) mHandler.post(() -> {
                                tv_new_workremind.setText("动态管理工作项(" + workRemindNumBean.getInspectionRemindTotal() + ")");
                                tv_old_workremind.setText("证据库工作项(" + workRemindNumBean.getWorkRemindTotal() + ")");
                            });
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                    }
                });
    }

    /**
     * Chooses the request by mainIndex at call time, so a refresh started on one tab loads only
     * that tab.
     */
    private void PostDataHttp(boolean loading) {
        if(mainIndex ==0) {
            RetrofitClient.getInstance().create(BaseApi.class).getWorkRemindData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HDConsumer<List<WorkRemindBean>>(WorkRemindNewActivity.this, loading) {
                        @Override
                        public void onSuccess(BaseResponseBean<List<WorkRemindBean>> response, List<WorkRemindBean> list) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            DataHandle(list);
                        }

                        @Override
                        public void onFailed(BaseResponseFailedBean response, int code, String message) {
                            super.onFailed(response, code, message);
                            // Ending the refresh on failure as well stops the header from staying
                            // in its refreshing state after an error.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    });
        }
        else{
            RetrofitClient.getInstance().create(BaseApi.class).getWorkRemindManageData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HDConsumer<List<WorkReMindManageBean>>(WorkRemindNewActivity.this, loading) {
                        @Override
                        public void onSuccess(BaseResponseBean<List<WorkReMindManageBean>> response, List<WorkReMindManageBean> list) {
                            refreshLayout.finishRefresh();

                            // A null response clears the list the adapter currently holds, while a
                            // non-null one becomes manageList and reaches the adapter through
                            // updateManageListViewData.
                            if(list ==null)
                            {
                                manageList.clear();
                            }
                            else{
                                manageList=list;
                            }
                            updateManageListViewData();
                        }

                        @Override
                        public void onFailed(BaseResponseFailedBean response, int code, String message) {
                            super.onFailed(response, code, message);
                            refreshLayout.finishRefresh();
                        }
                    });
        }
    }

    /**
     * Loads both the reminder list and the manage list from initView without touching the refresh
     * layout and regardless of mainIndex.
     */
    private void PostNewDataHttp(boolean loading) {
        RetrofitClient.getInstance().create(BaseApi.class).getWorkRemindData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<WorkRemindBean>>(WorkRemindNewActivity.this, loading) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<WorkRemindBean>> response, List<WorkRemindBean> list) {
                        // This shares DataHandle with the refresh path, so whichever reminder
                        // response arrives last decides what the sections contain.
                        DataHandle(list);
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                    }
                });

        // Handles a null response the same way as the manage branch of PostDataHttp.
        RetrofitClient.getInstance().create(BaseApi.class).getWorkRemindManageData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<WorkReMindManageBean>>(WorkRemindNewActivity.this, loading) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<WorkReMindManageBean>> response, List<WorkReMindManageBean> list) {
                        if(list ==null)
                        {
                            manageList.clear();
                        }
                        else{
                            manageList=list;
                        }
                        updateManageListViewData();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                    }
                });
    }

    /**
     * Sends one batch approval for every selected reminder, and the list is non-empty because the
     * submit handler checks it. The ids are joined with commas and no trailing comma, so ids 11,
     * 12 and 13 become "11,12,13".
     */
    private void PostHttp(List<WorkRemindBean> list) {
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("content", "");


        String workIds ="";
        for(int i=0;i<list.size();i++)
        {
            if(i ==list.size()-1)
            {
                workIds += list.get(i).getRemindWorkId();
            }
            else{
                workIds += list.get(i).getRemindWorkId()+",";
            }

        }
        map.put("workIds", workIds);

        map.put("workStatus", 1);
        // The loading indicator is forced on for this request, and on success a toast plus
        // autoRefresh reloads the counts and lists so approved rows show their new status.
        RetrofitClient.getInstance().create(BaseApi.class).BatchExamine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(WorkRemindNewActivity.this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object obj) {
                        // The guard skips the toast and the refresh once onDestroy has run.
                        if(mHandler !=null) mHandler.post(() -> {
                            ToastUtil.showCustomToast(WorkRemindNewActivity.this, "审核通过");
                            refreshLayout.autoRefresh();
                        });
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                    }
                });
    }

    //工作任务批量提交
    public class MyAdapter extends BaseQuickAdapter<WorkRemindBean, BaseViewHolder> {
        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<WorkRemindBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one reminder row, and every branch sets the checkbox, date and status views
         * completely because rows are recycled.
         */
        @Override
        protected void convert(BaseViewHolder helper, WorkRemindBean item) {
            helper.addOnClickListener(R.id.item_layout);
            // This line sits outside any try block, so every bound item must have a non-null
            // getInfo().
            helper.setText(R.id.item_title, item.getInfo().getInfoName());

            CheckBox checkBox =helper.getView(R.id.item_checkbox);
            // The checkbox is reset on every bind so a recycled row never carries another item's
            // tick, which also means a row rebound after scrolling starts unticked.
            checkBox.setChecked(false);
            // A checkbox is offered only to the assigned reviewer for the pending stage: status 4
            // needs isAdmin and a match on getWorkUserId, status 5 needs isBoss and a match on
            // getWorkFinalUserId, and both need a non-null getCompanyWorkInfo(). Every other row
            // gets a disabled, INVISIBLE box that cannot be tapped and that select-all skips.
            if("4".equals(item.getRemindStatus()))  //初审
            {
                if(UserInfoUtil.isAdmin() && UserInfoUtil.isAppoint(item.getCompanyWorkInfo().getWorkUserId()))
                {
                    checkBox.setButtonDrawable(R.drawable.checkbox_ic_style);
                    checkBox.setEnabled(true);
                    checkBox.setVisibility(View.VISIBLE);
                }
                else{
                    checkBox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                    checkBox.setEnabled(false);
                    checkBox.setVisibility(View.INVISIBLE);
                }
            }
            else if("5".equals(item.getRemindStatus())) // 终审
            {
                if(UserInfoUtil.isBoss() && UserInfoUtil.isAppoint(item.getCompanyWorkInfo().getWorkFinalUserId()))
                {
                    checkBox.setButtonDrawable(R.drawable.checkbox_ic_style);
                    checkBox.setEnabled(true);
                    checkBox.setVisibility(View.VISIBLE);
                }
                else{
                    checkBox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                    checkBox.setEnabled(false);
                    checkBox.setVisibility(View.INVISIBLE);
                }
            }
            else{
                checkBox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                checkBox.setEnabled(false);
                checkBox.setVisibility(View.INVISIBLE);
            }

            TextView textView =helper.getView(R.id.item_date);
            ImageView expireImageView =helper.getView(R.id.item_expire_img);
            // An empty expiry hides the icon and blanks the text, and a null cycle or one
            // containing 长期 shows 长期有效. Otherwise the icon shows, and compareDate(today, expiry
            // plus one day) decides the label: true gives 到期时间 and false gives 已逾期. Both cut the
            // time from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm, which drops the seconds.
            try{
                if(item.getInfo().getInfoExpireTime() ==null || item.getInfo().getInfoExpireTime().length() ==0)
                {
                    expireImageView.setVisibility(View.GONE);
                    textView.setText("");
                }
                else{
                    if(item.getInfo().getInfoWorkCycle() ==null || item.getInfo().getInfoWorkCycle().contains("长期"))
                    {
                        expireImageView.setVisibility(View.GONE);
                        textView.setText("长期有效");
                    }
                    else
                    {
                        if(TimeUtil.compareDate(TimeUtil.getCurrentDate(),TimeUtil.getDateByDay(item.getInfo().getInfoExpireTime(),1,"yyyy-MM-dd"),"yyyy-MM-dd")) {
                            expireImageView.setVisibility(View.VISIBLE);
                            textView.setText("到期时间： " + TimeUtil.formatDate(item.getInfo().getInfoExpireTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
                        }
                        else {
                            expireImageView.setVisibility(View.VISIBLE);
                            textView.setText("已逾期 " + TimeUtil.formatDate(item.getInfo().getInfoExpireTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // A parsing exception is only traced, so the date views keep whatever was set
                // before it was thrown.
                BaseApplication.Trace("到期时间解析异常");
            }


            // The label colour is green for 1, orange for 3 and yellow for every other value,
            // including unknown codes, which are also traced.
            TextView textViewstatus =helper.getView(R.id.item_status);
            ImageView expireImageViewstatus =helper.getView(R.id.item_status_img);
            try{
                // Only status 3 shows the status icon; a null status shows the "状态值为空" label.
                if(item.getRemindStatus() !=null)
                {
                    if(item.getRemindStatus().equals("1"))  //已完成
                    {
                        expireImageViewstatus.setVisibility(View.INVISIBLE);
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        textViewstatus.setText("已完成");
                    }
                    else if(item.getRemindStatus().equals("2"))  //待处理
                    {
                        expireImageViewstatus.setVisibility(View.INVISIBLE);
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        textViewstatus.setText("待处理");
                    }
                    else if(item.getRemindStatus().equals("3"))
                    {
                        expireImageViewstatus.setVisibility(View.VISIBLE);
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.lable_orange_font));
                        textViewstatus.setText("已驳回");
                    }
                    else if(item.getRemindStatus().equals("4"))
                    {
                        expireImageViewstatus.setVisibility(View.INVISIBLE);
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        textViewstatus.setText("待初审");
                    }
                    else if(item.getRemindStatus().equals("5"))
                    {
                        expireImageViewstatus.setVisibility(View.INVISIBLE);
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        textViewstatus.setText("待终审");
                    }
                    else{
                        expireImageViewstatus.setVisibility(View.INVISIBLE);
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        textViewstatus.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                }
                else
                {
                    expireImageViewstatus.setVisibility(View.INVISIBLE);
                    textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    textViewstatus.setText("状态值为空");
                }
            }
            catch (Exception e)
            {
                // This fallback matches the null-status branch, so a failed read still leaves the
                // label in a defined state.
                expireImageViewstatus.setVisibility(View.INVISIBLE);
                textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                textViewstatus.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }
        }
    }

    //工作动态管理列表adapter
    public class ManageAdapter extends BaseQuickAdapter<WorkReMindManageBean, BaseViewHolder> {
        public ManageAdapter(@LayoutRes int layoutResId, @Nullable List<WorkReMindManageBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one inspection row and registers item_status and item_ask_upload as child click
         * targets for the listener in updateManageListViewData.
         */
        @Override
        protected void convert(BaseViewHolder helper, WorkReMindManageBean item) {
            helper.addOnClickListener(R.id.item_status);
            helper.addOnClickListener(R.id.item_ask_upload);
            helper.setText(R.id.item_title, item.getInspectionName());
            TextView textView = helper.getView(R.id.item_date);
            ImageView expireImageView = helper.getView(R.id.item_expire_img);

            try {
                // Unlike the reminder rows, an empty expiry hides the date text entirely, so the
                // other branch must set it VISIBLE again for recycled rows.
                if (item.getInspectionExpireTime() == null || item.getInspectionExpireTime().length() == 0) {
                    expireImageView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    if (item.getInspectionCycle() == null || item.getInspectionCycle().contains("长期")) {
                        expireImageView.setVisibility(View.GONE);
                        textView.setText("长期有效");
                    } else {
                        // Uses the same rule as MyAdapter: compareDate(today, expiry plus one day)
                        // true shows the due time, and false shows the overdue label.
                        if (TimeUtil.compareDate(TimeUtil.getCurrentDate(), TimeUtil.getDateByDay(item.getInspectionExpireTime(), 1, "yyyy-MM-dd"), "yyyy-MM-dd")) {
                            expireImageView.setVisibility(View.VISIBLE);
                            textView.setText("到期时间： " + TimeUtil.formatDate(item.getInspectionExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                        } else {
                            expireImageView.setVisibility(View.VISIBLE);
                            textView.setText("已逾期 " + TimeUtil.formatDate(item.getInspectionExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                        }
                    }
                }
            } catch (Exception e) {
                BaseApplication.Trace("到期时间解析异常");
            }


            // Shown on every row, with the raw cycle text appended after the prefix.
            TextView textView4 =helper.getView(R.id.item_cycle);
            textView4.setText("循环周期："+item.getInspectionCycle());


            TextView textViewstatus =helper.getView(R.id.item_status_des);
            try{
                // The inspection status has only two known codes: any other value reads 状态非法 and
                // is traced, and a null value or a failed read shows 状态值为空.
                if(item.getInspectionStatus() !=null)
                {
                    if(item.getInspectionStatus().equals("1"))  //已完成
                    {
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        textViewstatus.setText("已完成");
                    }
                    else if(item.getInspectionStatus().equals("2"))  //未完成
                    {
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        textViewstatus.setText("未完成");
                    }
                    else{
                        textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        textViewstatus.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                }
                else
                {
                    textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    textViewstatus.setText("状态值为空");
                }
            }
            catch (Exception e)
            {
                textViewstatus.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                textViewstatus.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }


            TextView textView3 =helper.getView(R.id.item_status);
            TextView textView4_ask =helper.getView(R.id.item_ask_upload);
            // The execute and upload buttons appear only for the user that isAppoint accepts for
            // getInspectionExecuteUserId. INVISIBLE keeps their space in the row, and buttons
            // hidden this way cannot be tapped.
            if(UserInfoUtil.isAppoint(item.getInspectionExecuteUserId()))
            {
                textView3.setVisibility(View.VISIBLE);
                textView4_ask.setVisibility(View.VISIBLE);
            }
            else{
                textView3.setVisibility(View.INVISIBLE);
                textView4_ask.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Any ExecuteEvent, whatever it contains, reloads the page through the refresh listener on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnExecuteEvent(ExecuteEvent event) {
        refreshLayout.autoRefresh();
    }

    /**
     * Patches the status of the row whose remind work id equals event.workId, without a reload.
     * Each section stops at its own first match, so an id present in two sections is updated in
     * both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTaskHandlerEvent(TaskHandlerEvent event) {
        if(todayAdapter !=null && todayAdapter.getData() !=null && todayAdapter.getData().size() !=0)
        {
            for(int i=0;i<todayAdapter.getData().size();i++) {
                // A null remind work id throws inside the try block, and that row is skipped.
                try{
                    if (todayAdapter.getData().get(i).getRemindWorkId().equals(event.workId))
                    {
                        WorkRemindBean remindBean =todayAdapter.getData().get(i);
                        remindBean.setRemindStatus(event.status);
                        // The bean is already changed in place, and setData(i, bean) refreshes
                        // only position i, so convert reruns for that one row with the new status.
                        todayAdapter.setData(i,remindBean);
                        break;
                    }
                }
                catch (Exception e){}
            }
        }

        // The week and month sections are searched in the same way, each independently of the
        // others.
        if(weekAdapter !=null && weekAdapter.getData() !=null && weekAdapter.getData().size() !=0)
        {
            for(int i=0;i<weekAdapter.getData().size();i++) {
                try{
                if (weekAdapter.getData().get(i).getRemindWorkId().equals(event.workId))
                {
                    WorkRemindBean remindBean =weekAdapter.getData().get(i);
                    remindBean.setRemindStatus(event.status);
                    weekAdapter.setData(i,remindBean);
                    break;
                }
                }
                catch (Exception e){}
            }
        }

        if(monthAdapter !=null && monthAdapter.getData() !=null && monthAdapter.getData().size() !=0)
        {
            for(int i=0;i<monthAdapter.getData().size();i++) {
                try{
                    if (monthAdapter.getData().get(i).getRemindWorkId().equals(event.workId))
                    {
                        WorkRemindBean remindBean =monthAdapter.getData().get(i);
                        remindBean.setRemindStatus(event.status);
                        monthAdapter.setData(i,remindBean);
                        break;
                    }
                }
                catch (Exception e){}
            }
        }
    }
}
