/*
 * Builds the "mine" tab, which shows the user's name, company and avatar, the app version, and
 * rows for settings, the collect screen, customer service, feedback, sharing and an update check.
 * The settings, personal-info and wdscLayout rows need a login and send guests to the login
 * screen. initView reads the profile fields from UserInfoUtil. OnUpdateUserInfoEvent reads them
 * again whenever an UpdateUserInfoEvent arrives through EventBus, for example after BindWxActivity
 * refreshes the user. Each lookup that can hit missing profile data is wrapped, so a failure only
 * logs a trace and leaves that view as it was.
 */
package com.renberel.hending.ui.mine;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.BaseFragment;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.SystemDocBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.eventbus.UpdateApkEvent;
import com.renberel.hending.eventbus.UpdateUserInfoEvent;
import com.renberel.hending.image.GlideApp;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    /**
     * MineFragment_ViewBinding fills these fields. They are null before binding and after unbind,
     * and every handler below reads them.
     */
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.versionLayout)
    LinearLayout versionLayout;

    @BindView(R.id.wdscLayout)
    LinearLayout wdscLayout;
    @BindView(R.id.settingLayout)
    LinearLayout settingLayout;
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.personalMsgTv)
    RelativeLayout personalMsgTv;
    @BindView(R.id.helpLayout)
    LinearLayout helpLayout;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.help_new_layout)
    LinearLayout help_new_layout;
    @BindView(R.id.suggestLayout)
    LinearLayout suggestLayout;



    @Override
    public View getContainerView() {
        return View.inflate(mContext, R.layout.activity_mine, null);

    }

    @Override
    public void initView(View localView) {
        super.initView(localView);

        int StatusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        // Uses the same spacer sizing as BindWxActivity, but this cast needs statusLayout's parent
        // to be a RelativeLayout. Below API 19 the height from the layout is kept.
        if(Build.VERSION.SDK_INT >= 19){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)statusLayout.getLayoutParams();
            params.height = StatusBarHeight;
            statusLayout.setLayoutParams(params);
        }

        // This row and personalMsgTv lead to the same settings screen. A guest goes to login with
        // an empty string and null as arguments.
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoUtil.isLogin()) {
                    GotoActivityUtil.gotoSettingCenterActivity(getActivity());
                }else {
                    GotoActivityUtil.gotoLoginActivity(getActivity(),"", null);
                }
            }
        });

        personalMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoUtil.isLogin()) {
                    GotoActivityUtil.gotoSettingCenterActivity(getActivity());
                }else {
                    GotoActivityUtil.gotoLoginActivity(getActivity(),"", null);
                }
            }
        });


        wdscLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoUtil.isLogin()) {
                    GotoActivityUtil.gotoMyCollectActivity(getActivity());
                }else {
                    GotoActivityUtil.gotoLoginActivity(getActivity(),"", null);
                }
            }
        });


        // isLogin alone does not promise a complete profile. A null user along the getter chain
        // throws, and the catch leaves the layout's text in place and logs a trace.
        try {
            if (UserInfoUtil.isLogin()) {
                nameTv.setText(UserInfoUtil.getUserInfo().getUser().getUserName());
            }else {
                nameTv.setText("游客");
            }

        } catch (Exception e) {
            BaseApplication.Trace("名字为空");
        }

        // A logged-in user with null company info throws here, so companyNameTv keeps its layout
        // text.
        try {
            if (UserInfoUtil.isLogin()) {
                companyNameTv.setText(UserInfoUtil.getUserInfo().getUser().getCompanyInfo().getCompanyName());
            }else {
                companyNameTv.setText("企业环保与安全智慧管理工作平台");
            }
        } catch (Exception e) {
            BaseApplication.Trace("公司为空");
        }

        // Guests get no load call, so headImg keeps what the layout sets. DATA caches the
        // downloaded source bytes on disk. Placeholder, fallback (used when the url is null) and
        // error all show the same default image.
        try {
            if (UserInfoUtil.isLogin()) {
                String url = Util.fileToAndroidUrl(UserInfoUtil.getUserInfo().getUser().getAvatar());
                GlideApp.with(getActivity())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.mipmap.ic_small_default)
                        .fallback(R.mipmap.ic_small_default)
                        .error(R.mipmap.ic_small_default)
                        .into(headImg);
            }
        } catch (Exception e) {
            BaseApplication.Trace("头像地址异常");
        }

        // The text gets a "v" prefix, so a version name 1.2.3 shows as v1.2.3.
        tv_version.setText("v"+Util.getVersionName());
        //手动更新
        versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This only posts the event. Whichever EventBus subscriber handles UpdateApkEvent
                // does the update check.
                UpdateApkEvent event = new UpdateApkEvent();
                EventBus.getDefault().post(event);
            }
        });


        //客服中心
        help_new_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewBean webBean = new WebViewBean();
                webBean.title = "客服中心";
                // For a logged-in user, name, phone and company are added as query values, each
                // through encodeParam so spaces and symbols keep the URL well formed. A null
                // company info gives an empty value instead of throwing.
                if(UserInfoUtil.isLogin()) {
                    webBean.url = "https://helpdesk.example/client/?provider_id=PROVIDER_ID&uid=YOUR_HELPDESK_UID&name=" + encodeParam(UserInfoUtil.getUserInfo().getUser().getUserName()) + "&phone=" + encodeParam(UserInfoUtil.getUserInfo().getUser().getPhonenumber())+"&user_customField_184465="+encodeParam(UserInfoUtil.getUserInfo().getUser().getCompanyInfo() == null ? null : UserInfoUtil.getUserInfo().getUser().getCompanyInfo().getCompanyName());
                }else {
                    webBean.url = "https://helpdesk.example/client/?provider_id=PROVIDER_ID&uid=YOUR_HELPDESK_UID";
                }
                webBean.openType = 0;
                webBean.isShowClose = true;
                webBean.isBottom = false;
                webBean.isShare = false;
                GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webBean);
            }
        });
        
        
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share board is styled here and offers only WeChat chat and WeChat Moments.
                // Results come back to shareListener.
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("分享给");
                config.setTitleTextColor(Color.parseColor("#202134"));
                config.setCancelButtonText("取消");
                config.setCancelButtonTextColor(Color.parseColor("#34c57d"));
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR); // 背景圆角
                config.setIndicatorVisibility(false);


                UMWeb web = new UMWeb("https://files.product.example/app/stable.html");
                web.setTitle("狠盯");
                web.setThumb(new UMImage(getActivity(), "https://files.product.example/app/logo.png"));  //缩略图
                web.setDescription("企业环保与安全智慧管理工作平台");

                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });



        //客服中心
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewBean webBean = new WebViewBean();
                webBean.title = "客服中心";
                // Unlike help_new_layout, this row always opens the plain page with no user
                // details.
                webBean.url = "https://helpdesk.example/client/?provider_id=PROVIDER_ID&uid=YOUR_HELPDESK_UID";
                webBean.openType = 0;
                webBean.isShowClose = true;
                webBean.isBottom = false;
                webBean.isShare = false;
                GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webBean);
            }
        });
        
        
        //意见建议  SuggestActivity
        suggestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The feedback screen opens without a login check.
                GotoActivityUtil.gotoSuggestActivity(getActivity());
            }
        });



    }





    /**
     * Returns "" for null, and otherwise URL-encodes String.valueOf(value) as UTF-8, e.g. "A B&C"
     * becomes "A+B%26C". If encoding throws, the raw text is returned unencoded.
     */
    private static String encodeParam(Object value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Each outcome only shows a toast, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };




    /**
     * EventBus calls this on the main thread, as view updates need, for each UpdateUserInfoEvent
     * posted while this fragment is registered with the default bus. Unlike initView it does not
     * check isLogin, so if the stored user is missing, each block's exception is caught and the
     * views keep their old values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        try {
            nameTv.setText(UserInfoUtil.getUserInfo().getUser().getUserName());
        } catch (Exception e) {
            BaseApplication.Trace("名字为空");
        }

        try {
            companyNameTv.setText(UserInfoUtil.getUserInfo().getUser().getCompanyInfo().getCompanyName());
        } catch (Exception e) {
            BaseApplication.Trace("公司为空");
        }

        try {
            String url = Util.fileToAndroidUrl(UserInfoUtil.getUserInfo().getUser().getAvatar());
            GlideApp.with(getActivity())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.ic_small_default)
                    .fallback(R.mipmap.ic_small_default)
                    .error(R.mipmap.ic_small_default)
                    .into(headImg);
        } catch (Exception e) {
            BaseApplication.Trace("头像地址异常");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Requests the document at system_doc_url + "2" and opens it in the web view only when infoUrl
     * is non-null and non-empty. A missing url or a failed request both show the same "no help
     * manual yet" toast.
     */
    private void PostSystemHttp() {
        RetrofitClient.getInstance().create(BaseApi.class)
                .getSystemDoc(
                        BaseApi.system_doc_url + "2"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<SystemDocBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponseBean<SystemDocBean> httpResponse, SystemDocBean data) {
                        if (data != null&&data.getInfoUrl()!=null&&data.getInfoUrl().length()!=0) {
                            WebViewBean webBean = new WebViewBean();
                            // A null infoName leaves the title unset, but shareTitle is copied
                            // even when it is null.
                            if(data.getInfoName()!=null){
                                webBean.title = data.getInfoName();
                            }
                            webBean.url = data.getInfoUrl();
                            webBean.shareTitle = data.getInfoName();
                            webBean.shareContent = " ";
                            webBean.openType = 0;
                            webBean.isShowClose = true;
                            webBean.isBottom = false;
                            GotoActivityUtil.gotoRobotWebViewActivity(getActivity(), webBean);
                        } else {
                            ToastUtil.showCustomToast(getActivity(), "暂无帮助手册");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean errResponse, int errCode, String errMessage) {
                        super.onFailed(errResponse, errCode, errMessage);
                        ToastUtil.showCustomToast(getActivity(), "暂无帮助手册");
                    }
                });
    }


}
