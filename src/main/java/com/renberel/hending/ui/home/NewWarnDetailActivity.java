/*
 * Shows one warning work item, chosen by the "WORKID" intent extra, and lets the user attach and
 * submit a single file for it. initView binds the views into index arrays, wires the upload popup
 * and submit button, and calls PostDetailHttp; that response drives initStutasView, which fills
 * the detail views and then calls PostProcessHttp, whose response drives initProcessView. The
 * fields filePath, fileName and postfix are shared state: the popup and onActivityResult set them,
 * and the submit handler and PostUploadHttp read them. A successful submit posts a
 * TaskHandlerEvent on EventBus and closes the screen.
 */
package com.renberel.hending.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.renberel.hending.bean.SubmitTaskBean;
import com.renberel.hending.bean.SubmitTaskResBean;
import com.renberel.hending.bean.TaskDetailBean;
import com.renberel.hending.bean.TaskProcessBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.TaskHandlerEvent;
import com.renberel.hending.manager.UploadFileManager;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.DensityUtil;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.widget.PhotoPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 预警详情页
 */
public class NewWarnDetailActivity extends BaseActivity {

    /**
     * Closes the activity on click; the listener is set in initView.
     */
    @BindView(R.id.backBtn)
    ImageView backBtn;

    /**
     * Pull-to-refresh container; PostDetailHttp closes its header on both success and failure.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Spacer at the top of the layout; initView sets its height to the status bar height.
     */
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    /**
     * Shows the work name; initView-time selection in initStutasView lets a marquee-style
     * single-line title run.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.warn_lable_tv0)
    TextView warn_lable_tv0;
    @BindView(R.id.warn_lable_tv1)
    TextView warn_lable_tv1;
    @BindView(R.id.warn_lable_tv2)
    TextView warn_lable_tv2;
    @BindView(R.id.warn_lable_tv3)
    TextView warn_lable_tv3;
    @BindView(R.id.warn_lable_tv4)
    TextView warn_lable_tv4;

    /**
     * Holds warn_lable_tv0 to warn_lable_tv4 in order, so initStutasView can show the first tags
     * by index; it is built in initView and is null before that.
     */
    TextView warn_lable_tv[];

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.period_tv)
    TextView period_tv;

    @BindView(R.id.law_require_layout)
    RelativeLayout law_require_layout;
    @BindView(R.id.law_require_arraw_img)
    ImageView law_require_arraw_img;
    @BindView(R.id.law_require_des_tv)
    TextView law_require_des_tv;
    @BindView(R.id.law_require_help_img)
    ImageView law_require_help_img;
    @BindView(R.id.law_demand_layout)
    RelativeLayout law_demand_layout;
    @BindView(R.id.law_demand_arraw_img)
    ImageView law_demand_arraw_img;
    @BindView(R.id.law_demand_des_tv)
    TextView law_demand_des_tv;
    @BindView(R.id.law_demand_help_img)
    ImageView law_demand_help_img;

    @BindView(R.id.law_resp_layout)
    RelativeLayout law_resp_layout;
    @BindView(R.id.law_resp_arraw_img)
    ImageView law_resp_arraw_img;
    @BindView(R.id.law_resp_des_tv)
    TextView law_resp_des_tv;
    @BindView(R.id.law_resp_help_img)
    ImageView law_resp_help_img;
    @BindView(R.id.manager_surgest_layout)
    LinearLayout manager_surgest_layout;
    @BindView(R.id.iv_share)
    ImageView iv_share;


    @BindView(R.id.process_img0)
    ImageView process_img0;
    @BindView(R.id.process_img1)
    ImageView process_img1;
    @BindView(R.id.process_img2)
    ImageView process_img2;
    @BindView(R.id.process_img3)
    ImageView process_img3;

    /**
     * The four stage icons, indexed 0 to 3; each process_img_resId array supplies one drawable per
     * index.
     */
    ImageView process_img[];

    @BindView(R.id.process_line_img0)
    ImageView process_line_img0;
    @BindView(R.id.process_line_img1)
    ImageView process_line_img1;
    @BindView(R.id.process_line_img2)
    ImageView process_line_img2;

    /**
     * The three connectors between the four stage icons, matched by index to the
     * process_line_resId arrays.
     */
    ImageView process_line_img[];

    @BindView(R.id.process_tv0)
    TextView process_tv0;
    @BindView(R.id.process_peple_layout0)
    LinearLayout process_peple_layout0;
    @BindView(R.id.process_peple_layout1)
    LinearLayout process_peple_layout1;
    @BindView(R.id.process_peple_layout2)
    LinearLayout process_peple_layout2;
    @BindView(R.id.process_peple_layout3)
    LinearLayout process_peple_layout3;

    /**
     * Per-stage rows for the handler's name and date; only the first three indexes are ever made
     * visible, by initProcessView.
     */
    LinearLayout process_peple_layout[];

    @BindView(R.id.process_name0)
    TextView process_name0;
    @BindView(R.id.process_name1)
    TextView process_name1;
    @BindView(R.id.process_name2)
    TextView process_name2;
    @BindView(R.id.process_name3)
    TextView process_name3;

    /**
     * Handler names for each stage, filled by initProcessView from the process response.
     */
    TextView process_name[];

    @BindView(R.id.process_date0)
    TextView process_date0;
    @BindView(R.id.process_date1)
    TextView process_date1;
    @BindView(R.id.process_date2)
    TextView process_date2;
    @BindView(R.id.process_date3)
    TextView process_date3;

    /**
     * Handler dates for each stage, shown in the short "MM.dd" form.
     */
    TextView process_date[];

    @BindView(R.id.ybh_layout)
    LinearLayout ybh_layout;
    @BindView(R.id.ybhRecyclerView)
    RecyclerView ybhRecyclerView;
    @BindView(R.id.file_upload_layout)
    LinearLayout file_upload_layout;
    @BindView(R.id.file_handle_layout)
    LinearLayout file_handle_layout;

    @BindView(R.id.file_code_edit)
    EditText file_code_edit;
    @BindView(R.id.file_dir_edit)
    EditText file_dir_edit;
    @BindView(R.id.tv_filePath)
    TextView tv_filePath;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    /**
     * Upload source chooser; it is recreated on every tap of file_upload_layout and set to null
     * once either option is chosen.
     */
    private PhotoPopupWindow mPhotoPopupWindow;

    /**
     * Request code for the document picker, checked in onActivityResult.
     */
    private static final int REQUEST_FILE_GET = 100;
    /**
     * Request code for the camera; its result is only handled when the camera was not cancelled.
     */
    private static final int REQUEST_FILE_CAPTURE = 101;
    /**
     * Before a camera result this holds only the picture's file name; after onActivityResult it
     * holds the full path that is uploaded.
     */
    private String filePath;
    /**
     * Last path segment of filePath, passed to UploadFileManager as the upload's name.
     */
    private String fileName;
    /**
     * Text after the last dot of filePath; both the submit check and PostUploadHttp compare it
     * without regard to case. It stays at its earlier value when a new path has no dot.
     */
    private String postfix;

    /**
     * Icon set for the default state: index 0 shows in progress and the rest show not completed.
     */
    private int process_img_resId0[] = {R.mipmap.ic_progress_0, R.mipmap.ic_uncomplete_1, R.mipmap.ic_uncomplete_2, R.mipmap.ic_uncomplete_3};
    /**
     * All three connectors use the normal arrow when no stage is finished.
     */
    private int process_line_resId0[] = {R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal};

    /**
     * Icon set used for work status "4": the first stage is complete and the second is in
     * progress.
     */
    private int process_img_resId1[] = {R.mipmap.ic_complete_0, R.mipmap.ic_progress_1, R.mipmap.ic_uncomplete_2, R.mipmap.ic_uncomplete_3};
    private int process_line_resId1[] = {R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_normal, R.mipmap.ic_arrow_normal};

    /**
     * Icon set used for work status "5": two stages are complete and the third is in progress.
     */
    private int process_img_resId2[] = {R.mipmap.ic_complete_0, R.mipmap.ic_complete_1, R.mipmap.ic_progress_2, R.mipmap.ic_uncomplete_3};
    private int process_line_resId2[] = {R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_normal};


    /**
     * Icon set used for work status "1": all four stages show complete.
     */
    private int process_img_resId3[] = {R.mipmap.ic_complete_0, R.mipmap.ic_complete_1, R.mipmap.ic_complete_2, R.mipmap.ic_complete_3};
    private int process_line_resId3[] = {R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click, R.mipmap.ic_arrow_click};

    /**
     * Identifier sent with the detail, process and submit requests and carried in the
     * TaskHandlerEvent; it stays null when the intent has no "WORKID" extra.
     */
    private String workId;

    /**
     * Detail response; it is set only by PostDetailHttp, and initStutasView, initProcessView and
     * the share click all read it.
     */
    private TaskDetailBean taskDetailBean;
    /**
     * Process response, set by PostProcessHttp; initProcessView runs only after it is non-null.
     */
    private TaskProcessBean taskProcessBean;

    /**
     * Created with the activity on the main thread, so posted work runs on the UI thread;
     * onDestroy clears and nulls it.
     */
    private Handler mHandler = new Handler();

    /**
     * Builds content from activity_warn_detail with the base header and bar turned off; this
     * screen draws its own back button and status spacer instead.
     */
    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_warn_detail);
        needHeader(false);
        needViewBar(false);
    }


    /**
     * Binds views, sets up every listener and starts the detail request; the popup, refresh and
     * submit listeners only act on later user input.
     */
    @Override
    public void initView() {
        super.initView();
        // Measured first so the spacer can push the content below the translucent status bar.
        int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // The layout params are cast to LinearLayout.LayoutParams, so statusLayout's parent in the
        // layout must be a LinearLayout or this throws ClassCastException.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            params.height = statusHeight;     // 获取状态栏高度
            statusLayout.setLayoutParams(params);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no "WORKID" extra no request is sent, and the screen keeps its layout defaults.
        workId = getIntent().getStringExtra("WORKID");
        // Views are gathered into arrays so the status code can loop by stage index; the array
        // sizes must match the resource arrays (4 icons, 3 connectors, 5 tags).
        process_img = new ImageView[4];
        process_img[0] = process_img0;
        process_img[1] = process_img1;
        process_img[2] = process_img2;
        process_img[3] = process_img3;
        process_line_img = new ImageView[3];
        process_line_img[0] = process_line_img0;
        process_line_img[1] = process_line_img1;
        process_line_img[2] = process_line_img2;
        warn_lable_tv = new TextView[5];
        warn_lable_tv[0] = warn_lable_tv0;
        warn_lable_tv[1] = warn_lable_tv1;
        warn_lable_tv[2] = warn_lable_tv2;
        warn_lable_tv[3] = warn_lable_tv3;
        warn_lable_tv[4] = warn_lable_tv4;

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


        // Loads the detail with isPop true; the process request follows only after this response
        // arrives.
        if (workId != null) {
            PostDetailHttp(true);
        }

        // Each tap builds a new popup with two actions, and both actions dismiss it before
        // launching another activity.
        file_upload_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener opens a document picker and the second opens the camera.
                mPhotoPopupWindow = new PhotoPopupWindow(NewWarnDetailActivity.this, "拍照", "从文件管理器选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;

                        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be
                        // opened as a stream, and the result comes back under REQUEST_FILE_GET.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, FileUtil.mimeTypes);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // When no activity can handle the intent, a toast is shown instead,
                        // because launching the chooser would find nothing.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(Intent.createChooser(intent, "请选择文件"), REQUEST_FILE_GET);
                        } else {
                            ToastUtil.showCustomToast(NewWarnDetailActivity.this, "未找到文件查看器");
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;

                        // The camera writes to the URI given in EXTRA_OUTPUT, so the result Intent
                        // carries no data; onActivityResult rebuilds the path from filePath.
                        Intent getCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        String pictureName = timeStampFormat.format(new Date());
                        // The name is a 14-digit local timestamp plus ".jpg"; at this point
                        // filePath is only a name, and the cache directory is prepended on the
                        // camera result.
                        filePath = pictureName + ".jpg";
                        // The output URI points into the image cache directory, the same directory
                        // onActivityResult uses.
                        getCamera.putExtra(MediaStore.EXTRA_OUTPUT, Util.getImageUri(NewWarnDetailActivity.this, FileUtil.getImageCacheDir(), filePath));
                        startActivityForResult(getCamera, REQUEST_FILE_CAPTURE);
                    }
                });
                // The inflated view is used only as the anchor for showAtLocation, which places
                // the popup at the bottom center of the window.
                View parent = LayoutInflater.from(NewWarnDetailActivity.this).inflate(R.layout.activity_setting_center, null);
                mPhotoPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Attaches the classic header so a pull shows the refresh animation.
        refreshLayout.setRefreshHeader(new ClassicsHeader(NewWarnDetailActivity.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // A pull only schedules finishRefresh 2000 ms later on mHandler; no request is
                // sent here.
                mHandler.postDelayed(() -> refreshLayout.finishRefresh(), 2000);

            }
        });


        // Checks that a file is present and of an allowed type, uploads it through
        // UploadFileManager, then records the returned URL with PostUploadHttp.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filePath is null until a file was picked or a camera result was handled.
                if (filePath == null) {
                    ToastUtil.showCustomToast(NewWarnDetailActivity.this, "上传文件不能为空");
                } else {
                    // Shows the path again so the user can see which file is being sent.
                    tv_filePath.setText(filePath);
                    // Only pdf, jpg, jpeg, png and mp4 are accepted, in any case; for example
                    // "scan.JPEG" gives postfix "JPEG", which passes the check.
                    if (postfix == null) {
                        ToastUtil.showCustomToast(NewWarnDetailActivity.this, "上传文件格式不符合规范");
                    } else if (postfix.equalsIgnoreCase("pdf")
                            ||postfix.equalsIgnoreCase("jpg")
                            ||postfix.equalsIgnoreCase("jpeg")
                            ||postfix.equalsIgnoreCase("png")
                            ||postfix.equalsIgnoreCase("mp4")
                    ) {
                        // The progress popup and the disabled button stay until either the upload
                        // fails or the submit request finishes.
                        showProgressPopup("");
                        // Disabling the button stops a second tap from starting a parallel upload
                        // of the same file.
                        submit_btn.setEnabled(false);
                        // start() runs the upload, and the listener set before it receives the
                        // result.
                        UploadFileManager.getInstance().initData(NewWarnDetailActivity.this, filePath, fileName)
                                .setOnUploadFileListener(new UploadFileManager.OnUploadFileListener() {
                                    @Override
                                    public void onSuccess(String url) {
                                        // The file itself is stored at this point, but the task is
                                        // not updated until PostUploadHttp sends the URL.
                                        PostUploadHttp(url);
                                    }

                                    @Override
                                    public void onFail(String fileName, int state, String msg) {
                                        // On failure the popup is closed and the button
                                        // re-enabled, so the user can retry with the same file.
                                        ToastUtil.showCustomToast(NewWarnDetailActivity.this, "上传文件失败");
                                        dismissProgressPopup();
                                        submit_btn.setEnabled(true);
                                    }

                                    @Override
                                    public void onprogess(long num, long progess) {

                                    }
                                }).start();
                    } else {
                        ToastUtil.showCustomToast(NewWarnDetailActivity.this, "上传文件格式不符合规范");
                    }
                }
            }
        });


    }

    /**
     * Turns a picker or camera result into filePath, fileName and postfix; the field updates run
     * through mHandler, so they apply after this callback returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker branch does not check resultCode; a cancelled picker returns null data and is
        // skipped by the next check.
        if (requestCode == REQUEST_FILE_GET) {
            // Without a data URI there is nothing to resolve, and the earlier file selection is
            // kept.
            if (data != null && data.getData() != null) {
                // Resolves the content URI to a file system path; a null result causes a toast
                // later instead of a selection.
                final String tempPath = FileUtil.getPath(NewWarnDetailActivity.this, data.getData());
                BaseApplication.Trace(tempPath);
                // tempPath is final so the posted lambda can capture it.
                mHandler.post(() -> {
                    if (tempPath == null) {
                        ToastUtil.showCustomToast(NewWarnDetailActivity.this, "文件路径获取异常");
                    } else {
                        filePath = tempPath;
                        // For example "/sdcard/Download/report.pdf" gives fileName "report.pdf"; a
                        // path with no slash leaves fileName at its earlier value.
                        if (tempPath.contains("/")) {
                            fileName = tempPath.substring(tempPath.lastIndexOf("/") + 1);
                        }
                        // Continuing that example, the text after the last dot gives postfix
                        // "pdf".
                        if (filePath.contains(".")){
                            postfix = filePath.substring(filePath.lastIndexOf(".") + 1);
                        }
                        tv_filePath.setText(filePath);
                    }
                });
            }
        } else if (requestCode == REQUEST_FILE_CAPTURE && resultCode != Activity.RESULT_CANCELED) {
            // filePath still holds the bare picture name set when the camera started; an empty or
            // null value means no capture was prepared.
            if (filePath != null && filePath.length() != 0) {
                // Plain concatenation, so the directory returned by getImageCacheDir must end with
                // a separator for the path to be valid.
                String pillagePath = FileUtil.getImageCacheDir() + filePath;
                BaseApplication.Trace(pillagePath);
                // The path needs a slash to be taken, after which fileName and postfix are derived
                // the same way as in the picker branch, giving postfix "jpg".
                mHandler.post(() -> {
                    if (pillagePath == null) {
                        ToastUtil.showCustomToast(NewWarnDetailActivity.this, "文件路径获取异常");
                    } else if (pillagePath.contains("/")) {
                        filePath = pillagePath;
                        if (pillagePath.contains("/")) {
                            fileName = pillagePath.substring(pillagePath.lastIndexOf("/") + 1);
                        }
                        if (filePath.contains(".")){
                            postfix = filePath.substring(filePath.lastIndexOf(".") + 1);
                        }
                        tv_filePath.setText(filePath);
                    }
                });
            }
        }
    }

    /**
     * No extra loading here; the detail request starts from initView.
     */
    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Resets the stage views, applies the icon set for the work status, starts the process
     * request, and fills the tags, texts, expandable sections, proposal links, share button and
     * upload permission.
     */
    private void initStutasView() {
        // Hidden until initProcessView finds a non-empty reject list.
        ybh_layout.setVisibility(View.GONE);
        process_tv0.setText("待处理");
        int i;
        // Every stage row is hidden and the default icons are set first, so any status outside
        // "4", "5" and "1" (including null, "2" and "3") shows the default set.
        for (i = 0; i < process_img.length; i++) {
            process_peple_layout[i].setVisibility(View.GONE);
            process_img[i].setImageResource(process_img_resId0[i]);

        }
        // Connectors are reset to the normal arrow for the same reason.
        for (i = 0; i < process_line_img.length; i++) {
            process_line_img[i].setImageResource(process_line_resId0[i]);
        }

        // The title is selected so that, if the layout enables marquee, long work names scroll.
        tv_title.setText(taskDetailBean.getWorkName());
        tv_title.setSelected(true);
        // A null status keeps the default icons and skips straight to the process request.
        if (taskDetailBean.getWorkStatus() == null) {

        } else if (!taskDetailBean.getWorkStatus().equals("2") && !taskDetailBean.getWorkStatus().equals("3")) {
            // Each status then swaps in one icon set: "4" uses set 1, "5" uses set 2, and "1" uses
            // set 3, where all stages are complete.
            if (taskDetailBean.getWorkStatus().equals("4")) {
                process_tv0.setText("已处理");
                for (i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId1[i]);
                }
                for (i = 0; i < process_line_img.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId1[i]);
                }
            } else if (taskDetailBean.getWorkStatus().equals("5")) {
                process_tv0.setText("已处理");
                for (i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId2[i]);
                }
                for (i = 0; i < process_line_img.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId2[i]);
                }
            } else if (taskDetailBean.getWorkStatus().equals("1")) {
                process_tv0.setText("已处理");
                for (i = 0; i < process_img.length; i++) {
                    process_img[i].setImageResource(process_img_resId3[i]);
                }
                for (i = 0; i < process_line_resId3.length; i++) {
                    process_line_img[i].setImageResource(process_line_resId3[i]);
                }
            }
        }
        // Requested only after the detail is known, because initProcessView reads taskDetailBean's
        // work status.
        PostProcessHttp(false);

        // Tag labels are hidden first, so labels that have no tag stay hidden.
        for (i = 0; i < warn_lable_tv.length; i++) {
            warn_lable_tv[i].setVisibility(View.GONE);
        }
        // A missing info, a null tag list or an empty tag list leaves every label hidden.
        if (taskDetailBean.getInfo() == null || taskDetailBean.getInfo().getTags() == null || taskDetailBean.getInfo().getTags().size() == 0) {

        } else {
            // Shows at most five tags; for example, 7 tags fill all five labels, while 2 tags fill
            // labels 0 and 1 and leave 2 to 4 hidden.
            int k = Math.min(taskDetailBean.getInfo().getTags().size(), warn_lable_tv.length);
            for (i = 0; i < k; i++) {
                warn_lable_tv[i].setVisibility(View.VISIBLE);
                warn_lable_tv[i].setText(taskDetailBean.getInfo().getTags().get(i).getTagName());
            }
        }
        // Each text is set in its own try block, so a failure in one field is only logged and does
        // not stop the rest.
        try {
            name_tv.setText(taskDetailBean.getWorkPerson());
        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }
        try {
            date_tv.setText(taskDetailBean.getWorkSuccessTime());
        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }
        try {
            period_tv.setText(taskDetailBean.getWorkCycle());
        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }
        // If getInfo() is null, the resulting exception is caught and the section gets neither
        // text nor a toggle listener.
        try {
            law_require_des_tv.setText(taskDetailBean.getInfo().getInfoLegalReq());
            law_require_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header toggles the description, rotating the arrow 180 degrees
                    // while it is open and back to 0 when it is closed.
                    if (law_require_des_tv.getVisibility() == View.VISIBLE) {
                        law_require_arraw_img.setRotation(0);
                        law_require_des_tv.setVisibility(View.GONE);
                    } else {
                        law_require_arraw_img.setRotation(180);
                        law_require_des_tv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }catch (Exception e){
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
        }catch (Exception e){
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
        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }

        // Adds one tappable TextView per proposal entry to manager_surgest_layout, in list order.
        try {
            if (taskDetailBean.getInfo().getInfoProposalUrls() != null) {

                for (i = 0; i < taskDetailBean.getInfo().getInfoProposalUrls().size(); i++) {
                    TextView downloadTv = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every link after the first gets a 20 dp top margin, so the gaps go between
                    // links and not above the first.
                    if (i != 0) {
                        params.setMargins(0, DensityUtil.dp2px(20), 0, 0);
                    }
                    downloadTv.setLayoutParams(params);
                    downloadTv.setSingleLine(true);
                    // Single line, at most 15 ems and ending in an ellipsis, so long names stay on
                    // one row.
                    downloadTv.setMaxEms(15);
                    downloadTv.setEllipsize(TextUtils.TruncateAt.END);
                    downloadTv.setText(taskDetailBean.getInfo().getInfoProposalUrls().get(i).getName());
                    downloadTv.setTextColor(ResourcesUtil.getColor(R.color.blue_font2));
                    downloadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    // Copies the loop index into a final local so the click listener can capture
                    // it.
                    final int finalI = i;
                    downloadTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Any URL containing "pdf" anywhere, not only as the extension,
                                // opens in the PDF viewer; all others open in the web view.
                                if (taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl().contains("pdf")) {
                                    GotoActivityUtil.gotoPDFActivity(NewWarnDetailActivity.this, taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl(), taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getName());
                                } else {
                                    // The share title and content are a single space each, and the
                                    // bean opens the web view with a close button and without the
                                    // bottom bar.
                                    WebViewBean bean = new WebViewBean();
                                    bean.url = taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl();
                                    bean.shareTitle = " ";
                                    bean.shareContent = " ";
                                    bean.openType = 0;
                                    bean.isShowClose = true;
                                    bean.isBottom = false;
                                    GotoActivityUtil.gotoRobotWebViewActivity(NewWarnDetailActivity.this, bean);
                                }
                            } catch (Exception e) {
                                BaseApplication.Trace("数据异常");
                            }
                        }
                    });
                    // Links are appended to the existing children, and nothing in this method
                    // removes views added before.
                    manager_surgest_layout.addView(downloadTv);
                }
            }
        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }

        //分享
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A detail without its information has nothing to share.
                if (taskDetailBean.getInfo() == null) {
                    return;
                }
                // The share board gets a title, a cancel button, circular item backgrounds and no
                // indicator.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("分享给");
                config.setTitleTextColor(Color.parseColor("#202134"));
                config.setCancelButtonText("取消");
                config.setCancelButtonTextColor(Color.parseColor("#34c57d"));

                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                config.setIndicatorVisibility(false);
                // Shares a web link built from info's share URL and name, with a fixed thumbnail
                // and a blank description.
                UMWeb web = new UMWeb(taskDetailBean.getInfo().getShareUrl());
                web.setTitle(taskDetailBean.getInfo().getInfoName());//标题
                web.setThumb(new UMImage(NewWarnDetailActivity.this, "https://files.example/app/logo.png"));  //缩略图
                web.setDescription("   ");//描述
                // Only the two listed targets are offered, and the result is reported through
                // shareListener.
                new ShareAction(NewWarnDetailActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });

        // Users for whom isPublic() is false get the file form hidden and a disabled gray button,
        // so they cannot reach the submit listener.
        if (!UserInfoUtil.isPublic()){
            file_handle_layout.setVisibility(View.GONE);
            submit_btn.setEnabled(false);
            submit_btn.setText("无上传权限");
            submit_btn.setBackground(ResourcesUtil.getDrawable(R.drawable.msg_deep_gray_lable));
        }else {
            file_handle_layout.setVisibility(View.VISIBLE);
            submit_btn.setEnabled(true);
            submit_btn.setBackground(ResourcesUtil.getDrawable(R.drawable.login_btn_bg));
        }
    }

    /**
     * Share callbacks; start is ignored, while success, failure and cancel each show a toast.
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

    /**
     * Fills the handler rows from taskProcessBean for the stages the status has passed, and shows
     * the reject list; it runs only after both responses are non-null.
     */
    private void initProcessView() {
        // A null status shows nothing; the reject list is not checked in this case.
        if (taskDetailBean.getWorkStatus() == null) {

        } else {
            // Status "2" or "3" fills no handler rows, but the reject list below is still applied.
            if (taskDetailBean.getWorkStatus().equals("2") || taskDetailBean.getWorkStatus().equals("3")) {
            } else if (taskDetailBean.getWorkStatus().equals("4")) {
                // A status of "4" shows the first stage's handler; "5" shows the first two and "1"
                // shows three, and each missing handler shows a toast instead of a row.
                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewWarnDetailActivity.this, "一级处理人信息为空");
                }
            } else if (taskDetailBean.getWorkStatus().equals("5")) {
                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewWarnDetailActivity.this, "一级处理人信息为空");
                }
                if (taskProcessBean.getExamine() != null) {
                    process_peple_layout[1].setVisibility(View.VISIBLE);
                    process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                    process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewWarnDetailActivity.this, "初审处理人信息为空");
                }
            } else if (taskDetailBean.getWorkStatus().equals("1")) {
                if (taskProcessBean.getPending() != null) {
                    process_peple_layout[0].setVisibility(View.VISIBLE);
                    process_name[0].setText(taskProcessBean.getPending().getProPerson());
                    process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewWarnDetailActivity.this, "一级处理人信息为空");
                }
                if (taskProcessBean.getExamine() != null) {
                    process_peple_layout[1].setVisibility(View.VISIBLE);
                    process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                    process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewWarnDetailActivity.this, "初审处理人信息为空");
                }
                if (taskProcessBean.getFinalAudit() != null) {
                    process_peple_layout[2].setVisibility(View.VISIBLE);
                    process_name[2].setText(taskProcessBean.getFinalAudit().getProPerson());
                    process_date[2].setText(TimeUtil.formatDate(taskProcessBean.getFinalAudit().getProTime(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
                } else {
                    ToastUtil.showCustomToast(NewWarnDetailActivity.this, "终审处理人信息为空");
                }
            }
            // The reject section is shown only when the list has at least one entry.
            if (taskProcessBean.getRejectList() != null && taskProcessBean.getRejectList().size() != 0) {
                ybh_layout.setVisibility(View.VISIBLE);
                // The adapter is created once; a later response replaces its data instead of
                // building a new layout manager.
                if (adapter != null) {
                    adapter.setNewData(taskProcessBean.getRejectList());
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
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
     * Adapter for the reject list; it is null until the first non-empty list arrives.
     */
    private MyAdapter adapter;

    /**
     * Binds each reject entry to one item_ybh row.
     */
    public class MyAdapter extends BaseQuickAdapter<TaskProcessBean.RejectListBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<TaskProcessBean.RejectListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Shows the reject time as sent by the server, not in the "MM.dd" form used by the stage
         * rows.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, TaskProcessBean.RejectListBean item) {
            baseViewHolder.setText(R.id.bhr_name_tv, item.getProPerson())
                    .setText(R.id.bh_date_tv, item.getProTime())
                    .setText(R.id.bh_suggest_tv, item.getProContent());
        }
    }

    /**
     * Clearing the handler drops the pending refresh and file result runnables so they do not
     * touch views after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mHandler is nulled afterwards, which is why the submit success path checks it before
        // posting.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }


    /**
     * @des 工作详情（预警内容）
     */
    private void PostDetailHttp(boolean isPop) {
        // The only parameter is workId.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("workId", workId);
        // The request runs on the io scheduler, and its callbacks run on the main thread, so they
        // can touch views.
        RetrofitClient.getInstance().create(BaseApi.class)
                .getTaskDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskDetailBean>(this, isPop) {

                    @Override
                    public void onSuccess(BaseResponseBean<TaskDetailBean> response, TaskDetailBean detail) {
                        // The header is closed before the null check, so it also closes on an
                        // empty response.
                        refreshLayout.finishRefresh();
                        taskDetailBean = detail;
                        // A null detail leaves the screen unfilled, and no process request is
                        // sent.
                        if (taskDetailBean == null) {
                            return;
                        }
                        // This is the only place the detail views are filled, and it also triggers
                        // PostProcessHttp.
                        initStutasView();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int errCode, String errMsg) {
                        // The base HDConsumer handles the failure first, and then the refresh
                        // header is closed.
                        super.onFailed(response, errCode, errMsg);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * @des 处理流程（处理状态）
     */
    private void PostProcessHttp(boolean isPop) {
        // Sends the same workId as the detail request.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("workId", workId);
        RetrofitClient.getInstance().create(BaseApi.class)
                .getTaskProcess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskProcessBean>(this, isPop) {

                    @Override
                    public void onSuccess(BaseResponseBean<TaskProcessBean> response, TaskProcessBean process) {
                        // A null process response leaves the handler rows and reject list as
                        // initStutasView left them.
                        taskProcessBean = process;
                        if (taskProcessBean == null) {
                            return;
                        }
                        // Both taskDetailBean and taskProcessBean are set when this runs.
                        initProcessView();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int errCode, String errMsg) {
                        // Only the base handling in HDConsumer runs on failure.
                        super.onFailed(response, errCode, errMsg);
                    }
                });
    }


    /**
     * @des 上传文件
     */
    private void PostUploadHttp(String url) {

        // Builds the submit body from the two text fields, workId and one icon entry for the
        // uploaded URL.
        SubmitTaskBean bean = new SubmitTaskBean();
        // A missing Editable is sent as an empty string rather than null.
        if (file_code_edit.getText() != null) {
            bean.setFileCode(file_code_edit.getText().toString());
        }else {
            bean.setFileCode("");
        }
        if (file_dir_edit.getText() != null) {
            bean.setSaveAddress(file_dir_edit.getText().toString());
        }else {
            bean.setSaveAddress("");
        }
        bean.setWorkId(workId);
        SubmitTaskBean.IconsBean iconsBean = new SubmitTaskBean.IconsBean();
        // Maps the checked suffix to a file type: mp4 gives "video", jpg, jpeg or png gives
        // "image", and pdf gives "pdf", all compared without regard to case.
        if (postfix.equalsIgnoreCase("mp4")){
            iconsBean.setFileType("video");
        }else if (postfix.equalsIgnoreCase("jpg")
                || postfix.equalsIgnoreCase("jpeg")
                || postfix.equalsIgnoreCase("png")){
            iconsBean.setFileType("image");
        }else if (postfix.equalsIgnoreCase("pdf")){
            iconsBean.setFileType("pdf");
        }
        iconsBean.setUrl(url);
        // The list always holds exactly one entry, the file just uploaded.
        List<SubmitTaskBean.IconsBean> icons = new ArrayList<>();
        icons.add(iconsBean);
        bean.setIcons(icons);

        // The request runs on io, and its callbacks run on the main thread.
        RetrofitClient.getInstance().create(BaseApi.class)
                .SubmitTaskFile(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<SubmitTaskResBean>(this) {

                    @Override
                    public void onSuccess(BaseResponseBean<SubmitTaskResBean> response, SubmitTaskResBean result) {
                        // Closes the popup, re-enables the button, shows a toast, posts a
                        // TaskHandlerEvent with status "4" for this workId, then finishes.
                        Runnable onDone = () -> {
                            dismissProgressPopup();
                            submit_btn.setEnabled(true);
                            ToastUtil.showCustomToast(NewWarnDetailActivity.this, "提交任务成功");
                            // Subscribers to TaskHandlerEvent receive this work's id with status
                            // "4".
                            TaskHandlerEvent event = new TaskHandlerEvent(workId, "4");
                            EventBus.getDefault().post(event);
                            finish();
                        };
                        // After onDestroy mHandler is null, so the steps run directly instead of
                        // being posted.
                        if (mHandler != null) {
                            mHandler.post(onDone);
                        } else {
                            onDone.run();
                        }

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int errCode, String errMsg) {
                        // After the base handling, the popup is closed and the button re-enabled
                        // so the user can submit again.
                        super.onFailed(response, errCode, errMsg);
                        dismissProgressPopup();
                        submit_btn.setEnabled(true);
                    }
                });
    }

}
