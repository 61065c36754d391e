/*
 * Shows the signed-in user's profile settings (nickname, company, avatar, WeChat binding,
 * fingerprint login) and lets the user change them. initView wires each row to a popup or flow.
 * Changing the avatar goes from album or camera to the system crop screen, then UploadHead, then
 * PostModifyUserInforHttp and finally PostUserInfoHttp, which stores the refreshed user, posts
 * UpdateUserInfoEvent and redraws through initlayout. The nickname popup feeds the same modify
 * request. startBigPhotoZoom sets fileName and filePath, and the crop result reads them, so the
 * crop must be started by that method before its result arrives.
 */
package com.renberel.hending.ui.mine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nestia.biometriclib.BiometricPromptManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.UserInfo;
import com.renberel.hending.eventbus.UpdateUserInfoEvent;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.manager.UploadFileManager;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.FingerUtils;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.widget.CommonPopView;
import com.renberel.hending.widget.CommonPopWindow;
import com.renberel.hending.widget.EditPopView;
import com.renberel.hending.widget.EditPopWindow;
import com.renberel.hending.widget.PhotoPopupWindow;
import com.renberel.hending.widget.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingCenterActivity extends BaseActivity
{
    /**
     * Created while the activity is constructed, so posted work runs on the main thread. Upload
     * and network callbacks queue their follow-up steps here. onDestroy sets it to null, and each
     * callback checks for null and skips its work once the activity is gone.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.headLayout)
    LinearLayout headLayout;

    @BindView(R.id.headImg)
    RoundedImageView headImg;

    @BindView(R.id.ncLayout)
    LinearLayout ncLayout;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.faceLayout)
    LinearLayout faceLayout;

    @BindView(R.id.faceTv)
    ImageView faceTv;

    @BindView(R.id.fingerLoginLayout)
    LinearLayout fingerLoginLayout;

    @BindView(R.id.fingerLoginTv)
    ImageView fingerLoginTv;

    @BindView(R.id.wechatLayout)
    LinearLayout wechatLayout;

    @BindView(R.id.wechatTv)
    TextView wechatTv;

    @BindView(R.id.fingerUnlockLayout)
    LinearLayout fingerUnlockLayout;

    @BindView(R.id.fingerUnlockTv)
    TextView fingerUnlockTv;

    @BindView(R.id.companyNameTv)
    TextView companyNameTv;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * step of the avatar flow has returned.
     */
    private static final int REQUEST_IMAGE_GET = 0;  // 打开相册
    private static final int REQUEST_IMAGE_CAPTURE = 1; // 调用相机拍照
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2; // 裁剪图片
    private static final int REQUEST_BIG_IMAGE_CUTTING = 3; // 大图裁剪

    /**
     * The camera intent and the REQUEST_IMAGE_CAPTURE result both rebuild the same Uri from this
     * name in the image cache dir, so the two must agree.
     */
    private static final String IMAGE_FILE_NAME = "icon.jpg";
    /**
     * Set by startBigPhotoZoom and read later by UploadHead. filePath ends up as the full path of
     * the cropped image, not the folder.
     */
    private String fileName;
    private String filePath;

    /**
     * Kept in fields so the listeners passed to the popups can reach and dismiss the popup that
     * called them.
     */
    private PhotoPopupWindow mPhotoPopupWindow;
    private EditPopWindow mPopWindow;


    @Override
    public void addViewIntoContent()
    {
        addView(R.layout.activity_setting_center);
        // The base header and view bar are switched off. This layout has its own status spacer
        // (statusLayout) and back button.
        needHeader(false);
        needViewBar(false);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void initView()
    {
        super.initView();


        // The spacer view gets the status bar's height, so the content below it starts exactly
        // that far down.
        int stausHeight = QMUIStatusBarHelper.getStatusbarHeight(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // This cast assumes statusLayout sits in a LinearLayout. A different parent would
            // throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.height = stausHeight;
            statusLayout.setLayoutParams(layoutParams);
        }

        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        ncLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An existing nickname is passed as the initial content. Otherwise an empty string
                // is passed. The hint is non-empty, which showEditPopWindow requires.
                if (nameTv.getText() != null && nameTv.getText().length() != 0)
                    showEditPopWindow(SettingCenterActivity.this, "修改昵称", nameTv.getText().toString(), "请输入昵称");
                else
                    showEditPopWindow(SettingCenterActivity.this, "修改昵称", "", "请输入昵称");
            }
        });
        headLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Builds the popup with two listeners. The first opens an image picker and the
                // second the camera, and each one dismisses and drops the popup before launching.
                mPhotoPopupWindow = new PhotoPopupWindow(SettingCenterActivity.this, "拍照", "从相册选择", new View.OnClickListener()
                {
                    public void onClick(View view)
                    {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
                        openAlbumIntent.setType("image/*");
                        // If no activity can handle ACTION_PICK, a toast is shown instead of
                        // calling startActivityForResult, which would otherwise throw
                        // ActivityNotFoundException.
                        if (openAlbumIntent.resolveActivity(getPackageManager()) != null)
                            startActivityForResult(openAlbumIntent, REQUEST_IMAGE_GET);
                        else
                            ToastUtil.showCustomToast(SettingCenterActivity.this, "未找到图片查看器");
                    }
                }, new View.OnClickListener()
                {
                    public void onClick(View view)
                    {
                        mPhotoPopupWindow.dismiss();
                        mPhotoPopupWindow = null;
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The full-size photo goes to a fixed file in the image cache, so the
                        // result Intent carries no image data and the result handler reads that
                        // file.
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Util.getImageUri(SettingCenterActivity.this, FileUtil.getImageCacheDir(), IMAGE_FILE_NAME));
                        startActivityForResult(openCameraIntent, REQUEST_IMAGE_CAPTURE);
                    }
                });
                // A fresh, unattached copy of the layout is inflated only to supply showAtLocation
                // with a view. The popup itself is positioned at the bottom centre.
                View parentView = LayoutInflater.from(SettingCenterActivity.this).inflate(R.layout.activity_setting_center, null);
                mPhotoPopupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        fingerLoginTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Works as a toggle on the local bind flag: if already bound, ask to confirm
                // unbinding; if not, run biometric authentication to bind.
                if (FingerUtils.isBind())
                {
                    ReleaseFingerLogin();
                }
                else
                {
                    FingerLogin();
                }
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Bound accounts get a confirmation dialog for unbinding. Unbound accounts go to
                // the bind screen.
                if (UserInfoUtil.getUserInfo().getUser().isBindOpenCode())
                {
                    ShowUnbindWxDlg();
                }
                else
                {
                    GotoActivityUtil.gotoBindWxActivity(SettingCenterActivity.this);
                }
            }
        });

        initlayout();
    }

    /**
     * 图片处理结果回调
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled. A cancelled pick, capture or crop leaves the current avatar
        // and fields untouched.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_IMAGE_GET:
                    // If the picker returns no Intent, data.getData() throws. The catch only
                    // prints the trace, so the flow stops without a message.
                    try
                    {
                        //获取图片的路径：
                        Uri uri = data.getData();
                        startBigPhotoZoom(uri);
                    }
                    catch (NullPointerException e)
                    {
                        e.printStackTrace(); //捕获异常
                    }
                    break;
                case REQUEST_BIG_IMAGE_CUTTING:
                    // filePath and fileName still hold the values startBigPhotoZoom set just
                    // before launching the crop, and UploadHead uploads that file.
                    BaseApplication.Trace("filepath:" + filePath);
                    BaseApplication.Trace("filename:" + fileName);
                    File file = new File(filePath);
                    UploadHead();
                    break;
                case REQUEST_IMAGE_CAPTURE:
                    // The camera result Intent is ignored. The photo is read back from the same
                    // cache Uri that was given to the camera.
                    startBigPhotoZoom(Util.getImageUri(SettingCenterActivity.this, FileUtil.getImageCacheDir(), IMAGE_FILE_NAME));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Prepares a unique output file under the "bigIcon" cache folder and launches the system crop
     * activity on the given image. It asks for a 1:1 area scaled to 600x600 JPEG, written to the
     * output file instead of being returned in the result Intent.
     */
    public void startBigPhotoZoom(Uri uri)
    {
        // 创建存放裁剪后的图片路径
        filePath = FileUtil.getImageCacheDir() + File.separator + "bigIcon" + File.separator;

        File file = new File(filePath);
        // 判断文件夹是否存在，不存在就创建新的文件夹
        if (!file.exists())
        {
            // 创建一个文件夹
            if (!file.mkdirs())
            {
                // 文件夹创建失败
                BaseApplication.Trace("文件夹创建失败");
            }
            else
            {
                // 文件夹创建成功
                BaseApplication.Trace("文件夹创建成功");
            }
        }

        // Each call gets a new name from the clock, so an earlier crop output is not overwritten.
        // For example, a time of 1234567 gives "1234567.jpg".
        fileName = System.currentTimeMillis() + ".jpg";
        Uri outputUri = Uri.fromFile(new File(file, fileName));

        // Overwrites the folder path with the path of the output file, for example
        // .../bigIcon/1234567.jpg. That full path is what UploadHead later sends.
        filePath = outputUri.getPath();

        // 启动系统裁剪，结果写入 outputUri
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // These grant flags cover the Uri set as the intent data, so the crop activity can open
        // the source image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);    // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);    // 输出图片大小
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With return-data false the crop result carries no bitmap. The image exists only at
        // EXTRA_OUTPUT.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
    }


    /**
     * Fills the views from the cached user info. The name, company and avatar each sit in their
     * own try, so a missing user, company or avatar only logs and leaves that one view as it was.
     */
    private void initlayout()
    {
        try
        {
            nameTv.setText(UserInfoUtil.getUserInfo().getUser().getUserName());
        }
        catch (Exception e)
        {
            BaseApplication.Trace("名字为空");
        }

        try
        {
            companyNameTv.setText(UserInfoUtil.getUserInfo().getUser().getCompanyInfo().getCompanyName());
        }
        catch (Exception e)
        {
            BaseApplication.Trace("公司名称为空");
        }

        try
        {
            // Glide shows the default icon while loading, when the model is null and on failure.
            // DATA caches the downloaded source on disk.
            GlideApp.with(this).load(Util.fileToAndroidUrl(UserInfoUtil.getUserInfo().getUser().getAvatar()))
                    .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.mipmap.ic_small_default).fallback(R.mipmap.ic_small_default).error(R.mipmap.ic_small_default)
                    .into(headImg);
        }
        catch (Exception e)
        {
            BaseApplication.Trace("头像地址异常");
        }

        // The label follows the server-side bind flag in the cached user.
        if (UserInfoUtil.getUserInfo().getUser().isBindOpenCode())
            wechatTv.setText("已绑定");
        else
            wechatTv.setText("微信未绑定");

        // The icon follows FingerUtils' stored flag, which FingerLogin and ReleaseFingerLogin set.
        if (FingerUtils.isBind())
        {
            fingerLoginTv.setImageResource(R.mipmap.ic_bind);
        }
        else
        {
            fingerLoginTv.setImageResource(R.mipmap.ic_nobind);
        }
    }

    @Override
    public void initData()
    {
        // Only defers to the base class. Screen content is loaded in initView through initlayout.
        super.initData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (mHandler != null)
        {
            // Drops any queued refresh or toast posts. Setting the field to null then lets later
            // upload and network callbacks see that the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Kept in a field so the manager stays referenced while authentication is in progress.
     */
    private BiometricPromptManager mManager;

    /**
     * Binding here is local only: a successful biometric check sets FingerUtils' flag and switches
     * the icon. A failure or error shows a toast, choosing password or cancelling does nothing,
     * and devices without biometric support only get a toast.
     */
    private void FingerLogin()
    {
        mManager = BiometricPromptManager.from(this, BiometricPromptManager.AUTH);

        if (mManager.isBiometricPromptEnable())
        {
            mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback()
            {
                @Override
                public void onUsePassword()
                {
                }

                @Override
                public void onSucceeded()
                {
                    ToastUtil.showCustomToast(SettingCenterActivity.this, "认证成功");
                    FingerUtils.setIsBind(true);
                    fingerLoginTv.setImageResource(R.mipmap.ic_bind);
                    ToastUtil.showCustomToast(SettingCenterActivity.this, "指纹登录绑定成功");
                }

                @Override
                public void onFailed()
                {
                    ToastUtil.showCustomToast(SettingCenterActivity.this, "认证失败，请到系统设置里面设置指纹");
                }

                @Override
                public void onError(int code, String reason)
                {
                    ToastUtil.showCustomToast(SettingCenterActivity.this, "认证错误:" + code + "," + reason);
                }

                @Override
                public void onCancel()
                {
                }
            });
        }
        else
        {
            ToastUtil.showCustomToast(this, "没有指纹识别");
        }
    }

    private void ReleaseFingerLogin()
    {
        // Confirming clears the local flag and icon. Cancel, close and dismiss leave the binding
        // as it is.
        new CommonPopWindow(this, "POP_TYPE_THREE")
                .setContentText("取消后将无法通过指纹直接登陆，您确认需要取消吗？")
                .setConfirmText("确认")
                .setOnStateListener(new CommonPopView.OnStateListener()
                {
                    @Override
                    public void confirm()
                    {
                        ToastUtil.showCustomToast(SettingCenterActivity.this, "指纹登录已解除绑定");
                        FingerUtils.setIsBind(false);
                        fingerLoginTv.setImageResource(R.mipmap.ic_nobind);
                    }

                    @Override
                    public void cancelOrClose()
                    {

                    }

                    @Override
                    public void dismiss()
                    {

                    }
                })
                .show();
    }

    /**
     * Sends only the non-empty fields. If both are empty, no request is made. An avatar upload
     * passes an empty nickname and sends only "avatar"; the nickname popup passes an empty headUrl
     * and sends only "userName". On success it fetches the user again to refresh the screen.
     */
    private void PostModifyUserInforHttp(final boolean bShow, String headUrl, String nickname)
    {
        if ((headUrl == null || headUrl.length() == 0) && (nickname == null || nickname.length() == 0))
            return;

        final YBHMap<String, Object> map = new YBHMap<>();
        if (headUrl != null && headUrl.length() != 0)
            map.put("avatar", headUrl);

        if (nickname != null && nickname.length() != 0)
            map.put("userName", nickname);

        RetrofitClient.getInstance().create(BaseApi.class).ModifyUserInfoData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this, bShow)
                {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> bean, Object data)
                    {
                        // The toast is chosen by the nickname argument: non-empty means a nickname
                        // change, otherwise it was an avatar change.
                        if (nickname != null && nickname.length() != 0)
                        {
                            ToastUtil.showCustomToast(SettingCenterActivity.this, "昵称修改成功");
                        }
                        else
                        {
                            ToastUtil.showCustomToast(SettingCenterActivity.this, "头像更换成功");
                        }

                        // A null handler means onDestroy has run, so the refresh is skipped.
                        if (mHandler == null)
                            return;
                        mHandler.post(() -> {
                            PostUserInfoHttp();
                        });
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String message)
                    {
                        super.onFailed(bean, code, message);
                    }
                });
    }

    /**
     * Fetches the current user, writes it into the cached UserInfo and redraws with initlayout.
     * bindUntilEvent(DESTROY) disposes the request if the activity is destroyed first. onSuccess
     * also posts UpdateUserInfoEvent, but onInterceptDataHandle does not.
     */
    private void PostUserInfoHttp()
    {
        RetrofitClient.getInstance().create(BaseApi.class).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HDConsumer<UserInfo.UserBaseInfo>(this, true)
                {
                    @Override
                    public void onSuccess(BaseResponseBean<UserInfo.UserBaseInfo> bean, UserInfo.UserBaseInfo data)
                    {
                        if (data != null)
                        {
                            // setUser changes the cached object, and the same object is then
                            // passed back to setUserInfo so UserInfoUtil handles the update
                            // through its setter.
                            UserInfoUtil.getUserInfo().setUser(data);
                            UserInfoUtil.setUserInfo(UserInfoUtil.getUserInfo());

                            UpdateUserInfoEvent event = new UpdateUserInfoEvent();
                            // Lets other subscribers know the user data has changed.
                            EventBus.getDefault().post(event);

                            initlayout();
                        }
                        else
                        {
                            SettingCenterActivity.this.showToast("获取用户信息为空");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String message)
                    {
                        super.onFailed(bean, code, message);
                    }

                    @Override
                    public void onInterceptDataHandle(BaseResponseBean<UserInfo.UserBaseInfo> bean, UserInfo.UserBaseInfo data)
                    {
                        if (data != null)
                        {
                            UserInfoUtil.getUserInfo().setUser(data);
                            UserInfoUtil.setUserInfo(UserInfoUtil.getUserInfo());
                            initlayout();
                        }
                        else
                        {
                            SettingCenterActivity.this.showToast("获取用户信息为空");
                        }
                    }
                });
    }

    /**
     * Uploads the cropped file that startBigPhotoZoom prepared. Both outcomes are posted through
     * mHandler and skipped if the activity has been destroyed.
     */
    private void UploadHead()
    {
        UploadFileManager.getInstance().initData(this, filePath, fileName)
                .setOnUploadFileListener(new UploadFileManager.OnUploadFileListener()
                {
                    @Override
                    public void onSuccess(String fileUrl)
                    {
                        if (mHandler == null)
                            return;
                        mHandler.post(() -> {
                            // The returned URL is sent as the avatar with an empty nickname, so
                            // the map holds only "avatar" and the avatar success toast is shown.
                            PostModifyUserInforHttp(true, fileUrl, "");
                        });
                    }

                    @Override
                    public void onFail(String fileName, int index, String msg)
                    {
                        if (mHandler == null)
                            return;
                        mHandler.post(() ->
                        {
                            ToastUtil.showCustomToast(SettingCenterActivity.this, "头像更换失败");
                        });
                    }

                    @Override
                    public void onprogess(long current, long max)
                    {

                    }
                })
                .start();
    }

    //usernamechange
    private void showEditPopWindow(Context context, final String title, String content, String hintText)
    {
        // Any Throwable from building or showing the popup is swallowed, so a failure here just
        // shows nothing.
        try
        {
            // A null context or empty hint returns without showing anything. The context is then
            // cast to BaseActivity, so it must be one.
            if (context == null || TextUtils.isEmpty(hintText))
            {
                return;
            }

            mPopWindow = new EditPopWindow((BaseActivity) context,
                    "pop_type_one")
                    .setContentText(content)
                    .setHintContentText(hintText)
                    .setTitleText(title)
                    .setOnStateListener(new EditPopView.OnStateListener()
                    {
                        @Override
                        public void confirm()
                        {
                            // Empty input shows a toast and returns before dismiss, so the popup
                            // stays open for another try.
                            if (mPopWindow.getContentText() == null || mPopWindow.getContentText().length() == 0)
                            {
                                showToast("修改内容不能为空");
                                return;
                            }
                            // Only the nickname title sends a request. Any other title just closes
                            // the listener's state.
                            if (title.equals("修改昵称"))
                            {
                                PostModifyUserInforHttp(true, "", mPopWindow.getContentText());
                            }
                            // An unqualified dismiss() inside this anonymous listener resolves to
                            // the listener's own dismiss method below, which only clears
                            // mPopWindow.
                            dismiss();
                            mPopWindow = null;
                        }

                        @Override
                        public void cancelOrClose()
                        {
                            dismiss();
                            mPopWindow = null;
                        }

                        @Override
                        public void dismiss()
                        {
                            mPopWindow = null;
                        }
                    });

            mPopWindow.show();
        }
        catch (Throwable throwable)
        {
        }
    }

    private void ShowUnbindWxDlg()
    {
        // On confirm the unbind request is sent. Cancel and dismiss do nothing.
        new CommonPopWindow(this, "POP_TYPE_THREE")
                .setTitleText("提示")
                .setContentText("确认要解绑微信账号吗?")
                .setConfirmText("确认")
                .setOnStateListener(new CommonPopView.OnStateListener()
                {
                    @Override
                    public void confirm()
                    {
                        PostUnBindWxHttp();
                    }

                    @Override
                    public void cancelOrClose()
                    {

                    }

                    @Override
                    public void dismiss()
                    {

                    }
                })
                .show();
    }

    private void PostUnBindWxHttp()
    {
        final YBHMap<String, Object> map = new YBHMap<>();
        // The map names the binding to remove as the WeChat one.
        map.put("bindType", "weixinBind");

        RetrofitClient.getInstance().create(BaseApi.class).UnBindLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(this)
                {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> bean, Object data)
                    {
                        ToastUtil.showCustomToast(SettingCenterActivity.this, "微信解除绑定成功");
                        // Fetching the user again updates isBindOpenCode, and initlayout then
                        // switches the label to unbound.
                        PostUserInfoHttp();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String message)
                    {
                        // The base failure handling runs first, then a specific unbind failure
                        // toast is added.
                        super.onFailed(bean, code, message);
                        ToastUtil.showCustomToast(SettingCenterActivity.this, "微信解除绑定失败");
                    }
                });
    }

    /**
     * Delivered on the main thread. It refreshes only the WeChat label from the cached user, and
     * any exception while reading it is logged instead of thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateUserInfoEvent(UpdateUserInfoEvent event)
    {
        try
        {
            if (UserInfoUtil.getUserInfo().getUser().isBindOpenCode())
                wechatTv.setText("已绑定");
            else
                wechatTv.setText("微信未绑定");
        }
        catch (Exception e)
        {
            BaseApplication.Trace("微信绑定信息异常");
        }
    }
}
