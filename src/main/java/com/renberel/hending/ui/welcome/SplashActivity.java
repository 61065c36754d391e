/*
 * Splash screen that first requires every listed permission. It then checks for a version change,
 * reads the first-launch flag and runs a short countdown before moving on. If permissions are
 * missing, AndPermission requests them with code 100, and the result reaches the annotated
 * getSucceed or getDefeated methods. A denial may go through the system settings screen and come
 * back through onActivityResult. handleJump opens the guide on a first launch or after an upgrade,
 * and the main screen otherwise, then finishes.
 */
package com.renberel.hending.ui.welcome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renberel.hending.R;
import com.renberel.hending.base.BaseActivity;
import com.renberel.hending.bean.NotifyMsgBean;
import com.renberel.hending.service.ConfigVersionService;
import com.renberel.hending.utils.GotoActivityUtil;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.NoDoubleClickUtils;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * 闪屏界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * 准备广告跳转界面的url Key
     */
    public static final String LOADING_URL = "url_loading";
    private static final long SPLASH_DELAY_MILLIS = 3000;

    /**
     * Preference key for the version code seen on the previous launch.
     */
    private static final String VERSION_CODE_CACHE = "version_code_cache";


    private static final int REQUEST_CODE = 0x49;
    /**
     * AndPermission.hasPermission must see all of these granted before the splash flow continues.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.KILL_BACKGROUND_PROCESSES,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
    };

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    @BindView(R.id.tv_jump)
    TextView mTvJump;


    private boolean isLogin = false;
    /**
     * Replaced by the stored firstflag before initLayout starts the countdown.
     */
    private boolean isFirst = true;


    @Override
    public void addViewIntoContent() {
        addView(R.layout.activity_welcome);
        needViewBar(false);
        needHeader(false);
    }

    /**
     * Countdown start. sendEmptyMessage(1) shows "1" and sets the count to 0. The message
     * re-posted after 1000ms then finds 0 and calls handleJump, so the splash lasts about one
     * second.
     */
    private int mCount = 1;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mCount > 0) {
                    updateUI(mCount);
                    mCount--;
                    // Re-posts the same message every second until the count is used up.
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    handleJump();
                }
            }
        }
    };

    public void updateUI(int mCount) {
        // Fills the jump string resource with the remaining count followed by a space.
        mTvJump.setText(ResourcesUtil.getString(R.string.jump, mCount + " "));
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so handleJump cannot fire after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        super.initData();
        if (AndPermission.hasPermission(this, PERMISSIONS)) {
            // checkVersion runs before firstflag is read, so a version change shows the guide on
            // this same launch.
            checkVersion();
            isFirst = SharePreferenceUtil.getBoolean("firstflag", true, true);
            initLayout();
        } else {
            // Request code 100 must match the @PermissionYes(100) and @PermissionNo(100) methods
            // below.
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(PERMISSIONS)
                    .send();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to AndPermission lets it dispatch to the annotated methods for code
        // 100.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    @PermissionYes(100)
    private void getSucceed(@NonNull List<String> grantedPermissions) {
        LogUtil.d("权限管理--已允许权限");
        checkVersion();
        isFirst = SharePreferenceUtil.getBoolean("firstflag", true, true);
        initLayout();
    }

    @PermissionNo(100)
    private void getDefeated(@NonNull List<String> deniedPermissions) {
        for (int i = 0; i < deniedPermissions.size(); i++) {
            LogUtil.d("权限管理：" + deniedPermissions.get(i));
        }
        // All permissions may still be granted here even though some were reported denied. This
        // path and onActivityResult also start ConfigVersionService, which initData and getSucceed
        // do not.
        if (AndPermission.hasPermission(this, PERMISSIONS)) {
            checkVersion();
            startService(new Intent(this, ConfigVersionService.class));
            isFirst = SharePreferenceUtil.getBoolean("firstflag", true, true);
            initLayout();
        } else {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(this, 400)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            } else {
                // If no permission was permanently denied, the screen simply closes without
                // continuing.
                finish();
            }
        }
        LogUtil.d("权限管理--请设置相关权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 400 is the request code given to defaultSettingDialog. On return from settings, the flow
        // continues only if every permission is now granted.
        if (requestCode == 400) {
            if (AndPermission.hasPermission(this, PERMISSIONS)) {
                checkVersion();
                startService(new Intent(this, ConfigVersionService.class));
                isFirst = SharePreferenceUtil.getBoolean("firstflag", true, true);
                initLayout();
            }
        }
    }

    private void initLayout() {
        mTvJump.setOnClickListener(view -> onTvJumpClick());
        mHandler.sendEmptyMessage(1);
        SplashBean splashBean = new SplashBean();
        splashBean.image = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593193365479&di=70c1241ff64ecf6139549a568a61bb94&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201506%2F14%2F20150614215233_YuRFr.thumb.700_0.jpeg";
        setWelcomeImage(splashBean);
    }

    private void onTvJumpClick() {
        // Taps that NoDoubleClickUtils reports as double clicks are ignored.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            handleJump();
        }
    }

    private void handleJump() {
        // isFirst comes from firstflag, which GuideActivity clears when its start entry is tapped.
        if (isFirst) {
            GotoActivityUtil.gotoGuideActivity(this, (NotifyMsgBean) getIntent().getSerializableExtra("NOFITY"));
        } else {
            GotoActivityUtil.gotoMainActivity(this, (NotifyMsgBean) getIntent().getSerializableExtra("NOFITY"), false);
        }
        // Stops the countdown so that a manual jump does not trigger a second handleJump.
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    private void setWelcomeImage(SplashBean splashBean) {
        mIvSplash.setImageResource(R.mipmap.welcome_back);
    }

    private void checkVersion() {
        // A fresh install reads 0. For example, stored 0 against current 12 saves 12 and sets
        // firstflag true, so the guide shows. A matching code leaves the flag unchanged.
        int oldVersionCode = SharePreferenceUtil.getInt(VERSION_CODE_CACHE, 0, true);
        int newVersionCode = Util.getVersionCode();
        if (oldVersionCode != newVersionCode) {
            SharePreferenceUtil.setValue(VERSION_CODE_CACHE, newVersionCode, true);
            SharePreferenceUtil.setValue("firstflag", true, true);
        }
    }

}
