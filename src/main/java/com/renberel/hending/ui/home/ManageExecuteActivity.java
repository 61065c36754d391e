/*
 * Lets the user attach up to five photos, from the gallery or the camera, and submit them as proof
 * of completion for the id passed in the intent's "ID" extra. Each photo is kept twice, as a grid
 * entry in multiUploadEntities ahead of a trailing add tile and as an upload descriptor in
 * multiFileInfos, at matching indices so one delete position serves both lists. Submitting passes
 * a confirmation popup, then UploadMultiFileManager uploads the files, and the returned file info
 * is posted to the execute endpoint. Picker, upload and request results run through mHandler,
 * which onDestroy clears and nulls.
 */
package com.renberel.hending.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;
import com.renberel.hending.widget.PhotoPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManageExecuteActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Name of the file the camera is asked to write; the capture result is found by rebuilding the
     * path from this name, not from the result intent.
     */
    private String photoFilePath;
    /**
     * Held in a field so the option listeners can dismiss the popup that contains them.
     */
    private PhotoPopupWindow mPhotoPopupWindow;
    private MuitlAdapter muitlAdapter;
    /**
     * Created on the main thread with the activity, so posted runnables run there; it becomes null
     * after onDestroy, which later callbacks check.
     */
    private Handler mHandler = new Handler();
    /**
     * Grid entries: one per chosen photo followed by the add tile, so photos occupy indices 0 to
     * n-1 and the tile sits at index n.
     */
    List<MultiUploadEntity> multiUploadEntities = new ArrayList<MultiUploadEntity>();
    /**
     * Upload descriptors for the same photos in the same order as the entries above; its size is
     * the photo count used for the five-photo limit and the non-empty check on submit.
     */
    List<MultiFileInfo> multiFileInfos = new ArrayList<MultiFileInfo>();
    /**
     * The add tile's bean; type 2 matches the add-tile layout registered in MuitlAdapter.
     */
    MultiUploadBean handleBean = new MultiUploadBean();
    /**
     * getStringExtra yields null when the extra is missing; SubmitExecute rejects that and the
     * empty string.
     */
    private String id = "";

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_manage_excute);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        int statusbarH =QMUIStatusBarHelper.getStatusbarHeight(this);
        // On API 19 and up the spacer is sized to the status bar height so content starts below
        // it; the cast requires statusLayout's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 19) {      //状态栏预留空间
            LinearLayout.LayoutParams statusBack_lp = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            statusBack_lp.height = statusbarH;
            statusLayout.setLayoutParams(statusBack_lp);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSubmitManageDlg();
            }
        });

        id = getIntent().getStringExtra("ID");

        // Seeds the grid with only the add tile; photos are later inserted in front of it.
        handleBean.setType(2);
        MultiUploadEntity entity = new MultiUploadEntity();
        entity.setMultiUploadBean(handleBean);
        multiUploadEntities.add(entity);
        initUploadPicLayout();
    }

    private void initUploadPicLayout() {
        // Later calls reuse the adapter and hand it the same list again, redrawing the grid after
        // its contents change.
        if(muitlAdapter != null){
            muitlAdapter.setNewData(multiUploadEntities);
        }else{
            GridLayoutManager mManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(mManager);
            muitlAdapter = new MuitlAdapter(multiUploadEntities);
            muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_handle_layout:
                            //点击添加按钮，选择图片 (最多5张)
                            mHandler.post(()->{
                                if(multiFileInfos.size() < 5){
                                    OpenPicSelector();
                                }else{
                                    showToast("上传图片数量不能超过5张");
                                }
                            });
                            break;
                        case R.id.item_delete:
                            // Both lists are cut at the same position, valid only because entries
                            // and descriptors share indices; the delete button exists only on
                            // photo items, so the add tile is never removed here.
                            multiUploadEntities.remove(position);
                            multiFileInfos.remove(position);
                            initUploadPicLayout();
                            break;
                        default:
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
        // Dropping queued runnables keeps posted picker, upload and submit work off a destroyed
        // activity, and the null field is what later callbacks test.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    //确认完成
    private void SubmitExecute(){
        // A missing id stops before the photo check, so only one toast appears.
        if(id == null || id.equals("")){
            showToast("id不能为空");
            return;
        }
        if(multiFileInfos == null || multiFileInfos.size() == 0){
            showToast("必须选择至少一张图片上传确认");
        }else{
            showProgressPopup("");
            // The listener is told of success with a list of uploaded file info, or of failure
            // with a file path, its position and a description.
            UploadMultiFileManager.getInstance().initMultiData(this, multiFileInfos).setOnUploadMultiFileListener(new UploadMultiFileManager.OnUploadMultiFileListener() {
                @Override
                public void onSuccess(List<OssFileInfoBean> ossFileInfoBeans) {
                    // Reads the field once so the check and the post use the same reference even
                    // if onDestroy nulls it meanwhile; after destroy the result is dropped and no
                    // request is sent.
                    Handler handler = mHandler;
                    if(handler != null){
                        handler.post(()->{
                            PostSubmitHttp(ossFileInfoBeans);
                        });
                    }
                }

                @Override
                public void onFail(String filePath, int position, String errorDesc) {
                    // On failure no request is sent; the progress popup closes and the uploader's
                    // description is shown.
                    dismissProgressPopup();
                    showToast(errorDesc);
                }
            }).start();
        }
    }

    /**
     * 选择图片
     */
    private void OpenPicSelector() {
        // The first listener opens the gallery, the second the camera; each dismisses and forgets
        // the popup before starting.
        mPhotoPopupWindow = new PhotoPopupWindow(this, "拍照", "从相册选择",
                new View.OnClickListener() {
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent i = new Intent(Intent.ACTION_PICK);
                        i.setType("image/*");
                        // Starting an intent no app can handle would throw, so the pick starts
                        // only when some activity resolves it.
                        if (i.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(i, REQUEST_IMAGE_GET);
                        } else {
                            ToastUtil.showCustomToast(ManageExecuteActivity.this,"未找到图片查看器");
                        }
                    }
                },
                new View.OnClickListener() {
                    public void onClick(View v) {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The name is the current time from year to second, 14 digits, plus .jpg,
                        // kept in photoFilePath for the result handler.
                        photoFilePath = new SimpleDateFormat("yyyyMMddHHmmss")
                                .format(new Date());
                        photoFilePath += ".jpg";
                        // The camera writes the image to the Uri that Util.getImageUri builds from
                        // the cache directory and this name, where onActivityResult looks for it.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Util.getImageUri(ManageExecuteActivity.this, FileUtil.getImageCacheDir(), photoFilePath));
                        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
                    }
                });
        View layout = LayoutInflater.from(this).inflate(
                R.layout.activity_setting_center, null);
        mPhotoPopupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,final Intent data) {
        // Only successful results are handled; a cancelled pick or capture leaves both lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //打开相册,获取图片路径
                case REQUEST_IMAGE_GET:
                    if (data != null && data.getData() != null) {
                        // Turns the returned content Uri into a file path; a null path ends in a
                        // toast instead of an entry.
                        final String filePath = FileUtil.getPath(this, data.getData());
                        BaseApplication.Trace(filePath);
                        mHandler.post(()->{
                            if(filePath == null){
                                ToastUtil.showCustomToast(ManageExecuteActivity.this,"文件路径获取异常");
                            }else{
                                // Paths without a slash are skipped silently; otherwise the name
                                // is the part after the last slash, so /sdcard/DCIM/a.jpg gives
                                // a.jpg.
                                if(filePath.contains("/")){
                                    MultiUploadBean bean = new MultiUploadBean();
                                    bean.setType(1);
                                    bean.setFilePath(filePath);
                                    MultiUploadEntity entity = new MultiUploadEntity();
                                    entity.setMultiUploadBean(bean);
                                    // Inserting at size-1 keeps the add tile last: with [p0, p1,
                                    // add] the new photo lands at index 2, the same index it gets
                                    // by being appended to multiFileInfos.
                                    multiUploadEntities.add(multiUploadEntities.size()-1,entity);

                                    MultiFileInfo info = new MultiFileInfo();
                                    info.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
                                    info.setFilePath(filePath);
                                    info.setFileType("image");
                                    multiFileInfos.add(info);
                                    initUploadPicLayout();
                                }
                            }
                        });
                    }
                    break;

                //打开相机，获取图片
                case REQUEST_IMAGE_CAPTURE:

                    // The result intent is not read; the path is the cache directory joined with
                    // the name chosen when the camera was launched.
                    if (photoFilePath != null && photoFilePath.length() != 0) {
                        final String  filePath = FileUtil.getImageCacheDir() + photoFilePath;
                        BaseApplication.Trace(filePath);
                        mHandler.post(()->{
                            if(filePath == null){
                                ToastUtil.showCustomToast(ManageExecuteActivity.this,"文件路径获取异常");
                            }else{
                                if(filePath.contains("/")){
                                    MultiUploadBean bean = new MultiUploadBean();
                                    bean.setType(1);
                                    bean.setFilePath(filePath);
                                    MultiUploadEntity entity = new MultiUploadEntity();
                                    entity.setMultiUploadBean(bean);
                                    multiUploadEntities.add(multiUploadEntities.size()-1,entity);

                                    MultiFileInfo info = new MultiFileInfo();
                                    info.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
                                    info.setFilePath(filePath);
                                    info.setFileType("image");
                                    multiFileInfos.add(info);
                                    initUploadPicLayout();
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * View type 1 is a photo thumbnail with a delete button, type 2 the add tile; child clicks
     * registered in convert reach the listener set in initUploadPicLayout.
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
                //上传图片
                case 1:
                    helper.addOnClickListener(R.id.item_img);
                    helper.addOnClickListener(R.id.item_delete);

                    ImageView bgImg = helper.getView(R.id.item_img);
                    try {
                        // new File throws NullPointerException for a null path and the empty catch
                        // then leaves the thumbnail as it was. Glide shows the default image while
                        // loading, for a null model and on error, and caches the original file
                        // data on disk.
                        File mFile = new File(item.getMultiUploadBean().getFilePath());
                        GlideApp.with(ManageExecuteActivity.this)
                                .load(mFile)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.mipmap.ic_small_default)
                                .fallback(R.mipmap.ic_small_default)
                                .error(R.mipmap.ic_small_default)
                                .centerCrop().into(bgImg);
                    } catch (Exception e) {
                    }
                    break;
                //添加
                case 2:
                    // Registering this child click lets a tap on the tile reach the
                    // item_handle_layout case that opens the picker.
                    helper.addOnClickListener(R.id.item_handle_layout);
                    break;
                default:
                    break;
            }
        }
    }

    private void OpenSubmitManageDlg(){
        // Only confirm leads anywhere, running SubmitExecute; closing or dismissing does nothing.
        CommonPopWindow popView = new CommonPopWindow(ManageExecuteActivity.this, "POP_TYPE_THREE");
        popView.setContentText("你确认已经完成此项工作吗？")
                .setConfirmText("确认")
                .setCancelText("关闭")
                .setOnStateListener(new CommonPopView.OnStateListener() {
                    @Override
                    public void confirm() {
                        SubmitExecute();
                    }

                    @Override
                    public void cancelOrClose() {

                    }

                    @Override
                    public void dismiss() {

                    }
                }).show();
    }

    private void PostSubmitHttp(List<OssFileInfoBean> ossFileInfoBeans){
        // The id travels as a query parameter on the endpoint, with the uploaded file info passed
        // alongside it.
        String url = BaseApi.execute_url + "?id=" + id;
        RetrofitClient.getInstance().create(BaseApi.class).ManageSubmit(url,ossFileInfoBeans).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this,true) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> b, Object o) {
                        // Toast, then ExecuteEvent to EventBus subscribers, then finish; posted
                        // through mHandler while it exists, run at once once onDestroy has nulled
                        // it.
                        Runnable onDone = () -> {
                            ToastUtil.showCustomToast(ManageExecuteActivity.this,"确认成功");

                            ExecuteEvent event = new ExecuteEvent();
                            EventBus.getDefault().post(event);
                            finish();
                        };
                        if (mHandler != null) {
                            mHandler.post(onDone);
                        } else {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean c, int _id, String message) {
                        // The base consumer handles the failure first, then a fixed failure toast
                        // is shown.
                        super.onFailed(c, _id, message);
                        ToastUtil.showCustomToast(ManageExecuteActivity.this,"确认失败");
                    }
                });
    }
}
