/*
 * Runs the feedback screen: the user types a suggestion, may leave a phone number and may attach
 * pictures from the gallery or camera, then submits. Attached pictures live in two lists kept in
 * step: multiUploadEntities feeds a three-column grid, and multiFileInfos holds one upload record
 * per picture in the same order. On submit the text is checked and a progress popup opens.
 * Pictures, if any, are uploaded through UploadMultiFileManager, then PostSubmitHttp sends the
 * text, the phone and the returned file URLs. View work is posted through mHandler, and onDestroy
 * nulls it so that callbacks which check it are dropped.
 */
package com.renberel.hending.ui.mine;

import android.content.Intent;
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
import com.renberel.hending.bean.MultiFileInfo;
import com.renberel.hending.bean.MultiUploadBean;
import com.renberel.hending.bean.MultiUploadEntity;
import com.renberel.hending.bean.OssFileInfoBean;
import com.renberel.hending.bean.SubmitAdviceBean;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.manager.UploadMultiFileManager;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.widget.PhotoPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SuggestActivity extends BaseActivity {
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.et_suggest)
    EditText et_suggest;
    @BindView(R.id.fontNum_tv)
    TextView fontNum_tv;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.submit_btn)
    Button submit_btn;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Name of the file the camera is asked to write. It is set just before the camera starts and
     * read back when the camera's result arrives, when the image cache dir is put in front of it.
     */
    private String photoFilePath;
    private Handler mHandler = new Handler();
    /**
     * Request codes that onActivityResult uses to tell a gallery pick (0) from a camera shot (1).
     */
    private static final int REQUEST_IMAGE_GET = 0;
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private MuitlAdapter muitlAdapter;
    private PhotoPopupWindow mPhotoPopupWindow;
    /**
     * Grid items: one per attached picture in the order added, then the add-picture item. New
     * pictures go in at size() - 1, so the add-picture item never leaves the end.
     */
    List<MultiUploadEntity> multiUploadEntities = new ArrayList<>();


    /**
     * Upload records for the picture items of multiUploadEntities, in the same order. Index i here
     * matches grid position i for every picture, and the delete handler relies on this.
     */
    List<MultiFileInfo> multiFileInfos = new ArrayList<>();

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_suggest);
        needHeader(false);
        needViewBar(false);
    }


    @Override
    public void initView() {
        super.initView();
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // On KitKat and later the statusLayout is sized to the status bar height, so the content
        // below it clears the bar. The cast requires statusLayout to sit inside a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = statusBarHeight;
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
            public void afterTextChanged(Editable editable) {
                try {
                    if(editable.toString()!=null)
                        fontNum_tv.setText(editable.toString().length()+"/300");
                    else
                        fontNum_tv.setText("0/300");
                }catch (Exception e){
                    fontNum_tv.setText("0/300");
                }
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitSuggest();
            }
        });

        // the "add picture" item always stays last in the list
        MultiUploadBean headMultiUploadBean = new MultiUploadBean();
        // Type 2 is the number MuitlAdapter registers for the add-picture layout; picture items
        // use type 1.
        headMultiUploadBean.setType(2);
        MultiUploadEntity headMultiUploadEntity = new MultiUploadEntity();
        headMultiUploadEntity.setMultiUploadBean(headMultiUploadBean);
        multiUploadEntities.add(headMultiUploadEntity);

        initUploadPicLayout();
    }

    /**
     * The first call creates the adapter and the 3-column layout manager. Later calls only hand
     * the same list back through setNewData, so the grid redraws after an add or a delete.
     */
    private void initUploadPicLayout() {
        if (muitlAdapter != null) {
            muitlAdapter.setNewData(multiUploadEntities);
            return;
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        muitlAdapter = new MuitlAdapter(multiUploadEntities);
        muitlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_delete://删除子项
                        // Removing the same index from both lists keeps them in step. With [picA,
                        // picB, add] and infos [A, B], deleting position 0 leaves [picB, add] and
                        // [B]. Only picture cells forward delete taps, so position always points
                        // at a picture.
                        multiUploadEntities.remove(position);
                        multiFileInfos.remove(position);
                        initUploadPicLayout();
                        break;
                    case R.id.item_handle_layout://点击触发的事件
                        mHandler.post(() -> OpenPicSelector());
                        break;
                }
            }
        });
        recyclerView.setAdapter(muitlAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued work and nulling the handler lets the upload and request callbacks see
        // that the screen is gone and skip touching its views.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Text that is empty after trimming, or shorter than 10 characters after trimming, stops here
     * with a toast and no request. For example, "  hello  " trims to 5 characters and is rejected.
     * Any exception while reading the text is treated like empty text.
     */
    private void SubmitSuggest() {
        try {
            String content = et_suggest.getText().toString();
            if(content==null || content.trim().length()==0){
                showToast("意见内容不能为空");
                return;
            }
            if(content.trim().length()<10){
                showToast("意见内容不能少于10个字");
                return;
            }
        }catch (Exception e){
            showToast("意见内容不能为空");
            return;
        }
        // The progress popup is dismissed when PostSubmitHttp's request answers, or in onFail below
        // when a picture upload fails.
        showProgressPopup("");
        // With pictures attached, the upload runs first, and the request starts only from its
        // onSuccess, carrying the returned files. With none attached, the request goes out at once
        // with null files.
        if (multiFileInfos!=null && multiFileInfos.size()!=0){
            UploadMultiFileManager.getInstance().initMultiData(this, multiFileInfos).setOnUploadMultiFileListener(new UploadMultiFileManager.OnUploadMultiFileListener() {
                @Override
                public void onSuccess(List<OssFileInfoBean> ossFiles) {
                    // The null check skips the request if onDestroy already ran. Otherwise
                    // PostSubmitHttp runs on the handler's main looper, where it reads the
                    // EditTexts.
                    if (mHandler != null)
                        mHandler.post(() -> PostSubmitHttp(ossFiles));
                }

                @Override
                public void onFail(String message, int step, String detailMessage) {
                    // An upload failure ends this submission: no feedback request is sent, and the
                    // detailed message is shown.
                    dismissProgressPopup();
                    showToast(detailMessage);
                }
            }).start();
        }else {
            PostSubmitHttp(null);
        }
    }

    /**
     * Both popup choices dismiss the popup and clear mPhotoPopupWindow first. The first opens a
     * gallery pick for any image type, or shows a toast when no app can handle it. The second
     * names a .jpg in the image cache dir and asks the camera to write to it.
     */
    private void OpenPicSelector() {
        mPhotoPopupWindow = new PhotoPopupWindow(SuggestActivity.this, "拍照", "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                mPhotoPopupWindow = null;
                Intent takePictureIntent = new Intent(Intent.ACTION_PICK);
                takePictureIntent.setType("image/*");//相片类型

                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_GET);
                } else {
                    ToastUtil.showCustomToast(SuggestActivity.this, "未找到图片查看器");
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                mPhotoPopupWindow = null;
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SimpleDateFormat sDateFormat = new SimpleDateFormat(
                        "yyyyMMddHHmmss");
                // The name is the current local time to the second plus ".jpg". onActivityResult
                // rebuilds the full path from it.
                photoFilePath = sDateFormat.format(new Date()) + ".jpg";
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Util.getImageUri(SuggestActivity.this, FileUtil.getImageCacheDir(), photoFilePath));
                startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
            }
        });
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_setting_center, null);
        mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results change nothing, so both lists stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_IMAGE_GET:
                if (intent != null && intent.getData() != null) {
                    // The gallery Uri is turned into a file path. A null path gets an error toast,
                    // and a path with no "/" is ignored without a message.
                    String filePath = FileUtil.getPath(SuggestActivity.this, intent.getData());
                    BaseApplication.Trace(filePath);
                    mHandler.post(() -> {
                        if (filePath == null) {
                            ToastUtil.showCustomToast(this, "文件路径获取异常");
                        } else if (filePath.contains("/")) {
                            MultiUploadBean mualit = new MultiUploadBean();
                            mualit.setType(1);
                            mualit.setFilePath(filePath);
                            MultiUploadEntity multiUploadTestAdapterBean = new MultiUploadEntity();
                            multiUploadTestAdapterBean.setMultiUploadBean(mualit);
                            // Inserting at size() - 1 puts the picture just before the add-picture
                            // item, so [add] becomes [pic, add].
                            multiUploadEntities.add(multiUploadEntities.size() - 1, multiUploadTestAdapterBean);

                            MultiFileInfo multiFileInfo = new MultiFileInfo();
                            // The upload name is the part after the last "/", e.g. "/x/y/pic.jpg"
                            // gives "pic.jpg".
                            multiFileInfo.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
                            multiFileInfo.setFilePath(filePath);
                            multiFileInfo.setFileType("image");
                            multiFileInfos.add(multiFileInfo);
                            initUploadPicLayout();
                        }
                    });
                }
                break;
            case REQUEST_IMAGE_CAPTURE:
                if (photoFilePath == null || photoFilePath.length() == 0) {
                    return;
                }
                String filePath = FileUtil.getImageCacheDir() + photoFilePath;
                BaseApplication.Trace(filePath);
                // The same add steps as for a gallery pick, but using the path built from the
                // image cache dir and the remembered name.
                mHandler.post(() -> {
                    if (filePath == null) {
                        ToastUtil.showCustomToast(this, "文件路径获取异常");
                    } else if (filePath.contains("/")) {
                        MultiUploadBean mualit = new MultiUploadBean();
                        mualit.setType(1);
                        mualit.setFilePath(filePath);
                        MultiUploadEntity multiUploadTestAdapterBean = new MultiUploadEntity();
                        multiUploadTestAdapterBean.setMultiUploadBean(mualit);
                        multiUploadEntities.add(multiUploadEntities.size() - 1, multiUploadTestAdapterBean);

                        MultiFileInfo multiFileInfo = new MultiFileInfo();
                        multiFileInfo.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
                        multiFileInfo.setFilePath(filePath);
                        multiFileInfo.setFileType("image");
                        multiFileInfos.add(multiFileInfo);
                        initUploadPicLayout();
                    }
                });
                break;
        }
    }
// 	可选    feedbackIcons 反馈图标
    private void PostSubmitHttp(List<OssFileInfoBean> ossFiles){
        // Device id, the full text as typed (not trimmed), and the phone only when it is
        // non-empty. One icon per uploaded file holds its URL, in upload order. With null or empty
        // ossFiles the icon list is left unset.
        SubmitAdviceBean submitAdviceBean = new SubmitAdviceBean();
        submitAdviceBean.setDeviceCode(Util.getDeviceId(this));
        submitAdviceBean.setFeedbackContent(et_suggest.getText().toString());
        if(phone_edit.getText()!=null && phone_edit.getText().toString()!=null && phone_edit.getText().toString().length()!=0){
            submitAdviceBean.setFeedbackTel(phone_edit.getText().toString());
        }
        if (ossFiles!=null && ossFiles.size()!=0){
            List<SubmitAdviceBean.FeedbackIconsBean> feedbackIconsBeans = new ArrayList<>();
            for(int i=0;i<ossFiles.size();i++){
                SubmitAdviceBean.FeedbackIconsBean feedbackIconsBean = new SubmitAdviceBean.FeedbackIconsBean();
                feedbackIconsBean.setUrl(ossFiles.get(i).getFileUrl());
                feedbackIconsBeans.add(feedbackIconsBean);
            }
            submitAdviceBean.setFeedbackIcons(feedbackIconsBeans);
        }
        // The call runs on an IO thread, and its result is handled on the main thread.
        RetrofitClient.getInstance().create(BaseApi.class).SubmitAdvice(submitAdviceBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this,false){
                    @Override
                    public void onSuccess(BaseResponseBean<Object> data,Object datas) {
                        // Skips the result if onDestroy already ran. Otherwise the popup is
                        // dismissed, a success toast is shown and the screen closes.
                        if (mHandler == null) {
                            return;
                        }
                        mHandler.post(() -> {
                            dismissPopWindow();
                            ToastUtil.showCustomToast(SuggestActivity.this, "提交意见成功");
                            finish();
                        });
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean response, int code, String message) {
                        super.onFailed(response, code, message);
                    }
                });
    }





    /**
     * 上传图片适配器
     */
    public class MuitlAdapter extends BaseMultiItemQuickAdapter<MultiUploadEntity, BaseViewHolder> {
        /**
         * Registers one layout per item type: 1 for a picture cell and 2 for the add-picture cell.
         * Each entity's item type picks which layout is used.
         */
        public MuitlAdapter( List<MultiUploadEntity> data) {
            super(data);
            BaseApplication.Trace("MuitlAdapter:" + data.size());
            addItemType(1, R.layout.item_upload_pic_grid);
            addItemType(2, R.layout.item_upload_handle_grid);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiUploadEntity multiItemEntity) {
            BaseApplication.Trace("helper.getItemViewType():" + holder.getItemViewType());
            // Picture cells forward taps on the image and on the delete button to the activity's
            // child-click listener. They load the file with Glide, center-cropped, showing the
            // small default icon while loading, for a null source or on error. A thrown exception
            // while building the File, such as from a null path, is caught, so the cell gets no
            // new load. The add cell forwards taps on its whole handle layout.
            switch (holder.getItemViewType()) {
                case 1:
                    holder.addOnClickListener(R.id.item_img);// 点击图片触发的事件
                    holder.addOnClickListener(R.id.item_delete);// 删除点击触发的事件
                    ImageView imageView = holder.getView(R.id.item_img);
                    try {
                        File file = new File(multiItemEntity.getMultiUploadBean().getFilePath());
                        GlideApp.with(SuggestActivity.this)
                                .load(file)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.mipmap.ic_small_default)
                                .fallback(R.mipmap.ic_small_default)
                                .error(R.mipmap.ic_small_default)
                                .centerCrop()
                                .into(imageView);
                    }catch (Exception e){}

                    break;
                case 2:
                    holder.addOnClickListener(R.id.item_handle_layout);
                    break;
            }
        }
    }

}
