/*
 * Runs a search screen: the user types a query or taps a saved one, and the screen sends one of
 * three searches and lists the results. The TYPE intent extra is read once and picks the search: 0
 * calls PostHttp, 1 calls PostTableHttp, 2 calls PostZJKHttp. Each search first passes
 * vertifyPost, which rejects an empty query and keeps up to ten distinct past queries through
 * HistoryExploreUtil. A successful response swaps the history scroll view for the result layout,
 * then either shows the bfv empty state or fills the shared recyclerView through an adapter built
 * on first use and refilled later. Clearing the field rebuilds the history view, and every adapter
 * reads et_explore's current text at bind time to colour the matched part of each title.
 */
package com.renberel.hending.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lankton.flowlayout.FlowLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseFailedView;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.ExploreBean;
import com.renberel.hending.bean.NormalListBean;
import com.renberel.hending.bean.NormalListEntity;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.bean.ZJStyleListDataBean;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.HistoryExploreUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.widget.MyScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance only ever runs one search kind, because type is assigned once in initView and every
 * search trigger branches on it; so at most one of the three adapter fields is ever created here.
 */
public class ExploreActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.et_explore)
    EditText et_explore;

    @BindView(R.id.tv_explore)
    TextView tv_explore;

    @BindView(R.id.base_layout)
    LinearLayout base_layout;

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    @BindView(R.id.img_cancel)
    ImageView img_cancel;

    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;

    @BindView(R.id.explore_list_layout)
    RelativeLayout explore_list_layout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.bfv)
    BaseFailedView bfv;

    /**
     * Runs the delayed keyboard opening posted in initView; onDestroy drops any pending post and
     * clears this reference.
     */
    private Handler mHandler = new Handler();

    /**
     * Sent as infoTypeId by all three searches; stays null when the ID extra is absent.
     */
    private String id;

    /**
     * Read from the intent only when type is not 0, so it stays null for regulation searches. It
     * is sent with both form-style searches and handed to the table screen on a click in
     * initGSXXListView.
     */
    private String tradeType;

    private int type;         //0代表制度  1代表表单   2代表整改库
    /**
     * Never reassigned in this class, so it stays 1, and PostHttp's pageNum == 1 checks always
     * take the empty-state branch.
     */
    private int pageNum = 1;

    /**
     * Sent only by PostHttp, together with pageNum; the other two searches send no paging values.
     */
    private int pageSize = 100;

    /**
     * Holds the body of the latest PostHttp response, whether null or not.
     */
    private NormalListBean normalListBeanData;

    /**
     * Rows of the last non-empty PostHttp response; initListLayout iterates it without a null
     * check, so it must be set before that call.
     */
    private List<NormalListBean.RowsBean> rowsBeans;

    /**
     * Form search adapter, created by initGSXXListView on the first non-empty result and refilled
     * with setNewData after that.
     */
    private MyAdapter adapter;

    /**
     * Rectification library adapter, created by initZJKListView on the first non-empty result and
     * refilled after that.
     */
    private ZJKAdapter zjkAdapter;

    /**
     * Regulation adapter, created by initListLayout on the first non-empty result and refilled
     * after that.
     */
    private MuitlAdapter muitlAdapter;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_explore);
        // With the base header and view bar both switched off, this layout's own backBtn and
        // search row stand in for them.
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();

        // On KitKat and later the statusLayout spacer is set to the status bar height and made
        // visible. The cast needs statusLayout's parent to be a LinearLayout; any other parent
        // type would throw ClassCastException here.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = statusbarHeight;
            statusLayout.setLayoutParams(layoutParams);
            statusLayout.setVisibility(View.VISIBLE);
        }

        id = getIntent().getStringExtra("ID");

        // A missing TYPE extra falls back to 0, the regulation search.
        type = getIntent().getIntExtra("TYPE", 0);

        if (type != 0) {
            tradeType = getIntent().getStringExtra("TRADETYPE");
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExploreActivity.this.finish();
            }
        });

        //需要及时获取焦点，才能及时弹开键盘
        et_explore.requestFocus();

        // The 300 ms delay gives the window time to attach before the keyboard is asked to open.
        // The runnable is removed in onDestroy, so if the activity closes within that delay the
        // keyboard call never runs.
        mHandler.postDelayed(() -> {
            //打开activity后强行弹开键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_explore, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }, 300);


        // Called before any getHisInfo in this class, including the one in initHisLayout at the
        // end of initView.
        HistoryExploreUtil.init();

        //监听输入框，当用户点了X返回一个空数据，或者删除到0的时候需要返回补全历史记录
        et_explore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Only an emptied field rebuilds the history view; typing never starts a search. A
                // field cleared by setText("") from the cancel button fires this too.
                if (s == null || s.length() == 0) {
                    initHisLayout();
                }

            }
        });

        tv_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // vertifyPost both checks the query and records it in history, and the request
                // only goes out when it returns true. A type other than 0, 1 or 2 makes this
                // button do nothing.
                if (type == 0) {
                    //制度
                    if (vertifyPost()) {
                        PostHttp();
                    }
                    return;
                }
                if (type == 1) {
                    //表单
                    if (vertifyPost()) {
                        PostTableHttp();
                    }
                    return;
                }
                if (type == 2) {
                    //整改库
                    if (vertifyPost()) {
                        PostZJKHttp();
                    }
                    return;
                }
            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the text also sets off the watcher above, which already calls
                // initHisLayout, so the history view is built again on the next line.
                et_explore.setText("");

                initHisLayout();

            }
        });

        // Shows saved queries as soon as the screen opens, before any search has run.
        initHisLayout();

    }


    /**
     * Returns false and shows a toast when the query is empty; otherwise returns true, after
     * adding the query to history when it is new. A query made only of spaces has a non-zero
     * length and passes.
     */
    private boolean vertifyPost() {

        boolean flag = true;

        if (et_explore.getText() == null || et_explore.getText().toString() == null || et_explore.getText().toString().length() == 0) {
            flag = false;
            ToastUtil.showCustomToast(ExploreActivity.this, "搜索内容不能为空");
            return flag;
        }

        //将搜索内容补充至历史记录
        List<ExploreBean> historyData = HistoryExploreUtil.getHisInfo();

        // A missing history store begins as an empty list, so the first search saves a list
        // holding just that query.
        if (historyData == null) {
            historyData = new ArrayList<>();
        }

        boolean isContain = false;

        // Matching is exact String.equals, so "Abc" and "abc " count as two separate entries.
        for (int i = 0; i < historyData.size(); i++) {
            ExploreBean itemBean = historyData.get(i);
            if (itemBean.getName().equals(et_explore.getText().toString())) {
                isContain = true;
                break;
            }
        }

        ExploreBean info = null;

        if (historyData != null) {

            // A repeated query leaves the history untouched: it is neither moved to the front nor
            // saved again.
            if (!isContain) {

                info = new ExploreBean();

                info.setName(et_explore.getText().toString());

                // New queries go to the front and anything past index 9 is dropped from the end.
                // Example: ten entries A to J plus new query K gives K, A…J (11 items); the loop
                // removes index 10 (J), leaving ten.
                historyData.add(0, info);

                if (historyData.size() > 10) {
                    for (int i = historyData.size() - 1; i >= 10; i--) {
                        historyData.remove(i);
                    }
                }

                // History is written only when a new query was added.
                HistoryExploreUtil.setHisInfo(historyData);

            }

        }

        return flag;

    }


    /**
     * Binds rectification library rows: the coloured title, an expiry line with an overdue icon,
     * and a coloured status label.
     */
    public class ZJKAdapter extends BaseQuickAdapter<ZJStyleListDataBean, BaseViewHolder> {
        public ZJKAdapter(@LayoutRes int layoutResId, @Nullable List<ZJStyleListDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZJStyleListDataBean item) {

            // Registers item_layout as a child click target; without it the
            // OnItemChildClickListener set in initZJKListView never fires.
            helper.addOnClickListener(R.id.item_layout);

            //标题
            String title = item.getInfoName();

            SpannableString msg = new SpannableString(title);
            // This colours the first match of the query in the title. The end index is the start
            // plus the query length: title "abcdef" with query "cd" gives 2 to 4.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncoloured. A title
            // without the query (the words changed since the search) stays plain.
            if (title.contains(et_explore.getText().toString())) {
                msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), title.indexOf(et_explore.getText().toString()), title.indexOf(et_explore.getText().toString()) + et_explore.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            helper.setText(R.id.item_title, msg);

            //时间展示
            TextView date = helper.getView(R.id.item_date);

            ImageView expire = helper.getView(R.id.item_expire_img);

            try {
                // A blank expiry time shows the label with no date and hides the overdue icon,
                // since there is no date to compare.
                if (item.getInfoExpireTime() == null ||
                        item.getInfoExpireTime().length() == 0) {
                    //没有有效期
                    expire.setVisibility(View.GONE);
                    date.setVisibility(View.VISIBLE);
                    date.setText("到期时间： ");
                    //因为没有时间，所以无法计算是否逾期
                } else {

                    //整改周期如果是长期的，不需要展示逾期标志
                    if (item.getInfoWorkCycle() == null || item.getInfoWorkCycle().contains("长期")) {
                        // A null work cycle, or one containing "长期", shows "长期有效" with no overdue
                        // icon, whatever the expiry time is.
                        expire.setVisibility(View.GONE);
                        date.setText("长期有效");
                    } else {

                        // The row counts as not overdue when TimeUtil.compareDate returns true for
                        // today's date against the expiry date passed through getDateByDay with 1;
                        // otherwise it shows the overdue icon and the "已逾期" label.
                        if (TimeUtil.compareDate(TimeUtil.getCurrentDate(), TimeUtil.getDateByDay(item.getInfoExpireTime(), 1, "yyyy-MM-dd"), "yyyy-MM-dd")) {
                            //没逾期，不显示逾期标志，显示到期日期
                            expire.setVisibility(View.GONE);
                            // Both branches take the expiry time in "yyyy-MM-dd HH:mm:ss" form and
                            // show only its day part in "yyyy-MM-dd".
                            date.setText("到期时间： " + TimeUtil.formatDate(item.getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        } else {
                            //有逾期，显示逾期标志，显示到期日期
                            expire.setVisibility(View.VISIBLE);
                            date.setText("已逾期 " + TimeUtil.formatDate(item.getInfoExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        }
                    }
                }
            } catch (Exception e) {
                // On any parse failure the date and icon views keep whatever state they had before
                // the failing step, which may be from an earlier row, since rows are reused.
                BaseApplication.Trace("到期时间解析异常");
            }

            TextView status = helper.getView(R.id.item_status);

            ImageView imageView_status = helper.getView(R.id.item_status_img);

            // Each status code maps to a label and a colour, and only "3" shows the status image.
            // A null status shows the "状态值为空" label. An unknown code shows an error label and
            // is logged.
            try {
                String statusStr = item.getInfoWorkStatus();
                if (statusStr != null) {
                    if (statusStr.equals("1")) {
                        imageView_status.setVisibility(View.INVISIBLE);
                        status.setTextColor(ResourcesUtil.getColor(R.color.green_font));
                        status.setText("已完成");
                    } else if (statusStr.equals("2")) {
                        imageView_status.setVisibility(View.INVISIBLE);
                        status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        status.setText("待处理");
                    } else if (statusStr.equals("3")) {
                        imageView_status.setVisibility(View.VISIBLE);
                        status.setTextColor(ResourcesUtil.getColor(R.color.lable_orange_font));
                        status.setText("已驳回");
                    } else if (statusStr.equals("4")) {
                        imageView_status.setVisibility(View.INVISIBLE);
                        status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        status.setText("待初审");
                    } else if (statusStr.equals("5")) {
                        imageView_status.setVisibility(View.INVISIBLE);
                        status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        status.setText("待终审");
                    } else {
                        imageView_status.setVisibility(View.INVISIBLE);
                        status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                        status.setText("状态非法");
                        BaseApplication.Trace("状态非法");
                    }
                } else {
                    imageView_status.setVisibility(View.INVISIBLE);
                    status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                    status.setText("状态值为空");
                }
            } catch (Exception e) {
                // A failure while reading the status gets the same display as a null status, and
                // is also logged.
                imageView_status.setVisibility(View.INVISIBLE);
                status.setTextColor(ResourcesUtil.getColor(R.color.yellow_font_report));
                status.setText("状态值为空");
                BaseApplication.Trace("工作提醒item---status解析异常");
            }


        }
    }


    /**
     * Binds form search rows; only the title is set, with the first match of the current query
     * coloured.
     */
    public class MyAdapter extends BaseQuickAdapter<ZJStyleListDataBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<ZJStyleListDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZJStyleListDataBean item) {

            helper.addOnClickListener(R.id.item_layout);

            //标题
            String title = item.getInfoName();

            SpannableString msg = new SpannableString(title);
            if (title.contains(et_explore.getText().toString())) {
                msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), title.indexOf(et_explore.getText().toString()), title.indexOf(et_explore.getText().toString()) + et_explore.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            helper.setText(R.id.item_title, msg);

        }
    }

    /**
     * Binds regulation results in three layouts chosen by each NormalListEntity's item type. Types
     * 1 and 2 share one binding with a single image; type 3 shows up to three images.
     */
    public class MuitlAdapter extends BaseMultiItemQuickAdapter<NormalListEntity, BaseViewHolder> {

        public MuitlAdapter(List<NormalListEntity> data) {
            super(data);
            // data.size() is called here, so the list passed in must not be null; initListLayout
            // always passes one.
            BaseApplication.Trace("MuitlAdapter:" + data.size());
            addItemType(1, R.layout.home_news_item_one_left_layout);
            addItemType(2, R.layout.home_news_item_one_layout);
            addItemType(3, R.layout.home_news_item_many_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, NormalListEntity item) {
            BaseApplication.Trace("helper.getItemViewType():" + helper.getItemViewType());
            switch (helper.getItemViewType()) {
                case 1:
                case 2:
                    helper.addOnClickListener(R.id.item_layout);
                    //标题
                    TextView title = helper.getView(R.id.item_title);

                    String newsTitle = item.getRowsBean().getInfoTitle();

                    // The title is converted with Util.ToDBC before the query is searched in it,
                    // so the span indexes refer to the same text that is shown.
                    newsTitle = Util.ToDBC(newsTitle);

                    if (newsTitle.contains(et_explore.getText().toString())) {
                        SpannableString msg = new SpannableString(newsTitle);
                        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), newsTitle.indexOf(et_explore.getText().toString()), newsTitle.indexOf(et_explore.getText().toString()) + et_explore.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        title.setText(msg);
                    } else {
                        title.setText(newsTitle);
                    }
                    //类型展示
                    TextView typename = helper.getView(R.id.item_typename);
                    // Shows the category name after an "@" prefix; it reads getTypeInfo() with no
                    // null check.
                    typename.setText("@" + item.getRowsBean().getTypeInfo().getTypeName());
                    //时间
                    TextView date = helper.getView(R.id.item_date);
                    date.setText(TimeUtil.formatDate(item.getRowsBean().getInfoDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                    //图片
                    ImageView image = helper.getView(R.id.item_Image);
                    // When there are no icons, the image load is skipped and the default image is shown.
                    if (item.getRowsBean().getInfoIcons() != null && item.getRowsBean().getInfoIcons().size() != 0) {
                        GlideApp.with(ExploreActivity.this)
                                .load(Util.fileToAndroidUrl(item.getRowsBean().getInfoIcons().get(0).getUrl()))
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.mipmap.ic_small_default)
                                .fallback(R.mipmap.ic_small_default)
                                .error(R.mipmap.ic_small_default)
                                .centerCrop()
                                .into(image);
                    } else {
                        // Clearing first cancels any load still running for this reused view, so
                        // an image from an earlier row cannot replace the default one.
                        GlideApp.with(ExploreActivity.this).clear(image);
                        image.setImageResource(R.mipmap.ic_small_default);
                    }
                    break;
                case 3:
                    helper.addOnClickListener(R.id.item_layout);
                    //标题
                    TextView newstitle1 = helper.getView(R.id.item_title);
                    String newsTitle1 = item.getRowsBean().getInfoTitle();
                    newsTitle1 = Util.ToDBC(newsTitle1);
                    if (newsTitle1.contains(et_explore.getText().toString())) {
                        SpannableString msg = new SpannableString(newsTitle1);
                        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), newsTitle1.indexOf(et_explore.getText().toString()), newsTitle1.indexOf(et_explore.getText().toString()) + et_explore.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        newstitle1.setText(msg);
                    } else {
                        newstitle1.setText(newsTitle1);
                    }
                    //类型展示
                    TextView typename1 = helper.getView(R.id.item_typename);
                    typename1.setText("@" + item.getRowsBean().getTypeInfo().getTypeName());
                    //时间
                    TextView date1 = helper.getView(R.id.item_date);
                    date1.setText(TimeUtil.formatDate(item.getRowsBean().getInfoDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

                    //图片
                    ImageView image0 = helper.getView(R.id.item_Image0);
                    ImageView image1 = helper.getView(R.id.item_Image1);
                    ImageView image2 = helper.getView(R.id.item_Image2);
                    ImageView[] images = {image0, image1, image2};
                    LinearLayout layout0 = helper.getView(R.id.item_Image_layout0);
                    LinearLayout layout1 = helper.getView(R.id.item_Image_layout1);
                    LinearLayout layout2 = helper.getView(R.id.item_Image_layout2);
                    LinearLayout[] layouts = {layout0, layout1, layout2};

                    // All three image slots are hidden before binding because rows are reused.
                    // Without this reset, a row bound after one with three images would keep stale
                    // slots visible.
                    //初始化
                    for (int i = 0; i < layouts.length; i++) {
                        layouts[i].setVisibility(View.GONE);
                    }
                    if (item.getRowsBean().getInfoIcons() != null) {
                        // Loads at most three images: five icons fill all three slots and drop the
                        // rest, while two icons show slots 0 and 1 and leave slot 2 hidden. A null
                        // icon list leaves every slot hidden.
                        int circle = Math.min(images.length, item.getRowsBean().getInfoIcons().size());
                        for (int i = 0; i < circle; i++) {
                            layouts[i].setVisibility(View.VISIBLE);
                            GlideApp.with(ExploreActivity.this)
                                    .load(Util.fileToAndroidUrl(item.getRowsBean().getInfoIcons().get(i).getUrl()))
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(R.mipmap.ic_small_default)
                                    .fallback(R.mipmap.ic_small_default)
                                    .error(R.mipmap.ic_small_default)
                                    .centerCrop()
                                    .into(images[i]);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Hides the empty-state view when a search before this one showed it, then either refills the
     * existing zjkAdapter or builds the layout manager and adapter on the first call.
     */
    private void initZJKListView(List<ZJStyleListDataBean> data) {

        if (bfv.isShowing()) {
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (zjkAdapter != null) {
            zjkAdapter.setNewData(data);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(ExploreActivity.this);
            //设置垂直布局
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            zjkAdapter = new ZJKAdapter(R.layout.item_zj_layout, data);
            zjkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((ZJStyleListDataBean) adapter.getItem(position)).getInfoName());

                    // A null status makes the click do nothing. Status "2" or "3" opens the warn
                    // detail screen with the row's workId; any other status opens the task review
                    // screen.
                    if (((ZJStyleListDataBean) adapter.getItem(position)).getInfoWorkStatus() != null) {

                        if (((ZJStyleListDataBean) adapter.getItem(position)).getInfoWorkStatus().equals("2") ||
                                ((ZJStyleListDataBean) adapter.getItem(position)).getInfoWorkStatus().equals("3")) {

                            //去处理,根据userinfo判断进入公共的还是私有的
                            if (UserInfoUtil.isPublic()) {
                                GotoActivityUtil.gotoWarnDetailActivity(ExploreActivity.this, ((ZJStyleListDataBean) adapter.getItem(position)).getWorkId());
                            } else {
                                GotoActivityUtil.gotoWarnDetailActivity(ExploreActivity.this, ((ZJStyleListDataBean) adapter.getItem(position)).getWorkId());
                            }
                        } else {
                            //去审核页面
                            GotoActivityUtil.gotoTaskAuthActivity(ExploreActivity.this, ((ZJStyleListDataBean) adapter.getItem(position)).getWorkId());
                        }
                    }
                }
            });
            recyclerView.setAdapter(zjkAdapter);
        }
    }

    /**
     * Same show-or-refill flow as initZJKListView, for form results using MyAdapter and the
     * hazr_item layout.
     */
    private void initGSXXListView(List<ZJStyleListDataBean> data) {

        if (bfv.isShowing()) {
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.setNewData(data);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(ExploreActivity.this);
            //设置垂直布局
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is turned off for this list only; the other two adapters' setup
            // leaves it as it is.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new MyAdapter(R.layout.hazr_item, data);
            BaseApplication.Trace("recyclerview数据长度:" + data.size());
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A click opens the table screen with the tradeType read in initView and the
                    // whole clicked row.
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((ZJStyleListDataBean) adapter.getItem(position)).getInfoName());
                    //点击事件，跳转到表单界面
                    GotoActivityUtil.gotoTableActivity(ExploreActivity.this, tradeType, ((ZJStyleListDataBean) adapter.getItem(position)));
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Wraps each entry of rowsBeans in a NormalListEntity for the multi-type adapter, then refills
     * muitlAdapter or creates it on first use. Callers must set rowsBeans to a non-null list
     * first.
     */
    private void initListLayout() {

        if (bfv.isShowing()) {
            bfv.hide();
            recyclerView.setVisibility(View.VISIBLE);
        }

        List<NormalListEntity> listEntities = new ArrayList<>();
        for (NormalListBean.RowsBean rowsBean : rowsBeans) {
            NormalListEntity normalListEntity = new NormalListEntity();
            normalListEntity.setRowsBean(rowsBean);

            listEntities.add(normalListEntity);
        }

        if (muitlAdapter != null) {
            muitlAdapter.setNewData(listEntities);
        } else {

            LinearLayoutManager layoutManager = new LinearLayoutManager(ExploreActivity.this);
            //设置垂直布局
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            muitlAdapter = new MuitlAdapter(listEntities);
            muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row with a null or empty infoUrl does nothing when clicked. A file type of
                    // "PDF", in any case, opens the PDF viewer; any other type opens the web view
                    // with a WebViewBean built from the row.
                    BaseApplication.Trace("第" + position + "个被点击，标题为" + ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoTitle());
                    //点击事件

                    if (((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl() != null
                            && ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl().length() != 0) {

                        if (((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFileType() != null &&
                                ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFileType().equalsIgnoreCase("PDF")) {
                            GotoActivityUtil.gotoPDFActivity(ExploreActivity.this, ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl(), ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoTitle());
                        } else {
                            WebViewBean webViewBean = new WebViewBean();
                            webViewBean.title = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getTypeInfo().getTypeName();
                            webViewBean.url = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoUrl();
                            webViewBean.shareTitle = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoTitle();
                            webViewBean.shareContent = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoExcerpt();
                            webViewBean.openType = 0;
                            webViewBean.isShowClose = true;
                            // The web page gets the item id together with its favourite and like
                            // states and counts, and the bottom bar is switched on.
                            webViewBean.infoId = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoId();

                            //底部栏显示
                            webViewBean.isBottom = true;
                            try {
                                webViewBean.infoFavorite = Boolean.valueOf(((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFavorite());
                            } catch (Exception e) {
                            }
                            webViewBean.infoFavoriteCount = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoFavoriteCount();
                            try {
                                webViewBean.infoLike = Boolean.valueOf(((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoLike());
                            } catch (Exception e) {
                            }
                            webViewBean.infoLikeCount = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoLikeCount();

                            if (((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoIcons() != null
                                    && ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoIcons().size() != 0) {
                                // The share background is the first icon's URL; a row with no
                                // icons leaves shareBgUrl unset.
                                webViewBean.shareBgUrl = ((NormalListEntity) adapter.getItem(position)).getRowsBean().getInfoIcons().get(0).getUrl();
                            }

                            GotoActivityUtil.gotoRobotWebViewActivity(ExploreActivity.this, webViewBean);
                        }
                    }
                }
            });
            recyclerView.setAdapter(muitlAdapter);
        }

    }

    /**
     * Switches back to the history view and rebuilds it from scratch on every call: a vertical
     * container holding a "搜索历史" heading and a FlowLayout of query chips. An empty history leaves
     * base_layout blank while the scroll view stays visible.
     */
    private void initHisLayout() {

        myscrollview.setVisibility(View.VISIBLE);

        // removeAllViews on the next step is what stops repeated calls, such as from the watcher
        // and the cancel button, from stacking copies of the history block.
        explore_list_layout.setVisibility(View.GONE);

        //清空已经创建的动态布局
        base_layout.removeAllViews();
        //重新获取历史记录
        List<ExploreBean> historyData = HistoryExploreUtil.getHisInfo();
        //历史记录为空，直接返回
        if (historyData == null || historyData.size() == 0) {
            return;
        }
        //线性布局
        LinearLayout linearLayout = new LinearLayout(ExploreActivity.this);
        LinearLayout.LayoutParams llparams_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(llparams_1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        //相对布局,用来显示标题
        RelativeLayout relativeLayout_1 = new RelativeLayout(ExploreActivity.this);
        LinearLayout.LayoutParams llparams_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llparams_2.setMargins(DensityUtil.dp2px(20), DensityUtil.dp2px(15), 0, DensityUtil.dp2px(8));
        relativeLayout_1.setLayoutParams(llparams_2);

        TextView textView_headline = new TextView(ExploreActivity.this);
        LinearLayout.LayoutParams rlparam_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView_headline.setLayoutParams(rlparam_1);
        textView_headline.setText("搜索历史");
        TextPaint textPaint = textView_headline.getPaint();
        textPaint.setFakeBoldText(true);
        textView_headline.setTextColor(ResourcesUtil.getColor(R.color.black_font));
        //写的是sp
        textView_headline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        relativeLayout_1.addView(textView_headline, rlparam_1);

        linearLayout.addView(relativeLayout_1, llparams_2);

        //相对布局用来显示搜索信息
        RelativeLayout relativeLayout_2 = new RelativeLayout(ExploreActivity.this);
        LinearLayout.LayoutParams llparam_3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llparam_3.setMargins(DensityUtil.dp2px(20), DensityUtil.dp2px(5), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        // FOCUS_BLOCK_DESCENDANTS stops any chip inside this layout from taking focus.
        relativeLayout_2.setLayoutParams(llparam_3);

        //设置后代焦点
        relativeLayout_2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        //流式布局
        FlowLayout flowLayout = new FlowLayout(ExploreActivity.this);
        LinearLayout.LayoutParams rl_param_3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flowLayout.setLayoutParams(rl_param_3);

        //显示历史
        LinearLayout.LayoutParams linear_param_5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object is shared by every chip, giving each a 5 dp margin on all sides.
        linear_param_5.setMargins(DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5));

        flowLayout.removeAllViews();
        for (int i = 0; i < historyData.size(); i++) {
            final TextView tv = new TextView(ExploreActivity.this);
            tv.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(3), DensityUtil.dp2px(8), DensityUtil.dp2px(3));
            tv.setText(historyData.get(i).getName());
            // A single line capped at 20 ems keeps a long saved query from filling a whole row of
            // the flow layout.
            tv.setMaxEms(20);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(ResourcesUtil.getColor(R.color.grey_hint_font));
            tv.setBackgroundResource(R.drawable.msg_gray_lable);
            tv.setLayoutParams(linear_param_5);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting non-empty text does not rebuild the history through the watcher. The
                    // tapped query is already in history, so vertifyPost leaves the order
                    // unchanged and the same search as the button runs.
                    et_explore.setText(tv.getText().toString());
                    if (type == 0) {
                        //制度
                        if (vertifyPost()) {
                            PostHttp();
                        }
                        return;
                    }
                    if (type == 1) {
                        //表单
                        if (vertifyPost()) {
                            PostTableHttp();
                        }
                        return;
                    }
                    if (type == 2) {
                        //整改库
                        if (vertifyPost()) {
                            PostZJKHttp();
                        }
                        return;
                    }

                }
            });

            flowLayout.addView(tv, linear_param_5);
        }

        relativeLayout_2.addView(flowLayout, rl_param_3);


        linearLayout.addView(relativeLayout_2, llparam_3);


        base_layout.addView(linearLayout, llparams_1);


    }


    /**
     * Regulation search: sends page 1 with size 100, the query as infoTitle and id as infoTypeId,
     * runs on the io scheduler and handles the result on the main thread.
     */
    private void PostHttp() {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("infoTitle", et_explore.getText().toString());
        params.put("infoTypeId", id);

        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .getNormalData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<NormalListBean>(ExploreActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<NormalListBean> data, NormalListBean normalListBean) {

                        // Any successful response, empty or not, swaps the history view for the
                        // result layout.
                        myscrollview.setVisibility(View.GONE);
                        explore_list_layout.setVisibility(View.VISIBLE);

                        normalListBeanData = normalListBean;

                        // A null body or an empty row list hides the list and shows the
                        // "没有搜索到相关内容" empty state. The old muitlAdapter rows stay behind the
                        // hidden list until the next hit replaces them.
                        if (normalListBeanData == null) {

                            //数据为空，没有查询到相关内容

                            if (pageNum == 1) {
                                recyclerView.setVisibility(View.GONE);
                                bfv.show(); //展示空状态
                                bfv.setDetailText("没有搜索到相关内容");
                                return;
                            } else {
                                return;
                            }
                        }

                        if (normalListBeanData.getRows() == null ||
                                normalListBeanData.getRows().size() == 0) {
                            //数据为空，没有查询到相关内容

                            if (pageNum == 1) {
                                recyclerView.setVisibility(View.GONE);
                                bfv.show(); //展示空状态
                                bfv.setDetailText("没有搜索到相关内容");
                                return;
                            } else {
                                return;
                            }
                        }


                        // Rows are stored before initListLayout is called, because that method
                        // reads them from this field.
                        rowsBeans = normalListBeanData.getRows();

                        initListLayout();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int errorCode, String message) {
                        // Failures are left entirely to HDConsumer's own handling; the result and
                        // history views are not changed.
                        super.onFailed(bean, errorCode, message);

                    }
                });
    }

    /**
     * Form search: sends id, tradeType and the query as infoName to getZJStyleListData.
     */
    private void PostTableHttp() {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("infoTypeId", id);
        params.put("tradeType", tradeType);
        params.put("infoName", et_explore.getText().toString());

        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .getZJStyleListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<ZJStyleListDataBean>>(ExploreActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<ZJStyleListDataBean>> data, List<ZJStyleListDataBean> zjStyleListDataBeans) {

                        myscrollview.setVisibility(View.GONE);
                        explore_list_layout.setVisibility(View.VISIBLE);

                        //数据为空
                        if (zjStyleListDataBeans == null || zjStyleListDataBeans.size() == 0) {
                            //清空列表
                            if (adapter != null) {
                                // On an empty result the existing form adapter is given an empty
                                // list before the list is hidden, so old rows cannot reappear
                                // later.
                                List<ZJStyleListDataBean> myList = new ArrayList<ZJStyleListDataBean>();
                                adapter.setNewData(myList);
                            }


                            recyclerView.setVisibility(View.GONE);
                            bfv.show(); //展示空状态
                            bfv.setDetailText("没有搜索到相关内容");
                            return;
                        }

                        // Non-empty results go to initGSXXListView, which also hides the empty
                        // state left by an earlier search.
                        initGSXXListView(zjStyleListDataBeans);

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int errorCode, String message) {
                        super.onFailed(bean, errorCode, message);
                    }
                });
    }

    /**
     * Rectification library search: same endpoint and parameters as PostTableHttp, but results are
     * drawn by ZJKAdapter with expiry and status details.
     */
    private void PostZJKHttp() {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("infoTypeId", id);
        params.put("tradeType", tradeType);
        params.put("infoName", et_explore.getText().toString());

        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .getZJStyleListData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<List<ZJStyleListDataBean>>(ExploreActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<ZJStyleListDataBean>> data, List<ZJStyleListDataBean> zjStyleListDataBeans) {

                        myscrollview.setVisibility(View.GONE);
                        explore_list_layout.setVisibility(View.VISIBLE);

                        //数据为空
                        if (zjStyleListDataBeans == null || zjStyleListDataBeans.size() == 0) {
                            // Unlike the form search, the old zjkAdapter rows are not cleared
                            // here; they stay hidden until initZJKListView replaces them on the
                            // next hit.
                            recyclerView.setVisibility(View.GONE);
                            bfv.show(); //展示空状态
                            bfv.setDetailText("没有搜索到相关内容");
                            return;
                        }

                        //初始化
                        initZJKListView(zjStyleListDataBeans);
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int errorCode, String message) {
                        super.onFailed(bean, errorCode, message);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes the delayed keyboard runnable, so it cannot touch this activity's views or
            // services after destruction.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }
}
