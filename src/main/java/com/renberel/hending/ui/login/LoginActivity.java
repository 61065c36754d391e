/*
 * Runs the login screen, which offers SMS-code login, password login, a WEIXIN authorization
 * through Umeng, and a biometric prompt that reuses a stored token. initData reads the TYPE extra
 * and passes it to initLayout. initLayout reconfigures one shared input field and the buttons for
 * the chosen mode and rebinds their click handlers. onLoginClick validates the input, builds the
 * request map and hands it to doLogin. After a successful login the user info is stored, the phone
 * text becomes the current fingerprint account, and the main screen opens with any notification
 * that onNewIntent received. The countdown timer built in initData gates re-sending of the SMS
 * code and is cancelled in onDestroy.
 */
package com.renberel.hending.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.nestia.biometriclib.BiometricPromptManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.HDAppActivity;
import com.renberel.hending.bean.BaseBean;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.bean.NotifyMsgBean;
import com.renberel.hending.bean.UserInfo;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.ui.config.ConfigActivity;
import com.renberel.hending.utils.FingerUtils;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.Md5Util;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_phone_edit)
    EditText mPhoneEditText;
    @BindView(R.id.et_login_account_edit)
    EditText mAccountEditText;
    /**
     * Holds either the SMS code or the password; initLayout switches its input type, masking, key
     * listener and length filter between the two modes.
     */
    @BindView(R.id.et_login_code_edit)
    EditText mVerifyCodeEditText;
    /**
     * Its visibility also serves as the mode flag: onLoginClick treats INVISIBLE as password login
     * and VISIBLE as SMS login.
     */
    @BindView(R.id.tv_login_verification_code)
    TextView mVerificationCodeText;
    @BindView(R.id.login_btn)
    Button mLoginButton;
    @BindView(R.id.code_login_layout)
    LinearLayout code_login_layout;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_code_login)
    TextView tv_code_login;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.img_wechat_login)
    ImageView img_wechat_login;
    @BindView(R.id.tv_wechat_login)
    TextView tv_wechat_login;
    @BindView(R.id.pwdBtn)
    ImageView pwdBtn;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.login_ground_layout)
    LinearLayout loginGroundLayout;
    /**
     * Created in FingerLogin, which initView calls only when a non-empty current account exists
     * and FingerUtils.isBind() is true.
     */
    private BiometricPromptManager mManager;
    /**
     * onDestroy clears its pending callbacks and then sets it to null.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.login_logo_iv)
    ImageView loginLogoIv;
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    /**
     * Set from the NOFITY extra in onNewIntent and passed to the main screen after any successful
     * login; it stays null if no new intent arrived.
     */
    private NotifyMsgBean notifyMsgBean;
    /**
     * The 60-second SMS resend countdown, created in initTimer and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Starts as CODELOGIN and is overwritten from the TYPE extra in initData.
     */
    private int type = Constant.CODELOGIN;

    /**
     * Supplies activity_login as the content and turns off the base header and view bar, so the
     * layout's own back button and status spacer take their place.
     */
    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_login);
        needHeader(false);
        needViewBar(false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A missing extra yields null; a failed cast is caught, which leaves the previous
            // notifyMsgBean untouched.
            notifyMsgBean = (NotifyMsgBean) intent.getSerializableExtra("NOFITY");
        } catch (Exception e) {

        }
    }


    @Override
    public void initView() {
        super.initView();

        // Sets the statusLayout spacer to the status bar height from API 19 on, so the content
        // starts below the bar; the cast requires that spacer's parent to be a LinearLayout.
        int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            params.height = statusHeight;
            statusLayout.setLayoutParams(params);
        }


        // The icon and its label start the same Umeng platform-info request, and the result
        // arrives at authListener.
        img_wechat_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);

            }
        });
        tv_wechat_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            }
        });
        //处理指纹和账号
        if (FingerUtils.getCurAccount() != null && FingerUtils.getCurAccount().length() != 0) {
            // Fingerprint login starts automatically only when a non-empty current account is
            // stored and FingerUtils reports it bound; otherwise the user fills in the form.
            if (FingerUtils.isBind()) {
                FingerLogin();
            }
        }

        loginGroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every third tap on the background resets the counter to 0, and ConfigActivity
                // opens only when Constant.isDebug() returns true.
                mClickTestCount++;
                if (mClickTestCount >= 3) {
                    mClickTestCount = 0;
                    if (Constant.isDebug()) {
                        startActivity(new Intent(LoginActivity.this, ConfigActivity.class));
                    }
                }


            }
        });

        // Prefills the stored account, so the post-login account comparison sees the same number
        // unless the user edits it.
        if (FingerUtils.getCurAccount() != null && FingerUtils.getCurAccount().length() != 0) {
            mPhoneEditText.setText(FingerUtils.getCurAccount());
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //极光推送
        JPushInterface.setDebugMode(true);
        // Starts the JPush client right after its debug mode is switched on.
        JPushInterface.init(this);


    }

    /**
     * Counts background taps for the config shortcut; it cycles 1, 2, then back to 0 on the third
     * tap.
     */
    private int mClickTestCount;

    @Override
    public void initData() {
        super.initData();
        // Any TYPE value other than CODELOGIN sends initLayout into its password branch.
        type = getIntent().getIntExtra("TYPE", Constant.CODELOGIN);

        // The timer must exist before initLayout binds the send-code click, because a successful
        // send calls time.start().
        initTimer();

        initLayout(type);


    }

    //倒计时 计时器
    private void initTimer() {
        // The total is 60 000 ms and the interval 1 ms; onTick shows whole seconds, so the label
        // counts down from 59s or 60s to 0s.
        time = new TimeCount(60 * 1000, 1);//构造CountDownTimer对象
    }

    /**
     * Can run many times, because the mode links call it again. Each branch therefore resets the
     * shared field's text, hint, input type, key listener and filters and replaces the click
     * listeners. The parameter shadows the type field, which this method does not update.
     */
    public void initLayout(final int type) {
        mPhoneEditText.setHint(ResourcesUtil.getText(R.string.phone_string));
        if (type == Constant.CODELOGIN) {

            // Shows the send-code label, which also marks SMS mode for onLoginClick.
            mVerificationCodeText.setVisibility(View.VISIBLE);
            pwdBtn.setVisibility(View.INVISIBLE);
            tv_password_login.setVisibility(View.VISIBLE);
            code_login_layout.setVisibility(View.INVISIBLE);
            mVerifyCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Removes any password mask left from password mode, so the code digits show plainly.
            mVerifyCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mVerifyCodeEditText.setText("");
            mVerifyCodeEditText.setHint(ResourcesUtil.getText(R.string.verification_code_hint));
            LogUtil.d("测试配置文本：" + ResourcesUtil.getText(R.string.login));

            // Together with the length filter, this limits the SMS code to digits only, at most
            // six of them.
            mVerifyCodeEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//只能输入数字
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            mVerifyCodeEditText.setFilters(filters);
            // Only SMS mode binds the send-code click. In password mode the label is invisible,
            // but a listener set by an earlier SMS layout stays attached.
            mVerificationCodeText.setOnClickListener(view -> onVerifiClick());
            mLoginButton.setOnClickListener(view -> onLoginClick());
            tv_password_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initLayout(Constant.PWDLOGIN);
                }
            });

        } else {
            // Password mode always starts masked, so the flag is reset here and the eye icon is
            // reset a few lines below.
            pwdVisible = false;
            mVerificationCodeText.setVisibility(View.INVISIBLE);
            pwdBtn.setVisibility(View.VISIBLE);
            tv_password_login.setVisibility(View.INVISIBLE);
            code_login_layout.setVisibility(View.VISIBLE);
            mVerifyCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The key listener below narrows entry to ASCII letters and digits, and the filter
            // caps the length at 20 characters.
            mVerifyCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mVerifyCodeEditText.setText("");
            mVerifyCodeEditText.setHint(ResourcesUtil.getText(R.string.pwd_string));
            mVerifyCodeEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));//只能输入数字或者字母
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            mVerifyCodeEditText.setFilters(filters);
            mLoginButton.setOnClickListener(view -> onLoginClick());
            /*设置可点击的密码可视按钮*/
            pwdBtn.setImageResource(R.mipmap.ic_pwd_invisible);
            // Toggles between masked and plain display; pwdVisible must stay in step with the icon
            // and the transformation, or the next tap would invert them.
            pwdBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pwdVisible) {
                        pwdBtn.setImageResource(R.mipmap.ic_pwd_invisible);
                        mVerifyCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        pwdVisible = false;
                    } else {
                        pwdBtn.setImageResource(R.mipmap.ic_pwd_visible);
                        mVerifyCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        pwdVisible = true;
                    }
                }
            });
            tv_code_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initLayout(Constant.CODELOGIN);
                }
            });
            tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the phone input screen in FINDPWD mode to recover the password.
                    GotoActivityUtil.gotoInputPhoneActivity(LoginActivity.this, Constant.FINDPWD);
                }
            });
        }

    }

    /**
     * True while the password shows in plain text; it is only read by the eye-button handler in
     * password mode.
     */
    private boolean pwdVisible = false;

    /**
     * Rejects an empty phone field or any length other than 11 characters, so a 10-digit entry
     * shows an error. It then posts tel and smsType "login" to sendSmsCode on the io scheduler and
     * delivers the result on the main thread.
     */
    private void onVerifiClick() {
        String mPhone = mPhoneEditText.getText().toString();
        if (mPhone.equals("")) {
            showToast("手机号不能为空");
            return;
        } else if (mPhone.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        }
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("tel", mPhone);
        map.put("smsType", "login");
        RetrofitClient.getInstance().create(LoginApi.class).sendSmsCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HDConsumer<BaseBean>(this) {
            @Override
            public void onSuccess(BaseResponseBean<BaseBean> bean, BaseBean baseBean) {
                // The countdown starts only after a successful send, so a failed request leaves
                // the label enabled for another try.
                time.start();//开始计时
            }

            // Both overrides only delegate to the HDConsumer behaviour.
            @Override
            public void onNext(BaseResponseBean<BaseBean> bean) {
                super.onNext(bean);
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                super.onFailed(bean, code, msg);
            }
        });

    }

    /**
     * Requires a non-empty 11-character phone and a non-empty second field. It then picks the
     * login type from the send-code label: if INVISIBLE, it sends accountLogin with the MD5 of the
     * typed password; otherwise it sends smsLogin with the raw code.
     */
    private void onLoginClick() {
        String mPhone = mPhoneEditText.getText().toString();
        String mVerificationCodeString = mVerifyCodeEditText.getText().toString();
        if (mPhone.equals("")) {
            showToast("手机号不能为空");
            return;
        } else if (mPhone.equals("") || mPhone.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        } else if (mVerificationCodeString.equals("")) {
            // The empty-field message depends on the mode, detected the same way as below.
            if (mVerificationCodeText.getVisibility() == View.INVISIBLE) {
                showToast("密码不能为空");
            } else {
                showToast("验证码不能为空");
            }
            return;
        }


        YBHMap<String, Object> map = new YBHMap<>();
        map.put("deviceCode", Util.getDeviceId(this));
        // The push id is read from the pushid preference, next to the device id from Util.
        map.put("devicePushId", SharePreferenceUtil.getString("pushid"));
        map.put("loginName", mPhone);
        if (mVerificationCodeText.getVisibility() == View.INVISIBLE) {
            map.put("loginType", "accountLogin");
            // Only the MD5 digest of the password goes into the request map.
            map.put("password", Md5Util.getMD5(mVerificationCodeString));
        } else {
            map.put("loginType", "smsLogin");
            map.put("smsCode", mVerificationCodeString);
        }

        doLogin(map);
    }

    /**
     * Posts the login map and binds the subscription to the activity's DESTROY event, so no
     * callback runs on a destroyed screen.
     */
    private void doLogin(YBHMap<String, Object> map) {
        RetrofitClient.getInstance().create(LoginApi.class).getHdLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseResponseBean<UserInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HDConsumer<UserInfo>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<UserInfo> bean, UserInfo info) {
                        // The session is stored before the fingerprint account is updated and
                        // before navigation; a null body only shows a toast and keeps the screen.
                        if (info != null) {
                            UserInfoUtil.setUserInfo(info);
                            //判断是否同一个账号
                            if (FingerUtils.getCurAccount() != null && FingerUtils.getCurAccount().length() != 0) {
                                // All three branches end with the typed phone text as the current
                                // account and call FingerUtils.init on it; they differ only in
                                // whether the stored account is rewritten first.
                                if (FingerUtils.getCurAccount().equals(mPhoneEditText.getText().toString())) {//同一个账号
                                    FingerUtils.init(FingerUtils.getCurAccount());
                                } else {//不同账号
                                    FingerUtils.setCurAccount(mPhoneEditText.getText().toString());
                                    FingerUtils.init(FingerUtils.getCurAccount());
                                }
                            } else {//第一次登陆
                                FingerUtils.setCurAccount(mPhoneEditText.getText().toString());
                                FingerUtils.init(FingerUtils.getCurAccount());
                            }
                            // Other activities are closed, the main screen opens with
                            // notifyMsgBean, and finish() removes this screen from the back stack.
                            HDAppActivity.closeOtherActivity(LoginActivity.this);
                            GotoActivityUtil.gotoMainActivity(LoginActivity.this, notifyMsgBean, true);
                            finish();
                        } else {
                            showToast("登录异常，用户信息为空");
                        }

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);
                    }

                    // Here the user info is stored when present, and the set-password screen opens
                    // in SETPWD mode with empty strings either way. This screen is not finished.
                    @Override
                    public void onInterceptDataHandle(BaseResponseBean<UserInfo> bean, UserInfo info) {
                        if (info != null) {
                            UserInfoUtil.setUserInfo(info);
                        } else {
                            showToast("登录异常，用户信息为空");
                        }
                        GotoActivityUtil.gotoSetPasswordActivity(LoginActivity.this, Constant.SETPWD, "", "");
                    }
                });
    }

    /**
     * Runs after a successful biometric check. isLogin is set before the request. On success a new
     * UserInfo is built from the returned base info plus the expire and token already held by
     * UserInfoUtil, so a stored UserInfo must exist or this throws.
     */
    private void doTokenLogin() {
        UserInfoUtil.isLogin = true;
        RetrofitClient.getInstance().create(LoginApi.class).getTokenLogin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseResponseBean<UserInfo.UserBaseInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HDConsumer<UserInfo.UserBaseInfo>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<UserInfo.UserBaseInfo> bean, UserInfo.UserBaseInfo info) {
                        if (info != null) {
                            // Keeps the existing token and expiry, because the token endpoint
                            // returns only the base user data.
                            UserInfo info1 = new UserInfo();
                            info1.setUser(info);
                            info1.setExpire(UserInfoUtil.getUserInfo().getExpire());
                            info1.setToken(UserInfoUtil.getUserInfo().getToken());
                            UserInfoUtil.setUserInfo(info1);
                            HDAppActivity.closeOtherActivity(LoginActivity.this);
                            GotoActivityUtil.gotoMainActivity(LoginActivity.this, notifyMsgBean, true);
                            finish();
                        } else {
                            showToast("登录异常，用户信息为空");
                        }

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);
                    }
                });
    }

    /**
     * Sends the same request as doLogin, but with loginType weixinLogin and the Umeng openCode
     * instead of credentials. The success and intercept handling match doLogin.
     */
    private void doWxLogin(String openCode) {
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("deviceCode", Util.getDeviceId(this));
        map.put("devicePushId", SharePreferenceUtil.getString("pushid"));
        map.put("loginType", "weixinLogin");
        map.put("openCode", openCode);
        RetrofitClient.getInstance().create(LoginApi.class).getHdLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseResponseBean<UserInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HDConsumer<UserInfo>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<UserInfo> bean, UserInfo info) {
                        // The fingerprint account still comes from the phone field, which holds
                        // whatever was typed or prefilled, not anything returned by the WEIXIN
                        // login.
                        if (info != null) {
                            UserInfoUtil.setUserInfo(info);
                            //判断是否同一个账号
                            if (FingerUtils.getCurAccount() != null && FingerUtils.getCurAccount().length() != 0) {
                                if (FingerUtils.getCurAccount().equals(mPhoneEditText.getText().toString())) {//同一个账号
                                    FingerUtils.init(FingerUtils.getCurAccount());
                                } else {//不同账号
                                    FingerUtils.setCurAccount(mPhoneEditText.getText().toString());
                                    FingerUtils.init(FingerUtils.getCurAccount());
                                }
                            } else {//第一次登陆
                                FingerUtils.setCurAccount(mPhoneEditText.getText().toString());
                                FingerUtils.init(FingerUtils.getCurAccount());
                            }
                            HDAppActivity.closeOtherActivity(LoginActivity.this);
                            GotoActivityUtil.gotoMainActivity(LoginActivity.this, notifyMsgBean, true);
                            finish();
                        } else {
                            showToast("登录异常，用户信息为空");
                        }

                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean bean, int code, String msg) {
                        super.onFailed(bean, code, msg);
                    }

                    @Override
                    public void onInterceptDataHandle(BaseResponseBean<UserInfo> bean, UserInfo info) {
                        if (info != null) {
                            UserInfoUtil.setUserInfo(info);
                        } else {
                            showToast("登录异常，用户信息为空");
                        }
                        GotoActivityUtil.gotoSetPasswordActivity(LoginActivity.this, Constant.SETPWD, "", "");
                    }
                });
    }

    /**
     * Clears pending handler messages and cancels the countdown, so onTick and onFinish do not
     * touch the views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (time != null) {
            time.cancel();
        }

    }

    /**
     * Receives the result of the Umeng platform-info request started by either WEIXIN click.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            ToastUtil.showCustomToast(LoginActivity.this, "授权成功");
            try {
                // The uid entry is used as openCode; a missing entry throws inside the try, and
                // the exception text is shown as a toast instead.
                doWxLogin(data.get("uid").toString());
            } catch (Exception e) {
                ToastUtil.showCustomToast(LoginActivity.this, e.toString());
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The throwable's message is appended to the failure toast.
            ToastUtil.showCustomToast(LoginActivity.this, "授权失败:" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.showCustomToast(LoginActivity.this, "取消授权");
        }
    };


    /**
     * Builds a BiometricPromptManager in AUTH mode and authenticates only if the prompt is
     * enabled. Only onSucceeded continues, calling doTokenLogin. Failure and error show toasts,
     * and onUsePassword and onCancel do nothing, so the manual form stays usable.
     */
    private void FingerLogin() {
        mManager = BiometricPromptManager.from(this, BiometricPromptManager.AUTH);
        if (mManager.isBiometricPromptEnable()) {
            mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                }

                @Override
                public void onSucceeded() {
                    ToastUtil.showCustomToast(LoginActivity.this, "认证成功");
                    doTokenLogin();

                }

                @Override
                public void onFailed() {
                    ToastUtil.showCustomToast(LoginActivity.this, "认证失败，请到系统设置里面设置指纹");
                }

                @Override
                public void onError(int code, String reason) {
                    ToastUtil.showCustomToast(LoginActivity.this, "认证错误:" + code + "," + reason);
                }

                @Override
                public void onCancel() {


                }
            });
        } else {
            // Without biometric support the user gets a toast and uses the form.
            ToastUtil.showCustomToast(LoginActivity.this, "没有指纹识别");
        }
    }

    /**
     * An inner class so it can reach mVerificationCodeText; it disables the send label while
     * counting and re-enables it at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enabling the label lets the user request a new code, and the text changes to a
            // resend prompt.
            mVerificationCodeText.setEnabled(true);
            mVerificationCodeText.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mVerificationCodeText.setEnabled(false);
            // Integer division shows whole seconds; for example, 42 700 ms remaining renders as
            // 42s.
            mVerificationCodeText.setText("(" + millisUntilFinished / 1000 + "s)重发");
        }
    }
}
