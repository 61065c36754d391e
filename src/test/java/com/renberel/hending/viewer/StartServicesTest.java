/*
 * Covers two start-up paths. The first sends an implicit boot broadcast to the receiver the
 * manifest declares. The second walks the splash screen through a permanent permission denial, the
 * settings screen and a grant, until ConfigVersionService starts. The service is then run by hand
 * from the intent the splash started, and it is checked for storing the version code and for
 * stopping itself on a ServiceEvent. Each step idles the main looper where the next check depends
 * on posted work.
 */
package com.renberel.hending.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.renberel.hending.TestApp;
import com.renberel.hending.eventbus.ServiceEvent;
import com.renberel.hending.service.ConfigVersionService;
import com.renberel.hending.ui.welcome.SplashActivity;
import com.renberel.hending.utils.Util;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 41 and 42: the boot receiver, and ConfigVersionService as the splash screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {

    @Test
    public void bootCompletedReachesTheReceiver() {
        // As the system does after boot: an implicit broadcast, delivered to the receivers the manifest declares.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the queued broadcast.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The receiver's own log line is the only evidence that it ran.
        assertTrue(ShadowLog.getLogsForTag("hending").stream().anyMatch(
                log -> log.msg.equals("StartBroadcastReceiver---onReceive---in:" + Intent.ACTION_BOOT_COMPLETED)));
    }

    @Test
    public void configVersionServiceRunsAfterPermissionsDeniedThenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting the splash with the launcher intent makes it run as it does at launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowActivity screen = Shadows.shadowOf((Activity) splash);
        // The user denies the permissions for good; the splash offers the app's settings.
        ShadowActivity.PermissionsRequest ask = screen.getLastRequestedPermission();
        // One denial per requested permission, so the result array matches the request in length.
        int[] denied = new int[ask.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent settings = screen.getNextStartedActivity();
        // The splash may start other activities first, so the loop skips ahead to the
        // application-details settings intent.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = screen.getNextStartedActivity();
        }
        // There the user grants them all and comes back.
        TestApp.grantPermissions();
        // RESULT_CANCELED is what the settings screen returns. The splash goes on because the
        // permissions are now granted, not because of this result code.
        screen.receiveResult(settings, Activity.RESULT_CANCELED, null);

        // The first service the application started is expected to be ConfigVersionService.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(ConfigVersionService.class.getName(), started.getComponent().getClassName());
        // The splash has stored this version already; an older one stored shows the service storing it again.
        SharePreferenceUtil.setValue("version_code_cache", 0, true);
        // The service is built from the very intent the splash sent; startCommand passes flags 0
        // and start id 1.
        ServiceController<ConfigVersionService> service =
                Robolectric.buildService(ConfigVersionService.class, started).create().startCommand(0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Stored as a version code read from Util, which replaces the 0 written just before.
        assertEquals(Util.getVersionCode(), SharePreferenceUtil.getInt("version_code_cache", 0, true));

        EventBus.getDefault().post(new ServiceEvent(ConfigVersionService.class.getName(), 0));
        // A ServiceEvent carrying this service's class name and 0 makes the service stop itself.
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
    }
}
