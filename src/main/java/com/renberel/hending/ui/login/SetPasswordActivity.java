/*
 * Lets the user enter a new password twice and submits it, either as a password change or as a
 * password reset with a phone number and SMS code, chosen by the TYPE intent extra. initView reads
 * the extras and wires the back, submit and two show/hide buttons. PostSetPwdHttp then checks the
 * input and builds a parameter map holding MD5 hashes of both entries. The request runs on an IO
 * thread, its result arrives on the main thread, and on success the success screen opens with the
 * same type.
 */
package com.renberel.hending.ui.login;

import android.os.Build;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.base.BaseApi;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.Md5Util;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.et_pwd_again_edit)
    EditText et_pwd_again_edit;
    @BindView(R.id.et_pwd_edit)
    EditText et_pwd_edit;
    @BindView(R.id.pwdBtn)
    ImageView pwdBtn;
    @BindView(R.id.pwdAgainBtn)
    ImageView pwdAgainBtn;
    /**
     * Tracks whether each entry shows plain text; each toggle flips its flag together with the
     * icon and the transformation.
     */
    private boolean pwdVisible = false;
    private boolean pwdAgainVisible = false;
    /**
     * Selects the flow in PostSetPwdHttp: SETPWD changes the password, FINDPWD resets it, and any
     * other value sends no request after the shared checks.
     */
    private int type = Constant.SETPWD;
    /**
     * phone and vertifyCode come only from intent extras and are read only in the FINDPWD branch.
     */
    private String phone;
    private String vertifyCode;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated call harmless; removeCallbacksAndMessages(null)
        // drops every pending message and runnable on this handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_setpassword);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        // Despite its name, this holds the status bar height, which becomes the height of the
        // statusLayout spacer on API 19 and above.
        int navigationBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= 19) {
            // The cast requires statusLayout's parent to be a LinearLayout; any other parent would
            // throw ClassCastException here.
            LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) statusLayout.getLayoutParams();
            statusParams.height = navigationBarHeight;
            statusLayout.setLayoutParams(statusParams);
        }

        // A missing TYPE extra falls back to SETPWD; missing PHONE or VERTIFYCODE extras leave
        // those fields null.
        type = getIntent().getIntExtra("TYPE", Constant.SETPWD);
        phone = getIntent().getStringExtra("PHONE");
        vertifyCode = getIntent().getStringExtra("VERTIFYCODE");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostSetPwdHttp();
            }
        });
        // The masked text and closed-eye icon must match pwdVisible starting false, or the first
        // tap would show the wrong icon.
        et_pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance()); //密码不可见
        pwdBtn.setImageResource(R.mipmap.ic_pwd_invisible);
        pwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icon, transformation and flag change together, and the icon shows the state
                // after the tap.
                if (pwdVisible) {
                    pwdBtn.setImageResource(R.mipmap.ic_pwd_invisible);
                    et_pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());//密码不可见
                    pwdVisible = false;
                } else {
                    pwdBtn.setImageResource(R.mipmap.ic_pwd_visible);
                    et_pwd_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//密码可见
                    pwdVisible = true;
                }
            }
        });

        et_pwd_again_edit.setTransformationMethod(PasswordTransformationMethod.getInstance()); //密码不可见
        pwdAgainBtn.setImageResource(R.mipmap.ic_pwd_invisible);
        pwdAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwdAgainVisible) {
                    pwdAgainBtn.setImageResource(R.mipmap.ic_pwd_invisible);
                    et_pwd_again_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());//密码不可见
                    pwdAgainVisible = false;
                } else {
                    pwdAgainBtn.setImageResource(R.mipmap.ic_pwd_visible);
                    et_pwd_again_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//密码可见
                    pwdAgainVisible = true;
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty password,
     * empty confirmation, format of the confirmation, then equality. Only the confirmation goes
     * through Util.isPassword, but because the equality check follows, any pair that passes both
     * checks has a password that also passes the format check.
     */
    private void PostSetPwdHttp() {

        if (et_pwd_edit.getText() == null || et_pwd_edit.getText().length() == 0) {
            ToastUtil.showCustomToast(SetPasswordActivity.this, "密码不能为空");
        } else if (et_pwd_again_edit.getText() == null || et_pwd_again_edit.getText().length() == 0) {
            ToastUtil.showCustomToast(SetPasswordActivity.this, "确认密码不能为空");
        } else {
            if (!Util.isPassword(et_pwd_again_edit.getText().toString())) {
                ToastUtil.showCustomToast(SetPasswordActivity.this, "密码只能为大于8位的数字和字母组合");
            } else if (!et_pwd_edit.getText().toString().equals(et_pwd_again_edit.getText().toString())) {
                ToastUtil.showCustomToast(SetPasswordActivity.this, "输入的两次密码不一致");
            } else {
                // Both flows send the MD5 of each entry rather than the typed text, under the keys
                // pwd and confirmPwd.
                if (type == Constant.SETPWD)  //设置新密码
                {
                    YBHMap<String, Object> map = new YBHMap<>();
                    map.put("confirmPwd",  Md5Util.getMD5(et_pwd_again_edit.getText().toString()));
                    map.put("pwd", Md5Util.getMD5(et_pwd_edit.getText().toString()));

                    // subscribeOn runs the call on an IO thread, observeOn delivers the result on
                    // the main thread so the callbacks can touch views, and bindUntilEvent
                    // disposes the subscription when the activity is destroyed.
                    RetrofitClient.getInstance().create(BaseApi.class)
                            .modifyPassword(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(this.<BaseResponseBean<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new HDConsumer<Object>(SetPasswordActivity.this, true) {
                                @Override
                                public void onSuccess(BaseResponseBean<Object> baseResp, Object object) {
                                    // Passes type on so the success screen shows the matching
                                    // wording.
                                    GotoActivityUtil.gotoSuccessPwdActivity(SetPasswordActivity.this, type);
                                }

                                @Override
                                public void onFailed(BaseResponseFailedBean failResp, int code, String errMsg) {
                                    // Failure handling is left wholly to HDConsumer's own
                                    // onFailed.
                                    super.onFailed(failResp, code, errMsg);
                                }
                            });
                } else if (type == Constant.FINDPWD) //忘记密码
                {
                    // Phone and code are checked only in this flow, and only after the password
                    // checks. The length checks repeat a non-empty test that the returns above
                    // already guarantee. For example, a 10-character phone fails the 11-character
                    // rule, and a 5-digit code fails the 6-character rule.
                    if (phone.equals("")) {
                        showToast("手机号不能为空");
                        return;
                    }
                    if (!phone.equals("") && phone.length() != 11)//判断手机号
                    {
                        showToast("请输入正确手机号！");
                        return;
                    }
                    if (vertifyCode.equals("")) {
                        showToast("验证码不能为空");
                        return;
                    }
                    if (!vertifyCode.equals("") && vertifyCode.length() != 6)//判断验证码
                    {
                        showToast("验证码只能为6位数");
                        return;
                    }
                    // Adds the phone and SMS code to the same two hashes sent when setting a
                    // password.
                    YBHMap<String, Object> map = new YBHMap<>();
                    map.put("confirmPwd", Md5Util.getMD5(et_pwd_again_edit.getText().toString()));
                    map.put("pwd", Md5Util.getMD5(et_pwd_edit.getText().toString()));
                    map.put("tel", phone);
                    map.put("smsCode", vertifyCode);

                    // Uses the same threading, lifetime binding and success navigation as the
                    // modifyPassword call above.
                    RetrofitClient.getInstance().create(BaseApi.class)
                            .findPassword(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(this.<BaseResponseBean<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new HDConsumer<Object>(SetPasswordActivity.this, true) {
                                @Override
                                public void onSuccess(BaseResponseBean<Object> baseResp, Object object) {
                                    GotoActivityUtil.gotoSuccessPwdActivity(SetPasswordActivity.this, type);
                                }

                                @Override
                                public void onFailed(BaseResponseFailedBean failResp, int code, String errMsg) {
                                    super.onFailed(failResp, code, errMsg);
                                }
                            });
                }
            }
        }


    }


    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy clears its queue
     * and drops it.
     */
    private Handler mHandler = new Handler();
}
