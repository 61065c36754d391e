/*
 * Shows the result screen after a password change or reset. initView reads the TYPE extra, calls
 * closeOtherActivity, sets the two labels to the set or reset wording, and wires the button that
 * opens the login screen and finishes this activity.
 */
package com.renberel.hending.ui.login;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.GotoActivityUtil;

public class SuccessPwdActivity extends BaseActivity {

    @BindView(R.id.lable_tv0)
    TextView lable_tv0;

    @BindView(R.id.lable_tv1)
    TextView lable_tv1;

    @BindView(R.id.return_login_btn)
    Button return_login_btn;

    private int type = Constant.SETPWD;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any pending handler work and drops the handler; the null check makes a repeated
        // call harmless.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_success_pwd);
        needHeader(false);
        needViewBar(false);
        
    }

    @Override
    public void initView() {
        super.initView();
        // Defaults to SETPWD when the extra is missing.
        type = getIntent().getIntExtra("TYPE", Constant.SETPWD);

        closeOtherActivity(this);

        // A TYPE other than SETPWD or FINDPWD matches neither branch and leaves both labels with
        // their layout text.
        if (type == Constant.SETPWD) {
            lable_tv0.setText("密码设置成功!");
            lable_tv1.setText("密码设置成功，请返回重新登录");
        } else if (type == Constant.FINDPWD) {
            lable_tv0.setText("密码重置成功!");
            lable_tv1.setText("密码重置成功，请返回重新登录");
        }

        return_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens login with an empty string and null, then finish removes this screen so
                // that going back does not return to it.
                GotoActivityUtil.gotoLoginActivity(SuccessPwdActivity.this, "", null);
                finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    private Handler mHandler = new Handler();

}
