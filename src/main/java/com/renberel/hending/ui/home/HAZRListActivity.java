/*
 * Shows a tab row of menu entries fetched for the parent id from the intent, and under the
 * selected tab a stack of sections, each listing its own child entries. initView starts the menu
 * request. On success initMenuLayout builds the tabs and selects tab 0 through SelectBtn.
 * SelectBtn fetches the full sub-menu list, UpdateListDataView groups it under the selected tab,
 * and initBaseLayout renders the groups. subMenuBeanList, threeMenuBeans and index carry state
 * between these steps, and responses are observed on the main thread, so all view work happens
 * there.
 */
package com.renberel.hending.ui.home;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import com.renberel.hending.eventbus.SetReadStatusEvent;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HAZRListActivity extends BaseActivity {

  @BindView(R.id.statusLayout)
  RelativeLayout statusLayout;
  @BindView(R.id.backBtn)
  ImageView backBtn;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.menu_container)
  LinearLayout menu_container;
  @BindView(R.id.img_explore)
  ImageView img_explore;
  @BindView(R.id.base_layout)
  LinearLayout base_layout;

  /**
   * Parallel arrays indexed by tab position, rebuilt on each initMenuLayout call: tab container,
   * red dot, label and underline.
   */
  private RelativeLayout[] date_menu;
  private TextView[] date_menu_red_dot;
  private TextView[] date_menu_tv;
  private ImageView[] date_menu_img;
  /**
   * Intent extras. id is sent as typeParentId, tradeType is forwarded to the explore and report
   * screens, and the menu loads only when id, tradeType and type are all non-empty.
   */
  private String id;
  private String tradeType;
  private String type;
  private String title;
  /**
   * Tabs from the last successful menu request. onRefresh treats a null or empty list as a sign
   * that the menu itself must be reloaded.
   */
  private List<SubMenuBean> subMenuBeanList;
  /**
   * Sections for the selected tab, replaced on each list update. Title click listeners read it by
   * tag at click time, so it must stay in step with the views built from it.
   */
  private List<ThreeMenuBean> threeMenuBeans;
  private Handler mHandler = new Handler();
  /**
   * Position of the selected tab in subMenuBeanList and in the parallel arrays.
   */
  private int index = 0;

  @Override
  public void addViewIntoContent() {
    addView(R.layout.activity_hazr);
    needHeader(false);
    needViewBar(false);
    id = getIntent().getStringExtra("ID");
    tradeType = getIntent().getStringExtra("TRADETYPE");
    type = getIntent().getStringExtra("TYPE");
    title = getIntent().getStringExtra("TITLE");
    // Cleared first so that a missing TITLE extra leaves the header empty.
    tv_title.setText("");
    if (title != null) {
      tv_title.setText(title);
    }
  }

  @Override
  public void initView() {
    super.initView();
    int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(HAZRListActivity.this);
    // From API 19 on, statusLayout is sized to the status bar height. The cast assumes its parent
    // is a LinearLayout.
    if (Build.VERSION.SDK_INT >= 19) {
      LinearLayout.LayoutParams llp2 = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
      llp2.height = statusbarHeight;
      statusLayout.setLayoutParams(llp2);
    }
    // Unless all three extras are present, no request is made and no refresh listener is attached,
    // so the screen stays empty.
    if (id != null && id.length() != 0) {
      if (tradeType != null && tradeType.length() != 0) {
        if (type != null && type.length() != 0) {
          PostMenuHttp(true, id);
          refreshLayout.setRefreshHeader(new ClassicsHeader(HAZRListActivity.this));
          refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              // When tabs exist, only the lists are refetched and the current tab stays selected.
              // Otherwise the whole menu is requested again, which rebuilds the tabs and resets
              // the selection to the first tab.
              if (subMenuBeanList != null && subMenuBeanList.size() != 0) {
                PostMenuListHttp(false);
              } else {
                PostMenuHttp(false, id);
              }
            }
          });
        }
      }
    }

    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    img_explore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        GotoActivityUtil.gotoExploreActivity(HAZRListActivity.this, id, 2, tradeType);
      }
    });
  }

  /**
   * Rebuilds the tab row from subMenuBeanList. Its only caller passes a non-empty list, so the
   * division below never divides by zero. Each tab is a quarter of the screen wide, or an even
   * share when there are fewer than four: on a 1080px screen three tabs get 360px each and six get
   * 270px each. The selection also resets to tab 0 here.
   */
  private void initMenuLayout() {
    menu_container.removeAllViews();
    index = 0;
    date_menu = new RelativeLayout[subMenuBeanList.size()];
    date_menu_red_dot = new TextView[subMenuBeanList.size()];
    date_menu_tv = new TextView[subMenuBeanList.size()];
    date_menu_img = new ImageView[subMenuBeanList.size()];
    int screenWidth = ResourcesUtil.getScreenWidth();
    int layoutWidth = screenWidth / 4;
    if (subMenuBeanList.size() < 4) {
      layoutWidth = screenWidth / subMenuBeanList.size();
    }
    for (int i = 0; i < subMenuBeanList.size(); i++) {
      RelativeLayout relativeLayout = new RelativeLayout(HAZRListActivity.this);
      LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.MATCH_PARENT);
      relativeLayout.setLayoutParams(linearParams);
      // The tag holds the tab position, which the click listener below copies into index.
      relativeLayout.setTag(i);
      date_menu[i] = relativeLayout;

      RelativeLayout red_dot_layout = new RelativeLayout(HAZRListActivity.this);
      RelativeLayout.LayoutParams red_dot_layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      red_dot_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      red_dot_layout.setLayoutParams(red_dot_layoutParams);

      TextView textView = new TextView(HAZRListActivity.this);
      RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      textView.setText(subMenuBeanList.get(i).getTypeName());
      textView.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
      textView.setLayoutParams(textParams);
      // The 5dp right padding leaves room at the label's right edge, where the red dot is aligned.
      textView.setPadding(0, 0, DensityUtil.dp2px(5), 0);
      // The red dot's ALIGN_RIGHT rule needs an id to reference this label. i + 10 gives each
      // tab's label its own positive id.
      textView.setId(i + 10);

      date_menu_tv[i] = textView;

      red_dot_layout.addView(textView);

      TextView littleRedDotTextview = new TextView(HAZRListActivity.this);
      RelativeLayout.LayoutParams little_red_dot_layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6));
      little_red_dot_layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, textView.getId());
      littleRedDotTextview.setBackground(ResourcesUtil.getDrawable(R.drawable.red_circle_small_dot));
      littleRedDotTextview.setLayoutParams(little_red_dot_layoutParams);
      if (subMenuBeanList.get(i).isLittleRedDot()) {
        littleRedDotTextview.setVisibility(View.VISIBLE);
      } else {
        littleRedDotTextview.setVisibility(View.GONE);
      }
      date_menu_red_dot[i] = littleRedDotTextview;
      red_dot_layout.addView(littleRedDotTextview);
      relativeLayout.addView(red_dot_layout);

      ImageView imageView = new ImageView(HAZRListActivity.this);
      RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(36), DensityUtil.dp2px(3));
      imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      imageView.setBackground(ResourcesUtil.getDrawable(R.drawable.login_btn_bg));
      imageView.setLayoutParams(imageParams);
      // Hidden at first. SelectBtn shows it only for the selected tab.
      imageView.setVisibility(View.INVISIBLE);
      date_menu_img[i] = imageView;
      relativeLayout.addView(imageView);

      menu_container.addView(relativeLayout);
    }
    for (int i = 0; i < date_menu.length; i++) {
      date_menu[i].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          index = (int) (v.getTag());
          SelectBtn();
        }
      });
    }
    // Highlights tab 0 and starts the list request for it.
    SelectBtn();

  }

  /**
   * Entries whose typeParentId equals the selected tab's typeId become sections, and entries whose
   * parent is one of those sections become that section's rows. Example: for a tab with typeId A
   * and a response holding B and C under A plus D and E under B, the result is B with rows D, E
   * and C with no rows. A null id on either side never matches.
   */
  private void UpdateListDataView(List<SubMenuBean> subMenuBeans) {
    threeMenuBeans = new ArrayList<>();
    // With index out of range, the fresh empty list is rendered, which just clears the sections.
    if (index >= subMenuBeanList.size()) {
      initBaseLayout();
      return;
    }
    for (int i = 0; i < subMenuBeans.size(); i++) {
      if (subMenuBeans.get(i).getTypeParentId() != null && subMenuBeanList.get(index).getTypeId() != null && subMenuBeans.get(i).getTypeParentId().equals(subMenuBeanList.get(index).getTypeId())) {
        ThreeMenuBean threeMenuBean = new ThreeMenuBean();
        threeMenuBean.setSubMenuBean(subMenuBeans.get(i));
        threeMenuBean.setThreeSubMenuList(null);
        threeMenuBeans.add(threeMenuBean);
      }
    }
    for (int i = 0; i < threeMenuBeans.size(); i++) {
      List<SubMenuBean> threeSubMenuList = new ArrayList<>();
      for (int j = 0; j < subMenuBeans.size(); j++) {
        if (threeMenuBeans.get(i).getSubMenuBean().getTypeId() != null && subMenuBeans.get(j).getTypeParentId() != null && threeMenuBeans.get(i).getSubMenuBean().getTypeId().equals(subMenuBeans.get(j).getTypeParentId())) {
          threeSubMenuList.add(subMenuBeans.get(j));
        }
      }
      // Each section gets a non-null list here, possibly empty, and initBaseLayout relies on this
      // when it reads the size.
      threeMenuBeans.get(i).setThreeSubMenuList(threeSubMenuList);
    }
    initBaseLayout();
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops any callbacks still queued on the handler so none run after destroy.
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
  }

  /**
   * Resets every tab to grey with its underline hidden, then highlights the tab at index. index
   * must lie within the arrays built by initMenuLayout.
   */
  private void SelectBtn() {
    for (int i = 0; i < date_menu.length; i++) {
      date_menu_img[i].setVisibility(View.INVISIBLE);
      date_menu_tv[i].setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
    }
    date_menu_img[index].setVisibility(View.VISIBLE);
    date_menu_tv[index].setTextColor(ResourcesUtil.getColor(R.color.green_font));
    // Old sections are removed before the request so the previous tab's content is not shown while
    // the new list loads. Each switch refetches the whole sub-menu list.
    base_layout.removeAllViews();
    PostMenuListHttp(true);
  }

  /**
   * Builds one vertical block per section: a bold title with an optional red dot, a list of its
   * rows, and a 10dp grey divider.
   */
  private void initBaseLayout() {
    base_layout.removeAllViews();
    for (int i = 0; i < threeMenuBeans.size(); i++) {
      LinearLayout linearLayout = new LinearLayout(HAZRListActivity.this);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      linearLayout.setLayoutParams(params);
      linearLayout.setOrientation(LinearLayout.VERTICAL);

      LinearLayout titleLayout = new LinearLayout(HAZRListActivity.this);
      LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      titleLayout.setLayoutParams(titleLayoutParams);
      titleLayout.setOrientation(LinearLayout.HORIZONTAL);

      TextView titleText = new TextView(HAZRListActivity.this);
      LinearLayout.LayoutParams tittleTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      tittleTextParams.setMargins(DensityUtil.dp2px(20), DensityUtil.dp2px(14), 0, 0);
      titleText.setLayoutParams(tittleTextParams);
      titleText.setText(threeMenuBeans.get(i).getSubMenuBean().getTypeName());
      titleText.setTextColor(ResourcesUtil.getColor(R.color.black_complete_font));
      titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
      // The section position that the title click listener uses to find its entry in
      // threeMenuBeans.
      titleText.setTag(i);
      // Only sections without rows open the report list from their title. Sections with rows
      // navigate through row taps instead.
      if (threeMenuBeans.get(i).getThreeSubMenuList() == null || threeMenuBeans.get(i).getThreeSubMenuList().size() == 0) {
        titleText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            GotoActivityUtil.gotoReportListActivity(HAZRListActivity.this, tradeType, threeMenuBeans.get((int) v.getTag()).getSubMenuBean());
          }
        });
      }
      titleLayout.addView(titleText);

      TextView littleRedDotTextview = new TextView(HAZRListActivity.this);
      LinearLayout.LayoutParams little_red_dot_layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6));
      little_red_dot_layoutParams.setMargins(DensityUtil.dp2px(2), DensityUtil.dp2px(14), 0, 0);
      littleRedDotTextview.setBackground(ResourcesUtil.getDrawable(R.drawable.red_circle_small_dot));
      littleRedDotTextview.setLayoutParams(little_red_dot_layoutParams);
      if (threeMenuBeans.get(i).getSubMenuBean().isLittleRedDot()) {
        littleRedDotTextview.setVisibility(View.VISIBLE);
      } else {
        littleRedDotTextview.setVisibility(View.GONE);
      }
      titleLayout.addView(littleRedDotTextview);
      linearLayout.addView(titleLayout);

      RelativeLayout recyclerInnerLayout = new RelativeLayout(HAZRListActivity.this);
      LinearLayout.LayoutParams recyclerInnerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      recyclerInnerLayoutParams.setMargins(DensityUtil.dp2px(15), DensityUtil.dp2px(9), 0, 0);
      recyclerInnerLayout.setLayoutParams(recyclerInnerLayoutParams);
      // Keeps the inner RecyclerView and its rows from taking focus.
      recyclerInnerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

      RecyclerView recyclerView = new RecyclerView(HAZRListActivity.this);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HAZRListActivity.this);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setNestedScrollingEnabled(false);
      MyAdapter adapter = new MyAdapter(R.layout.hazr_item, threeMenuBeans.get(i).getThreeSubMenuList());
      BaseApplication.Trace("recyclerview数据长度:" + threeMenuBeans.get(i).getThreeSubMenuList().size());
      // Fires for taps on a row's item_layout and opens the report list for that row's entry.
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          BaseApplication.Trace("第" + position + "个被点击，标题为" + ((SubMenuBean) adapter.getItem(position)).getTypeName());
          GotoActivityUtil.gotoReportListActivity(HAZRListActivity.this, tradeType, (SubMenuBean) adapter.getItem(position));
        }
      });
      recyclerView.setAdapter(adapter);
      recyclerInnerLayout.addView(recyclerView);
      linearLayout.addView(recyclerInnerLayout);

      View bottomGrey = new View(HAZRListActivity.this);
      LinearLayout.LayoutParams bottomGreyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(10));
      bottomGrey.setLayoutParams(bottomGreyParams);
      bottomGrey.setBackgroundColor(ResourcesUtil.getColor(R.color.discovery_bg));
      linearLayout.addView(bottomGrey);

      base_layout.addView(linearLayout);
    }
  }

  /**
   * Shows each row's title, and shows the red dot only for flagged entries.
   */
  public class MyAdapter extends BaseQuickAdapter<SubMenuBean, BaseViewHolder> {


    public MyAdapter(@LayoutRes int layoutResId, @Nullable List<SubMenuBean> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMenuBean item) {
      // Registering item_layout is what makes onItemChildClick fire for taps on it.
      helper.addOnClickListener(R.id.item_layout);
      helper.setText(R.id.item_title, item.getTypeName());
      TextView littleRedDotTextview = helper.getView(R.id.item_circle_dot);
      if (item.isLittleRedDot()) {
        littleRedDotTextview.setVisibility(View.VISIBLE);
      } else {
        littleRedDotTextview.setVisibility(View.GONE);
      }

    }

  }

  /**
   * On a non-empty result, stores the entries under the parent id and rebuilds the tabs. An empty
   * result keeps the old tabs and only shows a toast.
   */
  private void PostMenuHttp(final boolean isShowProgress, String id) {
    YBHMap<String, Object> params = new YBHMap<>();
    params.put("typeParentId", id);
    RetrofitClient.getInstance()
      .create(BaseApi.class)
      .getSubMenuData(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new HDConsumer<List<SubMenuBean>>(HAZRListActivity.this, isShowProgress) {
        @Override
        public void onSuccess(BaseResponseBean<List<SubMenuBean>> response, List<SubMenuBean> result) {
          // Only a pull-to-refresh call (isShowProgress false) has a refresh animation to stop on
          // success. On failure finishRefresh runs in either case.
          if (!isShowProgress) {
            refreshLayout.finishRefresh();
          }
          if (result != null && result.size() != 0) {
            subMenuBeanList = result;
            initMenuLayout();
          } else {
            showToast("没有菜单数据");
          }
        }

        @Override
        public void onFailed(BaseResponseFailedBean response, int code, String msg) {
          super.onFailed(response, code, msg);
          refreshLayout.finishRefresh();
        }
      });
  }

  /**
   * Stops the refresh indicator on every outcome. An empty result also clears the sections.
   */
  private void PostMenuListHttp(final boolean isShowProgress) {
    RetrofitClient.getInstance()
      .create(BaseApi.class)
      .getAllSubMenuData()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new HDConsumer<List<SubMenuBean>>(HAZRListActivity.this, isShowProgress) {
        @Override
        public void onSuccess(BaseResponseBean<List<SubMenuBean>> response, List<SubMenuBean> result) {
          refreshLayout.finishRefresh();
          if (result != null && result.size() != 0) {
            UpdateListDataView(result);
          } else {
            showToast("没有列表数据");
            base_layout.removeAllViews();
          }
        }

        @Override
        public void onFailed(BaseResponseFailedBean response, int code, String msg) {
          super.onFailed(response, code, msg);
          refreshLayout.finishRefresh();
        }
      });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnSetReadStatusEvent(SetReadStatusEvent event) {
    // Emptying subMenuBeanList makes the refresh listener take the full menu-reload branch, so the
    // tabs and red dots are rebuilt from fresh data.
    if (subMenuBeanList != null) {
      subMenuBeanList.clear();
    }
    refreshLayout.autoRefresh();
  }

}
