/*
 * Builds a screen where the user attaches up to five images and videos to a record and adds an
 * optional remark of up to 300 characters, then reports them. Images picked from the album or
 * taken with the camera go into a three-column grid that always ends with an add tile. At most one
 * video is shown in its own slot. Three lists hold the state and are kept in step by index: the
 * grid entities, the image file infos and the video file infos. On submit the image and video
 * infos are merged and handed to UploadMultiFileManager. Its success callback returns
 * OssFileInfoBean items, which PostSubmitHttp sends with the record id and the remark through
 * BaseApi.SubmitManageAsk. Activity results, upload callbacks and network callbacks are all
 * funnelled through mHandler, which is nulled in onDestroy so that late callbacks can detect a
 * finished screen.
 */
package com.renberel.hending.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.ManageAskUploadBean;
import com.renberel.hending.bean.MultiFileInfo;
import com.renberel.hending.bean.MultiUploadBean;
import com.renberel.hending.bean.MultiUploadEntity;
import com.renberel.hending.bean.OssFileInfoBean;
import com.renberel.hending.eventbus.ExecuteEvent;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.manager.UploadMultiFileManager;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.image.VideoBmpUtil;
import com.renberel.hending.widget.PhotoPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in fields shared by the click listeners, onActivityResult and the upload
 * callbacks. Image entries must be added to multiUploadEntities and picMultiFileInfos together,
 * because deletion in the grid removes the same index from both lists.
 */
public class ManageAskUploadActivity extends BaseActivity {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.et_suggest)
    EditText et_suggest;
    @BindView(R.id.fontNum_tv)
    TextView fontNum_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.video_handle_layout)
    LinearLayout video_handle_layout;
    @BindView(R.id.video_item_layout)
    RelativeLayout video_item_layout;
    @BindView(R.id.video_item_delete)
    ImageView video_item_delete;
    @BindView(R.id.video_item_img)
    ImageView video_item_img;
    /**
     * Created anew on each selector open and set to null as soon as either option is tapped, so
     * each listener dismisses only the popup that was showing.
     */
    private PhotoPopupWindow mPhotoPopupWindow;
    //请求相机
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Each request code is distinct so that onActivityResult can route the returned result to the
     * image-pick, camera, video-pick or video-record branch.
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_VIDEO_GET = 2;
    private static final int REQUEST_VIDEO_CAPTURE = 3;//录制视频
    /**
     * Holds only the file name (a timestamp plus .jpg), set just before the camera is launched;
     * the capture branch rebuilds the full path by prefixing the same image cache directory that
     * was used for EXTRA_OUTPUT.
     */
    private String photoFilePath;
    private String videoFilePath;
    /**
     * Main-thread handler that serialises list and view updates; onDestroy sets it to null, and
     * callbacks that run later check for null before posting.
     */
    private Handler mHandler = new Handler();
    //非视频布局
    List<MultiUploadEntity> multiUploadEntities = new ArrayList<>();
    /**
     * Created lazily on the first initUploadPicLayout call and reused afterwards; later calls only
     * swap in the data list.
     */
    private MuitlAdapter muitlAdapter;
    //多文件信息
    List<MultiFileInfo> multiFileInfos = new ArrayList<>();
    //图片的多文件信息
    List<MultiFileInfo> picMultiFileInfos = new ArrayList<>();
    //视频的多文件信息
    List<MultiFileInfo> videoMultiFileInfos = new ArrayList<>();
    //图片列表末尾的添加按钮
    MultiUploadBean handleBean = new MultiUploadBean();

    //跳转进来的ID
    private String id = "";

    @Override
    public void addViewIntoContent() {
        // Uses a custom top bar instead of the base header, so both the base header and the view
        // bar are switched off.
        addView(R.layout.activity_manage_askupload);
        needHeader(false);
        needViewBar(false);

    }

    @Override
    public void initView() {
        super.initView();
        // The statusLayout spacer is resized to the status bar height, so the custom top bar sits
        // below the system bar.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // Below KitKat the spacer keeps its layout height; the cast assumes statusLayout's parent
        // is a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = statusbarHeight;
            statusLayout.setLayoutParams(layoutParams);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_suggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    if (s.toString()!=null){
                        // The counter shows the current length over the fixed cap, so typing
                        // "hello" shows 5/300.
                        fontNum_tv.setText(s.toString().length()+"/300");
                    }else{
                        fontNum_tv.setText("0/300");
                    }
                }catch (Exception e){
                    // Any failure while reading the text resets the counter to zero rather than
                    // leaving a stale value.
                    fontNum_tv.setText("0/300");
                }
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitSuggest();
            }
        });
        video_handle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images and videos share one limit: with four images and no video the picker
                // still opens, while with five items the toast is shown instead.
                if (picMultiFileInfos.size() + videoMultiFileInfos.size() < 5) {
                    OpenVideoSelector();
                } else {
                    showToast("上传图片和视频总数量不能超过5个");
                }

            }
        });
        video_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the video restores the add slot and empties the video list, so the
                // five-item count frees one place again.
                video_item_layout.setVisibility(View.GONE);
                video_handle_layout.setVisibility(View.VISIBLE);
                videoMultiFileInfos.clear();
            }
        });
        // The record id passed in by the caller under "ID"; SubmitSuggest refuses to upload when
        // it is null or empty.
        id = getIntent().getStringExtra("ID");

        // Type 2 marks the add tile; because it is the first entity added, every later image is
        // inserted before it and the tile stays at the end of the grid.
        handleBean.setType(2);
        MultiUploadEntity multiUploadEntity = new MultiUploadEntity();
        multiUploadEntity.setMultiUploadBean(handleBean);
        multiUploadEntities.add(multiUploadEntity);
        initUploadPicLayout();
    }

    /**
     * Shared by the first build and every later change: the first call wires the grid and
     * listeners, and later calls pass the same list back with setNewData so the grid redraws.
     */
    private void initUploadPicLayout() {
        if (muitlAdapter != null) {
            muitlAdapter.setNewData(multiUploadEntities);
        } else {
            // Three columns, so with five images plus the add tile the grid fills two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            muitlAdapter = new MuitlAdapter(multiUploadEntities);
            muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_handle_layout:
                            // Posting to the handler defers the limit check and the popup until
                            // the current click dispatch has finished.
                            mHandler.post(() -> {
                                //添加图片
                                if (picMultiFileInfos.size() + videoMultiFileInfos.size() < 5) {
                                    OpenPicSelector();
                                } else {
                                    showToast("上传图片和视频总数量不能超过5个");
                                }
                            });


                            break;
                        case R.id.item_delete:
                            //删除
                            multiUploadEntities.remove(position);
                            // Index alignment keeps this correct: the grid holds the images in
                            // insertion order with the add tile last, so grid position 1 is also
                            // picMultiFileInfos index 1. The add tile has no delete button, so its
                            // position never reaches this branch.
                            picMultiFileInfos.remove(position);
                            // Re-binding the list refreshes the grid after the removal.
                            initUploadPicLayout();
                            break;
                    }
                }
            });

            recyclerView.setAdapter(muitlAdapter);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            //清空所有消息
            mHandler.removeCallbacksAndMessages(null);
            // Setting the handler to null is the signal that the upload and submit callbacks use
            // to skip UI work.
            mHandler = null;
        }
    }

    /**
     * Checks run in order: a missing id, then no media at all, then the merged count. Only then is
     * the progress popup shown and the upload started, so every early return leaves no popup open.
     */
    private void SubmitSuggest() {
        if (id == null || id.equals("")) {
            showToast("id不能为空");
            return;
        }
        if (picMultiFileInfos.size() == 0 && videoMultiFileInfos.size() == 0) {
            showToast("上传的图片或者视频不能为空");
            return;
        }
        //混合图片和视频数据
        multiFileInfos.clear();
        // Images are placed before the video, so the merged list is ordered images first, then at
        // most one video.
        multiFileInfos.addAll(picMultiFileInfos);
        multiFileInfos.addAll(videoMultiFileInfos);
        if (multiFileInfos.size() == 0) {
            showToast("上传的图片或者视频不能为空");
            return;
        }
        // A second count guard on the merged list; the pickers already stop at five, so this
        // catches any path that added past the limit.
        if (multiFileInfos.size() > 5) {
            showToast("上传的图片或者视频总数量不能超过5个");
            return;
        }
        // The progress popup stays up until the upload fails or the HDConsumer used for submission
        // takes over.
        showProgressPopup("");

        if (multiFileInfos != null && multiFileInfos.size() != 0) {
            UploadMultiFileManager.getInstance()
                    .initMultiData(this, multiFileInfos)
                    .setOnUploadMultiFileListener(new UploadMultiFileManager.OnUploadMultiFileListener() {
                        @Override
                        public void onSuccess(List<OssFileInfoBean> list) {
                            // A local copy of the handler is read once, so a concurrent onDestroy
                            // cannot null it between the check and the post.
                            Handler handler = mHandler;
                            if (handler != null) {
                                handler.post(() -> {
                                    // PostSubmitHttp reads the EditText, so it is posted onto the
                                    // main thread rather than run in the manager's callback.
                                    PostSubmitHttp(list);
                                });
                            }

                        }

                        @Override
                        public void onFail(String errorCode, int errorType, String msg) {
                            // Closes the popup opened before the upload and shows the manager's
                            // message unchanged.
                            dismissProgressPopup();
                            showToast(msg);
                        }
                    }).start();
        } else {
            showToast("上传的图片或者视频不能为空");
        }

    }

    /**
     * The first listener passed to PhotoPopupWindow starts an album pick and the second starts the
     * camera; the two label strings passed alongside are the option captions.
     */
    private void OpenPicSelector() {
        mPhotoPopupWindow = new
                PhotoPopupWindow(this,
                "拍照",
                "从相册选择",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // Without an app that handles ACTION_PICK for images, a toast is shown
                        // instead of starting a request that has no result.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(intent, REQUEST_IMAGE_GET);
                        } else {
                            ToastUtil.showCustomToast(ManageAskUploadActivity.this, "未找到图片查看器");
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;


                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //时间格式
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        // The yyyyMMddHHmmss pattern gives a 14-digit name, so two captures within
                        // the same second would share a file name.
                        photoFilePath = sdf.format(new Date()) + ".jpg";
                        // The camera writes to this Uri; the result branch later finds the file by
                        // concatenating the same directory and name.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Util.getImageUri(ManageAskUploadActivity.this,
                                        FileUtil.getImageCacheDir(),
                                        photoFilePath));
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                });

        // A freshly inflated, unattached view serves only as the anchor that showAtLocation needs;
        // the popup appears at the bottom centre of the window.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_setting_center, null);
        mPhotoPopupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same popup layout as OpenPicSelector, but for videos: the first option picks from the album
     * and the second records with the camera app.
     */
    private void OpenVideoSelector() {
        mPhotoPopupWindow = new
                PhotoPopupWindow(this,
                "录制视频",
                "从相册选择",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("video/*");
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(intent, REQUEST_VIDEO_GET);
                        } else {
                            ToastUtil.showCustomToast(ManageAskUploadActivity.this, "未找到视频查看器");
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // EXTRA_DURATION_LIMIT is measured in seconds, so the capture app is asked
                        // to stop at 40 seconds.
                        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 40);
                        //时间格式
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        // Only the name is stored; REQUEST_VIDEO_CAPTURE prefixes the video cache
                        // directory again to locate the recording.
                        videoFilePath = sdf.format(new Date()) + ".mp4";
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Util.getImageUri(ManageAskUploadActivity.this,
                                        FileUtil.getVideoCacheDir(),
                                        videoFilePath));
                        startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
                    }
                });

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_setting_center, null);
        mPhotoPopupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed requests are ignored, so no list changes and no placeholder file
        // entry is added.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_GET:
                    if (data != null && data.getData() != null) {
                        // The returned content Uri is turned into a file path; a null path leads
                        // to the error toast inside the posted block.
                        String path = FileUtil.getPath(this, data.getData());
                        BaseApplication.Trace(path);

                        mHandler.post(() -> {
                            if (path == null) {
                                ToastUtil.showCustomToast(this, "文件路径获取异常");
                            } else {
                                // A path without a slash is dropped silently, since the file name
                                // below is taken from the text after the last slash.
                                if (path.contains("/")) {
                                    MultiUploadBean multiUploadBean = new MultiUploadBean();
                                    multiUploadBean.setType(1);
                                    multiUploadBean.setFilePath(path);
                                    MultiUploadEntity multiUploadEntity = new MultiUploadEntity();
                                    multiUploadEntity.setMultiUploadBean(multiUploadBean);
                                    // Inserting at size() - 1 keeps the add tile last: [add]
                                    // becomes [image, add], and [image, add] becomes [image,
                                    // image, add].
                                    multiUploadEntities.add(multiUploadEntities.size() - 1, multiUploadEntity);

                                    MultiFileInfo multiFileInfo = new MultiFileInfo();
                                    // The name is the part after the last slash, so "/a/b/c.jpg"
                                    // gives "c.jpg".
                                    multiFileInfo.setFileName(path.substring(path.lastIndexOf("/") + 1));
                                    multiFileInfo.setFilePath(path);
                                    multiFileInfo.setFileType("image");
                                    picMultiFileInfos.add(multiFileInfo);
                                    initUploadPicLayout();
                                }
                            }
                        });

                    }
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // If no capture name was recorded the method returns, skipping every later
                    // case as well.
                    if (photoFilePath == null || photoFilePath.length() == 0) {
                        return;
                    }
                    // Because this is a plain concatenation, the cache directory value must end
                    // with a separator for the path to match the Uri given to the camera.
                    String capturePath = FileUtil.getImageCacheDir() + photoFilePath;
                    BaseApplication.Trace(capturePath);

                    mHandler.post(() -> {
                        if (capturePath == null) {
                            ToastUtil.showCustomToast(this, "文件路径获取异常");
                        } else {
                            if (capturePath.contains("/")) {
                                MultiUploadBean multiUploadBean = new MultiUploadBean();
                                multiUploadBean.setType(1);
                                multiUploadBean.setFilePath(capturePath);
                                MultiUploadEntity multiUploadEntity = new MultiUploadEntity();
                                multiUploadEntity.setMultiUploadBean(multiUploadBean);
                                multiUploadEntities.add(multiUploadEntities.size() - 1, multiUploadEntity);

                                MultiFileInfo multiFileInfo = new MultiFileInfo();
                                multiFileInfo.setFileName(capturePath.substring(capturePath.lastIndexOf("/") + 1));
                                multiFileInfo.setFilePath(capturePath);
                                multiFileInfo.setFileType("image");
                                picMultiFileInfos.add(multiFileInfo);
                                initUploadPicLayout();
                            }
                        }
                    });

                    break;
                case REQUEST_VIDEO_GET:
                    if (data != null && data.getData() != null) {
                        String path = FileUtil.getPath(this, data.getData());
                        BaseApplication.Trace(path);

                        mHandler.post(() -> {
                            if (path == null) {
                                ToastUtil.showCustomToast(this, "文件路径获取异常");
                            } else {
                                if (path.contains("/")) {


                                    // The limit is 50 * 1024 * 1024 = 52,428,800 bytes; a larger
                                    // file shows a toast and is not added to any list.
                                    if (FileUtil.getFileSize(path) > 50 * 1024 * 1024) {
                                        ToastUtil.showCustomToast(this, "视频文件不能大于50M");
                                    } else {
                                        //只保留一个视频,隐藏添加按钮


                                        video_handle_layout.setVisibility(View.GONE);
                                        video_item_layout.setVisibility(View.VISIBLE);

                                        // The thumbnail is requested at 228 by 228 using the
                                        // MINI_KIND thumbnail kind and fills the single video
                                        // slot.
                                        Bitmap videoThumbnail = VideoBmpUtil.getInstance().getVideoThumbnail(path, 228, 228, MediaStore.Images.Thumbnails.MINI_KIND);
                                        video_item_img.setImageBitmap(videoThumbnail);
                                        MultiFileInfo multiFileInfo1 = new MultiFileInfo();
                                        multiFileInfo1.setFileName(path.substring(path.lastIndexOf("/") + 1));
                                        multiFileInfo1.setFilePath(path);
                                        multiFileInfo1.setFileType("video");
                                        // The add slot is hidden above, so this list holds at most
                                        // one video until the delete button clears it.
                                        videoMultiFileInfos.add(multiFileInfo1);
                                    }
                                }
                            }
                        });


                    }
                    break;
                case REQUEST_VIDEO_CAPTURE:
                    if (videoFilePath == null || videoFilePath.length() == 0) {
                        return;
                    }
                    // Rebuilt from the video cache directory and the name stored at launch,
                    // mirroring how the photo capture path is rebuilt.
                    String captureVideoPath = FileUtil.getVideoCacheDir() + videoFilePath;
                    BaseApplication.Trace(captureVideoPath);

                    mHandler.post(() -> {
                        if (captureVideoPath == null) {
                            ToastUtil.showCustomToast(this, "文件路径获取异常");
                        } else {
                            if (captureVideoPath.contains("/")) {
                                //视频的文件大小
                                if (FileUtil.getFileSize(captureVideoPath) > 50 * 1024 * 1024) {
                                    ToastUtil.showCustomToast(this, "录制视频文件不能大于50M");
                                } else {

                                    video_handle_layout.setVisibility(View.GONE);
                                    video_item_layout.setVisibility(View.VISIBLE);

                                    Bitmap videoThumbnail = VideoBmpUtil.getInstance().getVideoThumbnail(captureVideoPath, 228, 228, MediaStore.Images.Thumbnails.MINI_KIND);
                                    video_item_img.setImageBitmap(videoThumbnail);
                                    MultiFileInfo multiFileInfo1 = new MultiFileInfo();
                                    multiFileInfo1.setFileName(captureVideoPath.substring(captureVideoPath.lastIndexOf("/") + 1));
                                    multiFileInfo1.setFilePath(captureVideoPath);
                                    multiFileInfo1.setFileType("video");
                                    videoMultiFileInfos.add(multiFileInfo1);
                                }
                            }
                        }
                    });

                    break;

            }
        }
    }

    /**
     * Called on the main thread with the upload results. It builds a ManageAskUploadBean from the
     * record id, the optional remark and one ReportFilesBean per uploaded file, then sends it.
     */
    private void PostSubmitHttp(List<OssFileInfoBean> list) {
        ManageAskUploadBean submitSuggestBean = new ManageAskUploadBean();
        submitSuggestBean.setReportInspectionId(id);

        String suggestion = et_suggest.getText().toString();
        // An empty remark is left unset instead of being sent as an empty string.
        if (suggestion != null && suggestion.length() != 0) {
            submitSuggestBean.setReportRemark(suggestion);
        }
        List<ManageAskUploadBean.ReportFilesBean> reportFilesBeans = new ArrayList<>();
        // Each uploaded file is copied field by field, keeping the order in which the upload
        // manager returned them.
        for (OssFileInfoBean ossFileInfoBean : list) {
            ManageAskUploadBean.ReportFilesBean bean = new ManageAskUploadBean.ReportFilesBean();
            bean.setFileName(ossFileInfoBean.getFileName());
            bean.setFileUrl(ossFileInfoBean.getFileUrl());
            bean.setFileType(ossFileInfoBean.getFileType());
            reportFilesBeans.add(bean);
        }

        submitSuggestBean.setReportFiles(reportFilesBeans);

        // The request runs on the io scheduler and its callbacks are delivered on the main thread;
        // HDConsumer receives this activity as its context.
        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .SubmitManageAsk(submitSuggestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> response, Object o) {
                        // When the screen is already destroyed, the ExecuteEvent is still posted
                        // so that listeners learn of the report, but the toast and finish are
                        // skipped.
                        if (mHandler == null) {
                            EventBus.getDefault().post(new ExecuteEvent());
                            return;
                        }
                        mHandler.post(() -> {
                            ToastUtil.showCustomToast(ManageAskUploadActivity.this, "上报成功");
                            ExecuteEvent executeEvent = new ExecuteEvent();
                            // The event is posted before finish, so a listening screen can refresh
                            // while this one closes.
                            EventBus.getDefault().post(executeEvent);
                            ManageAskUploadActivity.this.finish();
                        });

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean responseFailedBean, int code, String message) {
                        // The base handling runs first, then the fixed failure toast; the screen
                        // stays open with its lists intact, so the user can submit again.
                        super.onFailed(responseFailedBean, code, message);
                        ToastUtil.showCustomToast(ManageAskUploadActivity.this, "上报失败");
                    }
                });
    }


    /**
     * A grid adapter with two item layouts: type 1 for an image thumbnail with a delete button,
     * and type 2 for the add tile. The type values 1 and 2 set on MultiUploadBean match the two
     * layouts registered here.
     */
    public class MuitlAdapter extends BaseMultiItemQuickAdapter<MultiUploadEntity, BaseViewHolder> {

        public MuitlAdapter(List<MultiUploadEntity> data) {
            super(data);
            BaseApplication.Trace("MuitlAdapter:" + data.size());
            addItemType(1, R.layout.item_upload_pic_grid);
            addItemType(2, R.layout.item_upload_handle_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiUploadEntity item) {
            BaseApplication.Trace("helper.getItemViewType():" + helper.getItemViewType());
            switch (helper.getItemViewType()) {
                case 1:
                    // Taps on item_img reach the activity listener too, where no case matches that
                    // id.
                    helper.addOnClickListener(R.id.item_img);
                    helper.addOnClickListener(R.id.item_delete);
                    ImageView img = helper.getView(R.id.item_img);

                    try {
                        // The thumbnail is loaded from the local file path with a default image as
                        // placeholder, fallback and error; any exception while building the
                        // request leaves the view as it is.
                        File file = new File(item.getMultiUploadBean().getFilePath());
                        GlideApp.with(ManageAskUploadActivity.this).load(file).diskCacheStrategy(DiskCacheStrategy.DATA).
                                placeholder(R.mipmap.ic_small_default)
                                .fallback(R.mipmap.ic_small_default)
                                .error(R.mipmap.ic_small_default).centerCrop().into(img);
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    // Only the add tile's layout is made clickable; the limit check and the popup
                    // happen in the activity listener.
                    helper.addOnClickListener(R.id.item_handle_layout);
                    break;
            }

        }
    }
}
