/*
 * Drives the host switcher (ConfigActivity) through Robolectric. Three taps on the login screen
 * open it, and it lists six built-in hosts followed by entries that are saved as JSON under
 * ConfigActivity.LIST_DATA in the "hending_sp_global" preferences. The tests add, edit and delete
 * an entry through ConfigEditActivity. They select an entry, which records it under SELECTED, sets
 * Constant.mHost and restarts at SplashActivity. They open ConfigWebViewActivity to launch
 * WebViewActivity with a URL or with HTML, and they call getData directly. The tests seed and read
 * the preferences themselves, so they depend on the keys ConfigActivity exposes.
 */
package com.renberel.hending.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.ui.config.ConfigActivity;
import com.renberel.hending.ui.config.ConfigBean;
import com.renberel.hending.ui.config.ConfigEditActivity;
import com.renberel.hending.ui.config.ConfigWebViewActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.webview.WebViewActivity;
import com.renberel.hending.ui.welcome.SplashActivity;
import com.renberel.hending.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests seed entries here before the switcher opens, and read the saved list and selection
     * back here afterwards.
     */
    private final SharedPreferences global = app.getSharedPreferences("hending_sp_global", Context.MODE_PRIVATE);

    /** Three taps on the login screen's background open the switcher (the stand-in setting is a debug one). */
    private ActivityController<ConfigActivity> openSwitcher() {
        // TestApp.start gives a running login screen, so its background layout can take clicks
        // right away.
        LoginActivity login = TestApp.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        for (int i = 0; i < 3; i++) {
            TestApp.click(login, R.id.login_ground_layout);
        }
        // Only the third click is expected to start ConfigActivity, so the next started intent
        // must name it.
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the list is filled before any row is read; the
        // controller is returned so a test can pause and resume to reload the list.
        return Robolectric.buildActivity(ConfigActivity.class, next).setup();
    }

    /** The switcher's row at a position, scrolled into view. */
    private static View row(Activity switcher, int position) {
        RecyclerView list = switcher.findViewById(R.id.rv);
        // Scrolling alone does not bind the holder; the 100 ms advance lets layout run, because
        // findViewHolderForAdapterPosition gives null for an unbound position and the dereference
        // would throw.
        list.scrollToPosition(position);
        TestApp.advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity switcher) {
        // The count includes the built-in hosts, so an untouched switcher gives 6 and each stored
        // entry adds one.
        return ((RecyclerView) switcher.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    private static void confirmPopup() {
        // The popup is shown a moment after the tap, so the clock advances first; the latest popup
        // of the whole application is used, not one tied to the switcher.
        TestApp.advance(100);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
    }

    private List<ConfigBean> stored() {
        // An empty string stands for "nothing saved yet" when the key is missing.
        return GsonUtil.gsonToListBean(global.getString(ConfigActivity.LIST_DATA, ""), ConfigBean.class);
    }

    @Test
    public void addEditAndDeleteAnEntry() {
        ActivityController<ConfigActivity> controller = openSwitcher();
        ConfigActivity switcher = controller.get();
        // Only the six built-ins are listed before anything is added.
        assertEquals(6, rows(switcher));
        // A built-in row refuses editing with a toast instead of opening the editor.
        row(switcher, 0).findViewById(R.id.ll_root).performClick();
        assertEquals("这个地址不能操作", TestApp.latestToast());

        TestApp.click(switcher, R.id.tv_head_right);
        ConfigEditActivity edit = TestApp.follow(switcher, ConfigEditActivity.class);
        TestApp.type(edit, R.id.etd_name, "本机");
        TestApp.type(edit, R.id.etd_host_name, "http://10.0.2.2:8080/");
        TestApp.click(edit, R.id.btn_save);
        assertTrue(edit.isFinishing());
        // The switcher reloads its list only on resume, so the new row appears after the pause and
        // resume; with six built-ins the new entry sits at index 6.
        controller.pause().resume();
        assertEquals(7, rows(switcher));
        assertEquals("http://10.0.2.2:8080/", ((TextView) row(switcher, 6).findViewById(R.id.tv_host_name)).getText().toString());

        row(switcher, 6).findViewById(R.id.ll_root).performClick();
        edit = TestApp.follow(switcher, ConfigEditActivity.class);
        assertEquals("本机", ((TextView) edit.findViewById(R.id.etd_name)).getText().toString());
        TestApp.type(edit, R.id.etd_name, "本机2");
        TestApp.click(edit, R.id.btn_save);
        // The count stays at 7 after saving, so editing replaces the entry in place rather than
        // adding a copy.
        controller.pause().resume();
        assertEquals(7, rows(switcher));
        assertEquals("本机2", ((TextView) row(switcher, 6).findViewById(R.id.tv_name)).getText().toString());

        // Deleting takes effect only after the confirm popup is tapped.
        row(switcher, 6).findViewById(R.id.btn_delete).performClick();
        confirmPopup();
        assertEquals(6, rows(switcher));
        // The saved list holds 6 entries after the delete, so what is saved is the whole list,
        // built-ins included, not only the user's entries.
        assertEquals(6, stored().size());
    }

    @Test
    public void selectingAnEntryRestartsTheAppOnItsHost() throws Exception {
        StandInServer other = StandInServer.start(0);
        // The finally block stops the second server even when an assertion fails.
        try {
            // The entry is stored before the switcher opens, so it is listed after the six
            // built-ins at index 6.
            global.edit().putString(ConfigActivity.LIST_DATA, GsonUtil.gsonToString(Arrays.asList(
                    new ConfigBean("另一台", 0, other.getBaseUrl(), true, true, false)))).commit();
            ConfigActivity switcher = openSwitcher().get();
            assertEquals(7, rows(switcher));
            row(switcher, 6).findViewById(R.id.tv_select).performClick();
            confirmPopup();

            // One selection updates three places: the static host, the SELECTED preference, and
            // the isSelected flag of index 6 in the saved list, which again holds built-ins plus
            // the entry.
            assertEquals(other.getBaseUrl(), Constant.mHost);
            assertEquals(other.getBaseUrl(), GsonUtil.gsonToBean(global.getString(ConfigActivity.SELECTED, ""), ConfigBean.class).hostName);
            assertTrue(stored().get(6).isSelected);
            Intent restart = TestApp.nextStarted();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TASK on the splash intent drops the old task, so the app starts
            // over on the new host.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

            TestApp.loginByPassword("13800000003", "public123");
            // The device code recorded under "users" is taken as proof that the login went to the
            // chosen host.
            assertTrue("the login reached the chosen server", StandInServer.state("users").toString().contains("\"deviceCode\""));
        } finally {
            other.stop();
        }
    }

    @Test
    public void webPageOpensAUrlOrHtml() {
        ConfigActivity switcher = openSwitcher().get();
        TestApp.click(switcher, R.id.iv_head_near_right);
        ConfigWebViewActivity page = TestApp.follow(switcher, ConfigWebViewActivity.class);
        // The URL field starts filled, so the first test press carries that URL.
        TestApp.click(page, R.id.btn_test);
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        WebViewBean bean = (WebViewBean) next.getSerializableExtra("content_code_bean");
        assertEquals("http://www.iqiyi.com/v_19rr0x6mik.html", bean.url);

        TestApp.type(page, R.id.etd_url, "");
        TestApp.advance(100);
        TestApp.click(page, R.id.btn_test);
        next = Shadows.shadowOf(page).getNextStartedActivity();
        bean = (WebViewBean) next.getSerializableExtra("content_code_bean");
        // With the URL cleared, the bean carries no URL and carries the content field's default
        // HTML page instead.
        assertNull(bean.url);
        assertTrue(bean.content.startsWith("<!DOCTYPE html>"));
        WebViewActivity web = TestApp.start(WebViewActivity.class, next);
        // WebViewActivity shows HTML content through loadDataWithBaseURL, so the shadow's last
        // call holds the page with the clock element.
        assertTrue(Shadows.shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data.contains("id=\"clock\""));

        TestApp.type(page, R.id.etd_content, "");
        TestApp.advance(100);
        TestApp.click(page, R.id.btn_test);
        assertEquals("请输入url或者html内容", TestApp.latestToast());
        // getNextStartedActivity takes each intent off the queue, so null here means the last
        // press started nothing.
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none; the loop condition stops at leaf views because it tests for ViewGroup before
     * reading the child count.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void getDataPutsTheBuiltInsBeforeStoredEntries() {
        // get() without setup() leaves onCreate unrun, so getData is exercised on its own against
        // the statics set just after.
        ConfigActivity switcher = Robolectric.buildActivity(ConfigActivity.class).get();
        Constant.mHost = "https://test-api.service.example/";
        Constant.mIsDebug = true;
        // With nothing saved, getData gives only the six built-ins; index 3 is selected because
        // its host matches mHost, and that entry is also written to SELECTED with environment 400.
        List<ConfigBean> list = switcher.getData();
        assertEquals(6, list.size());
        assertTrue("the host in use is selected", list.get(3).isSelected);
        assertEquals(400, GsonUtil.gsonToBean(global.getString(ConfigActivity.SELECTED, ""), ConfigBean.class).systemEnvironment);

        ConfigBean mine = new ConfigBean("本机", 0, "http://10.0.2.2:8080/", true, true, true);
        global.edit().putString(ConfigActivity.LIST_DATA, GsonUtil.gsonToString(Arrays.asList(mine))).commit();
        list = switcher.getData();
        assertEquals(7, list.size());
        assertEquals(100, list.get(0).systemEnvironment);
        assertEquals("本机", list.get(6).name);
        // A saved entry flagged as selected wins, so the built-in that matches mHost loses its
        // flag and only one row stays selected.
        assertFalse("a stored selection stays the only one", list.get(3).isSelected);

        // getFinalData gives the built-ins; index 5 is one of them.
        ConfigBean release = switcher.getFinalData().get(5);
        global.edit().putString(ConfigActivity.LIST_DATA, GsonUtil.gsonToString(Arrays.asList(release, mine))).commit();
        list = switcher.getData();
        // Once the saved list contains a built-in, getData returns the saved list unchanged rather
        // than putting the built-ins in front, so two saved entries give two rows.
        assertEquals("a stored list with built-ins is taken as it is", 2, list.size());
        assertEquals("正式服", list.get(0).name);
    }
}
