/*
 * Opens HomeActivity the way GotoActivityUtil.gotoHomeActivity does from any page, then checks its
 * news list, the update popup that follows and the install intent its confirm button fires. A
 * separate test starts TestHttpActivity directly. That screen's only visible output is a log line,
 * so the test matches the bill against the log.
 */
package com.renberel.hending.viewer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.test.httptest.ui.TestHttpActivity;
import com.renberel.hending.ui.home.HomeActivity;
import com.renberel.hending.utils.GotoActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 43 and 44: the demo home a page's "go home" opens, and the demo HTTP screen. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    @Test
    public void demoHomeShowsItsNewsAndOffersTheNewVersion() {
        // Raising the server's latest version before home opens makes the update check find a
        // newer version; the popup then shows V2.
        StandInServer.setLatestVersion(2, 0);
        // As the JS bridge's HYACommonCtrl.close does with isGoHome 1.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        GotoActivityUtil.gotoHomeActivity(page, null);
        HomeActivity home = TestApp.follow(page, HomeActivity.class);
        // Eight news items come from the server state.
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.newsRecyclerView)).getAdapter().getItemCount());

        // Moves the scheduler on by 3000 ms so that delayed work on the home screen can run before
        // the wait for the popup.
        TestApp.advance(3000);
        TestApp.waitFor("the update popup",
                () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JsonObject app = StandInServer.state("app").getAsJsonObject();
        assertEquals("最新版本：V2", ((TextView) popup.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals(app.get("content").getAsString(), ((TextView) popup.findViewById(R.id.tv_version_content)).getText().toString());

        popup.findViewById(R.id.tv_confirm).performClick();
        // The wait is needed because the install intent may start some time after the confirm
        // click.
        TestApp.waitFor("the install", () -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package path ends in 2.apk, matching the version the server reports.
        assertTrue(install.getData().toString(), install.getData().getPath().endsWith("2.apk"));
    }

    @Test
    public void testHttpScreenGetsTheDemoBill() {
        // Nothing in the app starts it; it is opened as its manifest entry allows.
        TestApp.start(TestHttpActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestHttpActivity.class));

        // The bill's title is read from server state, so the log check follows whatever the first
        // bill holds.
        String title = StandInServer.state("bills").getAsJsonArray().get(0).getAsJsonObject().get("hp_title").getAsString();
        // Both the id prefix and the title must appear in one BaseApplication log message for the
        // wait to end.
        TestApp.waitFor("the bill", () -> ShadowLog.getLogsForTag("BaseApplication").stream().anyMatch(
                log -> log.msg.startsWith("网路返回数据：data:BillBean{hpcontent_id='2142'") && log.msg.contains(title)));
    }
}
