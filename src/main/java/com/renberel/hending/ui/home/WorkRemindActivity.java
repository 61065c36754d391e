/*
 * Shows work reminders for the current user in three stacked lists (today, this week, later) and
 * lets reviewers approve several of them at once. A pull-to-refresh, started automatically on
 * open, fetches every reminder; DataHandle splits them by expiry date into the three lists, sorts
 * them and hands them to three MyAdapter instances. The date tabs at the top only highlight and
 * scroll the shared scroll view. The submit button gathers visible checked rows, asks for
 * confirmation and sends one batch approval before refreshing. A TaskHandlerEvent updates the
 * status of a single matching row in place.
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
import com.renberel.hending.bean.WorkRemindBean;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkRemindActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.todayRecyclerView)
    RecyclerView todayRecyclerView;
    @BindView(R.id.weekRecyclerView)
    RecyclerView weekRecyclerView;
    @BindView(R.id.monthRecyclerView)
    RecyclerView monthRecyclerView;
    @BindView(R.id.today_layout)
    LinearLayout today_layout;
    @BindView(R.id.week_layout)
    LinearLayout week_layout;
    @BindView(R.id.month_layout)
    LinearLayout month_layout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.date_menu0)
    RelativeLayout date_menu0;
    @BindView(R.id.date_menu1)
    RelativeLayout date_menu1;
    @BindView(R.id.date_menu2)
    RelativeLayout date_menu2;
    /**
     * Filled in initView from the three bound tab views so that SelectBtn can address a tab by the
     * shared index field (0 today, 1 week, 2 month); the tv, num_tv and img arrays below follow
     * the same order.
     */
    private RelativeLayout[] date_menu;

    @BindView(R.id.date_menu_tv0)
    TextView date_menu_tv0;
    @BindView(R.id.date_menu_tv1)
    TextView date_menu_tv1;
    @BindView(R.id.date_menu_tv2)
    TextView date_menu_tv2;
    private TextView[] date_menu_tv;

    @BindView(R.id.date_menu_num_tv0)
    TextView date_menu_num_tv0;
    @BindView(R.id.date_menu_num_tv1)
    TextView date_menu_num_tv1;
    @BindView(R.id.date_menu_num_tv2)
    TextView date_menu_num_tv2;
    private TextView[] date_menu_num_tv;

    @BindView(R.id.date_menu_img0)
    ImageView date_menu_img0;
    @BindView(R.id.date_menu_img1)
    ImageView date_menu_img1;
    @BindView(R.id.date_menu_img2)
    ImageView date_menu_img2;
    private ImageView[] date_menu_img;

    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;
    @BindView(R.id.allselect_tv)
    TextView allselect_tv;
    @BindView(R.id.allselect_checkbox)
    CheckBox allselect_checkbox;
    @BindView(R.id.submit_tv)
    TextView submit_tv;


    /**
     * These three list objects are created once and never replaced: DataHandle clears and refills
     * them in place, and the adapters are built on these same instances.
     */
    private List<WorkRemindBean> todayList = new ArrayList<>();
    private List<WorkRemindBean> weekList = new ArrayList<>();
    private List<WorkRemindBean> monthList = new ArrayList<>();
    /**
     * Each adapter stays null until the first successful load reaches updateListViewData, which is
     * why every listener and event handler checks it for null before walking its rows.
     */
    private MyAdapter todayAdapter;
    private MyAdapter weekAdapter;
    private MyAdapter monthAdapter;
    private List<String> workIds = new ArrayList<>();
    /**
     * Used only to post the success UI of a batch approval; onDestroy clears its queue and sets it
     * to null, and PostHttp checks for that null so a late response does nothing.
     */
    private Handler mHandler = new Handler();

    @Override
    public void addViewIntoContent() {
        // The activity supplies its own layout and turns off the header and view bar, because the
        // layout draws its own back button and status-bar spacer.
        addView(R.layout.activity_work_remind);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        //状态栏高度
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // statusLayout is given the status bar's height so the custom top bar sits below it;
            // the cast requires statusLayout's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            lp1.height = statusbarHeight;//设置状态栏高度
            statusLayout.setLayoutParams(lp1);
        }
        // Each group of four views is indexed the same way, so tab i's background, label, count
        // and underline image can be reached with a single index.
        date_menu = new RelativeLayout[3];
        date_menu[0] = date_menu0;
        date_menu[1] = date_menu1;
        date_menu[2] = date_menu2;
        date_menu_tv = new TextView[3];
        date_menu_tv[0] = date_menu_tv0;
        date_menu_tv[1] = date_menu_tv1;
        date_menu_tv[2] = date_menu_tv2;
        date_menu_num_tv = new TextView[3];
        date_menu_num_tv[0] = date_menu_num_tv0;
        date_menu_num_tv[1] = date_menu_num_tv1;
        date_menu_num_tv[2] = date_menu_num_tv2;
        date_menu_img = new ImageView[3];
        date_menu_img[0] = date_menu_img0;
        date_menu_img[1] = date_menu_img1;
        date_menu_img[2] = date_menu_img2;

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Every refresh, whether pulled by hand or started by autoRefresh, reloads the whole
        // reminder list with PostDataHttp(false).
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PostDataHttp(false);
            }
        });
        // Starts the refresh animation, which fires onRefresh, so this call also performs the
        // first data load of the screen.
        refreshLayout.autoRefresh();

        date_menu[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab listeners only set the shared index and call SelectBtn; they do not
                // filter data, because all three lists are always shown one above the other.
                index = 0;
                SelectBtn();
            }
        });
        date_menu[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SelectBtn();
            }

        });
        date_menu[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                SelectBtn();
            }

        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //遍历列表，找出选中的
                List<WorkRemindBean> checkedBeans = new ArrayList<>();
                if (todayAdapter != null && todayAdapter.getData() != null) {
                    for (int i = 0; i < todayAdapter.getData().size(); i++) {
                        CheckBox checkBox = null;
                        // findViewByPosition returns null for a position that has no attached
                        // view, and such rows are passed over by the null check below.
                        View itemView = todayRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (itemView != null) {
                            checkBox = itemView.findViewById(R.id.item_checkbox);
                            if (checkBox != null && checkBox.isChecked() && checkBox.getVisibility() == View.VISIBLE) {
                                checkedBeans.add(todayAdapter.getItem(i));
                            }
                        }
                    }
                }
                if (weekAdapter != null && weekAdapter.getData() != null) {
                    for (int i = 0; i < weekAdapter.getData().size(); i++) {
                        CheckBox checkBox = null;
                        View itemView = weekRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (itemView != null) {
                            checkBox = itemView.findViewById(R.id.item_checkbox);
                            if (checkBox != null && checkBox.isChecked() && checkBox.getVisibility() == View.VISIBLE) {
                                checkedBeans.add(weekAdapter.getItem(i));
                            }
                        }
                    }
                }
                if (monthAdapter != null && monthAdapter.getData() != null) {
                    for (int i = 0; i < monthAdapter.getData().size(); i++) {
                        CheckBox checkBox = null;
                        View itemView = monthRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (itemView != null) {
                            checkBox = itemView.findViewById(R.id.item_checkbox);
                            if (checkBox != null && checkBox.isChecked() && checkBox.getVisibility() == View.VISIBLE) {
                                checkedBeans.add(monthAdapter.getItem(i));
                            }
                        }
                    }
                }
                // With nothing selected a toast is shown and no dialog opens, so PostHttp never
                // gets an empty list from this path.
                if (checkedBeans.size() == 0) {
                    showToast("必须选中一项工作任务");
                } else {
                    OpenAgainSubmitDlg(checkedBeans);
                }
            }
        });

        allselect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the box here fires the OnCheckedChangeListener below, so tapping the
                // label has the same effect as tapping the box.
                allselect_checkbox.setChecked(!allselect_checkbox.isChecked());
            }
        });
        allselect_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Sets each attached row's box to the new state across all three lists. Hidden
                // boxes are left alone, so rows that are not reviewable never become checked and
                // never reach the submit filter.
                if (todayAdapter != null && todayAdapter.getData() != null) {
                    for (int i = 0; i < todayAdapter.getData().size(); i++) {
                        CheckBox checkBox = null;
                        View view = todayRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (view != null) {
                            checkBox = view.findViewById(R.id.item_checkbox);
                            if (checkBox != null) {
                                if (checkBox.getVisibility() == View.VISIBLE) {
                                    checkBox.setChecked(b);
                                }
                            }
                        }
                    }
                }
                if (weekAdapter != null && weekAdapter.getData() != null) {
                    for (int i = 0; i < weekAdapter.getData().size(); i++) {
                        CheckBox checkBox = null;
                        View view = weekRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (view != null) {
                            checkBox = view.findViewById(R.id.item_checkbox);
                            if (checkBox != null) {
                                if (checkBox.getVisibility() == View.VISIBLE) {
                                    checkBox.setChecked(b);
                                }
                            }
                        }
                    }
                }
                if (monthAdapter != null && monthAdapter.getData() != null) {
                    for (int i = 0; i < monthAdapter.getData().size(); i++) {
                        CheckBox checkBox = null;
                        View view = monthRecyclerView.getLayoutManager().findViewByPosition(i);
                        if (view != null) {
                            checkBox = view.findViewById(R.id.item_checkbox);
                            if (checkBox != null) {
                                if (checkBox.getVisibility() == View.VISIBLE) {
                                    checkBox.setChecked(b);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    //再次提交弹窗
    private void OpenAgainSubmitDlg(List<WorkRemindBean> checkedBeans) {
        // Confirmation dialog; only confirm sends the batch, while cancel, close and dismiss do
        // nothing, so the selected boxes stay as they were.
        new CommonPopWindow(this, "POP_TYPE_THREE")
                .setContentText("是否确认批量通过审核？")
                .setConfirmText("确认")
                .setOnStateListener(new CommonPopView.OnStateListener() {
                    @Override
                    public void confirm() {
                        PostHttp(checkedBeans);
                    }

                    @Override
                    public void cancelOrClose() {

                    }

                    @Override
                    public void dismiss() {

                    }
                })
                .show();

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
     * On the first call this builds a vertical LinearLayoutManager, an adapter and a click
     * listener for each list. On later calls it only passes the list back through setNewData,
     * since the list objects themselves were refilled by DataHandle.
     */
    private void updateListViewData() {
        if (todayAdapter != null) {
            todayAdapter.setNewData(todayList);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            todayRecyclerView.setLayoutManager(layoutManager);
            todayAdapter = new MyAdapter(R.layout.item_work_mind, todayList);
            todayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                // The row's item_layout is registered as a child-click target in convert, which is
                // what routes taps here; the position indexes the adapter data.
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("todayAdapter--第" + position + "个被点击，标题为" + ((WorkRemindBean) adapter.getItem(position)).getInfo().getInfoName());
                    if (((WorkRemindBean) adapter.getItem(position)).getRemindStatus() != null) {
                        // Status "2" or "3" opens the warning detail screen and any other non-null
                        // status opens the task review screen, both keyed by remindWorkId. A null
                        // status makes the tap do nothing. The same rule is repeated for the week
                        // and month adapters below.
                        if (((WorkRemindBean) adapter.getItem(position)).getRemindStatus().equals("2") || ((WorkRemindBean) adapter.getItem(position)).getRemindStatus().equals("3")) {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                            }
                        } else {
                            GotoActivityUtil.gotoTaskAuthActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                        }
                    }
                }
            });
            todayRecyclerView.setAdapter(todayAdapter);
        }
        if (weekAdapter != null) {
            weekAdapter.setNewData(weekList);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            weekRecyclerView.setLayoutManager(layoutManager);
            weekAdapter = new MyAdapter(R.layout.item_work_mind, weekList);
            weekAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("weekAdapter--第" + position + "个被点击，标题为" + ((WorkRemindBean) adapter.getItem(position)).getInfo().getInfoName());
                    if (((WorkRemindBean) adapter.getItem(position)).getRemindStatus() != null) {
                        if (((WorkRemindBean) adapter.getItem(position)).getRemindStatus().equals("2") || ((WorkRemindBean) adapter.getItem(position)).getRemindStatus().equals("3")) {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                            }
                        } else {
                            GotoActivityUtil.gotoTaskAuthActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                        }
                    }
                }
            });
            weekRecyclerView.setAdapter(weekAdapter);
        }
        if (monthAdapter != null) {
            monthAdapter.setNewData(monthList);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            monthRecyclerView.setLayoutManager(layoutManager);
            monthAdapter = new MyAdapter(R.layout.item_work_mind, monthList);
            monthAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("monthAdapter--第" + position + "个被点击，标题为" + ((WorkRemindBean) adapter.getItem(position)).getInfo().getInfoName());
                    if (((WorkRemindBean) adapter.getItem(position)).getRemindStatus() != null) {
                        if (((WorkRemindBean) adapter.getItem(position)).getRemindStatus().equals("2") || ((WorkRemindBean) adapter.getItem(position)).getRemindStatus().equals("3")) {
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                            }
                        } else {
                            GotoActivityUtil.gotoTaskAuthActivity(WorkRemindActivity.this, ((WorkRemindBean) adapter.getItem(position)).getRemindWorkId());
                        }
                    }
                }
            });
            monthRecyclerView.setAdapter(monthAdapter);
        }
    }

    //工作提醒列表的适配器
    public class MyAdapter extends BaseQuickAdapter<WorkRemindBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutSourceId, @Nullable List<WorkRemindBean> source) {
            // Binds one WorkRemindBean to an item_work_mind row; the same class serves all three
            // lists.
            super(layoutSourceId, source);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkRemindBean item) {
            // Registers the whole row as a child-click view so the OnItemChildClickListener set in
            // updateListViewData receives taps on it.
            helper.addOnClickListener(R.id.item_layout);
            helper.setText(R.id.item_title, item.getInfo().getInfoName());
            CheckBox item_checkbox = helper.getView(R.id.item_checkbox);
            // Rows are recycled, so every branch sets the drawable, the enabled flag and the
            // visibility of the box. A box becomes usable only at status "4" for an admin whose id
            // matches the item's workUserId, or at status "5" for a boss matching workFinalUserId.
            // Every other case gets a disabled INVISIBLE box, which keeps its space in the row
            // while being skipped by submit and select-all.
            if ("4".equals(item.getRemindStatus())) {//待初审
                if (UserInfoUtil.isAdmin()) {
                    if (UserInfoUtil.isAppoint(item.getCompanyWorkInfo().getWorkUserId())) {//是指派人
                        //switch to editable状态
                        item_checkbox.setButtonDrawable(R.drawable.checkbox_ic_style);
                        item_checkbox.setEnabled(true);
                        item_checkbox.setVisibility(View.VISIBLE);
                    } else {
                        item_checkbox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                        item_checkbox.setEnabled(false);
                        item_checkbox.setVisibility(View.INVISIBLE);
                    }
                } else {
                    item_checkbox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                    item_checkbox.setEnabled(false);
                    item_checkbox.setVisibility(View.INVISIBLE);
                }
            } else if ("5".equals(item.getRemindStatus())) {//终审
                if (UserInfoUtil.isBoss()) {
                    if (UserInfoUtil.isAppoint(item.getCompanyWorkInfo().getWorkFinalUserId())) {//是指派人
                        //switch to editable状态
                        item_checkbox.setButtonDrawable(R.drawable.checkbox_ic_style);
                        item_checkbox.setEnabled(true);
                        item_checkbox.setVisibility(View.VISIBLE);
                    } else {
                        item_checkbox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                        item_checkbox.setEnabled(false);
                        item_checkbox.setVisibility(View.INVISIBLE);
                    }
                } else {
                    item_checkbox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                    item_checkbox.setEnabled(false);
                    item_checkbox.setVisibility(View.INVISIBLE);
                }
            } else {
                item_checkbox.setButtonDrawable(R.drawable.checkbox_ic_unenable_style);
                item_checkbox.setEnabled(false);
                item_checkbox.setVisibility(View.INVISIBLE);
            }

            TextView item_date = helper.getView(R.id.item_date);
            ImageView item_expire_img = helper.getView(R.id.item_expire_img);
            try {
                // With no expiry time (null or empty string) both the date text and the expiry
                // badge are hidden.
                if (item.getInfo().getInfoExpireTime() == null || (item.getInfo().getInfoExpireTime() != null && item.getInfo().getInfoExpireTime().length() == 0)) {
                    item_expire_img.setVisibility(View.GONE);
                    item_date.setVisibility(View.GONE);
                } else {
                    item_date.setVisibility(View.VISIBLE);
                    // A null work cycle, or one containing "长期", is shown as open-ended and the
                    // badge is hidden, whatever the expiry string says.
                    if (item.getInfo().getInfoWorkCycle() == null || item.getInfo().getInfoWorkCycle().contains("长期")) {//长期
                        item_expire_img.setVisibility(View.GONE);
                        item_date.setText("长期有效");
                    } else {
                        //过期，截止
                        if (TimeUtil.compareDate(TimeUtil.getCurrentDate(), TimeUtil.getDateByDay(item.getInfo().getInfoExpireTime(), 1, "yyyy-MM-dd"), "yyyy-MM-dd")) {
                            // This branch is taken when TimeUtil.compareDate holds for the current
                            // date against the expiry date plus one day, compared at yyyy-MM-dd
                            // precision; it labels the row with the due time. Otherwise the row is
                            // labelled as overdue. In both cases the expiry string is parsed as
                            // yyyy-MM-dd HH:mm:ss and shown without seconds.
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("到期时间： " + TimeUtil.formatDate(item.getInfo().getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                        } else {
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("已逾期 " + TimeUtil.formatDate(item.getInfo().getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure from TimeUtil is only traced; the row still gets its status text
                // from the next block.
                BaseApplication.Trace("到期时间解析异常");
            }

            TextView item_status = helper.getView(R.id.item_status);
            ImageView item_status_img = helper.getView(R.id.item_status_img);
            try {
                // Maps the status code to a label and color: "1" done in green, "2" pending, "3"
                // rejected in orange with the status icon shown, "4" awaiting first review, "5"
                // awaiting final review. Any other code shows an invalid-status label and is
                // traced.
                if (item.getRemindStatus() != null) {
                    if (item.getRemindStatus().equals("1")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        item_status.setText("已完成");
                    } else if (item.getRemindStatus().equals("2")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待处理");
                    } else if (item.getRemindStatus().equals("3")) {
                        item_status_img.setVisibility(View.VISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.lable_orange_font));
                        item_status.setText("已驳回");
                    } else if (item.getRemindStatus().equals("4")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待初审");
                    } else if (item.getRemindStatus().equals("5")) {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待终审");
                    } else {
                        item_status_img.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                } else {
                    // A null status, and any exception in this block, both show the empty-status
                    // label with the icon hidden.
                    item_status_img.setVisibility(View.INVISIBLE);
                    item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    item_status.setText("状态值为空");
                }
            } catch (Exception e) {
                item_status_img.setVisibility(View.INVISIBLE);
                item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                item_status.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }

        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing callbacks and then nulling the field makes the null check in PostHttp's success
        // handler skip the toast and the refresh once the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Rebuilds the three lists from one server response. The date limits are the current date, one
     * day after it and eight days after it, all compared by TimeUtil at yyyy-MM-dd precision, so
     * the time of day is ignored. The lists are cleared first, so a refresh replaces the old
     * contents rather than adding to them.
     */
    private void DataHandle(List<WorkRemindBean> source) {
        todayList.clear();
        weekList.clear();
        monthList.clear();
        for (WorkRemindBean item : source) {
            // An item goes to today when compareDate between its expiry and the current date is
            // false in both directions, or when compareDate(expiry, current date) holds. Otherwise
            // the later tests are tried.
            if ((!TimeUtil.compareDate(item.getInfo().getInfoExpireTime(), TimeUtil.getCurrentDate(), "yyyy-MM-dd") && !TimeUtil.compareDate(TimeUtil.getCurrentDate(), item.getInfo().getInfoExpireTime(), "yyyy-MM-dd")) || TimeUtil.compareDate(item.getInfo().getInfoExpireTime(), TimeUtil.getCurrentDate(), "yyyy-MM-dd")) {
                todayList.add(item);
            } else {
                // The week test needs compareDate(expiry, current date plus 1) to be false and
                // compareDate(expiry, current date plus 8) to be true.
                if (!TimeUtil.compareDate(item.getInfo().getInfoExpireTime(), TimeUtil.getDateByDay(TimeUtil.getCurrentDate(), 1, "yyyy-MM-dd"), "yyyy-MM-dd") && TimeUtil.compareDate(item.getInfo().getInfoExpireTime(), TimeUtil.getDateByDay(TimeUtil.getCurrentDate(), 8, "yyyy-MM-dd"), "yyyy-MM-dd")) {
                    weekList.add(item);
                } else {
                    // An item for which compareDate(expiry, current date plus 8) is false goes to
                    // the month list. An item that fails all three tests is added to no list and
                    // is not shown.
                    if (!TimeUtil.compareDate(item.getInfo().getInfoExpireTime(), TimeUtil.getDateByDay(TimeUtil.getCurrentDate(), 8, "yyyy-MM-dd"), "yyyy-MM-dd")) {
                        monthList.add(item);
                    }
                }
            }
        }
        // Sorts by numeric status with the largest first, so final-review items ("5") come before
        // first-review ("4"), rejected, pending and done. For example, with o1 at "1" and o2 at
        // "5" the result is 5 − 1 = 4, so o2 is placed before o1. Each status must parse as an
        // integer.
        Comparator<WorkRemindBean> comparator = new Comparator<WorkRemindBean>() {
            @Override
            public int compare(WorkRemindBean o1, WorkRemindBean o2) {
                //降序排列
                return Integer.valueOf(o2.getRemindStatus()).intValue() - Integer.valueOf(o1.getRemindStatus()).intValue();
            }
        };
        Collections.sort(todayList, comparator);
        Collections.sort(weekList, comparator);
        Collections.sort(monthList, comparator);
        // The adapters are updated only after all three lists are filled and sorted.
        updateListViewData();
    }

    /**
     * Currently selected tab, set by the tab listeners and read by SelectBtn; valid values are 0,
     * 1 and 2, matching the date_menu arrays.
     */
    private int index = 0;

    /**
     * 点击事件
     */
    private void SelectBtn() {
        // Resets every tab to the grey label with a hidden underline, then marks only the tab at
        // index in green with its underline shown.
        for (int i = 0; i < date_menu.length; i++) {
            date_menu_img[i].setVisibility(View.INVISIBLE);
            date_menu_tv[i].setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
        }
        date_menu_img[index].setVisibility(View.VISIBLE);
        date_menu_tv[index].setTextColor(ResourcesUtil.getColor(R.color.green_font));

        //滚动到对应列表的位置
        if (index == 0) {
            // Each section's scroll offset is the total height of the sections above it. For
            // example, if today_layout is 600 px tall and week_layout is 400 px, the week tab
            // scrolls to y = 600 and the month tab to y = 1000. The heights are read at click
            // time, so they follow the current list sizes.
            myscrollview.smoothScrollTo(0, 0);
        } else if (index == 1) {
            myscrollview.smoothScrollTo(0, today_layout.getHeight());
        } else if (index == 2) {
            myscrollview.smoothScrollTo(0, today_layout.getHeight() + week_layout.getHeight());
        }
    }

    /**
     * 工作提醒列表
     */
    private void PostDataHttp(boolean isShow) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views directly. isShow is passed through to HDConsumer; the
        // refresh listener passes false.
        RetrofitClient.getInstance().create(BaseApi.class).getWorkRemindData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<WorkRemindBean>>(this, isShow) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<WorkRemindBean>> responseBean, List<WorkRemindBean> source) {
                        // The refresh indicator is stopped before the new data is split and shown.
                        refreshLayout.finishRefresh();
                        DataHandle(source);
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failedBean, int code, String failedMessage) {
                        super.onFailed(failedBean, code, failedMessage);
                        // The failure path also stops the refresh indicator; without this the
                        // pull-to-refresh header would keep spinning after an error.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 批量提交
     */
    private void PostHttp(List<WorkRemindBean> checkedBeans) {
        // Builds the batch-review request: an empty content field, the selected work ids joined
        // with commas, and workStatus 1.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("content", "");
        String workIds = "";
        // A comma follows every id except the last. For example, ids 11, 12 and 13 give
        // "11,12,13", and a single id 11 gives "11" with no comma.
        for (int i = 0; i < checkedBeans.size(); i++) {
            if (i == checkedBeans.size() - 1) {
                workIds += checkedBeans.get(i).getRemindWorkId();
            } else {
                workIds += checkedBeans.get(i).getRemindWorkId() + ",";
            }
        }
        map.put("workIds", workIds);
        map.put("workStatus", 1);//1审核通过
        RetrofitClient.getInstance().create(BaseApi.class).BatchExamine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> bean, Object source) {
                        if (mHandler == null) {
                            return;
                        }
                        // On success a toast is shown and autoRefresh is started, which reloads
                        // every list through PostDataHttp so the approved rows show their new
                        // status.
                        mHandler.post(() -> {
                            ToastUtil.showCustomToast(WorkRemindActivity.this, "审核通过");
                            refreshLayout.autoRefresh();
                        });
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failedBean, int code, String failedMessage) {
                        super.onFailed(failedBean, code, failedMessage);
                    }
                });
    }

    //收到处理工作任务的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTaskHandlerEvent(TaskHandlerEvent event) {
        // Each list is searched on its own. Only the first row whose remindWorkId equals
        // event.workId is changed in each list, because the loop breaks at the first match.
        // setData rebinds that row through convert, so its status label and checkbox follow the
        // new status. An exception while reading a row, such as a null id, is caught and that row
        // is skipped.
        if (todayAdapter != null && todayAdapter.getData() != null && todayAdapter.getData().size() != 0) {
            for (int i = 0; i < todayAdapter.getData().size(); i++) {
                try {
                    if (todayAdapter.getData().get(i).getRemindWorkId().equals(event.workId)) {
                        WorkRemindBean info = todayAdapter.getData().get(i);
                        info.setRemindStatus(event.status);
                        todayAdapter.setData(i, info);
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }
        if (weekAdapter != null && weekAdapter.getData() != null && weekAdapter.getData().size() != 0) {
            for (int i = 0; i < weekAdapter.getData().size(); i++) {
                try {
                    if (weekAdapter.getData().get(i).getRemindWorkId().equals(event.workId)) {
                        WorkRemindBean info = weekAdapter.getData().get(i);
                        info.setRemindStatus(event.status);
                        weekAdapter.setData(i, info);
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }

        if (monthAdapter != null && monthAdapter.getData() != null && monthAdapter.getData().size() != 0) {
            for (int i = 0; i < monthAdapter.getData().size(); i++) {
                try {
                    if (monthAdapter.getData().get(i).getRemindWorkId().equals(event.workId)) {
                        WorkRemindBean info = monthAdapter.getData().get(i);
                        info.setRemindStatus(event.status);
                        monthAdapter.setData(i, info);
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }
    }

}
