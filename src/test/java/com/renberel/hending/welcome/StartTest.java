/*
 * Tests the start-up path: SplashActivity asks for its permissions, counts down, then jumps to
 * GuideActivity on a first run or a new version and to MainActivity otherwise. launch() opens the
 * splash from the package's launch intent; jump() grants every permission, opens it, advances past
 * the countdown and returns the intent it started. The flags written to the hending_sp_global
 * preferences decide which screen the jump reaches.
 */
package com.renberel.hending.welcome;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.welcome.GuideActivity;
import com.renberel.hending.ui.welcome.SplashActivity;
import com.renberel.hending.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared by the helpers and the tests that seed preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher screen, opened as the system opens it, before any permission is granted. */
    private SplashActivity launch() {
        // The launch intent resolves the launcher activity the same way the system does.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Opens the app with every permission held and returns the screen the splash jumps to. */
    private Intent jump() {
        TestApp.grantPermissions();
        SplashActivity splash = launch();
        // 1100 ms covers the countdown: the label reads 1 at 100 ms after the grant and the jump
        // comes 1000 ms later.
        TestApp.advance(1100);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashWaitsForPermissionsThenCountsDownToTheGuide() {
        SplashActivity splash = launch();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        // All twelve permissions are asked for in a single request.
        assertEquals(12, asked.requestedPermissions.length);
        TestApp.advance(3000);
        // During 3000 ms without grants, any started intent must be the permission request, never
        // a jump.
        for (Intent next; (next = Shadows.shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals("no jump without the permissions", PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
        }

        TestApp.grantPermissions();
        // The grant results must have one entry per requested permission, all set to
        // PERMISSION_GRANTED.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        TestApp.advance(100);
        // 100 ms after the grant the countdown shows 1 and nothing has started yet.
        assertEquals("1 跳过", ((TextView) splash.findViewById(R.id.tv_jump)).getText().toString());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

        TestApp.advance(1000);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void guideShowsThreePagesOnceAndItsLastOpensMain() {
        GuideActivity guide = TestApp.start(GuideActivity.class, jump());
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        View start = guide.findViewById(R.id.guide_layout_start);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // The start button stays hidden on the middle page and appears only on the last of the
        // three.
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        Activity main = TestApp.follow(guide, MainActivity.class);
        assertNotNull(main.findViewById(R.id.tabLayout));

        // Finishing the guide stores its flags, so the next jump goes to MainActivity.
        assertEquals("the next start goes straight to Main", MainActivity.class.getName(), jump().getComponent().getClassName());
    }

    @Test
    public void aNewVersionShowsTheGuideAgain() {
        // A cleared first-run flag with the current version code skips the guide; one version
        // lower shows it again and stores the current code.
        app.getSharedPreferences("hending_sp_global", Context.MODE_PRIVATE).edit()
                .putBoolean("firstflag", false).putInt("version_code_cache", Util.getVersionCode()).commit();
        assertEquals(MainActivity.class.getName(), jump().getComponent().getClassName());

        app.getSharedPreferences("hending_sp_global", Context.MODE_PRIVATE).edit()
                .putInt("version_code_cache", Util.getVersionCode() - 1).commit();
        assertEquals(GuideActivity.class.getName(), jump().getComponent().getClassName());
        assertEquals(Util.getVersionCode(), app.getSharedPreferences("hending_sp_global", Context.MODE_PRIVATE)
                .getInt("version_code_cache", 0));
    }
}
