/*
 * Shows a scrollable screen of work items split into tabs, in one of three modes picked by the
 * TYPE intent extra: plan list, manage list, or type list, whose tabs come from a server-fetched
 * tag menu. initView sets up pull-to-refresh and then builds, for each tab, a header cell and a
 * section holding a date label and a RecyclerView. The refresh listener fetches the mode's data,
 * and a *DataHandle method sorts it into per-tab lists that are shared with the adapters.
 * SelectBtn highlights the chosen tab and scrolls to its section. EventBus events either reload
 * the data or patch one row's status in place, and three inner adapters render the rows.
 */
package com.renberel.hending.ui.home;

import android.os.Build;
import android.os.Handler;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.WorkPlanListBean;
import com.renberel.hending.bean.WorkReMindManageBean;
import com.renberel.hending.bean.WorkTypeListBean;
import com.renberel.hending.bean.WorkTypeListMenuBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.eventbus.ExecuteEvent;
import com.renberel.hending.eventbus.TaskHandlerEvent;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.widget.MyScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 功能描述: 工作列表（计划、分类、动态管理）
*/
public class WorkListActivity extends BaseActivity {
    /**
     * Spacer strip at the top whose height initView sets to the status bar height; its parent must
     * be a LinearLayout, because initView casts its layout params to that type.
     */
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Outer scroll view that holds every tab section; SelectBtn scrolls it to the section of the
     * chosen tab.
     */
    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //menu
    @BindView(R.id.menu_container)
    LinearLayout menu_container;
    /**
     * Per-tab views kept in parallel arrays indexed by tab position and created by whichever mode
     * builds the menu. menu holds each tab cell, menu_tv holds its label, and menu_img holds the
     * underline, which is visible only under the selected tab.
     */
    private RelativeLayout[] menu;
    private TextView menu_tv[];
    private ImageView menu_img[];
    //dateTitle
    private String planTitle[]={"日","周","月","季","年","长期"};
    /**
     * planTitle and manageTitle each hold six labels. Their positions must line up with the
     * cycle-code-to-index mapping in DataHandle and ManageDataHandle, which write to buckets 0
     * through 5 directly.
     */
    private String manageTitle[]={"小时","日","周","月","季","年"};
    //list
    private RecyclerView recyclerView[];
    /**
     * Per-section date label, kept at the same index as the tab it belongs to; recyclerView is
     * indexed the same way.
     */
    private TextView tv_list_title[];
    //proget layout
    @BindView(R.id.list_layout_container)
    LinearLayout list_layout_container;
    /**
     * Each tab's whole section, made of its label and list panel; SelectBtn sums these heights to
     * find the scroll offset for a tab.
     */
    private LinearLayout list_layout[];
    //data
    private List<List<WorkPlanListBean>> planLists=new ArrayList<>();
    /**
     * planLists holds one bucket per plan tab. Each bucket is the same list instance passed to the
     * matching MyAdapter at construction, so DataHandle fills the buckets in place and then hands
     * them back through setNewData.
     */
    private List<MyAdapter> planAdapters=new ArrayList<>();
    /**
     * The same bucket-and-adapter pairing is used for manage mode with ManageAdapter and for type
     * mode with TypeAdapter. Bucket i always belongs to tab i, because both lists are appended in
     * the same build loop.
     */
    private List<List<WorkReMindManageBean>> manageLists=new ArrayList<>();
    private List<ManageAdapter> manageAdapters=new ArrayList<>();
    private List<List<WorkTypeListBean>> typeLists=new ArrayList<>();
    private List<TypeAdapter> typeAdapters=new ArrayList<>();
    /**
     * Tag menu fetched by PostTypeMenuHttp. Its order fixes the order of the type-mode tabs and of
     * typeLists, and TypeDataHandle matches beans to tabs by its tag ids.
     */
    List<WorkTypeListMenuBean> workTypeListMenuBeans=new ArrayList<>();
    private Handler mHandler = new Handler();
    //menuIndex
    private int index=0;
    /**
     * Mode chosen in initView from the TYPE extra, defaulting to plan mode. initMenuView and
     * PostDataHttp both branch on it; a value that matches none of the three constants builds no
     * tabs and loads nothing.
     */
    private int type= Constant.WORK_PLAN_LIST;

    @Override
    public void addViewIntoContent() {
        // Inflates this screen's layout into the base activity and turns off the base header and
        // bar; the layout supplies its own back button and title view.
        addView(R.layout.activity_work_list_layout);
        needHeader(false);
        needViewBar(false);
    }


    @Override
    public void initView() {
        super.initView();
        // The strip is resized only on API 19 and above; on older versions it keeps the height
        // given in the layout.
        int height=QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= 19){
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            params.height=height;
            statusLayout.setLayoutParams(params);
        }

        // Read before initMenuView, which branches on it; when the extra is missing, the screen
        // uses plan mode.
        type=getIntent().getIntExtra("TYPE",Constant.WORK_PLAN_LIST);


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // A pull, or any autoRefresh call, reloads the current mode's data with the loading flag
        // off. The listener must be installed before initMenuView, because plan and manage mode
        // call autoRefresh at the end of menu building to trigger the first load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PostDataHttp(false);
            }
        });

        // Builds tabs and sections for the chosen mode. In type mode this only starts the tag menu
        // request, and the tabs appear once that request returns.
        initMenuView();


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

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Plan and manage mode build their tabs immediately from the fixed planTitle or manageTitle
     * labels; type mode only starts the tag request, whose callback builds the tabs through
     * TypeMenuDataHandle. For each tab i, the code adds a cell to menu_container and a section to
     * list_layout_container, creates an empty bucket with an adapter over it, and stores
     * everything at position i of the parallel arrays. It then wires the tab clicks, triggers the
     * first load with autoRefresh, and highlights tab 0.
     */
    private void initMenuView(){
        if(type==Constant.WORK_PLAN_LIST){
            tv_title.setText("计划管理");
            //menu
            menu=new RelativeLayout[planTitle.length];
            menu_tv=new TextView[planTitle.length];
            menu_img=new ImageView[planTitle.length];
            //layout
            list_layout=new LinearLayout[planTitle.length];
            //list
            tv_list_title=new TextView[planTitle.length];
            recyclerView=new RecyclerView[planTitle.length];

            // Screen width in pixels sets both the tab cell width and the full section width.
            int screen=ResourcesUtil.getScreenWidth();
            // Tabs split the screen width equally. On a 1080 px screen with six labels, each cell
            // is 180 px wide; integer division drops any remainder.
            int size=screen/planTitle.length;
            for(int i=0;i<planTitle.length;i++){
                //menu
                RelativeLayout relativeLayout=new RelativeLayout(this);
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(size,LinearLayout.LayoutParams.MATCH_PARENT);
                relativeLayout.setLayoutParams(lp);
                // The tab position is stored as the cell's tag, and the click listener reads it
                // back to set index.
                relativeLayout.setTag(i);
                menu[i]=relativeLayout;
                //text
                TextView textView=new TextView(this);
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                textView.setText(planTitle[i]);
                textView.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                textView.setLayoutParams(params);
                menu_tv[i]=textView;
                relativeLayout.addView(textView);

                //img
                ImageView imageView=new ImageView(this);
                // Underline bar of 36 by 3 dp, pinned to the bottom center of the cell; it stays
                // hidden until SelectBtn marks this tab as selected.
                RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(DensityUtil.dp2px(36),DensityUtil.dp2px(3));
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                imageView.setBackground(ResourcesUtil.getDrawable(R.drawable.login_btn_bg));
                imageView.setLayoutParams(param);
                imageView.setVisibility(View.INVISIBLE);
                menu_img[i]=imageView;
                relativeLayout.addView(imageView);
                //add to menu
                menu_container.addView(relativeLayout);

                //list
                LinearLayout linearLayout=new LinearLayout(this);
                // Each section spans the full screen width and grows with its content, stacking
                // the date label above the white list panel.
                LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(screen, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(lp1);
                linearLayout.setTag(i);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                list_layout[i]=linearLayout;
                //date lable
                TextView dateLable=new TextView(this);
                // Fixed 55 by 20 dp label, placed 20 dp below whatever sits above it and carrying
                // the same text as its tab.
                LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(DensityUtil.dp2px(55),DensityUtil.dp2px(20));
                params1.setMargins(0,DensityUtil.dp2px(20),0,0);
                dateLable.setLayoutParams(params1);
                dateLable.setBackground(ResourcesUtil.getDrawable(R.drawable.date_lable_bg));
                dateLable.setText(planTitle[i]);
                dateLable.setGravity(Gravity.CENTER);
                dateLable.setTextColor(ResourcesUtil.getColor(R.color.white_font));
                dateLable.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                tv_list_title[i]=dateLable;
                //layout
                RelativeLayout pro_layout=new RelativeLayout(this);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtil.dp2px(10),0,0);
                pro_layout.setLayoutParams(layoutParams);
                pro_layout.setBackgroundColor(ResourcesUtil.getColor(R.color.white_bg));
                // Keeps the nested RecyclerView and its rows from taking focus.
                pro_layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);



                //recycle
                RecyclerView recycle=new RecyclerView(this);
                RelativeLayout.LayoutParams r=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // 20 dp side margins inset the list inside the white panel.
                r.setMargins(DensityUtil.dp2px(20),0,DensityUtil.dp2px(20),0);
                recycle.setLayoutParams(r);
                // Nested scrolling is turned off, so drags inside the list are left to the outer
                // MyScrollView.
                recycle.setNestedScrollingEnabled(false);
                recyclerView[i] = recycle;
                //add
                pro_layout.addView(recycle);
                linearLayout.addView(dateLable);
                linearLayout.addView(pro_layout);
                list_layout_container.addView(linearLayout);

                // The same list instance goes into planLists and to the adapter below, which is
                // what lets DataHandle refill it in place.
                List<WorkPlanListBean> lists=new ArrayList<>();
                planLists.add(lists);


                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView[i].setLayoutManager(layoutManager);

                MyAdapter adapter=new MyAdapter(R.layout.item_work_list,lists);
                // Fires when the child view that MyAdapter.convert registers, item_layout, is
                // tapped. Items whose status is null are ignored, so no screen opens for them.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        BaseApplication.Trace("oneAdapter--第" + position + "个被点击，标题为"+((WorkPlanListBean) adapter.getItem(position)).getInfoName());
                        // 状态为2、3时进入详情界面，其余进入审核界面
                        if(((WorkPlanListBean) adapter.getItem(position)).getInfoWorkStatus()!=null){
                            if(((WorkPlanListBean) adapter.getItem(position)).getInfoWorkStatus().equals("2")||((WorkPlanListBean) adapter.getItem(position)).getInfoWorkStatus().equals("3")){
                                if(UserInfoUtil.isPublic()){
                                    GotoActivityUtil.gotoWarnDetailActivity(WorkListActivity.this,((WorkPlanListBean) adapter.getItem(position)).getWorkId());
                                }else {
                                    GotoActivityUtil.gotoWarnDetailActivity(WorkListActivity.this,((WorkPlanListBean) adapter.getItem(position)).getWorkId());
                                }
                            }else {
                                GotoActivityUtil.gotoTaskAuthActivity(WorkListActivity.this,((WorkPlanListBean) adapter.getItem(position)).getWorkId());
                            }
                        }
                    }
                });

                recycle.setAdapter(adapter);
                planAdapters.add(adapter);
            }
            // Wired after the loop, once every cell exists. Each listener reads the tapped cell's
            // tag rather than depending on the loop variable.
            for(int i=0;i<menu.length;i++){
                menu[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index=(int)view.getTag();
                        SelectBtn();
                    }
                });
            }


            // autoRefresh runs the refresh listener, which calls PostDataHttp(false) for the first
            // load. SelectBtn then underlines tab 0 and scrolls to y = 0, because index starts at
            // 0 and no section heights are added.
            refreshLayout.autoRefresh();
            SelectBtn();
            return ;
        }
        // Type-mode tabs depend on server tags, so only the title is set here and PostTypeMenuHttp
        // builds everything else later.
        if(type==Constant.WORK_TYPE_LIST){
            tv_title.setText("分类管理");
            PostTypeMenuHttp();
            return;
        }
        // Manage mode repeats the plan-mode build, using manageTitle labels, WorkReMindManageBean
        // buckets and ManageAdapter rows.
        if(type==Constant.WORK_MANAGE_LIST){
            tv_title.setText("动态管理");
            //menu
            menu=new RelativeLayout[manageTitle.length];
            menu_tv=new TextView[manageTitle.length];
            menu_img=new ImageView[manageTitle.length];
            //layout
            list_layout=new LinearLayout[manageTitle.length];
            //list
            tv_list_title=new TextView[manageTitle.length];
            recyclerView=new RecyclerView[manageTitle.length];

            int screen=ResourcesUtil.getScreenWidth();
            int size=screen/manageTitle.length;
            for(int i=0;i<manageTitle.length;i++){
                //menu
                RelativeLayout relativeLayout=new RelativeLayout(this);
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(size,LinearLayout.LayoutParams.MATCH_PARENT);
                relativeLayout.setLayoutParams(lp);
                relativeLayout.setTag(i);
                menu[i]=relativeLayout;
                //text
                TextView textView=new TextView(this);
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                textView.setText(manageTitle[i]);
                textView.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                textView.setLayoutParams(params);
                menu_tv[i]=textView;
                relativeLayout.addView(textView);

                //img
                ImageView imageView=new ImageView(this);
                RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(DensityUtil.dp2px(36),DensityUtil.dp2px(3));
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                imageView.setBackground(ResourcesUtil.getDrawable(R.drawable.login_btn_bg));
                imageView.setLayoutParams(param);
                imageView.setVisibility(View.INVISIBLE);
                menu_img[i]=imageView;
                relativeLayout.addView(imageView);
                //add to menu
                menu_container.addView(relativeLayout);

                //list
                LinearLayout linearLayout=new LinearLayout(this);
                LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(screen, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(lp1);
                linearLayout.setTag(i);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                list_layout[i]=linearLayout;
                //date lable
                TextView dateLable=new TextView(this);
                LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(DensityUtil.dp2px(55),DensityUtil.dp2px(20));
                params1.setMargins(0,DensityUtil.dp2px(20),0,0);
                dateLable.setLayoutParams(params1);
                dateLable.setBackground(ResourcesUtil.getDrawable(R.drawable.date_lable_bg));
                dateLable.setText(manageTitle[i]);
                dateLable.setGravity(Gravity.CENTER);
                dateLable.setTextColor(ResourcesUtil.getColor(R.color.white_font));
                dateLable.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                tv_list_title[i]=dateLable;
                //layout
                RelativeLayout pro_layout=new RelativeLayout(this);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtil.dp2px(10),0,0);
                pro_layout.setLayoutParams(layoutParams);
                pro_layout.setBackgroundColor(ResourcesUtil.getColor(R.color.white_bg));
                pro_layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);



                //recycle
                RecyclerView recycle=new RecyclerView(this);
                RelativeLayout.LayoutParams r=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                r.setMargins(DensityUtil.dp2px(20),0,DensityUtil.dp2px(20),0);
                recycle.setLayoutParams(r);
                recycle.setNestedScrollingEnabled(false);
                recyclerView[i] = recycle;
                //add
                pro_layout.addView(recycle);
                linearLayout.addView(dateLable);
                linearLayout.addView(pro_layout);
                list_layout_container.addView(linearLayout);

                List<WorkReMindManageBean> lists=new ArrayList<>();
                manageLists.add(lists);


                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView[i].setLayoutManager(layoutManager);

                // Rows use the item_work_mind_new layout. ManageAdapter.convert registers
                // item_ask_upload and item_status as clickable children, and the switch below
                // tells them apart by view id.
                ManageAdapter adapter=new ManageAdapter(R.layout.item_work_mind_new,lists);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()){
                            case R.id.item_ask_upload:
                                // Both actions need the inspection id; when it is null, a toast is
                                // shown instead of opening a screen.
                                if(((WorkReMindManageBean) adapter.getItem(position)).getInspectionId()!=null){
                                    GotoActivityUtil.gotoManageAskUploadActivity(WorkListActivity.this,((WorkReMindManageBean) adapter.getItem(position)).getInspectionId());
                                }else {
                                    showToast("巡检ID不能为空");
                                }
                                break;
                            case R.id.item_status:
                                if(((WorkReMindManageBean) adapter.getItem(position)).getInspectionId()!=null){
                                    GotoActivityUtil.gotoManageExecuteActivity(WorkListActivity.this,((WorkReMindManageBean) adapter.getItem(position)).getInspectionId());
                                }else {
                                    showToast("巡检ID不能为空");
                                }
                                break;
                        }
                    }
                });

                recycle.setAdapter(adapter);
                manageAdapters.add(adapter);
            }
            for(int i=0;i<menu.length;i++){
                menu[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index=(int)view.getTag();
                        SelectBtn();
                    }
                });
            }


            // As in plan mode, the first load comes from autoRefresh through the refresh listener.
            refreshLayout.autoRefresh();
            SelectBtn();
            return ;
        }
    }



    /**
     * Resets every tab to grey with no underline, then marks tab index green and underlined and
     * smooth-scrolls the outer view to the top of that tab's section. The offset is the sum of the
     * heights of all earlier sections: with sections 300 and 450 px tall, index 2 scrolls to y =
     * 750. A section that has not been laid out reports height 0. Requires menu and its parallel
     * arrays to be built and index to be within their bounds.
     */
    private void SelectBtn(){
        for(int i=0;i<menu.length;i++){
            menu_img[i].setVisibility(View.INVISIBLE);
            menu_tv[i].setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
        }
        menu_img[index].setVisibility(View.VISIBLE);
        menu_tv[index].setTextColor(ResourcesUtil.getColor(R.color.green_font));

        int h=0;
        for(int j=0;j<index;j++){
            h+=list_layout[j].getHeight();
        }
        myscrollview.smoothScrollTo(0,h);
    }






    /**
     * After the base teardown, drops any callbacks still posted to mHandler and clears the
     * reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Sorts a plan response into the six plan buckets by each bean's company work info cycle type.
     * "3" goes to tab 0, "4" to tab 1, "2" to tab 2, "5" to tab 3, "1" to tab 4 and "-1" to tab 5;
     * any other code is left out of every tab. Every bean needs a company work info with a
     * non-null cycle type, because both are dereferenced directly. The buckets are cleared first
     * so that a reload replaces the old contents instead of appending to them.
     */
    private void DataHandle(List<WorkPlanListBean> datas){
        for(int i=0;i<planLists.size();i++){
            planLists.get(i).clear();
        }
        for(WorkPlanListBean bean:datas){
            if(bean.getCompanyWorkInfo().getWorkExecuteCycleType().equals("3")){
                planLists.get(0).add(bean);
            }else if(bean.getCompanyWorkInfo().getWorkExecuteCycleType().equals("4")){
                planLists.get(1).add(bean);
            }else if(bean.getCompanyWorkInfo().getWorkExecuteCycleType().equals("2")){
                planLists.get(2).add(bean);
            }else if(bean.getCompanyWorkInfo().getWorkExecuteCycleType().equals("5")){
                planLists.get(3).add(bean);
            }else if(bean.getCompanyWorkInfo().getWorkExecuteCycleType().equals("1")){
                planLists.get(4).add(bean);
            }else if(bean.getCompanyWorkInfo().getWorkExecuteCycleType().equals("-1")){
                planLists.get(5).add(bean);
            }
        }
        updateListViewData();
    }
    /**
     * Hands each bucket back to the adapter at the same index; setNewData makes the adapter redraw
     * even though it already holds that list instance.
     */
    private  void updateListViewData(){
        for(int i=0;i<planAdapters.size();i++){
            if(planAdapters.get(i)!=null){
                planAdapters.get(i).setNewData(planLists.get(i));
            }
        }
    }

    /**
     * Sorts a manage response by inspection cycle type: "7" goes to tab 0, "3" to tab 1, "4" to
     * tab 2, "2" to tab 3, "5" to tab 4 and "1" to tab 5; other codes are dropped, and a null
     * cycle type throws. Unlike DataHandle, it calls SelectBtn afterwards, re-applying the
     * highlight and the scroll offset for the current index.
     */
    private void ManageDataHandle(List<WorkReMindManageBean> datas){
        for(int i=0;i<manageLists.size();i++){
            manageLists.get(i).clear();
        }
        for(WorkReMindManageBean bean:datas){
            if(bean.getInspectionCycleType().equals("7")){
                manageLists.get(0).add(bean);
            }else if(bean.getInspectionCycleType().equals("3")){
                manageLists.get(1).add(bean);
            }else if(bean.getInspectionCycleType().equals("4")){
                manageLists.get(2).add(bean);
            }else if(bean.getInspectionCycleType().equals("2")){
                manageLists.get(3).add(bean);
            }else if(bean.getInspectionCycleType().equals("5")){
                manageLists.get(4).add(bean);
            }else if(bean.getInspectionCycleType().equals("1")){
                manageLists.get(5).add(bean);
            }
        }
        updateManageListViewData();
        SelectBtn();
    }
    private  void updateManageListViewData(){
        for(int i=0;i<manageAdapters.size();i++){
            if(manageAdapters.get(i)!=null){
                manageAdapters.get(i).setNewData(manageLists.get(i));
            }
        }
    }


    /**
     * Handles an ExecuteEvent on the main thread by reloading the current mode through autoRefresh
     * and its listener. In type mode, if the tag menu is not yet built, the loaded list finds no
     * tags to match in TypeDataHandle and no rows are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnExecuteEvent(ExecuteEvent event){
        refreshLayout.autoRefresh();
    }

    /**
    * 功能描述: 按分类TypeMenu设置
    */
    private void TypeMenuDataHandle() {
        // Returns without building anything when the tag request came back null or empty, which
        // leaves the type screen with no tabs. Otherwise it builds one tab and section per tag,
        // the same way initMenuView does, labels each with the tag name, and then triggers the
        // data load.
        if(workTypeListMenuBeans==null||workTypeListMenuBeans.size()==0){
            return;
        }

        //menu
        menu=new RelativeLayout[workTypeListMenuBeans.size()];
        menu_tv=new TextView[workTypeListMenuBeans.size()];
        menu_img=new ImageView[workTypeListMenuBeans.size()];
        //layout
        list_layout=new LinearLayout[workTypeListMenuBeans.size()];
        //list
        tv_list_title=new TextView[workTypeListMenuBeans.size()];
        recyclerView=new RecyclerView[workTypeListMenuBeans.size()];

        int screen=ResourcesUtil.getScreenWidth();
        // Tabs are a quarter of the screen wide, or an equal share when there are fewer than four
        // tags. On a 1080 px screen, two tags give 540 px each, and six tags give 270 px each,
        // 1620 px in total.
        int size=screen/4;
        if(workTypeListMenuBeans.size()<4){
            size=screen/workTypeListMenuBeans.size();
        }
        for(int i=0;i<workTypeListMenuBeans.size();i++){
            //menu
            RelativeLayout relativeLayout=new RelativeLayout(this);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(size,LinearLayout.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(lp);
            relativeLayout.setTag(i);
            menu[i]=relativeLayout;
            //text
            TextView textView=new TextView(this);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            textView.setText(workTypeListMenuBeans.get(i).getTagName());
            textView.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            textView.setLayoutParams(params);
            menu_tv[i]=textView;
            relativeLayout.addView(textView);

            //img
            ImageView imageView=new ImageView(this);
            RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(DensityUtil.dp2px(36),DensityUtil.dp2px(3));
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
            imageView.setBackground(ResourcesUtil.getDrawable(R.drawable.login_btn_bg));
            imageView.setLayoutParams(param);
            imageView.setVisibility(View.INVISIBLE);
            menu_img[i]=imageView;
            relativeLayout.addView(imageView);
            //add to menu
            menu_container.addView(relativeLayout);

            //list
            LinearLayout linearLayout=new LinearLayout(this);
            LinearLayout.LayoutParams lp1=new LinearLayout.LayoutParams(screen, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(lp1);
            linearLayout.setTag(i);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            list_layout[i]=linearLayout;
            //date lable
            TextView dateLable=new TextView(this);
            LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(DensityUtil.dp2px(55),DensityUtil.dp2px(20));
            params1.setMargins(0,DensityUtil.dp2px(20),0,0);
            dateLable.setLayoutParams(params1);
            dateLable.setBackground(ResourcesUtil.getDrawable(R.drawable.date_lable_bg));
            dateLable.setText(workTypeListMenuBeans.get(i).getTagName());
            dateLable.setGravity(Gravity.CENTER);
            dateLable.setTextColor(ResourcesUtil.getColor(R.color.white_font));
            dateLable.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            tv_list_title[i]=dateLable;
            //layout
            RelativeLayout pro_layout=new RelativeLayout(this);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtil.dp2px(10),0,0);
            pro_layout.setLayoutParams(layoutParams);
            pro_layout.setBackgroundColor(ResourcesUtil.getColor(R.color.white_bg));
            pro_layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);



            //recycle
            RecyclerView recycle=new RecyclerView(this);
            RelativeLayout.LayoutParams r=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            r.setMargins(DensityUtil.dp2px(20),0,DensityUtil.dp2px(20),0);
            recycle.setLayoutParams(r);
            recycle.setNestedScrollingEnabled(false);
            recyclerView[i] = recycle;
            //add
            pro_layout.addView(recycle);
            linearLayout.addView(dateLable);
            linearLayout.addView(pro_layout);
            list_layout_container.addView(linearLayout);

            List<WorkTypeListBean> lists=new ArrayList<>();
            // Bucket i and adapter i belong to tag i, which is how TypeDataHandle addresses them.
            typeLists.add(lists);


            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView[i].setLayoutManager(layoutManager);

            // Type rows reuse the plan-row layout item_work_list and follow the same click routing
            // as plan mode.
            TypeAdapter adapter=new TypeAdapter(R.layout.item_work_list,lists);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("oneAdapter--第" + position + "个被点击，标题为"+((WorkTypeListBean) adapter.getItem(position)).getInfoName());
                    // 状态为2、3时进入详情界面，其余进入审核界面
                    if(((WorkTypeListBean) adapter.getItem(position)).getInfoWorkStatus()!=null){
                        if(((WorkTypeListBean) adapter.getItem(position)).getInfoWorkStatus().equals("2")||((WorkTypeListBean) adapter.getItem(position)).getInfoWorkStatus().equals("3")){
                            if(UserInfoUtil.isPublic()){
                                GotoActivityUtil.gotoWarnDetailActivity(WorkListActivity.this,((WorkTypeListBean) adapter.getItem(position)).getWorkId());
                            }else {
                                GotoActivityUtil.gotoWarnDetailActivity(WorkListActivity.this,((WorkTypeListBean) adapter.getItem(position)).getWorkId());
                            }
                        }else {
                            GotoActivityUtil.gotoTaskAuthActivity(WorkListActivity.this,((WorkTypeListBean) adapter.getItem(position)).getWorkId());
                        }
                    }
                }
            });

            recycle.setAdapter(adapter);
            typeAdapters.add(adapter);
        }
        for(int i=0;i<menu.length;i++){
            menu[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    index=(int)view.getTag();
                    SelectBtn();
                }
            });
        }


        // Only now, with tabs and buckets in place, does the first type-list load start through
        // the refresh listener.
        refreshLayout.autoRefresh();
        SelectBtn();
    }
    /**
     * For each tag tab i, scans every bean and adds the ones whose tag classify id equals the
     * tab's tag id. A bean therefore lands in as many tabs as carry its id, and in none when
     * getTags, getTagClassify or the classify id is null. The tab's own tag id must not be null,
     * because equals is called on it. The cost grows as tags times beans, and the buckets are
     * cleared first so a reload replaces earlier contents.
     */
    private void TypeDataHandle(List<WorkTypeListBean> datas){
        for(int i=0;i<typeLists.size();i++){
            typeLists.get(i).clear();
        }
        for(int i=0;i<workTypeListMenuBeans.size();i++){
            for(int j=0;j<datas.size();j++){
                if(datas.get(j).getTags()!=null&&datas.get(j).getTagClassify()!=null&&datas.get(j).getTagClassify().getTagId()!=null){
                    if(workTypeListMenuBeans.get(i).getTagId().equals(datas.get(j).getTagClassify().getTagId())){
                        typeLists.get(i).add(datas.get(j));
                    }
                }
            }
        }
        updateTypeListViewData();
    }
    private  void updateTypeListViewData(){
        for(int i=0;i<typeAdapters.size();i++){
            if(typeAdapters.get(i)!=null){
                typeAdapters.get(i).setNewData(typeLists.get(i));
            }
        }
    }

    /**
     * Fetches the current mode's list through the shared Retrofit client. The request runs on the
     * IO scheduler and results arrive on the main thread, so the callbacks can update views. On
     * success the refresh animation ends and the list goes to the matching *DataHandle method. On
     * failure the base handling runs and the refresh also ends, leaving the previous tab contents
     * unchanged. isShowLoading is passed to HDConsumer; calls from the refresh listener pass
     * false.
     */
    private void PostDataHttp(boolean isShowLoading){
        if(type==Constant.WORK_PLAN_LIST){
            RetrofitClient.getInstance().create(BaseApi.class)
                    .getWorkPlanListData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HDConsumer<List<WorkPlanListBean>>(this,isShowLoading) {

                        @Override
                        public void onSuccess(BaseResponseBean<List<WorkPlanListBean>> baseResponseBean, List<WorkPlanListBean> listData) {
                            // finishRefresh runs before sorting, so the refresh indicator stops
                            // even if DataHandle throws on a malformed bean.
                            refreshLayout.finishRefresh();
                            DataHandle(listData);
                        }

                        @Override
                        public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int responseCode, String responseDesc) {
                            super.onFailed(baseResponseFailedBean, responseCode, responseDesc);
                            refreshLayout.finishRefresh();
                        }
                    });
            return;
        }
        if(type==Constant.WORK_MANAGE_LIST){
            RetrofitClient.getInstance().create(BaseApi.class)
                    .getWorkManageListData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HDConsumer<List<WorkReMindManageBean>>(this,isShowLoading) {

                        @Override
                        public void onSuccess(BaseResponseBean<List<WorkReMindManageBean>> baseResponseBean, List<WorkReMindManageBean> listData) {
                            refreshLayout.finishRefresh();
                            ManageDataHandle(listData);
                        }

                        @Override
                        public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int responseCode, String responseDesc) {
                            super.onFailed(baseResponseFailedBean, responseCode, responseDesc);
                            refreshLayout.finishRefresh();
                        }
                    });
            return;
        }
        if(type==Constant.WORK_TYPE_LIST){
            RetrofitClient.getInstance().create(BaseApi.class)
                    .getWorkTypeListData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HDConsumer<List<WorkTypeListBean>>(this,isShowLoading) {

                        @Override
                        public void onSuccess(BaseResponseBean<List<WorkTypeListBean>> baseResponseBean, List<WorkTypeListBean> listData) {
                            refreshLayout.finishRefresh();
                            TypeDataHandle(listData);
                        }

                        @Override
                        public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int responseCode, String responseDesc) {
                            super.onFailed(baseResponseFailedBean, responseCode, responseDesc);
                            refreshLayout.finishRefresh();
                        }
                    });
            return;
        }
    }

    /**
     * Fetches the tag menu for type mode with the loading flag set to true. On success it stores
     * the tags and builds the tabs, which in turn starts the list load, so the first list load
     * follows the menu. On failure only the base handling runs and no tabs are built.
     */
    private void PostTypeMenuHttp(){
        RetrofitClient.getInstance().create(BaseApi.class)
                .getWorkTypeListMenuData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<WorkTypeListMenuBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<WorkTypeListMenuBean>> baseResponseBean, List<WorkTypeListMenuBean> listData) {
                        // The field is replaced by the response, which may be null;
                        // TypeMenuDataHandle checks for that case.
                        workTypeListMenuBeans=listData;
                        TypeMenuDataHandle();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int responseCode, String responseDesc) {
                        super.onFailed(baseResponseFailedBean, responseCode, responseDesc);

                    }
                });
    }

    /**
     * Applies a status change from a TaskHandlerEvent to any plan or type row shown with the same
     * work id. Within each tab it stops at the first match, sets the bean's status, and calls
     * setData so only that row is redrawn; manage rows are not touched. Because the buckets are
     * the adapters' lists, the change also stays in planLists and typeLists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void OnTaskHandlerEvent(TaskHandlerEvent event){
        if(planAdapters!=null){
            for(int i=0;i<planAdapters.size();i++){
                if(planAdapters.get(i)!=null&&planAdapters.get(i).getData()!=null&&planAdapters.get(i).getData().size()!=0){
                    for(int j=0;j<planAdapters.get(i).getData().size();j++){
                        try {
                            // equals is called on the row's work id, so a null id throws into the
                            // empty catch and the scan moves on to the next row.
                            if(planAdapters.get(i).getData().get(j).getWorkId().equals(event.workId)){
                                WorkPlanListBean bean=planAdapters.get(i).getData().get(j);
                                bean.setInfoWorkStatus(event.status);
                                // setData puts the same bean back at position j and refreshes only
                                // that row.
                                planAdapters.get(i).setData(j,bean);
                                break;
                            }
                        }catch (Exception e){

                        }
                    }
                }
            }
        }
        if(typeAdapters!=null){
            for(int i=0;i<typeAdapters.size();i++){
                if(typeAdapters.get(i)!=null&&typeAdapters.get(i).getData()!=null&&typeAdapters.get(i).getData().size()!=0){
                    for(int j=0;j<typeAdapters.get(i).getData().size();j++){
                        try {
                            if(typeAdapters.get(i).getData().get(j).getWorkId().equals(event.workId)){
                                WorkTypeListBean bean=typeAdapters.get(i).getData().get(j);
                                bean.setInfoWorkStatus(event.status);
                                typeAdapters.get(i).setData(j,bean);
                                break;
                            }
                        }catch (Exception e){

                        }
                    }
                }
            }
        }
    }



    /**
     * Renders plan rows: title, expiry line, cycle, category path and a coloured status label.
     * Only the item_layout child is registered for clicks, and those clicks reach the listener set
     * in initMenuView.
     */
    public class MyAdapter extends BaseQuickAdapter<WorkPlanListBean, BaseViewHolder> {


        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<WorkPlanListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, WorkPlanListBean item) {
            helper.addOnClickListener(R.id.item_layout);
            helper.setText(R.id.item_title,item.getInfoName());
            TextView item_date=helper.getView(R.id.item_date);
            ImageView item_expire_img=helper.getView(R.id.item_expire_img);
            try {
                // With no expiry time, both the date and the expiry icon are hidden. Otherwise, a
                // null cycle or one containing the long-term marker shows the long-term text. In
                // all other cases compareDate, applied to today and getDateByDay of the expiry
                // with offset 1, chooses between the due-time text and the overdue text. Both
                // texts reformat the expiry from yyyy-MM-dd HH:mm:ss to MM-dd HH:mm.
                if(item.getInfoExpireTime()==null||item.getInfoExpireTime().length()==0){
                    item_expire_img.setVisibility(View.GONE);
                    item_date.setVisibility(View.GONE);
                }else {
                    item_date.setVisibility(View.VISIBLE);
                    if(item.getInfoWorkCycle()==null||item.getInfoWorkCycle().contains("长期")){
                        item_expire_img.setVisibility(View.GONE);
                        item_date.setText("长期有效");
                    }else {
                        if(TimeUtil.compareDate(TimeUtil.getCurrentDate(),TimeUtil.getDateByDay(item.getInfoExpireTime(),1,"yyyy-MM-dd"),"yyyy-MM-dd")){
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("到期时间： "+TimeUtil.formatDate(item.getInfoExpireTime(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"));
                        }else {
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("已逾期 "+TimeUtil.formatDate(item.getInfoExpireTime(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"));
                        }
                    }
                }
            }catch (Exception e){
                // A parse failure is only logged, so the date views keep whatever state the
                // recycled holder last had.
                BaseApplication.Trace("到期时间解析异常");
            }
            TextView item_cycle=helper.getView(R.id.item_cycle);
            // This read is outside any try block, so a bean without company work info throws here.
            item_cycle.setText("循环周期："+item.getCompanyWorkInfo().getWorkCycle());
            TextView item_property=helper.getView(R.id.item_property);
            item_property.setVisibility(View.VISIBLE);
            try {
                if(item.getTypeTreeList()==null||item.getTypeTreeList().size()==0){
                    item_property.setText("所属分类：");
                }else {
                    // Builds the category path from the flat type tree. It starts with the root,
                    // whose parent id is null, empty, the text "null" or "0", and then adds each
                    // child of the last node added, joined with " < ". Each match resets i to -1
                    // so the scan starts over, and the loop ends after a full pass adds nothing.
                    // Example: for [B(parent A), A(parent 0), C(parent B)], successive passes add
                    // A, then B, then C, giving "A < B < C". A node with a null type id makes the
                    // next idTemp.equals throw, and the catch then shows an empty category.
                    String pathName="";
                    String idTemp="";
                    for(int i=0;i<item.getTypeTreeList().size();i++){
                        if(idTemp.equals("")&&(item.getTypeTreeList().get(i).getTypeParentId()==null||item.getTypeTreeList().get(i).getTypeParentId().equals("")||item.getTypeTreeList().get(i).getTypeParentId().equals("null")||item.getTypeTreeList().get(i).getTypeParentId().equals("0"))){
                            pathName=pathName+item.getTypeTreeList().get(i).getTypeName();
                            idTemp=item.getTypeTreeList().get(i).getTypeId();
                            i=-1;
                        }else if(idTemp!=null&&idTemp.equals(item.getTypeTreeList().get(i).getTypeParentId())){
                            pathName=pathName+" < "+ item.getTypeTreeList().get(i).getTypeName();
                            idTemp=item.getTypeTreeList().get(i).getTypeId();
                            i=-1;
                        }
                    }
                    item_property.setText("所属分类："+pathName);
                }
            }catch (Exception e){
                item_property.setText("所属分类：");
                BaseApplication.Trace("item---所属分类解析异常");
            }
            TextView item_status=helper.getView(R.id.item_status);
            ImageView item_status_image=helper.getView(R.id.item_status_img);
            try {
                // A null status shows the "状态值为空" label.
                if(item.getInfoWorkStatus()!=null){
                    // Status 1 is green, status 3 is orange and shows the status image, and
                    // statuses 2, 4 and 5 share the yellow colour with their own texts. Any other
                    // value gets the invalid-status text and a trace entry.
                    if(item.getInfoWorkStatus().equals("1")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        item_status.setText("已完成");

                    }else if(item.getInfoWorkStatus().equals("2")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待处理");
                    }else if(item.getInfoWorkStatus().equals("3")){
                        item_status_image.setVisibility(View.VISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.lable_orange_font));
                        item_status.setText("已驳回");
                    }else if (item.getInfoWorkStatus().equals("4")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待初审");
                    }else if (item.getInfoWorkStatus().equals("5")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待终审");
                    }
                    else {
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                } else {
                    item_status_image.setVisibility(View.INVISIBLE);
                    item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    item_status.setText("状态值为空");
                }
            }catch (Exception e){
                item_status_image.setVisibility(View.INVISIBLE);
                item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                item_status.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }

        }
    }
    /**
     * Renders manage rows. Compared with MyAdapter, it registers item_status and item_ask_upload
     * as click targets, formats dates with the year, reads the cycle from the bean itself, and
     * shows a separate status description.
     */
    public class ManageAdapter extends BaseQuickAdapter<WorkReMindManageBean, BaseViewHolder> {


        public ManageAdapter(@LayoutRes int layoutResId, @Nullable List<WorkReMindManageBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, WorkReMindManageBean item) {
            helper.addOnClickListener(R.id.item_status);
            helper.addOnClickListener(R.id.item_ask_upload);

            helper.setText(R.id.item_title,item.getInspectionName());
            TextView item_date=helper.getView(R.id.item_date);
            ImageView item_expire_img=helper.getView(R.id.item_expire_img);
            try {
                if(item.getInspectionExpireTime()==null||item.getInspectionExpireTime().length()==0){
                    item_expire_img.setVisibility(View.GONE);
                    item_date.setVisibility(View.GONE);
                }else {
                    item_date.setVisibility(View.VISIBLE);
                    if(item.getInspectionCycle()==null||item.getInspectionCycle().contains("长期")){
                        item_expire_img.setVisibility(View.GONE);
                        item_date.setText("长期有效");
                    }else {
                        if(TimeUtil.compareDate(TimeUtil.getCurrentDate(),TimeUtil.getDateByDay(item.getInspectionExpireTime(),1,"yyyy-MM-dd"),"yyyy-MM-dd")){
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("到期时间： "+TimeUtil.formatDate(item.getInspectionExpireTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
                        }else {
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("已逾期 "+TimeUtil.formatDate(item.getInspectionExpireTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
                        }
                    }
                }
            }catch (Exception e){
                BaseApplication.Trace("到期时间解析异常");
            }
            TextView item_cycle=helper.getView(R.id.item_cycle);
            // The cycle comes straight from the bean, so a null cycle is shown as the text "null"
            // through string concatenation.
            item_cycle.setText("循环周期："+item.getInspectionCycle());
            TextView item_property=helper.getView(R.id.item_property);
            item_property.setVisibility(View.VISIBLE);
            try {
                if(item.getTypeTreeList()==null||item.getTypeTreeList().size()==0){
                    item_property.setText("所属分类：");
                }else {
                    // Same restart-on-match path building as in MyAdapter.convert, with the same
                    // root rules and the same null handling.
                    String pathName="";
                    String idTemp="";
                    for(int i=0;i<item.getTypeTreeList().size();i++){
                        if(idTemp.equals("")&&(item.getTypeTreeList().get(i).getTypeParentId()==null||item.getTypeTreeList().get(i).getTypeParentId().equals("")||item.getTypeTreeList().get(i).getTypeParentId().equals("null")||item.getTypeTreeList().get(i).getTypeParentId().equals("0"))){
                            pathName=pathName+item.getTypeTreeList().get(i).getTypeName();
                            idTemp=item.getTypeTreeList().get(i).getTypeId();
                            i=-1;
                        }else if(idTemp!=null&&idTemp.equals(item.getTypeTreeList().get(i).getTypeParentId())){
                            pathName=pathName+" < "+ item.getTypeTreeList().get(i).getTypeName();
                            idTemp=item.getTypeTreeList().get(i).getTypeId();
                            i=-1;
                        }
                    }
                    item_property.setText("所属分类："+pathName);
                }
            }catch (Exception e){
                item_property.setText("所属分类：");
                BaseApplication.Trace("item---所属分类解析异常");
            }

            TextView item_status_ds=helper.getView(R.id.item_status_des);
            try {
                // Only status 1 (green) and status 2 (yellow) are recognised; any other value is
                // logged and shows the invalid-status text.
                if(item.getInspectionStatus()!=null){
                    if(item.getInspectionStatus().equals("1")){
                        item_status_ds.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        item_status_ds.setText("已完成");
                    }else if(item.getInspectionStatus().equals("2")){
                        item_status_ds.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status_ds.setText("未完成");
                    }else {
                        item_status_ds.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status_ds.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                } else {
                    item_status_ds.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    item_status_ds.setText("状态值为空");
                }
            }catch (Exception e){
                item_status_ds.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                item_status_ds.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }

            TextView item_status=helper.getView(R.id.item_status);
            TextView item_ask_upload=helper.getView(R.id.item_ask_upload);
            // The two action buttons are shown only when UserInfoUtil.isAppoint accepts the row's
            // execute user id. INVISIBLE keeps their space in the row, and invisible views receive
            // no taps, so the actions in the click listener are reachable only for accepted rows.
            if(UserInfoUtil.isAppoint(item.getInspectionExecuteUserId())){
                item_status.setVisibility(View.VISIBLE);
                item_ask_upload.setVisibility(View.VISIBLE);
            }else {
                item_status.setVisibility(View.INVISIBLE);
                item_ask_upload.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Renders type-mode rows using the plan-row layout, with the cycle row hidden and year-bearing
     * date formats.
     */
    public class TypeAdapter extends BaseQuickAdapter<WorkTypeListBean, BaseViewHolder> {


        public TypeAdapter(@LayoutRes int layoutResId, @Nullable List<WorkTypeListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, WorkTypeListBean item) {
            helper.addOnClickListener(R.id.item_layout);
            helper.setText(R.id.item_title,item.getInfoName());
            TextView item_date=helper.getView(R.id.item_date);
            ImageView item_expire_img=helper.getView(R.id.item_expire_img);

            try {
                // Unlike the other adapters, an empty expiry clears the date text instead of
                // hiding it. The date's visibility is never set here, so it stays as the layout or
                // a recycled holder left it.
                if(item.getInfoExpireTime()==null||item.getInfoExpireTime().length()==0){
                    item_expire_img.setVisibility(View.GONE);
                    item_date.setText("");
                }else {
                    if(item.getInfoWorkCycle()==null||item.getInfoWorkCycle().contains("长期")){
                        item_expire_img.setVisibility(View.GONE);
                        item_date.setText("长期有效");
                    }else {
                        if(TimeUtil.compareDate(TimeUtil.getCurrentDate(),TimeUtil.getDateByDay(item.getInfoExpireTime(),1,"yyyy-MM-dd"),"yyyy-MM-dd")){
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("到期时间： "+TimeUtil.formatDate(item.getInfoExpireTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
                        }else {
                            item_expire_img.setVisibility(View.VISIBLE);
                            item_date.setText("已逾期 "+TimeUtil.formatDate(item.getInfoExpireTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
                        }
                    }
                }
            }catch (Exception e){
                BaseApplication.Trace("到期时间解析异常");
            }


            TextView item_cycle=helper.getView(R.id.item_cycle);
            // The cycle row is hidden for every type-mode row.
            item_cycle.setVisibility(View.GONE);

            TextView item_property=helper.getView(R.id.item_property);
            item_property.setVisibility(View.VISIBLE);
            try {
                if(item.getTypeTreeList()==null||item.getTypeTreeList().size()==0){
                    item_property.setText("所属分类：");
                }else {
                    String pathName="";
                    String idTemp="";
                    for(int i=0;i<item.getTypeTreeList().size();i++){
                        if(idTemp.equals("")&&(item.getTypeTreeList().get(i).getTypeParentId()==null||item.getTypeTreeList().get(i).getTypeParentId().equals("")||item.getTypeTreeList().get(i).getTypeParentId().equals("null")||item.getTypeTreeList().get(i).getTypeParentId().equals("0"))){
                            pathName=pathName+item.getTypeTreeList().get(i).getTypeName();
                            idTemp=item.getTypeTreeList().get(i).getTypeId();
                            i=-1;
                        }else if(idTemp!=null&&idTemp.equals(item.getTypeTreeList().get(i).getTypeParentId())){
                            pathName=pathName+" < "+ item.getTypeTreeList().get(i).getTypeName();
                            idTemp=item.getTypeTreeList().get(i).getTypeId();
                            i=-1;
                        }
                    }
                    item_property.setText("所属分类："+pathName);
                }
            }catch (Exception e){
                item_property.setText("所属分类：");
                BaseApplication.Trace("item---所属分类解析异常");
            }

            TextView item_status=helper.getView(R.id.item_status);
            ImageView item_status_image=helper.getView(R.id.item_status_img);
            try {
                // Same status codes, colours and texts as MyAdapter.convert, including the status
                // image shown only for status 3.
                if(item.getInfoWorkStatus()!=null){
                    if(item.getInfoWorkStatus().equals("1")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        item_status.setText("已完成");

                    }else if(item.getInfoWorkStatus().equals("2")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待处理");
                    }else if(item.getInfoWorkStatus().equals("3")){
                        item_status_image.setVisibility(View.VISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.lable_orange_font));
                        item_status.setText("已驳回");
                    }else if (item.getInfoWorkStatus().equals("4")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待初审");
                    }else if (item.getInfoWorkStatus().equals("5")){
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("待终审");
                    }else {
                        item_status_image.setVisibility(View.INVISIBLE);
                        item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        item_status.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                } else {
                    item_status_image.setVisibility(View.INVISIBLE);
                    item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    item_status.setText("状态值为空");
                }
            }catch (Exception e){
                item_status_image.setVisibility(View.INVISIBLE);
                item_status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                item_status.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }

        }
    }

}
