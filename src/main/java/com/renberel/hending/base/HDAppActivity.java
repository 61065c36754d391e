/*
 * Base activity that keeps a static list of live instances in creation order, used by the static
 * helpers to find, finish or pick the top activity. Each instance adds itself in onCreate and
 * removes itself through a one-time destroyed step, called from onPause when finishing or from
 * onDestroy. Half a second after creation it requests audio, camera and storage permissions one at
 * a time, continuing the chain from onRequestPermissionsResult and finishing the activity if any
 * is denied. It also listens for HDClassEvent to close or refresh itself and logs lifecycle
 * timings.
 */
package com.renberel.hending.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.renberel.hending.eventbus.HDClassEvent;
import com.renberel.hending.utils.LogUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.TimeUtil;
import com.renberel.hending.utils.ToastUtil;
import com.renberel.hending.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDAppActivity extends RxFragmentActivity {
    /**
     * Shared by all instances; the last element is the most recently created activity still
     * registered.
     */
    private static List<HDAppActivity> mActvityList;
    public String mTag;
    /**
     * Timestamp of the last onPause or onStop, used to log how long each following lifecycle step
     * took.
     */
    private long mTimeMillis;
    /*Other*/
    private Properties prop = new Properties();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag is the full class name, the same string onYBHClassEvent compares against.
        mTag = getClass().getName();

        if (isNeedEventBus()) {
            Util.eventBusRegister(this);
        }

        if (mActvityList == null) {
            mActvityList = new ArrayList<>();
        }
        mActvityList.add(this);

        // Delayed so the request comes after the activity is shown; skipped if the activity is
        // already finishing by then.
        new Handler().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }

            checkSelfPermissions();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            }
        }, 500);

    }

    private void fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Translucent status bar
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // set Translucent status bar
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    /**
     * The && chain stops at the first permission not yet granted, so only one request is pending
     * at a time; the rest are requested from onRequestPermissionsResult.
     */
    private boolean checkSelfPermissions() {
        //先判断有没有权限 ，没有就在这里进行权限的申请
        return checkSelfPermission("android.permission.RECORD_AUDIO", 2)
                && checkSelfPermission("android.permission.CAMERA", 3)
                && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE", 4);
    }

    /**
     * Returns true only if the permission is already held; otherwise it starts a request with the
     * given code and returns false.
     */
    public boolean checkSelfPermission( String permission, int requestCode ) {
        LogUtil.d("checkSelfPermission " + permission + " " + requestCode);

        if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        } else {

            if (android.Manifest.permission.CAMERA.equals(permission)) {

            } else if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {

            }

        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtil.d("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));

        // Example: audio granted (code 2) checks camera; if camera must be requested, its grant
        // (code 3) checks storage (code 4). An empty or denied result for any code finishes the
        // activity.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (checkSelfPermission("android.permission.CAMERA", 3)) {
                        checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE", 4);
                    }

                } else {
                    // permission denied, boo! Disable the
                    // functionality that depends on this permission.
                    finish();
                }
                break;
            }
            case 3: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE", 4);

                } else {

                    // permission denied, boo! Disable the
                    // functionality that depends on this permission.
                    finish();
                }
                break;
            }

            case 4: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                    // permission denied, boo! Disable the
                    // functionality that depends on this permission.
                    finish();
                }
                break;
            }

            default:
                break;
        }

    }


    @Override
    public void onWindowFocusChanged( boolean hasFocus ) {
        super.onWindowFocusChanged(hasFocus);


    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w(getTag(), "onResume");
    }

    protected int getScreenWidth() {
        return ResourcesUtil.getScreenWidth();
    }

    protected int getScreenHeight() {
        return ResourcesUtil.getScreenHeight();
    }

    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onYBHClassEvent(HDClassEvent event) {
        try {
            if (!isDestroyed() && event != null) {
                if (TextUtils.equals(event.className, getClass().getName())) {
                    // 0: 关闭, 1: 刷新
                    switch (event.type) {
                        case 0:
                            finish();
                            break;
                        case 1:
                            onNeedRefresh();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public void onNeedRefresh() {
    }

    /**
     * Any Throwable from finishing the activities is logged rather than thrown.
     */
    public static void exit() {
        try {
            clearExit();
        } catch (Throwable e) {
            LogUtil.e(e);
        }
    }

    public static List<HDAppActivity> getActivitys() {
        return mActvityList;
    }

    /**
     * Returns the first matching activity of exactly that class that is not finishing, or null if
     * none.
     */
    public static Activity getActivity(Class<?> cls) {
        Activity ac = null;
        if (haveActivity()) {
            for (Activity activity : mActvityList) {
                if (activity.getClass() == cls) {
                    if (!activity.isFinishing())
                        return activity;
                }
            }
        }
        return ac;
    }

    /**
     * Walks from newest to oldest and only finishes; entries leave the list through each
     * activity's own destroyed step.
     */
    private static void clearExit() {
        if (haveActivity()) {
            for (int i = mActvityList.size() - 1; i >= 0; i--) {
                Activity activity = mActvityList.get(i);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭其他所有的Activity
     */
    public static void closeOtherActivity(Activity activity) {
        if (haveActivity()) {
            // Iterating backward keeps indices valid while entries are removed from the list.
            for (int i = mActvityList.size() - 1; i >= 0; i--) {
                Activity ac = mActvityList.get(i);
                if (ac != null && ac != activity) {
                    ac.finish();
                    mActvityList.remove(ac);
                }
            }
        }
    }

    /**
     * 关闭其他同名的Activity，不包括自己
     */
    public static void closeOtherSameNameActivity(Activity activity) {
        if (haveActivity()) {
            for (int i = mActvityList.size() - 1; i >= 0; i--) {
                Activity ac = mActvityList.get(i);
                // Matches by class name, so the given activity and other classes are left open.
                if (ac != null && ac != activity && TextUtils.equals(ac.getClass().getName(), activity.getClass().getName())) {
                    ac.finish();
                    mActvityList.remove(ac);
                }
            }
        }
    }

    public static void closeActivityByName(String name) {
        if (haveActivity()) {
            for (int i = mActvityList.size() - 1; i >= 0; i--) {
                Activity ac = mActvityList.get(i);
                // Already destroyed activities are skipped; matching ones are finished and dropped
                // from the list at once.
                if (ac != null && !ac.isDestroyed() && TextUtils.equals(ac.getClass().getName(), name)) {
                    ac.finish();
                    mActvityList.remove(ac);
                }
            }
        }
    }

    private static boolean haveActivity() {
        return mActvityList != null && !mActvityList.isEmpty();
    }

    /**
     * Returns the last added entry, or null when the list is null or empty.
     */
    public static HDAppActivity getTopActivity() {
        if (haveActivity()) {
            return mActvityList.get(mActvityList.size() - 1);
        }
        return null;
    }

    public String getTag() {
        return mTag;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Guards MyDestroy so it runs once, though both onPause and onDestroy can reach it.
     */
    private boolean isDestroyed;

    /**
     * Undoes the registration from onCreate, using isNeedEventBus again to decide whether to
     * unregister.
     */
    public void MyDestroy() {
        if (mActvityList != null) {
            mActvityList.remove(this);
        }
        if (isNeedEventBus()) {
            Util.eventBusUnRegister(this);
        }
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    private void destroyed() {
        if (!isDestroyed) {
            isDestroyed = true;
            MyDestroy();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mTimeMillis = System.currentTimeMillis();
        LogUtil.w(getTag(), "onPause");
        // Cleanup starts as soon as a finishing activity pauses, so it leaves the list before
        // onDestroy.
        if (isFinishing()) {
            destroyed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Logs the time since onPause, then resets the stamp so onDestroy logs the time since
        // onStop.
        LogUtil.w(getTag(), "onPause --> onStop:" + TimeUtil.parseMediaString((System.currentTimeMillis() - mTimeMillis)));
        mTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.w(getTag(), "onStop --> onDestroy:" + TimeUtil.parseMediaString((System.currentTimeMillis() - mTimeMillis)));
        destroyed();
    }

    /**
     * Subclasses returning false skip event bus registration; the value must stay the same for the
     * instance, since MyDestroy reads it again.
     */
    public boolean isNeedEventBus() {
        return true;
    }

    private static final String CUSTOM_EVENT_ID = "CUSTOM_EVENT_ID";
    private static final String CUSTOM_EVENT_VALUE = "CUSTOM_EVENT_VALUE";

}
