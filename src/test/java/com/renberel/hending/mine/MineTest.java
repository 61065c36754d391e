/*
 * Robolectric tests of the third tab of MainActivity and of the collections screen it opens.
 * mineTab starts MainActivity from the given intent, either a fresh start or the one
 * TestApp.loginByPassword returns, then selects tab 2. The tests check the profile display, the
 * share dialog, the help link's query parameters, the routing of settings and collections for a
 * signed-in user versus a guest, and opening and deleting a collection. Deletion is checked both
 * in StandInServer's favorites state and on screen.
 */
package com.renberel.hending.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.mine.MyCollectActivity;
import com.renberel.hending.ui.mine.SettingCenterActivity;
import com.renberel.hending.ui.mine.SuggestActivity;
import com.renberel.hending.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Mine tab (MineFragment, tab 2 of MainActivity) and the collections it opens (MyCollectActivity). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static MainActivity mineTab(Intent main) {
        MainActivity activity = TestApp.start(MainActivity.class, main);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestApp.advance(100);
        return activity;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserSharesAndOpensTheEntries() {
        MainActivity main = mineTab(TestApp.loginByPassword("13800000001", "admin1234"));
        // Name, company and version come from the profile of the user logged in with this phone.
        assertEquals("张管理", text(main, R.id.nameTv));
        assertEquals("恒定环保科技有限公司", text(main, R.id.companyNameTv));
        assertEquals("v1.0.0", text(main, R.id.tv_version));
        // the stored avatar (8 pixels) is fitted to the view; the default picture would keep its own size
        ImageView head = main.findViewById(R.id.headImg);
        TestApp.waitFor("avatar", () -> head.getDrawable().getIntrinsicWidth() == head.getWidth());

        TestApp.click(main, R.id.shareLayout);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Picking the first share target is enough to trigger the success toast.
        Shadows.shadowOf(board).clickOnItem(0);
        assertEquals("分享成功", TestApp.latestToast());

        TestApp.click(main, R.id.help_new_layout);
        Intent help = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        String url = ((WebViewBean) help.getSerializableExtra("content_code_bean")).url;
        // The help URL carries the user's name, phone and company as query parameters;
        // getQueryParameter returns them decoded.
        Uri helpUri = Uri.parse(url);
        assertEquals("张管理", helpUri.getQueryParameter("name"));
        assertEquals("13800000001", helpUri.getQueryParameter("phone"));
        assertEquals("恒定环保科技有限公司", helpUri.getQueryParameter("user_customField_184465"));

        TestApp.click(main, R.id.settingLayout);
        // A signed-in user reaches settings and collections directly.
        assertEquals(SettingCenterActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestApp.click(main, R.id.wdscLayout);
        assertEquals(MyCollectActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestIsSentToLoginForSettingsAndCollections() {
        MainActivity main = mineTab(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // A guest is shown the guest name instead of a profile.
        assertEquals("游客", text(main, R.id.nameTv));
        TestApp.click(main, R.id.settingLayout);
        // Settings and collections send a guest to login, while the suggestion screen opens
        // without one.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestApp.click(main, R.id.wdscLayout);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestApp.click(main, R.id.suggestLayout);
        assertEquals(SuggestActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectionsListOpenAndRemove() {
        MainActivity main = mineTab(TestApp.loginByPassword("13800000003", "public123"));
        TestApp.click(main, R.id.wdscLayout);
        MyCollectActivity collect = TestApp.follow(main, MyCollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        // The row is ready only when the adapter holds exactly one item and a view holder is laid
        // out for position 0.
        TestApp.waitFor("collections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("生态环境部发布排污许可管理新规", ((TextView) row.findViewById(R.id.item_title)).getText().toString());

        // performClick returns true only when the row has a click listener.
        assertTrue(row.findViewById(R.id.item_layout).performClick());
        // Opening the collected item leads to the PDF viewer, which is started asynchronously.
        TestApp.waitFor("PDF viewer", () -> {
            Intent next = Shadows.shadowOf(collect).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(NewShowPdfActivity.class.getName());
        });

        assertTrue(row.findViewById(R.id.delete).performClick());
        // Deletion is proved on the server: the favorites array under key 1003 becomes empty.
        TestApp.waitFor("removed", () -> StandInServer.state("favorites").getAsJsonObject().getAsJsonArray("1003").size() == 0);
        // The empty-state view appears only after the list has been refreshed with no rows.
        TestApp.waitFor("empty view", () -> collect.findViewById(R.id.bfv).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
