/*
 * Links a WeChat account to the signed-in user, then refreshes the stored profile. Tapping the
 * bind button asks UMShareAPI for WeChat platform info. authListener receives the result and
 * passes its "uid" value to doWxBind, which sends it to the BindLogin endpoint. Only when that
 * call succeeds does PostUserInfoHttp fetch the user info, save it through UserInfoUtil, post an
 * UpdateUserInfoEvent on the default EventBus and close the screen. Each stage reports its outcome
 * with a toast, and a failure stops the chain at that stage.
 */
package com.renberel.hending.ui.mine;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.UserInfo;
import com.renberel.hending.eventbus.UpdateUserInfoEvent;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindWxActivity extends BaseActivity {


    /**
     * BindWxActivity_ViewBinding fills these fields from the layout. They are null before binding
     * and again after unbind.
     */
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.bind_btn)
    Button bind_btn;


    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_bindwx_layout);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // On API 19 and above the spacer takes the status bar's height, e.g. a 72 px bar gives a
        // 72 px spacer. The cast needs statusLayout's parent to be a LinearLayout, or it throws
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            params.height = statusBarHeight;
            statusLayout.setLayoutParams(params);
        }

        bind_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result arrives later in authListener, not here. That field is set by its
                // initializer when the activity is constructed, so it exists before any click.
                UMShareAPI.get(BindWxActivity.this).getPlatformInfo(BindWxActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.showCustomToast(BindWxActivity.this, "授权成功");
            try {
                // If the map has no "uid" entry, get returns null and toString throws. The catch
                // shows the exception text as a toast, and no bind request is sent.
                doWxBind(data.get("uid").toString());
            }catch (Exception e){
                ToastUtil.showCustomToast(BindWxActivity.this, e.toString());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showCustomToast(BindWxActivity.this, "授权失败:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showCustomToast(BindWxActivity.this, "取消授权");
        }
    };

    private void doWxBind(String wxCode){
        //凭借微信获取的CODE调用绑定接口
        final YBHMap<String, Object> map = new YBHMap<>();
        map.put("bindType", "weixinBind");
        map.put("openCode", wxCode);

        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts and the follow-up request start from the UI thread.
        RetrofitClient.getInstance().create(BaseApi.class)
                .BindLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<Object>(BindWxActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> httpResponse, Object data) {
                        ToastUtil.showCustomToast(BindWxActivity.this, "微信绑定成功");
                        // The profile is fetched only after the server accepts the bind.
                        PostUserInfoHttp();
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean errResponse, int errCode, String errMessage) {
                        super.onFailed(errResponse, errCode, errMessage);
                        ToastUtil.showCustomToast(BindWxActivity.this, "微信绑定失败");
                    }
                });
    }

    /**
     * bindUntilEvent(DESTROY) disposes this subscription when the activity is destroyed, so these
     * callbacks never run against a destroyed screen.
     */
    private void PostUserInfoHttp() {
        RetrofitClient.getInstance().create(BaseApi.class)
                .getUserInfo(
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseBean<UserInfo.UserBaseInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HDConsumer<UserInfo.UserBaseInfo>(BindWxActivity.this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<UserInfo.UserBaseInfo> httpResponse, UserInfo.UserBaseInfo data) {
                        if (data != null) {
                            // The new user is set on the shared info object and then saved through
                            // setUserInfo, so later UserInfoUtil reads return it.
                            UserInfoUtil.getUserInfo().setUser(data);
                            UserInfoUtil.setUserInfo(UserInfoUtil.getUserInfo());

                            //0.2.发布事件通知
                            UpdateUserInfoEvent event = new UpdateUserInfoEvent();
                            // Subscribers such as MineFragment.OnUpdateUserInfoEvent reload name,
                            // company and avatar from UserInfoUtil, so the save above must come
                            // before this post.
                            EventBus.getDefault().post(event);

                            finish();
                        } else {
                            showToast("更新用户信息失败");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean errResponse, int errCode, String errMessage) {
                        super.onFailed(errResponse, errCode, errMessage);
                    }

                    @Override
                    public void onInterceptDataHandle(BaseResponseBean<UserInfo.UserBaseInfo> data, UserInfo.UserBaseInfo t) {
                        // This path stores the user and finishes like onSuccess, but it posts no
                        // UpdateUserInfoEvent.
                        if (t != null) {
                            UserInfoUtil.getUserInfo().setUser(t);
                            UserInfoUtil.setUserInfo(UserInfoUtil.getUserInfo());

                            finish();
                        } else {
                            showToast("更新用户信息失败");
                        }
                    }
                });
    }
}
