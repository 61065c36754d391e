/*
 * Second step of the password flow: shows the phone number passed in by the previous screen,
 * checks the code typed into pc_1, asks the server to verify it, and on success opens the
 * set-password screen with the type, phone and code. initView reads the TYPE and PHONE extras into
 * fields that the click listener and the network callback later read, so it must run before any
 * tap. Verification runs on an IO thread, its result is observed on the main thread, and the
 * subscription is tied to the activity's destroy event.
 */
package com.renberel.hending.ui.login;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.secret.YBHMap;
import com.renberel.hending.widget.PhoneCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InputCodeActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.telTv)
    TextView telTv;
    @BindView(R.id.pc_1)
    PhoneCode pc_1;
    @BindView(R.id.next_btn)
    Button next_btn;
    /**
     * Phone number from the PHONE extra; it may be null, and the next button rejects that before
     * any request is sent.
     */
    private String phone;
    /**
     * Replaced in initView by the TYPE extra, whose default there is SETPWD rather than this
     * initializer's FINDPWD, then forwarded unchanged to the set-password screen.
     */
    private int type = Constant.FINDPWD;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_inputcode);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        int statusBarH = QMUIStatusBarHelper.getStatusbarHeight(this);
        // The cast needs statusLayout's parent to be a LinearLayout; the strip is given exactly
        // the status bar height so the content below starts under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            //动态修改标题栏的布局参数(主要是高度参数)
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.statusLayout.getLayoutParams();
            layoutParams.height = statusBarH;
            this.statusLayout.setLayoutParams(layoutParams);
        }


        type = getIntent().getIntExtra("TYPE", Constant.SETPWD);
        phone = getIntent().getStringExtra("PHONE");
        // A missing extra still replaces the layout's text, showing a blank number.
        if (phone != null) {
            telTv.setText(phone);
        } else {
            telTv.setText("");
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty code, code shorter than
                // 6 characters, then a phone that is empty or not exactly 11 characters; for
                // example a 5-character code shows the length toast and sends nothing.
                if (pc_1.getPhoneCode() == null || pc_1.getPhoneCode().length() == 0) {
                    ToastUtil.showCustomToast(InputCodeActivity.this, "验证码不能为空");
                    return;
                }
                if (pc_1.getPhoneCode().length() < 6) {
                    ToastUtil.showCustomToast(InputCodeActivity.this, "验证码位数不能小于6位");
                    return;
                }
                if (phone == null || phone.equals("")) {
                    showToast("手机号不能为空");
                    return;
                } else if (!phone.equals("") && phone.length() != 11) {
                    showToast("请输入正确手机号！");
                    return;
                }
                PostVertifyHttp();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    private Handler mHandler = new Handler();

    /**
     * 页面销毁时调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void PostVertifyHttp() {
        // Sends the typed code, the fixed smsType retrievePwd and the phone; smsType stays the
        // same whatever type holds.
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("smsCode", pc_1.getPhoneCode());
        map.put("smsType", "retrievePwd");
        map.put("tel", phone);
        RetrofitClient.getInstance()
                .create(BaseApi.class)
                .verifySmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponseBean<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HDConsumer<Object>(InputCodeActivity.this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<Object> baseResponseBean, Object o) {
                        // The code is read from pc_1 again at success time, so it is whatever the
                        // widget holds when the response arrives.
                        GotoActivityUtil.gotoSetPasswordActivity(InputCodeActivity.this, type, phone, pc_1.getPhoneCode());
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int errorType, String message) {
                        // Failure handling is left entirely to HDConsumer's own onFailed.
                        super.onFailed(baseResponseFailedBean, errorType, message);

                    }
                });
    }

}
