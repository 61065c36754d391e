package com.renberel.hending;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renberel.hending.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Starts the app as a user does (README, "Start the app"): the launcher intent, the permissions granted when
 * asked, the splash's jump, the guide, Main as a guest, the login screen, and Main's tabs after a login. Each
 * screen reached is drawn to <build dir>/screens/<n>-<Class>.png; its class and visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private int n;
    private File dir;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Properties config = new Properties();
        config.load(AppStart.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        dir = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "screens");
        dir.mkdirs();
        System.out.println("[app] server " + TestApp.server().getBaseUrl() + ", screens in " + dir);

        // the launcher screen the manifest names; the user grants what it asks for
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            TestApp.grantPermissions();
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        TestApp.advance(300);
        shot(splash, null);
        TestApp.advance(1500);

        // a first run shows the guide, whose last page opens Main
        Activity main = open(Shadows.shadowOf(splash).getNextStartedActivity());
        ViewPager guide = main.findViewById(R.id.guide_vp);
        if (guide != null) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            settle();
            shot(main, null);
            main.findViewById(R.id.guide_layout_start).performClick();
            main = open(Shadows.shadowOf(main).getNextStartedActivity());
        }

        // Main as a guest; its message tab sends a guest to the login screen
        settle();
        shot(main, null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        long now = SystemClock.uptimeMillis();
        tabs.getTabAt(1).getCustomView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tabs.getTabAt(1).getCustomView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Activity login = open(Shadows.shadowOf(main).getNextStartedActivity());
        shot(login, null);

        // log in by password (a seeded user), then visit Main's tabs
        login.findViewById(R.id.tv_password_login).performClick();
        ((TextView) login.findViewById(R.id.et_login_phone_edit)).setText("13800000003");
        ((TextView) login.findViewById(R.id.et_login_code_edit)).setText("public123");
        login.findViewById(R.id.login_btn).performClick();
        TestApp.waitFor("login", UserInfoUtil::isLogin);
        main = open(Shadows.shadowOf(login).getNextStartedActivity());
        settle();
        shot(main, null);
        View popup = main.findViewById(R.id.home_msg_submit_btn);
        if (popup.isShown()) {
            popup.performClick();
        }
        tabs = main.findViewById(R.id.tabLayout);
        for (int i = 1; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            settle();
            for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (tab.getId() == R.id.viewPager && tab.getUserVisibleHint()) {
                    shot(main, "/" + tab.getClass().getSimpleName());
                }
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestApp.advance(300);
        return activity;
    }

    /** Lets the screen's network answers and images arrive and its timers (up to 3.5 s) run. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        TestApp.waitFor("answers", () -> System.currentTimeMillis() > end);
        TestApp.advance(3500);
    }

    /** Draws the window to <n>-<Class>.png (the class of the activity, or of its tab) and prints it and the visible texts. */
    private void shot(Activity activity, String tab) throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = (++n) + "-" + (tab == null ? activity.getClass().getSimpleName() : tab.substring(1)) + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[app] " + name + " " + activity.getClass().getName() + (tab == null ? "" : tab) + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replaceAll("\\s+", " ");
            texts.add(text.length() > 30 ? text.substring(0, 30) + "…" : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
