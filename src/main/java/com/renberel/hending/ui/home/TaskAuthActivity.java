/*
 * Shows the review screen for one work item. initView reads the WORKID extra and, when it is
 * present, requests the item's detail; the success handler stores it in taskDetailBean and fills
 * the title, bottom actions, share button and attachment list. Opening the detail overlay redraws
 * a four-step progress strip from the stored status and requests the process record, whose reply
 * fills handler names, dates and the list of earlier rejections. Approving through a confirmation
 * popup, or rejecting with a typed reason, submits the decision, posts a TaskHandlerEvent carrying
 * the next status and closes the screen. All three requests deliver their callbacks on the main
 * thread, so the bean fields are only written and read there.
 */
package com.renberel.hending.ui.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.FloatEditorActivity;
import cn.kevin.floatingeditor.InputCheckRule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.TaskDetailBean;
import com.renberel.hending.bean.TaskProcessBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.TaskHandlerEvent;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Status strings drive all branching here. "4" and "5" decide who sees the handle bar and pick the
 * progress images, "1" marks the last stage, and "2", "3" or any other value leave the strip at
 * its reset state.
 */
public class TaskAuthActivity extends BaseActivity {

    /**
     * Empty strip at the top whose height initView sets to the system status bar height, because
     * this layout turns off the base header and bar.
     */
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.title_tv)
    TextView tv_title;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.task_more_layout)
    LinearLayout task_more_layout;
    @BindView(R.id.task_detail_layout)
    LinearLayout task_detail_layout;

    @BindView(R.id.tv_bh)
    TextView tv_bh;
    @BindView(R.id.tv_auth)
    TextView tv_auth;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.process_img0)
    ImageView process_img0;
    @BindView(R.id.process_img1)
    ImageView process_img1;
    @BindView(R.id.process_img2)
    ImageView process_img2;
    @BindView(R.id.process_img3)
    ImageView process_img3;
    @BindView(R.id.process_line_img0)
    ImageView process_line_img0;
    @BindView(R.id.process_line_img1)
    ImageView process_line_img1;
    @BindView(R.id.process_line_img2)
    ImageView process_line_img2;
    @BindView(R.id.ybh_layout)
    LinearLayout ybh_layout;
    @BindView(R.id.process_peple_layout0)
    LinearLayout process_peple_layout0;
    @BindView(R.id.process_peple_layout1)
    LinearLayout process_peple_layout1;
    @BindView(R.id.process_peple_layout2)
    LinearLayout process_peple_layout2;
    @BindView(R.id.process_peple_layout3)
    LinearLayout process_peple_layout3;
    @BindView(R.id.process_name0)
    TextView process_name0;
    @BindView(R.id.process_name1)
    TextView process_name1;
    @BindView(R.id.process_name2)
    TextView process_name2;
    @BindView(R.id.process_name3)
    TextView process_name3;

    @BindView(R.id.process_date0)
    TextView process_date0;
    @BindView(R.id.process_date1)
    TextView process_date1;
    @BindView(R.id.process_date2)
    TextView process_date2;
    @BindView(R.id.process_date3)
    TextView process_date3;

    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.period_tv)
    TextView period_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.ybhRecyclerView)
    RecyclerView ybhRecyclerView;
    @BindView(R.id.process_tv0)
    TextView process_tv0;
    @BindView(R.id.law_require_layout)
    RelativeLayout law_require_layout;
    @BindView(R.id.law_demand_layout)
    RelativeLayout law_demand_layout;
    @BindView(R.id.law_resp_layout)
    RelativeLayout law_resp_layout;
    @BindView(R.id.law_require_arraw_img)
    ImageView law_require_arraw_img;
    @BindView(R.id.law_require_help_img)
    ImageView law_require_help_img;
    @BindView(R.id.law_demand_arraw_img)
    ImageView law_demand_arraw_img;
    @BindView(R.id.law_demand_help_img)
    ImageView law_demand_help_img;
    @BindView(R.id.law_resp_arraw_img)
    ImageView law_resp_arraw_img;
    @BindView(R.id.law_resp_help_img)
    ImageView law_resp_help_img;
    @BindView(R.id.law_require_des_tv)
    TextView law_require_des_tv;
    @BindView(R.id.law_demand_des_tv)
    TextView law_demand_des_tv;
    @BindView(R.id.law_resp_des_tv)
    TextView law_resp_des_tv;
    @BindView(R.id.fileRecyclerView)
    RecyclerView fileRecyclerView;
    @BindView(R.id.manager_surgest_layout)
    LinearLayout manager_surgest_layout;
    @BindView(R.id.handle_layout)
    LinearLayout handle_layout;
    /**
     * Full-screen overlay holding the detail panel. Tapping task_detail_layout shows it; the back
     * key, or a tap that reaches it while dlg_in_layout is not focusable, hides it.
     */
    @BindView(R.id.dlg_ext_layout)
    LinearLayout dlg_ext_layout;
    @BindView(R.id.dlg_in_layout)
    LinearLayout dlg_in_layout;

    /**
     * Index-aligned views for the four process steps and the three connectors between them.
     * initView fills them so loops can address step i. They stay null until then, and
     * initStutasView and initProcessView depend on them.
     */
    TextView process_date[];
    ImageView process_img[];
    ImageView process_line_img[];
    LinearLayout process_peple_layout[];
    TextView process_name[];
    /**
     * Task identifier from the WORKID extra, sent as the workId parameter of all three requests.
     */
    private String workId;
    /**
     * Last detail response, written only by PostDetailHttp's success handler. initMainView,
     * initStutasView and PostAuthHttp's success handler read it.
     */
    private TaskDetailBean taskDetailBean;
    /**
     * Process record written by PostProcessHttp's success handler. initProcessView runs only after
     * it has been set to a non-null value.
     */
    private TaskProcessBean taskProcessBean;
    /**
     * Both adapters are created on the first data and then reused through setNewData, so repeated
     * loads replace the list instead of stacking adapters.
     */
    private MyAdapter adapter;
	private FileAdapter fileAdapter;

    /**
     * Image sets for the progress strip, one pair per stage. Set N marks the steps before N
     * complete, step N in progress and later steps not done, and lights the first N connectors.
     * For example, set 2 gives steps 0 and 1 complete, step 2 in progress, step 3 not done, and
     * connectors 0 and 1 lit, with connector 2 normal. Set 3 shows all four steps complete and all
     * three connectors lit. Image arrays have 4 entries and line arrays 3, matching process_img
     * and process_line_img.
     */
    private int[] process_img_resId0 = {R.mipmap.ic_progress_0, R.mipmap.ic_uncomplete_1, R.mipmap.ic_uncomplete_2, R.mipmap.ic_uncomplete_3,};
    private int[] process_line_resId0 = {R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal};

    private int[] process_img_resId1 = {R.mipmap.ic_complete_0, R.mipmap.ic_progress_1, R.mipmap.ic_uncomplete_2, R.mipmap.ic_uncomplete_3,};
    private int[] process_line_resId1 = {R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal};

    private int[] process_img_resId2 = {R.mipmap.ic_complete_0, R.mipmap.ic_complete_1, R.mipmap.ic_progress_2, R.mipmap.ic_uncomplete_3,};
    private int[] process_line_resId2 = {R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_normal};


    private int[] process_img_resId3 = {R.mipmap.ic_complete_0, R.mipmap.ic_complete_1, R.mipmap.ic_complete_2, R.mipmap.ic_complete_3,};
    private int[] process_line_resId3 = {R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click};

    /**
     * Main-thread handler used to post the work that follows a submitted decision. onDestroy
     * clears its queue and sets it to null.
     */
    private Handler mHandler = new Handler();

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_new_task_auth);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // The placeholder is resized only on KITKAT and later; older releases keep its layout
        // height. Its parent must be a LinearLayout, or the cast below throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // size the status bar placeholder to the real status bar height
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            linearParams.height = statusHeight;
            statusLayout.setLayoutParams(linearParams);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Shows the overlay at once but fills it only once the detail has loaded. Each open
        // redraws the strip and issues a fresh process request through initStutasView.
        task_detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg_ext_layout.setVisibility(View.VISIBLE);
                if (taskDetailBean != null) {
                    initStutasView();
                }
            }
        });

        dlg_ext_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside taps close the overlay only while the inner panel is not focusable, so
                // the panel's focusable setting decides whether they dismiss it.
                if (!dlg_in_layout.isFocusable()) {
                    dlg_ext_layout.setVisibility(View.GONE);
                }
            }
        });

        tv_bh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a floating editor for the rejection reason. editorCallback3 receives the
                // text, and inputCheckRule is handed to the editor with it.
                FloatEditorActivity.openDefaultEditor(TaskAuthActivity.this, editorCallback3, inputCheckRule);
            }
        });

        tv_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approval always asks for confirmation first; nothing is sent until the popup's
                // confirm.
                ShowAuthDlg();
            }
        });
        // Pull-to-refresh is turned off. The finishRefresh calls in PostDetailHttp still end any
        // refresh state after each reply.
        refreshLayout.setEnableRefresh(false);
        workId = getIntent().getStringExtra("WORKID");

        // The arrays must be built before any response arrives, because the loops in
        // initStutasView and initProcessView index them directly.
        process_img = new ImageView[4];
        process_img[0] = process_img0;
        process_img[1] = process_img1;
        process_img[2] = process_img2;
        process_img[3] = process_img3;

        process_line_img = new ImageView[3];
        process_line_img[0] = process_line_img0;
        process_line_img[1] = process_line_img1;
        process_line_img[2] = process_line_img2;

        process_peple_layout = new LinearLayout[4];
        process_peple_layout[0] = process_peple_layout0;
        process_peple_layout[1] = process_peple_layout1;
        process_peple_layout[2] = process_peple_layout2;
        process_peple_layout[3] = process_peple_layout3;

        process_name = new TextView[4];
        process_name[0] = process_name0;
        process_name[1] = process_name1;
        process_name[2] = process_name2;
        process_name[3] = process_name3;

        process_date = new TextView[4];
        process_date[0] = process_date0;
        process_date[1] = process_date1;
        process_date[2] = process_date2;
        process_date[3] = process_date3;

        // Without a WORKID extra, workId stays null: no detail is requested and the history button
        // gets no listener, so the screen shows only its layout defaults.
        if (workId != null) {
            PostDetailHttp(true);
            task_more_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GotoActivityUtil.gotoHistoryActivity(TaskAuthActivity.this, workId);
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dlg_ext_layout.getVisibility() == View.VISIBLE) {
                dlg_ext_layout.setVisibility(View.GONE);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires a non-null taskDetailBean and runs after every successful detail load. Listeners it
     * sets replace the ones set by the previous load.
     */
    private void initMainView() {
        if (taskDetailBean.getWorkName() != null) {
            tv_title.setText(taskDetailBean.getWorkName());
            tv_title.setSelected(true);
        }

        // A null status leaves the bottom bar at its layout default; any other status shows it.
        // The handle bar is visible only for "4" when the user passes both isAdmin and isAppoint
        // for the item's workUserId, or for "5" when isBoss is true. Every other status hides it.
        if (taskDetailBean.getWorkStatus() != null) {
            bottom_layout.setVisibility(View.VISIBLE);
            if (taskDetailBean.getWorkStatus().equals("4")) {
                if (UserInfoUtil.isAdmin()) {
                    if (UserInfoUtil.isAppoint(taskDetailBean.getWorkUserId())) {
                        handle_layout.setVisibility(View.VISIBLE);
                    } else {
                        handle_layout.setVisibility(View.GONE);
                    }
                } else {
                    handle_layout.setVisibility(View.GONE);
                }
            } else if (taskDetailBean.getWorkStatus().equals("5")) {
                if (UserInfoUtil.isBoss()) {
                    handle_layout.setVisibility(View.VISIBLE);
                } else {
                    handle_layout.setVisibility(View.GONE);
                }
            } else if (taskDetailBean.getWorkStatus().equals("1")) {
                handle_layout.setVisibility(View.GONE);
            } else {
                handle_layout.setVisibility(View.GONE);
            }
        }

        // The share click reads taskDetailBean when tapped, so it shares the detail loaded last,
        // and getInfo() must be non-null at that moment.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("分享给");
                config.setTitleTextColor(Color.parseColor("#202134"));
                config.setCancelButtonText("取消");
                config.setCancelButtonTextColor(Color.parseColor("#34c57d"));
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                config.setIndicatorVisibility(false);

                UMWeb web = new UMWeb(taskDetailBean.getInfo().getShareUrl());
                web.setTitle(taskDetailBean.getInfo().getInfoName());//标题
                web.setThumb(new UMImage(TaskAuthActivity.this, "https://files.example/app/logo.png"));  //缩略图
                web.setDescription("   ");//描述

                // Offers only the two WEIXIN targets; the outcome arrives in shareListener.
                new ShareAction(TaskAuthActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)//回调监听器
                        .open(config);
            }
        });

		// A null or empty attachment list leaves the file list untouched, including any rows from
		// an earlier load.
		if(taskDetailBean.getWorkIcons() != null && taskDetailBean.getWorkIcons().size() != 0){
			if(fileAdapter != null){
				fileAdapter.setNewData(taskDetailBean.getWorkIcons());
			}else{
				LinearLayoutManager layoutManager = new LinearLayoutManager(this);
				layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				fileRecyclerView.setLayoutManager(layoutManager);
				fileAdapter = new FileAdapter(R.layout.item_file, taskDetailBean.getWorkIcons());
				fileRecyclerView.setAdapter(fileAdapter);

			}
			// The listener is set again on every load. It fires for clicks on R.id.item_layout,
			// which FileAdapter registers in convert. Items whose type is null do nothing.
			fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					if(taskDetailBean.getWorkIcons().get(position).getFileType() != null) {
						if (taskDetailBean.getWorkIcons().get(position).getFileType().equals("image")) {
							// Only images pass their URL through Util.fileToAndroidUrl; PDF and
							// video URLs go to their viewers unchanged.
							String filePath = Util.fileToAndroidUrl(taskDetailBean.getWorkIcons().get(position).getUrl());
							String fileName =  taskDetailBean.getWorkIcons().get(position).getFileName();
							GotoActivityUtil.gotoImageActivity(TaskAuthActivity.this,filePath,fileName);
						} else if (taskDetailBean.getWorkIcons().get(position).getFileType().equals("pdf")) {
							String filePath = taskDetailBean.getWorkIcons().get(position).getUrl();
							String fileName =  taskDetailBean.getWorkIcons().get(position).getFileName();
							GotoActivityUtil.gotoPDFActivity(TaskAuthActivity.this,filePath,fileName);
						} else if (taskDetailBean.getWorkIcons().get(position).getFileType().equals("video")) {
							String filePath = taskDetailBean.getWorkIcons().get(position).getUrl();
							// A video with a null or empty URL shows a toast and opens nothing.
							if(filePath == null || filePath.equals("") || filePath.length() ==0){
								ToastUtil.showCustomToast(TaskAuthActivity.this,"视频地址为空");
								return;
							}
							String fileName =  taskDetailBean.getWorkIcons().get(position).getFileName();
							GotoActivityUtil.gotoVideoActivity(TaskAuthActivity.this,filePath,fileName);
						} else {
							ToastUtil.showCustomToast(TaskAuthActivity.this, "文件类型非法,无法展示");
						}
					}

				}
			});
		}
    }

    /**
     * Redraws the overlay from taskDetailBean. It resets the strip to stage 0 with every people
     * row hidden, applies the image set for the status, requests the process record, then fills
     * the text fields and collapsible sections. The reset is needed because this runs on every
     * overlay open and reuses the same views.
     */
    private void initStutasView() {
        ybh_layout.setVisibility(View.GONE);

        process_tv0.setText("待处理");

        for (int i = 0; i < process_img.length; i++) {
            process_peple_layout[i].setVisibility(View.GONE);
            process_img[i].setImageResource(process_img_resId0[i]);
        }
        for (int i = 0; i < process_line_img.length; i++) {
            process_line_img[i].setImageResource(process_line_resId0[i]);
        }

        tv_title.setText(taskDetailBean.getWorkName());
        tv_title.setSelected(true);
        if (taskDetailBean.getWorkStatus() != null) {
            // Statuses "2" and "3", like unrecognised ones, keep the stage 0 images set just
            // above.
            if (taskDetailBean.getWorkStatus().equals("2") || taskDetailBean.getWorkStatus().equals("3")) {

            } else if (taskDetailBean.getWorkStatus().equals("4")) {
                //待初审
                process_tv0.setText("已处理");
                // Status "4" uses set 1, "5" uses set 2 and "1" uses set 3, so a later status
                // lights more steps.
                for (int i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId1[i]);
                }
                for (int i = 0; i < process_line_img.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId1[i]);
                }
            } else if (taskDetailBean.getWorkStatus().equals("5")) {
                //待终审
                process_tv0.setText("已处理");
                for (int i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId2[i]);
                }
                for (int i = 0; i < process_line_img.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId2[i]);
                }
            } else if (taskDetailBean.getWorkStatus().equals("1")) {
                //完成
                process_tv0.setText("已处理");
                for (int i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId3[i]);
                }
                for (int i = 0; i < process_line_resId3.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId3[i]);
                }

            }
        }

        // This is the only place the process request is sent, so the people rows and the rejection
        // list fill only after the overlay has been opened. Its reply calls initProcessView.
        PostProcessHttp(false);

        // Each field sits in its own try block, so a failing value is logged and the remaining
        // fields are still set.
        try {
            name_tv.setText(taskDetailBean.getWorkPerson());
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }
        try {
            date_tv.setText(taskDetailBean.getWorkSuccessTime());
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }
        try {
            period_tv.setText(taskDetailBean.getWorkCycle());
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }

        try {
            // Each of the three rule sections renders HTML from the info object and gets a toggle.
            // A tap shows the text and turns the arrow 180 degrees; another tap hides it and
            // resets the arrow. If setting the text throws, that section's toggle is never
            // attached.
            law_require_des_tv.setText(Html.fromHtml(taskDetailBean.getInfo().getInfoLegalReq()));
            law_require_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (law_require_des_tv.getVisibility() == View.VISIBLE) {
                        law_require_arraw_img.setRotation(0);
                        law_require_des_tv.setVisibility(View.GONE);
                    } else {
                        law_require_arraw_img.setRotation(180);
                        law_require_des_tv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }

        try {
            law_demand_des_tv.setText(Html.fromHtml(taskDetailBean.getInfo().getInfoRegularRules()));
            law_demand_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (law_demand_des_tv.getVisibility() == View.VISIBLE) {
                        law_demand_arraw_img.setRotation(0);
                        law_demand_des_tv.setVisibility(View.GONE);
                    } else {
                        law_demand_arraw_img.setRotation(180);
                        law_demand_des_tv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }

        try {
            law_resp_des_tv.setText(Html.fromHtml(taskDetailBean.getInfo().getInfoLegalDuty()));
            law_resp_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (law_resp_des_tv.getVisibility() == View.VISIBLE) {
                        law_resp_arraw_img.setRotation(0);
                        law_resp_des_tv.setVisibility(View.GONE);
                    } else {
                        law_resp_arraw_img.setRotation(180);
                        law_resp_des_tv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }

        // Rebuilds the link list from scratch. removeAllViews runs first so repeated opens do not
        // duplicate rows. Each proposal entry gets one single-line, end-ellipsized, 13sp TextView,
        // and every row after the first is offset 20dp from the one above.
        try {
            if (taskDetailBean.getInfo().getInfoProposalUrls() != null) {
                manager_surgest_layout.removeAllViews();
                for (int i = 0; i < taskDetailBean.getInfo().getInfoProposalUrls().size(); i++) {
                    TextView textView = new TextView(TaskAuthActivity.this);

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //注意设置边距
                    if (i != 0)
                        lp.setMargins(0, DensityUtil.dp2px(20), 0, 0);
                    textView.setLayoutParams(lp);
                    textView.setSingleLine(true);
                    textView.setMaxEms(15);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(taskDetailBean.getInfo().getInfoProposalUrls().get(i).getName());
                    textView.setTextColor(ResourcesUtil.getColor(R.color.blue_font2));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    // The click handler captures the index and looks the entry up again when
                    // tapped, so it reads the proposal list as it is at that moment.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Any URL containing "pdf" anywhere opens in the PDF viewer. All
                                // others go to gotoRobotWebViewActivity in a WebViewBean. A
                                // failure here is logged and nothing opens.
                                if (taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl().contains("pdf")) {
                                    GotoActivityUtil.gotoPDFActivity(TaskAuthActivity.this,
                                            taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl()
                                            , taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getName());
                                } else {
                                    WebViewBean webViewBean = new WebViewBean();
                                    webViewBean.url = taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl();
                                    webViewBean.shareTitle = " ";
                                    webViewBean.shareContent = " ";
                                    webViewBean.openType = 0;
                                    webViewBean.isShowClose = true;
                                    webViewBean.isBottom = false;
                                    GotoActivityUtil.gotoRobotWebViewActivity(TaskAuthActivity.this, webViewBean);
                                }
							}catch (Exception e){
								BaseApplication.Trace("数据异常");
							}
                        }
                    });
                    manager_surgest_layout.addView(textView);
                }
            }
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }
    }

    /**
     * Fills people rows for stages already passed: "4" shows the first handler, "5" adds the first
     * review handler, and "1" adds the final one as well. A missing entry shows a toast, and its
     * row stays hidden from initStutasView's reset. Requires both beans to be non-null, and takes
     * the status from the detail loaded before this process request.
     */
    private void initProcessView() {
        if (taskDetailBean.getWorkStatus() != null) {
            if (taskDetailBean.getWorkStatus().equals("2") || taskDetailBean.getWorkStatus().equals("3")) {

            } else if (taskDetailBean.getWorkStatus().equals("4")) {
                //待初审
                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    // Times are reformatted from "yyyy-MM-dd HH:mm:ss" to "MM.dd" by
                    // TimeUtil.formatDate.
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss","MM.dd"));
                } else {
                    ToastUtil.showCustomToast(TaskAuthActivity.this,"一级处理人信息为空");
                }

            } else if (taskDetailBean.getWorkStatus().equals("5")) {
                //待终审
                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(),"yyyy-MM-dd HH:mm:ss", "MM.dd"));
                }else{
                    ToastUtil.showCustomToast(TaskAuthActivity.this,"一级处理人信息为空");

                }
                if (taskProcessBean.getExamine() != null) {
                    process_peple_layout[1].setVisibility(View.VISIBLE);
                    process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                    process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(), "yyyy-MM-dd HH:mm:ss","MM.dd"));
                }else{
                    ToastUtil.showCustomToast(TaskAuthActivity.this,"初审处理人信息为空");

                }
            } else if (taskDetailBean.getWorkStatus().equals("1")) {
                //完成
                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss","MM.dd"));
                }else{
                    ToastUtil.showCustomToast(TaskAuthActivity.this,"一级处理人信息为空");

                }
                if (taskProcessBean.getExamine() != null) {
                    process_peple_layout[1].setVisibility(View.VISIBLE);
                    process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                    process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                }else{
                    ToastUtil.showCustomToast(TaskAuthActivity.this,"初审处理人信息为空");

                }
                // Only the finished status "1" reaches the third row, filled from getFinalAudit.
                if (taskProcessBean.getFinalAudit() != null) {
                    process_peple_layout[2].setVisibility(View.VISIBLE);
                    process_name[2].setText(taskProcessBean.getFinalAudit().getProPerson());
                    process_date[2].setText(TimeUtil.formatDate(taskProcessBean.getFinalAudit().getProTime(), "yyyy-MM-dd HH:mm:ss","MM.dd"));
                }else{
                    ToastUtil.showCustomToast(TaskAuthActivity.this,"终审处理人信息为空");

                }
            }

            // The rejection list is shown only when it has at least one entry and the status is
            // not "1"; a null or empty list hides the section.
            if(taskProcessBean.getRejectList() != null && taskProcessBean.getRejectList().size() != 0 && !taskDetailBean.getWorkStatus().equals("1")) {
                ybh_layout.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setNewData(taskProcessBean.getRejectList());
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ybhRecyclerView.setLayoutManager(layoutManager);
                    adapter = new MyAdapter(R.layout.item_ybh, taskProcessBean.getRejectList());
                    ybhRecyclerView.setAdapter(adapter);
                }
            }else{
                ybh_layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Receives the text from the editor opened by tv_bh. A non-empty reason submits a rejection
     * with isPass 2; an empty one shows a toast and keeps the screen open.
     */
    EditorCallback editorCallback3 = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup view) {
        }

        @Override
        public void onSubmit(String text) {
            if (text != null && text.length() != 0) {
                PostAuthHttp(2, text);
            } else {
                showToast("驳回原因不能为空");
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Binds each earlier rejection: handler name, the time string as received, and the comment.
     */
    public class MyAdapter extends BaseQuickAdapter<TaskProcessBean.RejectListBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<TaskProcessBean.RejectListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskProcessBean.RejectListBean item) {
            helper.setText(R.id.bhr_name_tv, item.getProPerson())
                    .setText(R.id.bh_date_tv, item.getProTime())
                    .setText(R.id.bh_suggest_tv, item.getProContent());
        }
    }

	/**
	 * Binds attachment rows. The click on R.id.item_layout is registered before the try, so it is
	 * attached even if a field fails. An exception while setting text is dropped, which leaves
	 * that row's later fields unset.
	 */
	public class FileAdapter extends BaseQuickAdapter<TaskDetailBean.WorkIconBean, BaseViewHolder> {

		public FileAdapter(@LayoutRes int layoutResId, @Nullable List<TaskDetailBean.WorkIconBean> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, TaskDetailBean.WorkIconBean item) {
			helper.addOnClickListener(R.id.item_layout);
			try {
				TextView textView1 = helper.getView(R.id.file_title_tv);
				textView1.setText(item.getFileName());
				textView1.setSelected(true);
				TextView textView2 = helper.getView(R.id.filecode_tv);
				textView2.setText("编号：" + item.getFileCode());
				textView2.setSelected(true);
				TextView textView3 = helper.getView(R.id.fileaddr_tv);
				textView3.setText("位置：" + item.getSaveAddress());
				textView3.setSelected(true);
				TextView textView4 = helper.getView(R.id.date_tv);
				textView4.setText(item.getTime());
				textView4.setSelected(true);
			} catch (Exception e) {

			}
		}
	}

    /**
     * Only confirm submits, with isPass 1 and an empty reason that PostAuthHttp does not send.
     * Cancel, close and dismiss do nothing.
     */
    private void ShowAuthDlg() {
        CommonPopWindow mPop = new CommonPopWindow(TaskAuthActivity.this, "POP_TYPE_THREE");
        mPop.setTitleText("提示")
                .setContentText("确认要通过审核吗?")
                .setConfirmText("确认")
                .setOnStateListener(new CommonPopView.OnStateListener() {
                    @Override
                    public void confirm() {
                        PostAuthHttp(1, "");
                    }

                    @Override
                    public void cancelOrClose() {

                    }

                    @Override
                    public void dismiss() {

                    }
                }).show();
    }

    /**
     * Detail request keyed by workId. A null payload is still stored, which makes taskDetailBean
     * null, and it stops before initMainView. Success and failure both end any refresh on
     * refreshLayout.
     */
    private void PostDetailHttp(boolean isShowLoding) {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("workId", workId);
        RetrofitClient.getInstance().create(BaseApi.class).getTaskDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskDetailBean>(TaskAuthActivity.this, isShowLoding) {
                    @Override
                    public void onSuccess(BaseResponseBean<TaskDetailBean> realBaseResponseBean, TaskDetailBean taskData) {
                        refreshLayout.finishRefresh();
                        taskDetailBean = taskData;
                        if (taskDetailBean == null)
                            return;
                        initMainView();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failBaseResponseBean, int code, String errorMsg) {
                        super.onFailed(failBaseResponseBean, code, errorMsg);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Process request, called with false from initStutasView. A null payload replaces
     * taskProcessBean with null and skips initProcessView, leaving the rows as the reset left
     * them.
     */
    private void PostProcessHttp(boolean isShowLoding) {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("workId", workId);
        RetrofitClient.getInstance().create(BaseApi.class).getTaskProcess(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskProcessBean>(TaskAuthActivity.this, isShowLoding) {
                    @Override
                    public void onSuccess(BaseResponseBean<TaskProcessBean> realBaseResponseBean, TaskProcessBean processBean) {
                        taskProcessBean = processBean;
                        if (taskProcessBean == null)
                            return;
                        initProcessView();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failBaseResponseBean, int code, String errorMsg) {
                        super.onFailed(failBaseResponseBean, code, errorMsg);
                    }
                });
    }

    /**
     * Submits the decision. isPass is sent as workStatus, and content is added only when isPass is
     * not 1, so an approval (1) carries no reason and a rejection (2) does.
     */
    private void PostAuthHttp(int isPass, String rejectReason) {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("workId", workId);
        params.put("workStatus", isPass);
         if (isPass != 1) {
            params.put("content", rejectReason);
        }
        RetrofitClient.getInstance().create(BaseApi.class).SubmitExamine(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(TaskAuthActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> p, Object model) {
                        // The toast, the status broadcast and finish() all run in this one block,
                        // so the event is always posted before the screen closes.
                        Runnable onDone = () -> {
                            // An approval derives the next status from the current one: "4" sends
                            // an event with "5", and "5" sends one with "1". A null status or any
                            // other value shows a toast and sends no event. A rejection always
                            // sends "3".
                            if (isPass == 1) {
                                ToastUtil.showCustomToast(TaskAuthActivity.this, "审核通过");
                                if (taskDetailBean.getWorkStatus() == null) {
                                    ToastUtil.showCustomToast(TaskAuthActivity.this,"该任务状态为空");
                                } else if (taskDetailBean.getWorkStatus().equals("4")) {
                                    TaskHandlerEvent taskHandlerEvent = new TaskHandlerEvent(workId, "5");
                                    EventBus.getDefault().post(taskHandlerEvent);
                                }else if (taskDetailBean.getWorkStatus().equals("5")) {
                                    TaskHandlerEvent taskHandlerEvent = new TaskHandlerEvent(workId, "1");
                                    EventBus.getDefault().post(taskHandlerEvent);
                                }else{
                                    ToastUtil.showCustomToast(TaskAuthActivity.this,"该任务业务状态逻辑异常");
                                }
                            } else {
                                ToastUtil.showCustomToast(TaskAuthActivity.this, "驳回成功");
                                TaskHandlerEvent taskHandlerEvent = new TaskHandlerEvent(workId, "3");
                                EventBus.getDefault().post(taskHandlerEvent);
                            }
                            TaskAuthActivity.this.finish();
                        };
                        // Posting on mHandler runs the work on a later pass of the main loop.
                        // After onDestroy the handler is null, so the work runs immediately
                        // instead.
                        if (mHandler != null) {
                            mHandler.post(onDone);
                        } else {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean failBaseResponseBean, int code, String errorMsg) {
                        super.onFailed(failBaseResponseBean, code, errorMsg);
                    }
                });
    }
    /**
     * Input rule passed with every editor opened from tv_bh.
     */
    InputCheckRule inputCheckRule = new InputCheckRule(50, 1);
    /**
     * Share callbacks only report the outcome with a toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消分享");
        }
    };
}
