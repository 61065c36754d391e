package com.renberel.hending;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.utils.UserInfoUtil;
import com.renberel.hending.widget.BaseLoadingPopup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Test support: the one stand-in server of this JVM, the permissions, and waiting for the app's answers. */
public final class TestApp {

    private static StandInServer server;

    private TestApp() {
    }

    public static synchronized StandInServer server() {
        return server;
    }

    /** A new stand-in server with the seed state, so that no test sees another's changes. */
    public static synchronized StandInServer freshServer() {
        if (server != null) {
            server.stop();
        }
        try {
            server = StandInServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** The twelve permissions SplashActivity asks for, and those HDAppActivity asks for, granted as a user grants them. */
    public static void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.KILL_BACKGROUND_PROCESSES, Manifest.permission.RECEIVE_BOOT_COMPLETED);
    }

    /** Runs the main looper's due tasks until the condition holds (network answers arrive from io threads). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run on, e.g. past a countdown. */
    public static void advance(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        grantPermissions();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The next activity the given one started, as an intent, started for real. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        assertTrue("started " + next.getComponent() + ", expected " + expected.getName(),
                next.getComponent().getClassName().equals(expected.getName()));
        return start(expected, next);
    }

    /** The next started activity from anywhere in the app (e.g. started through the application context). */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        assertTrue("view not clickable", view.performClick());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The latest toast's text, also of the app's custom toast (ToastUtil.showCustomToast, BaseActivity.showToast). */
    public static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.tv_content) != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether this screen's progress popup (BaseActivity.showProgressPopup) is up. */
    public static boolean progressShowing(Activity screen) {
        advance(50);
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup instanceof BaseLoadingPopup && popup.isShowing() && popup.getContentView().getContext() == screen;
    }

    /** Logs in through LoginActivity's password form, as a user does, and returns the screen it opened (MainActivity). */
    public static Intent loginByPassword(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_password_login);
        type(login, R.id.et_login_phone_edit, phone);
        type(login, R.id.et_login_code_edit, password);
        click(login, R.id.login_btn);
        waitFor("login", UserInfoUtil::isLogin);
        return Shadows.shadowOf(login).getNextStartedActivity();
    }
}
