/*
 * Shows one task, identified by the WORKID intent extra, and lets the user approve or reject it.
 * initView gathers the step widgets into arrays and requests the task detail; a non-null response
 * is stored in taskDetailBean and drawn by initMainView, which shows the first attachment as an
 * image, PDF or video and decides whether the approve and reject bar appears. Opening the detail
 * overlay runs initStutasView, which paints the step icons for the current status and requests the
 * process record; initProcessView then fills in handler rows and the reject list. Approve and
 * reject both go through PostAuthHttp, which posts a TaskHandlerEvent carrying the next status and
 * then closes the screen. Download callbacks from background threads reach the UI through
 * mHandler, which onDestroy clears and sets to null.
 */
package com.renberel.hending.ui.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.FloatEditorActivity;
import cn.kevin.floatingeditor.InputCheckRule;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.barteksc.pdfviewer.PDFView;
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
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.DownloadUtil;
import com.renberel.hending.utils.FileUtil;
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

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * initStutasView, initProcessView and the share button dereference taskDetailBean without a null
 * check. They may only run after a non-null detail response has been stored, which the overlay
 * click and the request callbacks ensure.
 */
public class NewTaskAuthActivity extends BaseActivity {

    /**
     * Resized in initView to the status bar height so the content starts below the status bar.
     */
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_bh)
    TextView tv_bh;
    @BindView(R.id.tv_auth)
    TextView tv_auth;

    /**
     * initMainView makes at most one of pdfView, jzPlayer and scaleView visible, based on the file
     * type of the first attachment.
     */
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.jzPlayer)
    JzvdStd jzPlayer;
    @BindView(R.id.scaleView)
    ImageViewTouch scaleView;
    @BindView(R.id.title_tv)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Tapping this opens the dlg_ext_layout overlay that holds the step and detail views.
     */
    @BindView(R.id.task_detail_layout)
    LinearLayout task_detail_layout;
    /**
     * Outer overlay. A back key press or a tap on it hides it again and sets the video player up
     * once more.
     */
    @BindView(R.id.dlg_ext_layout)
    LinearLayout dlg_ext_layout;
    @BindView(R.id.dlg_in_layout)
    LinearLayout dlg_in_layout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.handle_layout)
    LinearLayout handle_layout;

    /**
     * The four step icons. initView copies them into process_img so that loops can index them in
     * step with the icon resource arrays. Index i in every per-step array refers to the same step.
     */
    @BindView(R.id.process_img0)
    ImageView process_img0;
    @BindView(R.id.process_img1)
    ImageView process_img1;
    @BindView(R.id.process_img2)
    ImageView process_img2;
    @BindView(R.id.process_img3)
    ImageView process_img3;
    /**
     * Null until initView fills it, so nothing that loops over it may run before initView.
     */
    ImageView[] process_img;

    /**
     * Three arrows, one between each pair of adjacent steps, so their arrays always have one entry
     * fewer than the step arrays.
     */
    @BindView(R.id.process_line_img0)
    ImageView process_line_img0;
    @BindView(R.id.process_line_img1)
    ImageView process_line_img1;
    @BindView(R.id.process_line_img2)
    ImageView process_line_img2;
    ImageView[] process_line_img;

    /**
     * Per-step handler rows. initStutasView hides them all, and initProcessView shows only those
     * steps that have a process record.
     */
    @BindView(R.id.process_peple_layout0)
    LinearLayout process_peple_layout0;
    @BindView(R.id.process_peple_layout1)
    LinearLayout process_peple_layout1;
    @BindView(R.id.process_peple_layout2)
    LinearLayout process_peple_layout2;
    @BindView(R.id.process_peple_layout3)
    LinearLayout process_peple_layout3;
    LinearLayout[] process_peple_layout;

    @BindView(R.id.process_name0)
    TextView process_name0;
    @BindView(R.id.process_name1)
    TextView process_name1;
    @BindView(R.id.process_name2)
    TextView process_name2;
    @BindView(R.id.process_name3)
    TextView process_name3;
    TextView[] process_name;

    @BindView(R.id.process_date0)
    TextView process_date0;
    @BindView(R.id.process_date1)
    TextView process_date1;
    @BindView(R.id.process_date2)
    TextView process_date2;
    @BindView(R.id.process_date3)
    TextView process_date3;
    TextView[] process_date;

    /**
     * Label of the first step. It is reset to 待处理 on every redraw and switched to 已处理 for statuses
     * "4", "5" and "1".
     */
    @BindView(R.id.process_tv0)
    TextView process_tv0;

    /**
     * Pull-to-refresh is turned off in initView, but the detail request still calls finishRefresh
     * on both success and failure.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.manager_surgest_layout)
    LinearLayout manager_surgest_layout;

    /**
     * Container for the reject history. It is shown only when initProcessView finds a non-empty
     * reject list and the status is not "1".
     */
    @BindView(R.id.ybh_layout)
    LinearLayout ybh_layout;
    @BindView(R.id.ybhRecyclerView)
    RecyclerView ybhRecyclerView;
    /**
     * Created lazily by the first initProcessView that has rejects to show. Later calls hand their
     * list to setNewData instead of building a new adapter.
     */
    private MyAdapter adapter;

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.period_tv)
    TextView period_tv;

    /**
     * Each legal section has a header layout that toggles its description text and rotates its
     * arrow between 0 and 180 degrees.
     */
    @BindView(R.id.law_require_help_img)
    ImageView law_require_help_img;
    @BindView(R.id.law_require_arraw_img)
    ImageView law_require_arraw_img;
    @BindView(R.id.law_require_layout)
    RelativeLayout law_require_layout;
    @BindView(R.id.law_require_des_tv)
    TextView law_require_des_tv;

    @BindView(R.id.law_demand_help_img)
    ImageView law_demand_help_img;
    @BindView(R.id.law_demand_arraw_img)
    ImageView law_demand_arraw_img;
    @BindView(R.id.law_demand_layout)
    RelativeLayout law_demand_layout;
    @BindView(R.id.law_demand_des_tv)
    TextView law_demand_des_tv;

    @BindView(R.id.law_resp_help_img)
    ImageView law_resp_help_img;
    @BindView(R.id.law_resp_arraw_img)
    ImageView law_resp_arraw_img;
    @BindView(R.id.law_resp_layout)
    RelativeLayout law_resp_layout;
    @BindView(R.id.law_resp_des_tv)
    TextView law_resp_des_tv;

    /**
     * Icon sets per stage, built from the ic_complete, ic_progress and ic_uncomplete drawables.
     * Row 0 puts step 0 in progress and leaves the rest uncompleted. Each later row completes one
     * more step, and row 3 shows all four steps completed.
     */
    private int[] process_img_resId0 = new int[]{R.mipmap.ic_progress_0, R.mipmap.ic_uncomplete_1, R.mipmap.ic_uncomplete_2, R.mipmap.ic_uncomplete_3};
    /**
     * Arrow sets paired with the icon rows above: row k uses ic_arrow_click for its first k arrows
     * and ic_arrow_normal for the rest. For example, row 2 gives click, click, normal.
     */
    private int[] process_line_resId0 = new int[]{R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal};

    private int[] process_img_resId1 = new int[]{R.mipmap.ic_complete_0, R.mipmap.ic_progress_1, R.mipmap.ic_uncomplete_2, R.mipmap.ic_uncomplete_3};
    private int[] process_line_resId1 = new int[]{R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal};

    private int[] process_img_resId2 = new int[]{R.mipmap.ic_complete_0, R.mipmap.ic_complete_1, R.mipmap.ic_progress_2, R.mipmap.ic_uncomplete_3};
    private int[] process_line_resId2 = new int[]{R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_normal};

    private int[] process_img_resId3 = new int[]{R.mipmap.ic_complete_0, R.mipmap.ic_complete_1, R.mipmap.ic_complete_2, R.mipmap.ic_complete_3};
    private int[] process_line_resId3 = new int[]{R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click};

    /**
     * Overwritten by every detail response, including a null one, which also stops initMainView
     * from running.
     */
    private TaskDetailBean taskDetailBean;
    /**
     * Overwritten by every process response. initProcessView only runs when the new value is
     * non-null.
     */
    private TaskProcessBean taskProcessBean;

    /**
     * Read from the WORKID extra and sent as the workId parameter in all three requests. When it
     * is null, no detail is ever requested and the screen stays empty.
     */
    private String workId;
    /**
     * Set only when the first attachment is a video. SetPlayVideo passes it to the player, so for
     * other file types the player receives null.
     */
    private String videoFileUrl;
    /**
     * Kept so onDestroy can destroy the off-screen WebView used to resolve PDF addresses.
     */
    private WebView mPdfWebView;

    /**
     * Created when the activity is constructed, so it posts to the main thread. onDestroy sets it
     * to null, and postToMain then drops late background callbacks.
     */
    private Handler mHandler = new Handler();

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_task_auth);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();

        // The header is turned off in addViewIntoContent, so this spacer takes the height of the
        // status bar.
        int statusbarH = QMUIStatusBarHelper.getStatusbarHeight(this);

        // Below KitKat the spacer keeps the height given in the layout. The cast below requires
        // statusLayout's parent to be a LinearLayout, or a ClassCastException follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams statusLayoutLp = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            statusLayoutLp.height = statusbarH;
            statusLayout.setLayoutParams(statusLayoutLp);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pauses any playing video while the overlay is open. The status view is drawn only after
        // the detail has loaded. Every opening runs initStutasView again, which sends a new
        // process request.
        task_detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg_ext_layout.setVisibility(View.VISIBLE);
                Jzvd.goOnPlayOnPause();
                if (taskDetailBean != null) {
                    initStutasView();
                }
            }
        });
        // A tap on the outer overlay closes it only while dlg_in_layout is not focusable.
        // SetPlayVideo sets the player up again from videoFileUrl rather than resuming the paused
        // playback.
        dlg_ext_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dlg_in_layout.isFocusable()) {
                    dlg_ext_layout.setVisibility(View.GONE);
                    SetPlayVideo();
                }
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the floating text editor. A non-empty submission goes through editorCallback3 and
        // is sent as a reject with that text.
        tv_bh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatEditorActivity.openDefaultEditor(NewTaskAuthActivity.this, editorCallback3, inputCheckRule);
            }
        });
        // Approval first asks for confirmation. Only the confirm button in ShowAuthDlg sends the
        // request.
        tv_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAuthDlg();
            }
        });

        refreshLayout.setEnableRefresh(false);
        workId = getIntent().getStringExtra("WORKID");
        // The order of the elements matters: slot i must be the view for step i, because the loops
        // in initStutasView pair process_img[i] with process_img_resIdN[i].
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
        // The first load shows the loading indicator (showLoading is true). The process record is
        // not requested here; that waits until the overlay is opened.
        if (workId != null) {
            PostDetailHttp(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the overlay is showing, the back key only closes it and restores the player, and
        // the key is consumed. In every other case default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dlg_ext_layout.getVisibility() == View.VISIBLE) {
                dlg_ext_layout.setVisibility(View.GONE);
                SetPlayVideo();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called only from the detail request's success path, after a null response has already been
     * filtered out.
     */
    private void initMainView() {
        if (taskDetailBean.getWorkName() != null) {
            tv_title.setText(taskDetailBean.getWorkName());
            tv_title.setSelected(true);
        }
        // With a null status the bottom bar and handle_layout keep their layout visibility. Any
        // status other than "4", "5" or "1" shows the bar but leaves handle_layout unchanged.
        if (taskDetailBean.getWorkStatus() != null) {
            bottom_layout.setVisibility(View.VISIBLE);
            if (taskDetailBean.getWorkStatus().equals("4")) {
                // For status "4" the buttons appear only for an admin who is also the appointed
                // user for getWorkUserId. For example, an admin who is not appointed sees the bar
                // without handle_layout.
                if (UserInfoUtil.isAdmin() && UserInfoUtil.isAppoint(taskDetailBean.getWorkUserId())) {
                    handle_layout.setVisibility(View.VISIBLE);
                } else {
                    handle_layout.setVisibility(View.GONE);
                }
            }
            else if (taskDetailBean.getWorkStatus().equals("5")) {
                // For status "5" only the role checked by isBoss sees the buttons.
                if (UserInfoUtil.isBoss()) {
                    handle_layout.setVisibility(View.VISIBLE);
                } else {
                    handle_layout.setVisibility(View.GONE);
                }
            }
            else if (taskDetailBean.getWorkStatus().equals("1")) {
                handle_layout.setVisibility(View.GONE);
            }
        }
        // Only the first attachment is examined. It needs a non-null, non-empty list and a
        // non-null file type; if any of these is missing, none of the three viewers is made
        // visible.
        if (taskDetailBean.getWorkIcons() != null && taskDetailBean.getWorkIcons().size() != 0 && taskDetailBean.getWorkIcons().get(0).getFileType() != null) {
            if (taskDetailBean.getWorkIcons().get(0).getFileType().equals("image")) {//图片
                pdfView.setVisibility(View.GONE);
                jzPlayer.setVisibility(View.GONE);
                scaleView.setVisibility(View.VISIBLE);
                try {
                    // The address conversion and the Glide call are wrapped together. If either
                    // throws, only a trace is logged and scaleView shows no image.
                    String headUrl = Util.fileToAndroidUrl(taskDetailBean.getWorkIcons().get(0).getUrl());
                    GlideApp.with(NewTaskAuthActivity.this)
                            .load(headUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.mipmap.ic_small_default)
                            .fallback(R.mipmap.ic_small_default)
                            .error(R.mipmap.ic_small_default)
                            .into(scaleView);
                } catch (Exception e) {
                    BaseApplication.Trace("头像地址异常");
                }

            } else if (taskDetailBean.getWorkIcons().get(0).getFileType().equals("pdf")) {//pdf
                pdfView.setVisibility(View.VISIBLE);
                jzPlayer.setVisibility(View.GONE);
                scaleView.setVisibility(View.GONE);

                String pdfurl = taskDetailBean.getWorkIcons().get(0).getUrl();

                // Addresses that contain this host string are first loaded in an off-screen
                // WebView by getRealPdfUrl to find the final PDF address. Every other address is
                // downloaded directly below.
                if (pdfurl.contains("api.company.example")) {
                    getRealPdfUrl(pdfurl);
                } else {
                    String finalPdfurl = Util.fileToAndroidUrl(pdfurl);
                    if (finalPdfurl == null || finalPdfurl.equals("") || finalPdfurl.length() == 0) {
                        ToastUtil.showCustomToast(NewTaskAuthActivity.this, "PDF为空");
                        // Returning here also skips the share button setup at the end of this
                        // method, so iv_share gets no listener from this load.
                        return;
                    }

                    // The download runs on a new thread, and each callback is passed to
                    // postToMain, so UI work happens on the main thread and is dropped after
                    // onDestroy. The file name is built from the current time in milliseconds, so
                    // every load writes a new file to the cache directory.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DownloadUtil.get().download(finalPdfurl, FileUtil.getDownloadCacheDir(), System.currentTimeMillis() + ".pdf", new DownloadUtil.OnDownloadListener() {

                                @Override
                                public void onDownloadSuccess(File file) {
                                    postToMain(() -> {
                                        dismissProgressPopup();
                                        Uri data = Uri.fromFile(file);
                                        pdfView.fromUri(data)
                                                .defaultPage(0)
                                                .enableAnnotationRendering(true)
                                                .spacing(10)
                                                .enableSwipe(true)
                                                .swipeHorizontal(true)
                                                .load();
                                    });
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    // showProgressPopup is called on every progress tick. The
                                    // success and failure callbacks are the only places that
                                    // dismiss it.
                                    postToMain(() -> {
                                        showProgressPopup("");
                                    });
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    // On failure the popup is only dismissed: no message is shown
                                    // and the PDF view stays empty.
                                    postToMain(() -> {
                                        dismissProgressPopup();
                                    });
                                }
                            });
                        }
                    }).start();
                }
            } else if (taskDetailBean.getWorkIcons().get(0).getFileType().equals("video")) {//video
                pdfView.setVisibility(View.GONE);
                jzPlayer.setVisibility(View.VISIBLE);
                scaleView.setVisibility(View.GONE);

                String videoUrl = taskDetailBean.getWorkIcons().get(0).getUrl();
                if (videoUrl == null || videoUrl.equals("") || videoUrl.length() == 0) {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "视频地址为空");
                    // As with the empty PDF case, returning here leaves the share button without a
                    // listener for this load.
                    return;
                }
                videoFileUrl = videoUrl;
                // Sets up the player right away. The same URL is used again each time the overlay
                // closes.
                SetPlayVideo();
            } else {//非法文件
                // For an unknown type the three viewers keep their earlier visibility.
                ToastUtil.showCustomToast(NewTaskAuthActivity.this, "文件类型非法,无法展示");
            }
        }

        // Set again on every initMainView. Each tap builds the share content from getInfo, so
        // getInfo must be non-null whenever the button is tapped.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Styles the share board: title, cancel text, the colors for both, circular item
                // backgrounds and no page indicator.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("分享给");
                config.setTitleTextColor(Color.parseColor("#202134"));
                config.setCancelButtonText("取消");
                config.setCancelButtonTextColor(Color.parseColor("#34c57d"));
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                config.setIndicatorVisibility(false);

                // The thumbnail is a fixed remote logo image. The description is a single-space
                // string, and the list shows only the two messaging targets.
                final UMImage thumb = new UMImage(NewTaskAuthActivity.this, "https://files.company.example/app/logo.png");
                UMWeb web = new UMWeb(taskDetailBean.getInfo().getShareUrl());
                web.setTitle(taskDetailBean.getInfo().getInfoName());
                web.setThumb(thumb);
                web.setDescription("   ");

                new ShareAction(NewTaskAuthActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open(config);

            }
        });
    }

    /**
     * Redraws the overlay from taskDetailBean. Every step first goes back to the row 0 icons with
     * its handler row hidden and the reject list hidden. The stage row for the current status is
     * then applied on top, and finally the process request is sent to fill in the handlers.
     */
    private void initStutasView() {
        ybh_layout.setVisibility(View.GONE);
        process_tv0.setText("待处理");
        //复原状态
        for (int i = 0; i < process_img.length; i++) {
            process_peple_layout[i].setVisibility(View.GONE);
            process_img[i].setImageResource(process_img_resId0[i]);
        }
        for (int i = 0; i < process_line_img.length; i++) {
            process_line_img[i].setImageResource(process_line_resId0[i]);
        }
        tv_title.setText(taskDetailBean.getWorkName());
        tv_title.setSelected(true);
        // Status "4" uses row 1, "5" uses row 2 and "1" uses row 3. "2", "3", null and any other
        // value keep row 0. For example, status "5" gives complete, complete, progress, uncomplete
        // with arrows click, click, normal.
        if (taskDetailBean.getWorkStatus() != null && !taskDetailBean.getWorkStatus().equals("2") && !taskDetailBean.getWorkStatus().equals("3")) {
            if (taskDetailBean.getWorkStatus().equals("4")) {
                process_tv0.setText("已处理");
                for (int i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId1[i]);
                }
                for (int i = 0; i < process_line_img.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId1[i]);
                }
            }
            else if (taskDetailBean.getWorkStatus().equals("5")) {
                process_tv0.setText("已处理");
                for (int i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId2[i]);
                }
                for (int i = 0; i < process_line_img.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId2[i]);
                }
            }
            else if (taskDetailBean.getWorkStatus().equals("1")) {
                process_tv0.setText("已处理");
                for (int i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId3[i]);
                }
                // The loop is bounded by the resource array rather than the view array, but both
                // have three entries.
                for (int i = 0; i < process_line_resId3.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId3[i]);
                }
            }
        }
        // Sent without a loading indicator. Its response arrives asynchronously, after the text
        // fields below have already been set.
        PostProcessHttp(false);
        try {
            // Each field has its own try, so a failure in one, such as a null getInfo, only logs a
            // trace and does not stop the fields after it.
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
            law_require_des_tv.setText(taskDetailBean.getInfo().getInfoLegalReq());
            // The listener reads the description's current visibility: a visible description
            // collapses with the arrow at 0 degrees, and a hidden one expands with the arrow at
            // 180. If getInfo throws, the listener is never attached.
            law_require_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            law_demand_des_tv.setText(taskDetailBean.getInfo().getInfoRegularRules());
            law_demand_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            law_resp_des_tv.setText(taskDetailBean.getInfo().getInfoLegalDuty());
            law_resp_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        // Cleared first so that opening the overlay again does not add the proposal links a second
        // time.
        manager_surgest_layout.removeAllViews();
        try {
            if (taskDetailBean.getInfo().getInfoProposalUrls() != null) {
                for (int i = 0; i < taskDetailBean.getInfo().getInfoProposalUrls().size(); i++) {
                    TextView tv = new TextView(this);
                    LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every link after the first gets a 20 dp top margin. For example, three links
                    // give margins of 0, 20 and 20 dp.
                    if (i != 0) {
                        linearparams.setMargins(0, DensityUtil.dp2px(20), 0, 0);
                    }
                    tv.setLayoutParams(linearparams);
                    tv.setSingleLine(true);
                    // Longer names are cut to one line of at most 15 ems, with an ellipsis at the
                    // end.
                    tv.setMaxEms(15);//设置最大显示长度，超过部分以省略号显示
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setText(taskDetailBean.getInfo().getInfoProposalUrls().get(i).getName());
                    tv.setTextColor(ResourcesUtil.getColor(R.color.blue_font2));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    // The click handler reads the proposal list again at index finalI when tapped.
                    // If the detail has been replaced since then, it uses the new list at that
                    // index.
                    int finalI = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Any address containing "pdf" anywhere opens the PDF screen with
                                // the proposal name. Every other address opens the web view screen
                                // with a close button, no bottom bar and single-space share texts.
                                if (taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl().contains("pdf")) {
                                    GotoActivityUtil.gotoPDFActivity(NewTaskAuthActivity.this, taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl(),
                                            taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getName());
                                } else {
                                    WebViewBean mWebViewBean = new WebViewBean();
                                    mWebViewBean.url = taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl();
                                    mWebViewBean.shareTitle = " ";
                                    mWebViewBean.shareContent = " ";
                                    mWebViewBean.openType = 0;
                                    mWebViewBean.isShowClose = true;
                                    mWebViewBean.isBottom = false;
                                    GotoActivityUtil.gotoRobotWebViewActivity(NewTaskAuthActivity.this, mWebViewBean);
                                }
                            } catch (Exception e) {
                                BaseApplication.Trace("数据异常");
                            }
                        }
                    });
                    manager_surgest_layout.addView(tv);
                }
            }
        } catch (Exception e) {
            BaseApplication.Trace("数据异常");
        }
    }

    /**
     * 根据任务状态显示各级处理人及驳回记录
     */
    private void initProcessView() {
        // Runs only after a non-null process response. With a null status nothing is shown, and
        // the reject list is not updated either.
        if (taskDetailBean.getWorkStatus() != null) {

            // Statuses "2" and "3" get no handler rows, but the reject list below is still
            // evaluated for them.
            if (taskDetailBean.getWorkStatus().equals("2") || taskDetailBean.getWorkStatus().equals("3")) {
                //全部不处理
            }

            else if (taskDetailBean.getWorkStatus().equals("4")) {
                // A missing record shows a toast and leaves that step's row hidden, since
                // initStutasView hid it beforehand.
                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    // The server time is parsed as yyyy-MM-dd HH:mm:ss and displayed as month and
                    // day only, in MM.dd form.
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "一级处理人信息为空");
                }
            }
            else if (taskDetailBean.getWorkStatus().equals("5")) {

                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "一级处理人信息为空");
                }
                // Status "5" fills the first two steps and status "1" fills the first three. Each
                // step is checked on its own, so one missing record does not hide the others.
                if (taskProcessBean.getExamine() != null) {
                    process_peple_layout[1].setVisibility(View.VISIBLE);
                    process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                    process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "初审处理人信息为空");
                }
            }
            else if (taskDetailBean.getWorkStatus().equals("1")) {

                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "一级处理人信息为空");
                }

                if (taskProcessBean.getExamine() != null) {
                    process_peple_layout[1].setVisibility(View.VISIBLE);
                    process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                    process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "初审处理人信息为空");
                }

                if (taskProcessBean.getFinalAudit() != null) {
                    process_peple_layout[2].setVisibility(View.VISIBLE);
                    process_name[2].setText(taskProcessBean.getFinalAudit().getProPerson());
                    process_date[2].setText(TimeUtil.formatDate(taskProcessBean.getFinalAudit().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "终审处理人信息为空");
                }
            }

            // The reject history is hidden for status "1" even when the record contains rejects.
            if (taskProcessBean.getRejectList() != null && taskProcessBean.getRejectList().size() != 0 && !taskDetailBean.getWorkStatus().equals("1")) {
                ybh_layout.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setNewData(taskProcessBean.getRejectList());
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NewTaskAuthActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ybhRecyclerView.setLayoutManager(layoutManager);
                    adapter = new MyAdapter(R.layout.item_ybh, taskProcessBean.getRejectList());
                    ybhRecyclerView.setAdapter(adapter);
                }
            } else {
                ybh_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 适配器
     */
    public class MyAdapter extends BaseQuickAdapter<TaskProcessBean.RejectListBean, BaseViewHolder> {
        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<TaskProcessBean.RejectListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskProcessBean.RejectListBean item) {
            // Binds one reject entry. Its time is shown exactly as received, unlike the step
            // dates, which are reformatted.
            helper.setText(R.id.bhr_name_tv, item.getProPerson()).setText(R.id.bh_date_tv, item.getProTime()).setText(R.id.bh_suggest_tv, item.getProContent());
        }
    }

    @Override
    public void onDestroy() {
        // Stops every player instance and clears the player library's static SAVE_PROGRESS flag,
        // which applies to the whole process rather than just this screen.
        super.onDestroy();

        JzvdStd.releaseAllVideos();
        Jzvd.SAVE_PROGRESS = false;

        // Removes pending posts and sets the handler to null. postToMain and PostAuthHttp check
        // this field, so callbacks that arrive later skip or change their main-thread hop.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Destroys the WebView created by getRealPdfUrl, if one was created.
        if (mPdfWebView != null) {
            mPdfWebView.destroy();
            mPdfWebView = null;
        }
    }

    private void SetPlayVideo() {
        // Passes an empty title and screen 0. When the first attachment was not a video,
        // videoFileUrl is still null at this point.
        jzPlayer.setUp(videoFileUrl, "", 0);
    }

    private void postToMain(Runnable r) {
        // The field is read once into a local, so the null check and the post use the same handler
        // even if onDestroy sets the field to null in between.
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(r);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes activity resume and pause to the player so playback pauses and resumes together
        // with the screen.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // The player library returns true when it handled back itself. In that case the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    private void ShowAuthDlg() {
        // Confirmation dialog. Only confirm does anything, sending an approval (type 1) with empty
        // content. Cancel and dismiss do nothing.
        CommonPopWindow mCommonPopWindow = new CommonPopWindow(this, "POP_TYPE_THREE");
        mCommonPopWindow.setTitleText("提示");
        mCommonPopWindow.setContentText("确认要通过审核吗?");
        mCommonPopWindow.setConfirmText("确认");
        mCommonPopWindow.setOnStateListener(new CommonPopView.OnStateListener() {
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
        });
        mCommonPopWindow.show();
    }

    /**
     * Requests the task detail on the io scheduler and handles the result on the main thread. Both
     * outcomes stop the refresh animation.
     */
    private void PostDetailHttp(boolean showLoading) {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("workId", workId);
        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .getTaskDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskDetailBean>(this, showLoading) {
                    @Override
                    public void onSuccess(BaseResponseBean<TaskDetailBean> baseResponseBean, TaskDetailBean responseBean) {

                        refreshLayout.finishRefresh();
                        taskDetailBean = responseBean;
                        if (taskDetailBean == null) {
                            return;
                        }
                        initMainView();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int caseMsg, String message) {
                        super.onFailed(baseResponseFailedBean, caseMsg, message);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Requests the step records for workId. A success stores the bean and draws initProcessView,
     * and a failure goes only to the base class handling.
     */
    private void PostProcessHttp(boolean showLoading) {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("workId", workId);
        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .getTaskProcess(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskProcessBean>(this, showLoading) {
                    @Override
                    public void onSuccess(BaseResponseBean<TaskProcessBean> baseResponseBean, TaskProcessBean responseBean) {
                        taskProcessBean = responseBean;
                        if (taskProcessBean == null) {
                            return;
                        }

                        initProcessView();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int caseMsg, String message) {
                        super.onFailed(baseResponseFailedBean, caseMsg, message);
                    }
                });
    }

    /**
     * Type 1 is sent from the approve dialog and type 2 from the reject editor. The content
     * parameter is added only when the type is not 1, so an approval never sends text.
     */
    private void PostAuthHttp(int type, String content) {
        YBHMap<String, Object> params = new YBHMap<>();
        params.put("workId", workId);
        params.put("workStatus", type);
        if (type != 1) {
            params.put("content", content);
        }

        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .SubmitExamine(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> baseResponseBean, Object responseBean) {

                        // An approval moves status "4" to "5" and "5" to "1" in the posted event,
                        // while a reject always posts "3". Every branch, including the null and
                        // unexpected status toasts, ends by closing the screen.
                        Runnable onDone = () -> {
                            if (type == 1) {
                                ToastUtil.showCustomToast(NewTaskAuthActivity.this, "审核通过");
                                if (taskDetailBean.getWorkStatus() == null) {
                                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "该任务状态为空");
                                } else {
                                    if (taskDetailBean.getWorkStatus().equals("4")) {
                                        TaskHandlerEvent mTaskHandlerEvent = new TaskHandlerEvent(workId, "5");
                                        EventBus.getDefault().post(mTaskHandlerEvent);
                                    } else if (taskDetailBean.getWorkStatus().equals("5")) {
                                        TaskHandlerEvent mTaskHandlerEvent = new TaskHandlerEvent(workId, "1");
                                        EventBus.getDefault().post(mTaskHandlerEvent);
                                    } else {
                                        ToastUtil.showCustomToast(NewTaskAuthActivity.this, "该任务业务状态逻辑异常");
                                    }
                                }
                            } else {
                                ToastUtil.showCustomToast(NewTaskAuthActivity.this, "驳回成功");
                                TaskHandlerEvent mTaskHandlerEvent = new TaskHandlerEvent(workId, "3");
                                EventBus.getDefault().post(mTaskHandlerEvent);
                            }

                            NewTaskAuthActivity.this.finish();
                        };
                        // Running through mHandler places the work after the current callback on
                        // the main thread. Once onDestroy has set the handler to null, the work
                        // runs right away instead.
                        if (mHandler != null) {
                            mHandler.post(onDone);
                        } else {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int caseMsg, String message) {
                        super.onFailed(baseResponseFailedBean, caseMsg, message);
                    }
                });
    }


    InputCheckRule inputCheckRule = new InputCheckRule(50, 1);
    /**
     * Reject submission. Null or empty text only shows a toast. Any other text is sent as a type 2
     * request carrying that text.
     */
    EditorCallback editorCallback3 = new EditorCallback() {
        @Override
        public void onSubmit(String editContent) {
            // 输入框内容提交时回调
            if (editContent == null || editContent.length() == 0) {
                showToast("驳回原因不能为空");
            } else {
                PostAuthHttp(2, editContent);
            }
        }

        @Override
        public void onCancel() {
            // 输入框取消时回调
        }

        @Override
        public void onAttached(ViewGroup inputViewParent) {

        }
    };

    /**
     * 解析接口，得到一份实际pdf地址
     */
    private void getRealPdfUrl(String pdfurl) {
        // Loads the address in a WebView that is never attached to the screen. When a page
        // finishes loading, its final URL, which is where the load ended after any redirects, is
        // converted and downloaded as the PDF.
        WebView mWebView = new WebView(this);
        // Stored so onDestroy can destroy it. Each call replaces the stored reference.
        mPdfWebView = mWebView;
        mWebView.loadUrl(pdfurl);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 页面结束
                String realUrl = Util.fileToAndroidUrl(url);
                // An empty converted address only shows a toast; no download is started.
                if (realUrl == null || realUrl.equals("") || realUrl.length() == 0) {
                    ToastUtil.showCustomToast(NewTaskAuthActivity.this, "PDF为空");
                    return;
                }

                // Same download flow as the direct path in initMainView, except that the PDF is
                // rendered without spacing(10).
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadUtil.get().download(realUrl, FileUtil.getDownloadCacheDir(), System.currentTimeMillis() + ".pdf", new DownloadUtil.OnDownloadListener() {

                            @Override
                            public void onDownloadSuccess(File file) {
                                postToMain(() -> {
                                    dismissProgressPopup();
                                    Uri data = Uri.fromFile(file);
                                    pdfView.fromUri(data)
                                            .defaultPage(0)
                                            .enableAnnotationRendering(true)
                                            .enableSwipe(true)
                                            .swipeHorizontal(true)
                                            .load();
                                });
                            }

                            @Override
                            public void onDownloading(int progress) {
                                postToMain(() -> {
                                    showProgressPopup("");
                                });
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                postToMain(() -> {
                                    dismissProgressPopup();
                                });
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Share results only produce toasts for success, failure and cancel. The start callback does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };
}
