/*
 * First step of the password flow: the user enters a phone number, the screen checks it, asks the
 * server to send an SMS code, and on success opens the code-entry screen with the type and phone.
 * The TYPE extra read in initView decides the title and whether the subtitle block shows, and is
 * passed along to the next screen. The request runs on an IO thread and its callbacks on the main
 * thread.
 */
package com.renberel.hending.ui.login;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.BaseBean;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.BaseResponseFailedBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.net.HDConsumer;
import com.renberel.hending.net.RetrofitClient;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.secret.YBHMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InputPhoneActivity extends BaseActivity {

    @BindView(R.id.statusLayout)
    RelativeLayout statusLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.tv_sub_title_layout)
    LinearLayout tv_sub_title_layout;
    @BindView(R.id.et_login_phone_edit)
    EditText et_login_phone_edit;
    @BindView(R.id.next_btn)
    Button next_btn;
    /**
     * Set from the TYPE extra in initView, defaulting to FINDPWD; a value other than MODIFYPWD or
     * FINDPWD leaves the title views as the layout defines them.
     */
    private int type = Constant.FINDPWD;

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_inputphone);
        needHeader(false);
        needViewBar(false);
    }

    @Override
    public void initView() {
        super.initView();
        int statusBarH = QMUIStatusBarHelper.getStatusbarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            //动态修改标题栏的布局参数(主要是高度参数)
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.statusLayout.getLayoutParams();
            layoutParams.height = statusBarH;
            this.statusLayout.setLayoutParams(layoutParams);
        }
        type = getIntent().getIntExtra("TYPE", Constant.FINDPWD);
        // MODIFYPWD takes its title from a string resource and hides the subtitle block; FINDPWD
        // sets a literal title and shows the block.
        if (type == Constant.MODIFYPWD) {
            tv_main_title.setText(ResourcesUtil.getText(R.string.phone_string));
            tv_sub_title_layout.setVisibility(View.GONE);
        } else if (type == Constant.FINDPWD) {
            tv_main_title.setText("找回密码");
            tv_sub_title_layout.setVisibility(View.VISIBLE);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // No check happens here; PostSmsHttp validates the number before sending anything.
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostSmsHttp();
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

    private void PostSmsHttp() {
        // Held in a final local so the anonymous callback passes on the number that was sent, even
        // if the field is edited while the request runs.
        final String phone = et_login_phone_edit.getText().toString();
        // Only emptiness and length are checked: any 11-character entry passes whatever its
        // characters, while 10 or 12 characters show the format toast and nothing is sent.
        if (phone.equals("")) {
            showToast("手机号不能为空");
            return;
        } else if (!phone.equals("") && phone.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        }
        YBHMap<String, Object> map = new YBHMap<>();
        map.put("tel", phone);
        // Uses the same smsType as the verify step in InputCodeActivity, whatever type holds.
        map.put("smsType", "retrievePwd");

        RetrofitClient.getInstance()
                .create(LoginApi.class)
                .sendSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HDConsumer<BaseBean>(InputPhoneActivity.this) {
                    @Override
                    public void onSuccess(BaseResponseBean<BaseBean> baseResponseBean, BaseBean baseBean) {
                        // Passes type and phone on to the code-entry screen.
                        GotoActivityUtil.gotoInputCodeActivity(InputPhoneActivity.this, type, phone);
                    }

                    @Override
                    public void onNext(BaseResponseBean<BaseBean> data) {
                        super.onNext(data);
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int errorType, String message) {
                        // Failure handling is left entirely to HDConsumer's own onFailed.
                        super.onFailed(baseResponseFailedBean, errorType, message);

                    }
                });
    }

}
