/*
 * Shows one work item's detail, loaded by the id passed in the WORKID extra, and lets the user
 * attach files and submit them. initView gathers the bound views into arrays and calls
 * PostDetailHttp. Its result drives initStutasView, which in turn calls PostProcessHttp, whose
 * result drives initProcessView; the handler rows therefore fill only after a detail has loaded.
 * Attached files live in fileSubmitBeans, a list shared by FileAdapter, the picker and camera
 * branches of onActivityResult, and the submit button. Submitting checks extensions, uploads
 * through UploadMultiWarnFileManager, then sends the file records with PostUploadHttp.
 */
package com.renberel.hending.ui.home;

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
import android.text.Html;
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
import com.renberel.hending.bean.FileSubmitBean;
import com.renberel.hending.bean.SubmitTaskBean;
import com.renberel.hending.bean.SubmitTaskResBean;
import com.renberel.hending.bean.TaskDetailBean;
import com.renberel.hending.bean.TaskProcessBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.TaskHandlerEvent;
import com.renberel.hending.manager.UploadMultiWarnFileManager;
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
 * Screen state is split across four things: the two response beans, the shared attachment list,
 * and position_index. position_index ties a launched picker or camera to the row that started it.
 * Most UI changes triggered from callbacks are posted through mHandler.
 */
public class WarnDetailActivity extends BaseActivity {

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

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

    @BindView(R.id.name_tv)
    TextView name_tv;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.period_tv)
    TextView period_tv;

    @BindView(R.id.law_require_layout)
    RelativeLayout law_require_layout;

    @BindView(R.id.law_require_help_img)
    ImageView law_require_help_img;

    @BindView(R.id.law_require_des_tv)
    TextView law_require_des_tv;

    @BindView(R.id.law_require_arraw_img)
    ImageView law_require_arraw_img;

    @BindView(R.id.law_demand_layout)
    RelativeLayout law_demand_layout;

    @BindView(R.id.law_demand_help_img)
    ImageView law_demand_help_img;

    @BindView(R.id.law_demand_des_tv)
    TextView law_demand_des_tv;

    @BindView(R.id.law_demand_arraw_img)
    ImageView law_demand_arraw_img;

    @BindView(R.id.law_resp_layout)
    RelativeLayout law_resp_layout;

    @BindView(R.id.law_resp_help_img)
    ImageView law_resp_help_img;

    @BindView(R.id.law_resp_des_tv)
    TextView law_resp_des_tv;

    @BindView(R.id.law_resp_arraw_img)
    ImageView law_resp_arraw_img;

    @BindView(R.id.manager_surgest_layout)
    LinearLayout manager_surgest_layout;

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

    @BindView(R.id.process_tv0)
    TextView process_tv0;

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

    @BindView(R.id.process_peple_layout0)
    LinearLayout process_peple_layout0;

    @BindView(R.id.process_peple_layout1)
    LinearLayout process_peple_layout1;

    @BindView(R.id.process_peple_layout2)
    LinearLayout process_peple_layout2;

    @BindView(R.id.process_peple_layout3)
    LinearLayout process_peple_layout3;

    @BindView(R.id.file_handle_layout)
    LinearLayout file_handle_layout;

    @BindView(R.id.ybh_layout)
    LinearLayout ybh_layout;

    @BindView(R.id.fileRecyclerView)
    RecyclerView fileRecyclerView;

    @BindView(R.id.ybhRecyclerView)
    RecyclerView ybhRecyclerView;

    @BindView(R.id.addfile_btn)
    TextView addfile_btn;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    /**
     * Filled in initView from the five bound label views, so loops can show or hide tags by index.
     */
    TextView [] warn_lable_tv;

    /**
     * Three connector images, each set from the same index of one process_line_resId array.
     */
    ImageView [] process_line_img;

    /**
     * Four step icons, indexes 0 to 3, each set from the same index of one process_img_resId
     * array.
     */
    ImageView [] process_img;

    TextView[] process_name;

    TextView[] process_date;

    /**
     * Per-step person rows. initStutasView hides all of them, and initProcessView shows only those
     * whose handler record is present.
     */
    LinearLayout[] process_peple_layout;

    /**
     * Set by PostDetailHttp on success. initStutasView, initProcessView and the share and link
     * click handlers read it, and all of them are reached only after a non-null detail arrives.
     */
    private TaskDetailBean taskDetailBean;

    /**
     * Set by PostProcessHttp on success, then read by initProcessView in the same callback.
     */
    private TaskProcessBean taskProcessBean;

    /**
     * Id read from the launching intent. It is sent with the detail, process and submit requests
     * and carried in the event posted after a successful submit.
     */
    private String workId;

    /**
     * Icon set 0: step 0 in progress and steps 1 to 3 uncomplete. initStutasView applies it first
     * and keeps it for a null status and for "2" and "3".
     */
    private int [] process_img_resId0 ={R.mipmap.ic_progress_0,R.mipmap.ic_uncomplete_1,R.mipmap.ic_uncomplete_2,R.mipmap.ic_uncomplete_3};

    /**
     * Connectors for set 0, all in the normal arrow state.
     */
    private int [] process_line_resId0 ={R.mipmap.ic_arrow_normal,R.mipmap.ic_arrow_normal,R.mipmap.ic_arrow_normal};

    /**
     * Icon set 1, used for status "4": step 0 complete and step 1 in progress.
     */
    private int [] process_img_resId1 ={R.mipmap.ic_complete_0,R.mipmap.ic_progress_1,R.mipmap.ic_uncomplete_2,R.mipmap.ic_uncomplete_3};

    /**
     * Connectors for set 1: only the first uses the clicked arrow, matching one completed step.
     */
    private int [] process_line_resId1 ={R.mipmap.ic_arrow_click,R.mipmap.ic_arrow_normal,R.mipmap.ic_arrow_normal};

    /**
     * Icon set 2, used for status "5": steps 0 and 1 complete and step 2 in progress.
     */
    private int [] process_img_resId2 ={R.mipmap.ic_complete_0,R.mipmap.ic_complete_1,R.mipmap.ic_progress_2,R.mipmap.ic_uncomplete_3};

    private int [] process_line_resId2 ={R.mipmap.ic_arrow_click,R.mipmap.ic_arrow_click,R.mipmap.ic_arrow_normal};

    /**
     * Icon set 3, used for status "1": all four steps complete, with every connector clicked in
     * the matching line set.
     */
    private int [] process_img_resId3 ={R.mipmap.ic_complete_0,R.mipmap.ic_complete_1,R.mipmap.ic_complete_2,R.mipmap.ic_complete_3};

    private int [] process_line_resId3 ={R.mipmap.ic_arrow_click,R.mipmap.ic_arrow_click,R.mipmap.ic_arrow_click};

    /**
     * Rows of the file list. The same list object is handed to FileAdapter, so adding or removing
     * here and then calling UpdateFileLayout changes what the list shows.
     */
    List<FileSubmitBean> fileSubmitBeans = new ArrayList<>();

    /**
     * Built while the activity is constructed on the main thread, so posted runnables run there.
     * onDestroy clears its queue and sets it to null.
     */
    Handler mHandler = new Handler();

    /**
     * Reports each share outcome as a toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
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

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Request code for the document picker; onActivityResult branches on it.
     */
    private static final int REQUEST_FILE_GET= 100;
    /**
     * Row that launched the picker or camera, or -1 when none. It is set just before
     * startActivityForResult and reset to -1 once the result has been stored in that row's bean.
     */
    int position_index = -1;

    /**
     * Request code for the camera capture; onActivityResult branches on it.
     */
    private static final int REQUEST_FILE_CAPTURE= 101;
    /**
     * Kept in a field so the popup's own button listeners can dismiss it and drop the reference.
     */
    PhotoPopupWindow mPhotoPopupWindow;
    /**
     * Created lazily by the first UpdateFileLayout call; later calls only refresh and resize it.
     */
    FileAdapter fileAdapter;
    /**
     * Reject list adapter, built on the first non-empty reject list and reused after that.
     */
    private MyAdapter adapter;

    /**
     * Hands this screen's layout to BaseActivity and turns off its header and view bar. The layout
     * supplies its own back button and title.
     */
    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_new_warn_detail);
        needHeader(false);
        needViewBar(false);
    }

    /**
     * Collects the bound step, label, person and date views into arrays and starts the detail
     * request when a work id was passed. It also attaches the add, pull-to-refresh and submit
     * listeners.
     */
    @Override
    public void initView() {
        super.initView();

        int status_height = QMUIStatusBarHelper.getStatusbarHeight(this);

        // From KitKat on, the top placeholder is resized to the status bar height read above, so
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = status_height;
            statusLayout.setLayoutParams(layoutParams);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        workId = getIntent().getStringExtra("WORKID");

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

        process_peple_layout  = new LinearLayout[4];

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

        // With a null id no request is made, so the detail, process and file sections are never
        // filled.
        if (workId != null)
            PostDetailHttp(true);

        addfile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Typed codes and directories are copied into the beans first, because the rebuild
                // rebinds every row from its bean and would otherwise wipe unsaved text. The new
                // bean has no path or postfix yet, so submit rejects it until a file is chosen.
                saveFileEdits();
                FileSubmitBean submitBean = new FileSubmitBean();
                fileSubmitBeans.add(submitBean);
                UpdateFileLayout();
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout layout) {
                // Pulling down only closes the header after 2000 ms; it does not repeat the detail
                // request.
                mHandler.postDelayed(() -> layout.finishRefresh(), 2000);

            }
        });

        // Submit runs in three stages: validate every row, copy visible edit text into the beans,
        // then hand the list to the upload manager.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //核对所有的上传文件是否正确

                if (fileSubmitBeans == null || fileSubmitBeans.size() == 0) {
                    // An empty list stops here with a toast, and nothing is uploaded.
                    ToastUtil.showCustomToast(WarnDetailActivity.this, "上传文件不能为空");

                    return;
                }else {

                    // Rows are checked in order and checking stops at the first bad one. The toast
                    // counts from 1, so a .docx file in the second row reports row 2.
                    for (int i = 0; i < fileSubmitBeans.size(); i++) {

                        // A row whose file was never chosen still has a null postfix and is
                        // rejected here.
                        if (fileSubmitBeans.get(i).getPostfix() == null) {

                            ToastUtil.showCustomToast(WarnDetailActivity.this, "第" + (i + 1) + "份上传文件格式不符合规范");

                            return;
                        }else if (fileSubmitBeans.get(i).getPostfix().equalsIgnoreCase("pdf") == false
                                && fileSubmitBeans.get(i).getPostfix().equalsIgnoreCase("jpg") == false
                                && fileSubmitBeans.get(i).getPostfix().equalsIgnoreCase("jpeg") == false
                                && fileSubmitBeans.get(i).getPostfix().equalsIgnoreCase("png") == false
                                && fileSubmitBeans.get(i).getPostfix().equalsIgnoreCase("mp4") == false) {
                            ToastUtil.showCustomToast(WarnDetailActivity.this, "第" + (i + 1) + "份上传文件格式不符合规范");

                            return;
                        }

                        // Visible rows get their edit text copied into the bean. Rows with no
                        // attached view keep whatever their bean already holds.
                        if (fileAdapter != null) {
                            View itemView = fileRecyclerView.getLayoutManager().findViewByPosition(i);

                            if (itemView != null) {

                                EditText fileCode_edit = itemView.findViewById(R.id.file_code_edit); //文件编码编辑框

                                if (fileCode_edit != null && fileCode_edit.getText() != null)
                                    fileSubmitBeans.get(i).setFileCode(fileCode_edit.getText().toString()); //编辑框文件编码

                                EditText file_dir_edit = itemView.findViewById(R.id.file_dir_edit);

                                if (file_dir_edit != null && file_dir_edit.getText() != null)
                                    fileSubmitBeans.get(i).setFileAddr(file_dir_edit.getText().toString()); //编辑框文件目录
                            }
                        }
                    }

                    // The progress popup is shown and submit is disabled so a second tap cannot
                    // start another upload. Both are undone on upload failure or when the submit
                    // request returns.
                    showProgressPopup("", false);
                    submit_btn.setEnabled(false);

                    if (fileSubmitBeans != null && fileSubmitBeans.size() != 0) {

                        // The manager receives the row list and reports back the uploaded beans,
                        // which PostUploadHttp reads for the remote URL. Its callbacks are posted
                        // to mHandler so the next step runs on the main thread, and they are
                        // skipped once onDestroy has cleared the handler.
                        UploadMultiWarnFileManager.getInstance().initMultiWarnData(WarnDetailActivity.this, fileSubmitBeans).setOnUploadMultiWarnFileListener(new UploadMultiWarnFileManager.OnUploadMultiWarnFileListener() {
                            @Override
                            public void onSuccess(final List<FileSubmitBean> submitFileBeans) {
                                if (mHandler != null)
                                    mHandler.post(() -> PostUploadHttp(submitFileBeans));

                            }

                            @Override
                            public void onFail(String msg, int progress, final String filePath) {
                                // An upload failure shows the failing file path, clears the
                                // progress popup and re-enables submit so the user can retry.
                                if (mHandler != null)
                                    mHandler.post(() -> {
                                        dismissProgressPopup();
                                        submit_btn.setEnabled(true);
                                        showToast(filePath);
                                    });
                            }
                        }).start();

                    }
                }

            }
        });
    }

    /**
     * Stores the chosen file into row position_index. Picker results come as a content Uri, turned
     * into a path by FileUtil.getPath. Camera results reuse the bare file name saved on the row
     * before capture and prefix it with the image cache directory.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        if (requestCode == REQUEST_FILE_GET){

            // A picker closed without a choice brings no data, so no row changes and
            // position_index keeps its value.
            if (data != null && data.getData() != null) {
                final String path = FileUtil.getPath(WarnDetailActivity.this, data.getData());

                BaseApplication.Trace(path);

                // The row update runs as a posted task after this callback has returned.
                mHandler.post(() -> {
                    if (path == null)
                        ToastUtil.showCustomToast(WarnDetailActivity.this, "文件路径获取异常");
                    else {

                        // A result with no recorded row cannot be placed, so it is dropped with a
                        // toast.
                        if (position_index == -1) {
                            showToast("index出现异常");
                            return;
                        }

                        fileSubmitBeans.get(position_index).setFilePath(path);

                        // The visible row's current edit text is saved into the bean, and the path
                        // label is set directly on the row view without a rebind.
                        if (fileAdapter != null){

                            View itemView = fileRecyclerView.getLayoutManager().findViewByPosition(position_index);

                            if (itemView != null){
                                //获取文件编码编辑框
                                EditText fileCode_edit = itemView.findViewById(R.id.file_code_edit);

                                if (fileCode_edit != null && fileCode_edit.getText() != null)
                                    fileSubmitBeans.get(position_index).setFileCode(fileCode_edit.getText().toString()); //编辑框文件编码

                                //获取文件目录文件编辑框
                                EditText file_dir_edit = itemView.findViewById(R.id.file_dir_edit);

                                if (file_dir_edit != null && file_dir_edit.getText() != null)
                                    fileSubmitBeans.get(position_index).setFileAddr(file_dir_edit.getText().toString()); //编辑框文件目录

                                TextView file_path = itemView.findViewById(R.id.tv_filePath);

                                if (file_path != null)
                                    file_path.setText(path);

                            }
                        }

                        // The name is the part after the last slash and the postfix the part after
                        // the last dot, so /sdcard/Download/report.pdf gives report.pdf and pdf. A
                        // path with no dot leaves the previous postfix in place; for a fresh row
                        // that is null, which submit rejects.
                        if (path.contains("/"))
                            fileSubmitBeans.get(position_index).setFileName(path.substring(path.lastIndexOf("/") +1));

                        if (path.contains("."))
                            fileSubmitBeans.get(position_index).setPostfix(path.substring(path.lastIndexOf(".") +1));

                        position_index = -1;//恢复默认
                    }
                });
            }
        }else if (requestCode == REQUEST_FILE_CAPTURE){

            // A result code of 0 is Activity.RESULT_CANCELED, and nothing is stored in that case.
            if (resultCode == 0){

            }else {

                if (position_index == -1) {
                    showToast("index出现异常。");
                    return;
                }

                // The capture click stored only a timestamp file name here; without it there is no
                // captured file to point to.
                if (fileSubmitBeans.get(position_index).getFilePath() == null || fileSubmitBeans.get(position_index).getFilePath().length()  == 0)
                    return;

                // A name of the form yyyyMMddHHmmss.jpg becomes the cache directory followed by
                // that name. This full path replaces the bare name in the bean, and name and
                // postfix are split as in the picker branch, giving the postfix jpg.
                final String path = FileUtil.getImageCacheDir() + fileSubmitBeans.get(position_index).getFilePath();

                BaseApplication.Trace(path);

                mHandler.post(() -> {
                    if (path == null)
                        ToastUtil.showCustomToast(WarnDetailActivity.this, "文件路径获取异常");
                    else {

                        fileSubmitBeans.get(position_index).setFilePath(path);

                        if (fileAdapter != null){

                            View itemView = fileRecyclerView.getLayoutManager().findViewByPosition(position_index);

                            if (itemView != null){
                                //获取文件编码编辑框
                                EditText fileCode_edit = itemView.findViewById(R.id.file_code_edit);

                                if (fileCode_edit != null && fileCode_edit.getText() != null)
                                    fileSubmitBeans.get(position_index).setFileCode(fileCode_edit.getText().toString()); //编辑框文件编码

                                //获取文件目录文件编辑框
                                EditText file_dir_edit = itemView.findViewById(R.id.file_dir_edit);

                                if (file_dir_edit != null && file_dir_edit.getText() != null)
                                    fileSubmitBeans.get(position_index).setFileAddr(file_dir_edit.getText().toString()); //编辑框文件目录

                                TextView file_path = itemView.findViewById(R.id.tv_filePath);

                                if (file_path != null)
                                    file_path.setText(path);

                            }
                        }

                        if (path.contains("/"))
                            fileSubmitBeans.get(position_index).setFileName(path.substring(path.lastIndexOf("/") +1));

                        if (path.contains("."))
                            fileSubmitBeans.get(position_index).setPostfix(path.substring(path.lastIndexOf(".") +1));

                        position_index = -1;//恢复默认

                    }
                });
            }
        }
    }

    @Override
    public void initData() {
        super.initData(); }

    /**
     * Binds one reject record into an item_ybh row: the person, the time and the content text.
     */
    public class MyAdapter extends BaseQuickAdapter<TaskProcessBean.RejectListBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<TaskProcessBean.RejectListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final TaskProcessBean.RejectListBean bean) {

            holder.setText(R.id.bhr_name_tv,bean.getProPerson())
                    .setText(R.id.bh_date_tv,bean.getProTime())
                    .setText(R.id.bh_suggest_tv,bean.getProContent());
        }
    }

    /**
     * 初始化布局
     */
    private void initStutasView(){

        // Fills the detail part of the screen from taskDetailBean, which PostDetailHttp sets to a
        // non-null value before calling this. Everything is first reset to the pending state:
        // reject list hidden, person rows hidden and set 0 icons. A reload with a different status
        // therefore starts from the same base.
        ybh_layout.setVisibility(View.GONE);

        process_tv0.setText("待处理");

        for (int i = 0;i < process_img.length;i++){
            process_peple_layout[i].setVisibility(View.GONE);

            process_img[i].setImageResource(process_img_resId0[i]);
        }
        for (int i = 0;i < process_line_img.length;i++)
            process_line_img[i].setImageResource(process_line_resId0[i]);

        tv_title.setText(taskDetailBean.getWorkName());

        tv_title.setSelected(true);

        // Status picks the icon set: "4" uses set 1, "5" set 2 and "1" set 3, and each of these
        // also relabels step 0 as handled. Null, "2", "3" and any other value keep set 0.
        if (taskDetailBean.getWorkStatus() == null){

        }else if (taskDetailBean.getWorkStatus().equals("2")){

        }else if (taskDetailBean.getWorkStatus().equals("3")){

        }else if (taskDetailBean.getWorkStatus().equals("4")){

            process_tv0.setText("已处理");

            for (int i = 0;i < process_img.length;i++)
                process_img[i].setImageResource(process_img_resId1[i]);

            for (int i = 0;i < process_line_img.length;i++)
                process_line_img[i].setImageResource(process_line_resId1[i]);

        }else if (taskDetailBean.getWorkStatus().equals("5")){

            process_tv0.setText("已处理");

            for (int i = 0;i < process_img.length;i++)
                process_img[i].setImageResource(process_img_resId2[i]);

            for (int i = 0;i < process_line_img.length;i++)
                process_line_img[i].setImageResource(process_line_resId2[i]);

        }else if (taskDetailBean.getWorkStatus().equals("1")){

            process_tv0.setText("已处理");

            for (int i = 0;i < process_img.length;i++)
                process_img[i].setImageResource(process_img_resId3[i]);

            for (int i = 0;i < process_line_resId3.length;i++)
                process_line_img[i].setImageResource(process_line_resId3[i]);

        }

        // Handler records are requested only now, after the icons are set. initProcessView reads
        // the status and shows the person rows that the loop above has just hidden.
        PostProcessHttp(false);

        // All five labels are hidden, then the first min(tag count, 5) are shown with tag names.
        // Seven tags show the first five; two tags show two and leave three hidden.
        for (int i = 0;i < warn_lable_tv.length;i++)
            warn_lable_tv[i].setVisibility(View.GONE);

        if (taskDetailBean.getInfo() != null &&
                taskDetailBean.getInfo().getTags() != null &&
                taskDetailBean.getInfo().getTags().size() != 0){

            int lableConut = Math.min(taskDetailBean.getInfo().getTags().size(),warn_lable_tv.length);

            for (int i = 0;i < lableConut;i++){

                warn_lable_tv[i].setVisibility(View.VISIBLE);

                warn_lable_tv[i].setText(taskDetailBean.getInfo().getTags().get(i).getTagName());
            }

        }

        // Each field has its own try, so a failure in one is only logged and the remaining fields
        // still fill.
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

        // When getInfo() returns null, the exception lands in the catch; this section then keeps
        // its layout text and gets no toggle listener.
        try {
            law_require_des_tv.setText(Html.fromHtml(taskDetailBean.getInfo().getInfoLegalReq()));

            law_require_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the header flips the description between visible and gone. The arrow
                    // turns to 180 degrees when the text opens and back to 0 when it closes.
                    if (law_require_des_tv.getVisibility() == View.VISIBLE){
                        law_require_arraw_img.setRotation(0);
                        law_require_des_tv.setVisibility(View.GONE);
                    }
                    else{
                        law_require_arraw_img.setRotation(180);
                        law_require_des_tv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }

        try {
            // Same toggle pattern as the section above, applied to the rules text and its arrow.
            law_demand_des_tv.setText(Html.fromHtml(taskDetailBean.getInfo().getInfoRegularRules()));

            law_demand_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (law_demand_des_tv.getVisibility() == View.VISIBLE){
                        law_demand_arraw_img.setRotation(0);
                        law_demand_des_tv.setVisibility(View.GONE);
                    }
                    else{
                        law_demand_arraw_img.setRotation(180);
                        law_demand_des_tv.setVisibility(View.VISIBLE);
                    }
                }
            });

        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }

        try {
            // Same toggle pattern again, for the duty text and its arrow.
            law_resp_des_tv.setText(Html.fromHtml(taskDetailBean.getInfo().getInfoLegalDuty()));

            law_resp_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (law_resp_des_tv.getVisibility() == View.VISIBLE){
                        law_resp_arraw_img.setRotation(0);
                        law_resp_des_tv.setVisibility(View.GONE);
                    }
                    else{
                        law_resp_arraw_img.setRotation(180);
                        law_resp_des_tv.setVisibility(View.VISIBLE);
                    }
                }
            });

        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }

        try {
            // Adds one link row per proposal URL to manager_surgest_layout, giving every row after
            // the first a 20dp top margin.
            if (taskDetailBean.getInfo().getInfoProposalUrls() != null){

                for (int i = 0;i < taskDetailBean.getInfo().getInfoProposalUrls().size();i++){

                    TextView textView = new TextView(this);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                    if (i != 0)
                        layoutParams.setMargins(0,DensityUtil.dp2px(20),0,0);//设置上边距
                    textView.setLayoutParams(layoutParams);
                    // Names stay on one line, at most 15 ems wide, with an ellipsis at the end.
                    textView.setSingleLine(true);
                    textView.setMaxEms(15);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(taskDetailBean.getInfo().getInfoProposalUrls().get(i).getName());
                    textView.setTextColor(ResourcesUtil.getColor(R.color.blue_font2));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

                    // finalI captures the index so the listener can look up the URL and name again
                    // at click time.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                // Any URL containing pdf anywhere, not only as its extension,
                                // opens in the PDF viewer. Other URLs open in the web view with
                                // blank share text and a close button.
                                if (taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl().contains("pdf")) {
                                    GotoActivityUtil.gotoPDFActivity(WarnDetailActivity.this, taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl(), taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getName());
                                } else {
                                    WebViewBean webViewBean = new WebViewBean();
                                    webViewBean.url = taskDetailBean.getInfo().getInfoProposalUrls().get(finalI).getUrl();
                                    webViewBean.shareTitle = " ";
                                    webViewBean.shareContent = " ";
                                    webViewBean.openType = 0;
                                    webViewBean.isShowClose = true;
                                    webViewBean.isBottom = false;

                                    GotoActivityUtil.gotoRobotWebViewActivity(WarnDetailActivity.this, webViewBean);
                                }
                            }catch (Exception e){
                                // A bad entry at click time is logged and shown as a toast instead
                                // of crashing the click.
                                BaseApplication.Trace("数据异常");
                                ToastUtil.showCustomToast(WarnDetailActivity.this, "数据异常");
                            }
                         }
                    });

                    manager_surgest_layout.addView(textView);
                }
            }

        }catch (Exception e){
            BaseApplication.Trace("数据异常");
        }

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A detail without its information has nothing to share.
                if (taskDetailBean.getInfo() == null) {
                    return;
                }
                // The share board has a titled header, a cancel button, circular item backgrounds
                // and no indicator.
                ShareBoardConfig config = new ShareBoardConfig();

                config.setTitleText("分享给");
                config.setTitleTextColor(Color.parseColor("#202134"));

                config.setCancelButtonText("取消");
                config.setCancelButtonTextColor(Color.parseColor("#34c57d"));
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                config.setIndicatorVisibility(false);

                // The shared card uses the info's share URL, the info name as title, a fixed
                // remote thumbnail and a blank description. Only SHARE_MEDIA.WEIXIN and
                // WEIXIN_CIRCLE are offered, and shareListener reports the result.
                UMWeb web = new UMWeb(taskDetailBean.getInfo().getShareUrl());
                web.setTitle(taskDetailBean.getInfo().getInfoName());//标题
                web.setThumb(new UMImage(WarnDetailActivity.this, "https://files.example/app/logo.png"));  //缩略图
                web.setDescription("   ");//描述

                new ShareAction(WarnDetailActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });

        //判断是否有上传文件的权限
        if (!UserInfoUtil.isPublic()){ //无上传文件的权限

            // Without upload permission, the file section is hidden and submit is disabled,
            // relabeled and grayed, so no upload can start from this screen.
            file_handle_layout.setVisibility(View.GONE);

            submit_btn.setEnabled(false);

            submit_btn.setText("无上传权限");

            submit_btn.setBackground(ResourcesUtil.getDrawable(R.drawable.msg_deep_gray_lable));

        }else {
            // With permission, the section shows and submit is enabled. The UpdateFileLayout call
            // builds the file adapter when it does not exist yet.
            file_handle_layout.setVisibility(View.VISIBLE);

            submit_btn.setEnabled(true);

            submit_btn.setBackground(ResourcesUtil.getDrawable(R.drawable.login_btn_bg));

            UpdateFileLayout();

        }
    }

    /**
     * 根据审批流程更改流程状态
     */
    private void initProcessView(){

        // Fills the handler name and month.day date for each step the status has passed: "4"
        // covers step 0, "5" steps 0 and 1, and "1" steps 0 to 2. A missing record shows a toast
        // instead of a row. Times arrive as yyyy-MM-dd HH:mm:ss and are reformatted to MM.dd.
        if (taskDetailBean.getWorkStatus() == null){

        }else if (taskDetailBean.getWorkStatus().equals("2") || taskDetailBean.getWorkStatus().equals("3")){

        }else if (taskDetailBean.getWorkStatus().equals("4")){

            if (taskProcessBean.getPending() != null){
                process_peple_layout[0].setVisibility(View.VISIBLE);
                process_name[0].setText(taskProcessBean.getPending().getProPerson());
                process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(),"yyyy-MM-dd HH:mm:ss","MM.dd"));
            }else {
                ToastUtil.showCustomToast(this,"一级处理人信息为空");
            }

        }else if (taskDetailBean.getWorkStatus().equals("5")){

            if (taskProcessBean.getPending() != null){
                process_peple_layout[0].setVisibility(View.VISIBLE);
                process_name[0].setText(taskProcessBean.getPending().getProPerson());
                process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(),"yyyy-MM-dd HH:mm:ss","MM.dd"));
            }else {
                ToastUtil.showCustomToast(this,"一级处理人信息为空");
            }

            if (taskProcessBean.getExamine() != null){
                process_peple_layout[1].setVisibility(View.VISIBLE);
                process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(),"yyyy-MM-dd HH:mm:ss","MM.dd"));
            }else {
                ToastUtil.showCustomToast(this,"初审处理人信息为空");
            }

        }else if (taskDetailBean.getWorkStatus().equals("1")){

            if (taskProcessBean.getPending() != null){
                process_peple_layout[0].setVisibility(View.VISIBLE);
                process_name[0].setText(taskProcessBean.getPending().getProPerson());
                process_date[0].setText(TimeUtil.formatDate(taskProcessBean.getPending().getProTime(),"yyyy-MM-dd HH:mm:ss","MM.dd"));
            }else {
                ToastUtil.showCustomToast(this,"一级处理人信息为空");
            }

            if (taskProcessBean.getExamine() != null){
                process_peple_layout[1].setVisibility(View.VISIBLE);
                process_name[1].setText(taskProcessBean.getExamine().getProPerson());
                process_date[1].setText(TimeUtil.formatDate(taskProcessBean.getExamine().getProTime(),"yyyy-MM-dd HH:mm:ss","MM.dd"));
            }else {
                ToastUtil.showCustomToast(this,"初审处理人信息为空");
            }

            if (taskProcessBean.getFinalAudit() != null){
                process_peple_layout[2].setVisibility(View.VISIBLE);
                process_name[2].setText(taskProcessBean.getFinalAudit().getProPerson());
                process_date[2].setText(TimeUtil.formatDate(taskProcessBean.getFinalAudit().getProTime(),"yyyy-MM-dd HH:mm:ss","MM.dd"));
            }else {
                ToastUtil.showCustomToast(this,"终审处理人信息为空");
            }
        }

        // A null status stops here, so the reject list stays hidden as initStutasView left it.
        if (taskDetailBean.getWorkStatus() == null)
            return;

        /**加载驳回列表**/
        if (taskProcessBean.getRejectList() == null || taskProcessBean.getRejectList().size() == 0)
            ybh_layout.setVisibility(View.GONE);
        else {
            // The adapter and its vertical layout manager are created once; later loads swap the
            // data with setNewData.
            ybh_layout.setVisibility(View.VISIBLE);

            if (adapter != null)
                adapter.setNewData(taskProcessBean.getRejectList());
            else{
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ybhRecyclerView.setLayoutManager(layoutManager);

                adapter = new MyAdapter(R.layout.item_ybh,taskProcessBean.getRejectList());

                ybhRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Pending posted tasks are dropped, and the handler is set to null so callbacks that check it
     * skip their UI work after destroy.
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
     * Requests the detail for workId on the io scheduler and handles the reply on the main thread.
     * Both success and failure close the pull header. A null result leaves the screen as it was;
     * otherwise initStutasView redraws it.
     */
    private void PostDetailHttp(final boolean bShow){

        YBHMap<String, Object> map = new YBHMap<>();

        map.put("workId",workId);

        RetrofitClient.getInstance().create(BaseApi.class)
                .getTaskDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskDetailBean>(this,bShow){
                    @Override
                    public void onSuccess(BaseResponseBean<TaskDetailBean> response, TaskDetailBean result) {
                        refreshLayout.finishRefresh();

                        taskDetailBean = result;

                        if (taskDetailBean == null)
                            return;

                        initStutasView();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean result, int errorCode, String message) {
                        super.onFailed(result, errorCode, message);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Requests the handler records for workId in the same way as the detail request. A null result
     * changes nothing; otherwise initProcessView fills the person rows and the reject list.
     */
    private void PostProcessHttp(final boolean bShow){

        YBHMap<String, Object> map = new YBHMap<>();

        map.put("workId",workId);

        RetrofitClient.getInstance().create(BaseApi.class)
                .getTaskProcess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<TaskProcessBean>(this,bShow){
                    @Override
                    public void onSuccess(BaseResponseBean<TaskProcessBean> response, TaskProcessBean result) {

                        taskProcessBean = result;

                        if (taskProcessBean == null)
                            return;

                        initProcessView();

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean result, int errorCode, String message) {
                        super.onFailed(result, errorCode, message);
                    }
                });
    }

    /**
     * Builds one icon record per uploaded bean with its code, name, save address, remote URL and
     * workId, then sends them together under the work id.
     */
    private void PostUploadHttp(final List<FileSubmitBean> uploadBeans){

        SubmitTaskBean submitBean = new SubmitTaskBean();

        submitBean.setWorkId(workId);

        List<SubmitTaskBean.IconsBean> icons = new ArrayList<>();

        for (int i = 0;i < uploadBeans.size();i++){
            SubmitTaskBean.IconsBean iconsBean = new SubmitTaskBean.IconsBean();

            iconsBean.setFileCode(uploadBeans.get(i).getFileCode());

            iconsBean.setFileName(uploadBeans.get(i).getFileName());

            iconsBean.setSaveAddress(uploadBeans.get(i).getFileAddr());

            iconsBean.setUrl(uploadBeans.get(i).getOssFileUrl());

            iconsBean.setWorkId(workId);

            // mp4 maps to video, jpg, jpeg and png to image, and pdf to pdf. Any other postfix
            // leaves the file type unset.
            if (uploadBeans.get(i).getPostfix().equalsIgnoreCase("mp4")){
                iconsBean.setFileType("video");
            }else if (uploadBeans.get(i).getPostfix().equalsIgnoreCase("jpg") ||
                    uploadBeans.get(i).getPostfix().equalsIgnoreCase("jpeg") ||
                    uploadBeans.get(i).getPostfix().equalsIgnoreCase("png")) {
                iconsBean.setFileType("image");
            }else if (uploadBeans.get(i).getPostfix().equalsIgnoreCase("pdf")){
                iconsBean.setFileType("pdf");
            }

            icons.add(iconsBean);
        }

        submitBean.setIcons(icons);

        RetrofitClient.getInstance().create(BaseApi.class).SubmitTaskFile(submitBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<SubmitTaskResBean>(this){
                    @Override
                    public void onSuccess(BaseResponseBean<SubmitTaskResBean> response, SubmitTaskResBean result) {
                        // Completion hides the progress popup and re-enables submit. It then posts
                        // a TaskHandlerEvent with workId and "4" on the default EventBus and
                        // closes the screen. It runs through mHandler while that still exists and
                        // directly otherwise.
                        Runnable onDone = () -> {
                            dismissProgressPopup();

                            submit_btn.setEnabled(true);

                            ToastUtil.showCustomToast(WarnDetailActivity.this,"提交任务成功");

                            TaskHandlerEvent differentEvent = new TaskHandlerEvent(workId,"4");

                            EventBus.getDefault().post(differentEvent);

                            finish();
                        };
                        if (mHandler != null) {
                            mHandler.post(onDone);
                        } else {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean result, int errorCode, String message) {
                        super.onFailed(result, errorCode, message);
                        // On failure, the popup is hidden and submit is re-enabled so the user can
                        // try again; the rows stay as they were.
                        dismissProgressPopup();
                        submit_btn.setEnabled(true);
                    }
                });
    }

    /**
     * 更新文件上传列表
     */
    final void UpdateFileLayout(){
        // The first call only creates the layout manager, the adapter over fileSubmitBeans and the
        // child click routing, and it does not resize the list. Later calls push the list again
        // and resize the RecyclerView to the measured total of all rows.
        if (fileAdapter != null){

            fileAdapter.setNewData(fileSubmitBeans);

            // Measuring runs in a posted task, after this call and the data push have returned.
            mHandler.post(() -> {

                int height = 0;

                int width = 0;

                // Every pass binds row i into a spare holder and measures it, so the height is the
                // sum of (row height + 18dp) and the width is the last row's width.
                // For example, 3 rows of 120px at a density where 18dp is 36px give 3 × (120 + 36)
                // = 468px. With an empty list the loop does not run and the list is set to 0 × 0.
                for (int i = 0;i < fileSubmitBeans.size(); i++){
                    BaseViewHolder holder = fileAdapter.createViewHolder(fileRecyclerView, fileAdapter.getItemViewType(i));
                    fileAdapter.bindViewHolder(holder, i);
                    View view = holder.itemView;

                    // A spec of 0 is MeasureSpec.UNSPECIFIED, so each row reports its natural
                    // size, unbounded by the parent.
                    view.measure(0,0);

                    height += view.getMeasuredHeight() + DensityUtil.dp2px(18);

                    width = view.getMeasuredWidth();
                }

                ViewGroup.LayoutParams layoutParams = fileRecyclerView.getLayoutParams();

                layoutParams.height = height;

                layoutParams.width = width;

                fileRecyclerView.setLayoutParams(layoutParams);

            });

        }else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fileRecyclerView.setLayoutManager(layoutManager);
            fileAdapter = new FileAdapter(R.layout.file_handle_item_layout,fileSubmitBeans);
            // Routes the three child ids that FileAdapter registers when binding each row.
            fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()){

                        case R.id.file_upload_layout:

                            // Opens a popup offering the camera or the file manager. Both choices
                            // record the clicked row in position_index before starting the other
                            // activity.
                            mHandler.post( () -> {
                                mPhotoPopupWindow = new PhotoPopupWindow(WarnDetailActivity.this, "拍照", "从文件管理器选择",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) { // 文件管理器选择


                                                mPhotoPopupWindow.dismiss();
                                                mPhotoPopupWindow = null;

                                                // The picker accepts any type but narrows it to
                                                // FileUtil.mimeTypes. CATEGORY_OPENABLE limits
                                                // results to items that can be opened as a stream.
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                intent.setType("*/*");
                                                intent.putExtra(Intent.EXTRA_MIME_TYPES, FileUtil.mimeTypes);
                                                intent.addCategory(Intent.CATEGORY_OPENABLE);

                                                position_index = position ;

                                                // With no app to handle the intent, a toast shows
                                                // and no result arrives, so position_index stays set
                                                // to this row.
                                                if (intent.resolveActivity(getPackageManager()) != null) {
                                                    startActivityForResult(Intent.createChooser(intent, "请选择文件"), REQUEST_FILE_GET);
                                                } else {
                                                    ToastUtil.showCustomToast(WarnDetailActivity.this, "未找到文件查看器");
                                                }
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {  // 拍照

                                                mPhotoPopupWindow.dismiss();
                                                mPhotoPopupWindow = null;

                                                Intent intento = new Intent("android.media.action.IMAGE_CAPTURE");

                                                // The row's filePath briefly holds only a timestamp
                                                // name such as yyyyMMddHHmmss.jpg. The camera writes
                                                // to that name in the image cache directory, and
                                                // onActivityResult later prefixes the directory.
                                                fileAdapter.getItem(position).setFilePath((new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg"));
                                                intento.putExtra(MediaStore.EXTRA_OUTPUT, Util.getImageUri(WarnDetailActivity.this, FileUtil.getImageCacheDir(), fileAdapter.getItem(position).getFilePath()));

                                                position_index = position ;

                                                startActivityForResult(intento, REQUEST_FILE_CAPTURE);
                                            }
                                        });
                                View saveView = LayoutInflater.from(WarnDetailActivity.this).inflate(R.layout.activity_setting_center, null);
                                mPhotoPopupWindow.showAtLocation(saveView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            });
                            break;

                        case R.id.delete:

                            // Both delete ids remove the row at the clicked position. Edits are
                            // saved first so the remaining rows keep their typed text through the
                            // rebuild.
                            mHandler.post(() -> {
                                saveFileEdits();
                                fileSubmitBeans.remove(position);
                                UpdateFileLayout();
                            });

                            break;

                        case R.id.deleteFile_btn:

                            mHandler.post(() -> {
                                saveFileEdits();
                                fileSubmitBeans.remove(position);
                                UpdateFileLayout();
                            });

                            break;

                            default:
                                break;
                    }
                }

            });
            fileRecyclerView.setAdapter(fileAdapter);
        }
    }


    /**
     * Copies the code and directory text from each row with an attached view back into its bean.
     * Rows the layout manager has no view for keep their bean values. Before the adapter exists it
     * does nothing.
     */
    private void saveFileEdits(){
        if (fileAdapter == null)
            return;
        for (int i = 0; i < fileSubmitBeans.size(); i++){
            View itemView = fileRecyclerView.getLayoutManager().findViewByPosition(i);
            if (itemView == null)
                continue;
            EditText fileCode_edit = itemView.findViewById(R.id.file_code_edit);
            if (fileCode_edit != null && fileCode_edit.getText() != null)
                fileSubmitBeans.get(i).setFileCode(fileCode_edit.getText().toString());
            EditText file_dir_edit = itemView.findViewById(R.id.file_dir_edit);
            if (file_dir_edit != null && file_dir_edit.getText() != null)
                fileSubmitBeans.get(i).setFileAddr(file_dir_edit.getText().toString());
        }
    }

    /**
     * Binds FileSubmitBean rows into file_handle_item_layout. Binding writes the bean's values
     * into the edits, so text typed but not saved back by saveFileEdits is replaced on rebind.
     */
    public class FileAdapter extends BaseQuickAdapter<FileSubmitBean, BaseViewHolder> {

        public FileAdapter(@LayoutRes int layoutResId, @Nullable List<FileSubmitBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, FileSubmitBean bean) {
                // Child click ids are registered here, and the row text is filled from the bean.
                TextView file_path = holder.getView(R.id.tv_filePath);
                if (file_path != null)
                    file_path.setText(bean.getFilePath());

                EditText fileCode_edit = holder.getView(R.id.file_code_edit);
                if (fileCode_edit != null)
                    fileCode_edit.setText(bean.getFileCode());

                EditText file_dir_edit = holder.getView(R.id.file_dir_edit);
                if (file_dir_edit != null)
                    file_dir_edit.setText(bean.getFileAddr());

                holder.addOnClickListener(R.id.file_upload_layout);

                holder.addOnClickListener(R.id.delete);

                holder.addOnClickListener(R.id.deleteFile_btn);
            }

        }

    }
