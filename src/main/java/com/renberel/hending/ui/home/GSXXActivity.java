/*
 * Shows a company's information screen: the ID extra is sent as a parent type id to fetch the top
 * tabs, which are built as a row of tab views. Picking a tab resets the sub selection and either
 * loads the 公司信息 record into a hand-built two-column table, or fetches the full menu list, keeps
 * the entries whose parent is the tab's type id as a row of sub buttons, and loads the chosen sub
 * button's list into a RecyclerView. The index and sub_index fields carry the current selection
 * between these steps and the pull-to-refresh listener, and requestSerial lets only the newest
 * table or company answer update the screen. Every network answer is observed on the main thread,
 * like the click handlers, so these fields are only changed there.
 */
package com.renberel.hending.ui.home;

import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.renberel.hending.bean.ThreeMenuBean;
import com.renberel.hending.bean.ZJStyleListDataBean;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * initView needs id, tradeType and type, which addViewIntoContent reads from the intent, so the
 * menu request only fires if addViewIntoContent has already run.
 */
public class GSXXActivity extends BaseActivity {


    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.base_layout)
    LinearLayout base_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scaq_layout)
    LinearLayout scaq_layout;
    @BindView(R.id.scaq_menu_layout)
    LinearLayout scaq_menu_layout;
    @BindView(R.id.gsxx_layout)
    LinearLayout gsxx_layout;
    @BindView(R.id.gsxx_table_layout)
    LinearLayout gsxx_table_layout;
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.img_explore)
    ImageView img_explore;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.menu_container)
    LinearLayout menu_container;//菜单容器
    /**
     * This and the next two arrays run in parallel, one slot per top tab and indexed like
     * subMenuBeanList: the tab cell, its label and its underline.
     */
    private RelativeLayout[] date_menu;
    private TextView[] date_menu_tv;
    private ImageView[] date_menu_img;
    /**
     * Sub buttons of the current tab, indexed like threeMenuBeans; replaced each time the sub
     * button row is rebuilt, and empty when no entry matches the tab.
     */
    private TextView[] menu;

    private String id;
    private String title;
    private String tradeType;
    private String type;
    /**
     * Also read by the refresh listener and UpdateAQSCView, which look up subMenuBeanList at this
     * position.
     */
    private int index = 0;//记录选择菜单
    /**
     * Reset to 0 whenever a top tab is picked; SelectSubBtn highlights and loads the entry at this
     * position.
     */
    private int sub_index = 0;//记录选择子级菜单
    /**
     * Bumped by each PostTableHttp and PostCompanyHttp call; an answer whose captured number no
     * longer matches was overtaken by a later request and is ignored. E.g. tapping sub button 0
     * and then 1 quickly gives serials 1 and 2, so a late answer for serial 1 is dropped.
     */
    private int requestSerial = 0;
    /**
     * Top tabs from PostMenuHttp; stays null until a non-empty answer arrives, which the refresh
     * listener checks.
     */
    private List<SubMenuBean> subMenuBeanList;
    /**
     * Entries of the full menu list whose parent id equals the current tab's type id, wrapped one
     * per sub button.
     */
    private List<ThreeMenuBean> threeMenuBeans;
    /**
     * Created on the first non-empty table answer and reused after that; other code clears it by
     * setting an empty list.
     */
    private MyAdapter adapter;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_gsxx);
        needHeader(false);
        needViewBar(false);
        id = getIntent().getStringExtra("ID");
        tradeType = getIntent().getStringExtra("TRADETYPE");
        // type is only used to gate the menu request in initView.
        type = getIntent().getStringExtra("TYPE");
        title = getIntent().getStringExtra("TITLE");
        // The title is cleared first, so a missing TITLE extra leaves it blank.
        tv_title.setText("");
        if (title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void initView() {
        super.initView();

        int heightPixels2 = QMUIStatusBarHelper.getStatusbarHeight(this);
        // On API 19 and up the spacer view is given the status bar height; the cast below requires
        // its parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = heightPixels2;// 控件的高强制设成状态栏高度
            statusLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(GSXXActivity.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the content of the current tab; when no tab is loaded or
                // the tab has no type name, it only ends the refresh. Every tab other than 公司信息
                // is refreshed the same way as 生产安全. sub_index is not reset here, so the same
                // sub button position is reselected after the reload.
                if (subMenuBeanList == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                if (subMenuBeanList.get(index).getTypeName() != null) {
                    if (subMenuBeanList.get(index).getTypeName().equals("公司信息")) {
                        // The company table is not cleared here, so the old rows stay until the
                        // answer replaces them; PostCompanyHttp ends the refresh in both
                        // callbacks.
                        PostCompanyHttp(false, subMenuBeanList.get(index).getTypeId());
                    } else if (subMenuBeanList.get(index).getTypeName().equals("生产安全")) {
                        if (adapter != null) {
                            // The old rows are cleared first so the previous sub button's list is
                            // not shown while the menu and then the table reload.
                            List<ZJStyleListDataBean> listDataBeans = new ArrayList<>();
                            adapter.setNewData(listDataBeans);
                        }
                        PostSCAQMenuListHttp(false);
                    } else {
                        if (adapter != null) {
                            List<ZJStyleListDataBean> listDataBeans = new ArrayList<>();
                            adapter.setNewData(listDataBeans);
                        }
                        PostSCAQMenuListHttp(false);
                    }
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        //请求菜单
        if (id != null && id.length() != 0 && tradeType != null && tradeType.length() != 0
                && type != null && type.length() != 0) {
            PostMenuHttp(true, id);
        }

        //发现
        img_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                GotoActivityUtil.gotoExploreActivity(GSXXActivity.this, id, 1, tradeType);
            }
        });
    }

    //构建菜单
    private void initMenuLayout() {
        // Called only with a non-empty subMenuBeanList, so the division by its size below cannot
        // be by zero.
        date_menu = new RelativeLayout[subMenuBeanList.size()];
        date_menu_tv = new TextView[subMenuBeanList.size()];
        date_menu_img = new ImageView[subMenuBeanList.size()];
        int screen_width = ResourcesUtil.getScreenWidth();
        // Up to four tabs share the screen width; with more, each keeps a quarter width. E.g. on a
        // 1080 px screen, 3 tabs are 360 px each and 6 tabs are 270 px each, 1620 px in total.
        int item_width = screen_width / 4;
        if (subMenuBeanList.size() < 4) {
            item_width = screen_width / subMenuBeanList.size();
        }

        for (int i = 0; i < subMenuBeanList.size(); i++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item_width, LinearLayout.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(lp);
            // The tag holds the tab position, which the click listener copies into index.
            relativeLayout.setTag(i);
            date_menu[i] = relativeLayout;

            TextView tv = new TextView(this);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setText(subMenuBeanList.get(i).getTypeName());
            tv.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setLayoutParams(lp1);
            date_menu_tv[i] = tv;
            relativeLayout.addView(tv);

            ImageView img = new ImageView(this);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(36), DensityUtil.dp2px(3));
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            img.setBackground(ResourcesUtil.getDrawable(R.drawable.login_btn_bg));
            img.setLayoutParams(lp2);
            // The underline stays hidden until SelectBtn shows it for the chosen tab.
            img.setVisibility(View.INVISIBLE);
            date_menu_img[i] = img;
            relativeLayout.addView(img);
            menu_container.addView(relativeLayout);
        }
        for (int i = 0; i < date_menu.length; i++) {
            date_menu[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = (int) v.getTag();
                    SelectBtn();
                }
            });
        }
        // Selects tab 0 at build time, which starts the first content request.
        SelectBtn();

    }

    private void SelectBtn() {
        // A new tab always starts at its first sub button.
        sub_index = 0;
        for (int i = 0; i < date_menu.length; i++) {
            date_menu_img[i].setVisibility(View.INVISIBLE);
            date_menu_tv[i].setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
        }
        date_menu_img[index].setVisibility(View.VISIBLE);
        date_menu_tv[index].setTextColor(ResourcesUtil.getColor(R.color.green_font));

        // A tab with a null type name is highlighted but leaves the panels and data as they were,
        // with no request.
        if (subMenuBeanList.get(index).getTypeName() != null) {
            if (subMenuBeanList.get(index).getTypeName().equals("公司信息")) {
                gsxx_layout.setVisibility(View.VISIBLE);
                scaq_layout.setVisibility(View.GONE);
                base_layout.setVisibility(View.GONE);
                // Old company rows are removed at once, before the answer arrives.
                gsxx_table_layout.removeAllViews();
                PostCompanyHttp(true, subMenuBeanList.get(index).getTypeId());
            } else if (subMenuBeanList.get(index).getTypeName().equals("生产安全")) {
                gsxx_layout.setVisibility(View.GONE);
                scaq_layout.setVisibility(View.VISIBLE);
                base_layout.setVisibility(View.GONE);
                PostSCAQMenuListHttp(true);
            } else {
                gsxx_layout.setVisibility(View.GONE);
                scaq_layout.setVisibility(View.VISIBLE);
                base_layout.setVisibility(View.GONE);
                PostSCAQMenuListHttp(true);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 更新公司信息
     *
     * @param companyDataList
     */

    private void UpdateCompanyView(List<ZJStyleListDataBean> companyDataList) {
        // Only the first element of companyDataList is read; each of its InfoTable entries becomes
        // one block with a 20 dp top margin, and each TableInfoList entry one row of name and
        // value followed by a 0.7 dp divider.
        gsxx_table_layout.removeAllViews();


        // The check covers the first table only; if that table has no rows, the view stays empty
        // with a toast, even if later tables have rows.
        if (companyDataList.get(0).getInfoTable() == null
                || companyDataList.get(0).getInfoTable().size() == 0
                || companyDataList.get(0).getInfoTable().get(0) == null
                || companyDataList.get(0).getInfoTable().get(0).getTableInfoList() == null
                || companyDataList.get(0).getInfoTable().get(0).getTableInfoList().size() == 0) {
            showToast("没有公司信息");
            return;
        }

        for (int i = 0; i < companyDataList.get(0).getInfoTable().size(); i++) {
            // This local base_layout hides the field of the same name inside the loop; the field
            // is not touched here.
            LinearLayout base_layout = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DensityUtil.dp2px(20), 0, 0);
            base_layout.setGravity(Gravity.CENTER);
            base_layout.setOrientation(LinearLayout.VERTICAL);
            base_layout.setLayoutParams(params);

            LinearLayout table_layout = new LinearLayout(this);
            LinearLayout.LayoutParams table_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            table_layout.setOrientation(LinearLayout.VERTICAL);
            table_layout.setBackground(ResourcesUtil.getDrawable(R.drawable.gsxx_bg));
            table_layout.setLayoutParams(table_params);
            for (int j = 0; j < companyDataList.get(0).getInfoTable().get(i).getTableInfoList().size(); j++) {
                LinearLayout linearLayout = new LinearLayout(this);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(linearParams);

                TextView tv_name = new TextView(this);
                // The name column is fixed at 100 dp; the value takes the rest of the row.
                tv_name.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(100), LinearLayout.LayoutParams.MATCH_PARENT));
                tv_name.setText(companyDataList.get(0).getInfoTable().get(i).getTableInfoList().get(j).getTableName());
                tv_name.setGravity(Gravity.CENTER);
                tv_name.setBackgroundColor(ResourcesUtil.getColor(R.color.discovery_bg));
                tv_name.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
                tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv_name.setPadding(0, DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20));
                linearLayout.addView(tv_name);

                TextView tv_content = new TextView(this);
                tv_content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                tv_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tv_content.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20));
                tv_content.setText(companyDataList.get(0).getInfoTable().get(i).getTableInfoList().get(j).getTableValue());
                tv_content.setTextColor(ResourcesUtil.getColor(R.color.black_font));
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                linearLayout.addView(tv_content);
                table_layout.addView(linearLayout);

                View line_view = new View(this);
                line_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.7f)));
                line_view.setBackgroundColor(ResourcesUtil.getColor(R.color.list_line_color));
                table_layout.addView(line_view);
            }
            base_layout.addView(table_layout);
            gsxx_table_layout.addView(base_layout);
        }

    }


    /**
     * 更新安全生产
     *
     * @param aqscDataList
     */
    private void UpdateAQSCView(List<SubMenuBean> aqscDataList) {
        // The filter compares each parent id to the current tab's type id, so the result depends
        // on index when the answer arrives; entries with a null parent id, or a tab with a null
        // type id, give no buttons. Each entry is wrapped with a null third-level list.
        threeMenuBeans = new ArrayList<>();
        for (int i = 0; i < aqscDataList.size(); i++) {
            if (aqscDataList.get(i).getTypeParentId() != null
                    && subMenuBeanList.get(index).getTypeId() != null
                    && aqscDataList.get(i).getTypeParentId().equals(subMenuBeanList.get(index).getTypeId())) {
                ThreeMenuBean menuBean = new ThreeMenuBean();
                menuBean.setSubMenuBean(aqscDataList.get(i));
                menuBean.setThreeSubMenuList(null);
                threeMenuBeans.add(menuBean);
            }
        }
        initSCAQLayout();
    }

    //初始化安全生产菜单布局
    private void initSCAQLayout() {
        // The row is cleared and menu replaced first; with no entries the method stops before any
        // sub button is selected, so no table request is made, and the early return also avoids a
        // division by zero below.
        scaq_menu_layout.removeAllViews();
        menu = new TextView[threeMenuBeans.size()];
        if (threeMenuBeans.size() == 0) {
            return;
        }
        int screen_width = ResourcesUtil.getScreenWidth();
        // Up to five sub buttons share the width, more keep a fifth each: on 1080 px, 2 buttons
        // get 540 px cells and 7 get 216 px; each button is 59 by 29 dp, centred in its cell.
        int item_width = screen_width / 5;
        if (threeMenuBeans.size() < 5) {
            item_width = screen_width / threeMenuBeans.size();
        }

        for (int i = 0; i < threeMenuBeans.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item_width, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setLayoutParams(params);

            TextView tv = new TextView(this);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(DensityUtil.dp2px(59), DensityUtil.dp2px(29));
            tv.setText(threeMenuBeans.get(i).getSubMenuBean().getTypeName());
            tv.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setBackground(ResourcesUtil.getDrawable(R.drawable.gsxx_menu_unselect_bg));
            tv.setGravity(Gravity.CENTER);
            // The tag holds the button position, which the click listener copies into sub_index.
            tv.setTag(i);
            tv.setLayoutParams(lp1);
            menu[i] = tv;
            linearLayout.addView(tv);
            scaq_menu_layout.addView(linearLayout);
        }
        for (int i = 0; i < menu.length; i++) {
            menu[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sub_index = (int) v.getTag();
                    SelectSubBtn();
                }
            });
        }
        // Selects sub_index at once, which is 0 after a tab pick.
        SelectSubBtn();

    }

    private void SelectSubBtn() {
        // Every button is reset to the unselected colours before the one at sub_index is
        // highlighted.
        for (int i = 0; i < menu.length; i++) {
            menu[i].setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
            menu[i].setBackground(ResourcesUtil.getDrawable(R.drawable.gsxx_menu_unselect_bg));
        }
        menu[sub_index].setTextColor(ResourcesUtil.getColor(R.color.green_font));
        menu[sub_index].setBackground(ResourcesUtil.getDrawable(R.drawable.gsxx_menu_select_bg));

        //请求
        PostTableHttp(false, threeMenuBeans.get(sub_index).getSubMenuBean().getTypeId());

    }

    private void initListView(List<ZJStyleListDataBean> listDataBeans) {
        // Later calls only swap the data, so the layout manager, adapter and click listener are
        // set up once.
        if (adapter != null) {
            adapter.setNewData(listDataBeans);
        } else {
            // 定义一个布局
            LinearLayoutManager layoutManager = new LinearLayoutManager(GSXXActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);//禁止滑动

            adapter = new MyAdapter(R.layout.hazr_item, listDataBeans);
            BaseApplication.Trace("recyclerview数据长度:" + listDataBeans.size());
            // Child clicks come from the item_layout view registered in MyAdapter.convert; the
            // tapped row's bean is handed to the table screen together with tradeType.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((ZJStyleListDataBean) adapter.getItem(position)).getInfoName());
                    GotoActivityUtil.gotoTableActivity(GSXXActivity.this, tradeType, (ZJStyleListDataBean) adapter.getItem(position));
                }
            });
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * 菜单获取数据
     */

    private void PostMenuHttp(boolean show, String id) {
        // Sent once from initView; a null or empty answer leaves subMenuBeanList null, so no tabs
        // appear and a pull only ends the refresh.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("typeParentId", id);
        RetrofitClient.getInstance().create(BaseApi.class).getSubMenuData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<SubMenuBean>>(this, show) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<SubMenuBean>> response, List<SubMenuBean> data) {
                        if (data == null || data.size() == 0) {
                            GSXXActivity.this.showToast("没有菜单数据");
                        } else {
                            subMenuBeanList = data;
                            initMenuLayout();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int errorCode, String message) {
                        super.onFailed(response, errorCode, message);
                        // A failure also ends any refresh in progress.
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * 表格获取数据
     */

    private void PostTableHttp(boolean show, String id) {
        // The serial is taken before the request goes out and compared in onSuccess; failures are
        // not checked against it.
        final int serial = ++requestSerial;
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("infoTypeId", id);
        map.put("tradeType", tradeType);
        RetrofitClient.getInstance().create(BaseApi.class).getZJStyleListData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<ZJStyleListDataBean>>(this, show) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<ZJStyleListDataBean>> response, List<ZJStyleListDataBean> data) {
                        // An answer for a tab or sub button that is no longer selected is dropped.
                        if (serial != requestSerial) {
                            return;
                        }
                        // Only the newest answer ends the refresh; a dropped one leaves that to
                        // the later request.
                        refreshLayout.finishRefresh();
                        if (data == null || data.size() == 0) {
                            // An empty answer clears rows left from the previous sub button
                            // instead of keeping them.
                            if (adapter != null) {
                                List<ZJStyleListDataBean> listDataBeans = new ArrayList<>();
                                adapter.setNewData(listDataBeans);
                            }
                            ToastUtil.showCustomToast(GSXXActivity.this, "没有表格信息");
                        } else {
                            initListView(data);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int errorCode, String message) {
                        super.onFailed(response, errorCode, message);
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * 公司
     *
     * @param show
     * @param id
     */
    private void PostCompanyHttp(boolean show, String id) {
        // Shares requestSerial with PostTableHttp, so a company answer is dropped once a table
        // request has been sent after it, and the reverse. It calls the same endpoint with the
        // same parameters; only the handling of the answer differs.
        final int serial = ++requestSerial;
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("infoTypeId", id);
        map.put("tradeType", tradeType);
        RetrofitClient.getInstance().create(BaseApi.class).getZJStyleListData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<ZJStyleListDataBean>>(this, show) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<ZJStyleListDataBean>> response, List<ZJStyleListDataBean> data) {
                        if (serial != requestSerial) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        if (data == null || data.size() == 0) {
                            // A null or empty answer clears the table so the previous company rows
                            // are not kept.
                            gsxx_table_layout.removeAllViews();
                            GSXXActivity.this.showToast("没有公司信息");
                        } else {
                            UpdateCompanyView(data);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int errorCode, String message) {
                        super.onFailed(response, errorCode, message);
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * 安全生产菜单获取数据
     */

    private void PostSCAQMenuListHttp(boolean show) {
        // Fetches every menu entry with no parameters; the filtering to the current tab happens in
        // UpdateAQSCView. It does not use requestSerial, so each answer rebuilds the sub button
        // row for whichever tab is selected when it arrives.
        RetrofitClient.getInstance().create(BaseApi.class).getAllSubMenuData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<SubMenuBean>>(this, show) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<SubMenuBean>> response, List<SubMenuBean> data) {
                        refreshLayout.finishRefresh();
                        if (data == null || data.size() == 0) {
                            GSXXActivity.this.showToast("没有列表数据");
                            // An empty answer removes the old sub buttons; the menu array and the
                            // list rows stay as they were.
                            scaq_menu_layout.removeAllViews();
                        } else {
                            UpdateAQSCView(data);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int errorCode, String message) {
                        super.onFailed(response, errorCode, message);
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * Binds each ZJStyleListDataBean to a hazr_item row showing its infoName.
     */
    public class MyAdapter extends BaseQuickAdapter<ZJStyleListDataBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<ZJStyleListDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZJStyleListDataBean item) {
            // Registering item_layout makes a tap on it reach the child click listener set in
            // initListView.
            helper.addOnClickListener(R.id.item_layout);
            helper.setText(R.id.item_title, item.getInfoName());

        }
    }

}
