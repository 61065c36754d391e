/*
 * Robolectric tests of the main screen: the bottom tabs and double-back exit, the disclaimer
 * overlay, launches driven by a notification, the home popup, the update check and the home
 * dashboard. launch drives SplashActivity, and GuideActivity when the splash chooses it, to
 * MainActivity. touchTab and tapLink imitate real touches, and started waits for and consumes the
 * next started intent. find and seed read StandInServer's JSON state, so every assertion compares
 * the screen against the data the server holds. Asynchronous steps rely on TestApp.advance moving
 * the virtual clock and on TestApp.waitFor polling a condition.
 */
package com.renberel.hending.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.NotifyMsgBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.manager.StartCheckManager;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.home.DASActivity;
import com.renberel.hending.ui.home.GSXXActivity;
import com.renberel.hending.ui.home.HAZRListActivity;
import com.renberel.hending.ui.home.NormalListActivity;
import com.renberel.hending.ui.home.WorkRemindNewActivity;
import com.renberel.hending.ui.home.ZSBKActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.msg.ContentActivity;
import com.renberel.hending.ui.msg.MsgFragment;
import com.renberel.hending.ui.webview.WebViewActivity;
import com.renberel.hending.ui.welcome.GuideActivity;
import com.renberel.hending.ui.welcome.SplashActivity;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.ResourcesUtil;
import com.renberel.hending.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 9-14: the main tabs, the disclaimer, the notification jump, the home popup, the update check, the home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * MENUS and LABELS are parallel: index i in each matches the i-th entry of the home seed's
     * buttons array, so that array must hold at least six buttons in the same order.
     */
    private static final int[] MENUS = {R.id.subMenuLayout0, R.id.subMenuLayout1, R.id.subMenuLayout2,
            R.id.subMenuLayout3, R.id.subMenuLayout4, R.id.subMenuLayout5};
    private static final int[] LABELS = {R.id.label_sub_menu0, R.id.label_sub_menu1, R.id.label_sub_menu2,
            R.id.label_sub_menu3, R.id.label_sub_menu4, R.id.label_sub_menu5};

    /** SplashActivity as the launcher or a notification starts it, through the guide on a first run, to MainActivity. */
    private static MainActivity launch(NotifyMsgBean notify) {
        Context app = RuntimeEnvironment.getApplication();
        // With no notification the launcher intent is used, as a tap on the app icon would send
        // it; otherwise an explicit intent carries the bean under the extra key spelled "NOFITY".
        Intent intent = notify == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, SplashActivity.class).putExtra("NOFITY", notify);
        SplashActivity splash = TestApp.start(SplashActivity.class, intent);
        // Advancing 1500 ms lets any delayed work the splash queued run before its started intent
        // is read.
        TestApp.advance(1500);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The guide is passed only when the splash chose it, which is judged by the target class
        // of the intent it started.
        if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            GuideActivity guide = TestApp.start(GuideActivity.class, next);
            TestApp.click(guide, R.id.guide_layout_start);
            return TestApp.follow(guide, MainActivity.class);
        }
        // Starting MainActivity from the splash's own intent keeps any extras the splash put on
        // it, such as the notification data.
        return TestApp.start(MainActivity.class, next);
    }

    private static MainActivity home(MainActivity main) {
        // An empty first menu label means the home data has not arrived yet, so waiting on it
        // makes later reads of the home screen meaningful.
        TestApp.waitFor("home menu", () -> text(main, R.id.label_sub_menu0).length() > 0);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /** A finger on the tab's own view, as TabLayout receives it. */
    private static void touchTab(MainActivity main, int index) {
        // The custom view's parent is TabLayout's own tab view, which owns the click handling, so
        // the touch is sent there rather than by calling select.
        View tab = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).getCustomView();
        View tabView = (View) tab.getParent();
        // getLeft and getTop are relative to the parent, so this is the tab's centre in the
        // parent's coordinates; a tab at left 10 with width 100 gives x = 60.
        float x = tab.getLeft() + tab.getWidth() / 2f;
        float y = tab.getTop() + tab.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        tabView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN, a short tap; advancing the clock by the same 50 ms
        // lets work posted by the click run.
        tabView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.advance(50);
    }

    private static int page(MainActivity main) {
        return ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem();
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The link a tap on this text hits, clicked the way LinkMovementMethod clicks it (the first clickable span there). */
    private static void tapLink(TextView view, String linkText) {
        // indexOf finds where the link text starts, and the +1 puts the query point one character
        // inside it so the zero-length span query lands within the link rather than on its edge.
        int at = view.getText().toString().indexOf(linkText) + 1;
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(at, at, ClickableSpan.class);
        assertTrue("no link " + linkText, links.length > 0);
        // onClick is called directly on the first span found, as the movement method would do for
        // a tap at that point.
        links[0].onClick(view);
    }

    private static Intent started(MainActivity main) {
        TestApp.waitFor("a screen opened", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the next call to started
        // waits for a newer one.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> cls, Intent intent) {
        assertTrue("expected " + cls.getSimpleName() + ", got " + intent,
                intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName()));
    }

    private static PopupWindow updatePopup() {
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only a showing popup that contains the version-code view counts as the update popup; any
        // other latest popup yields null, which keeps the waits below polling.
        return pop != null && pop.isShowing() && pop.getContentView().findViewById(R.id.tv_version_code) != null ? pop : null;
    }

    private static JsonObject find(String key, String field, String value) {
        // A linear scan of an array-valued server state, comparing one field as a string; a
        // missing entry ends the test with an AssertionError that names the key and value.
        for (JsonElement e : StandInServer.state(key).getAsJsonArray()) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + key + " " + value);
    }

    private static JsonObject seed(String key) {
        return StandInServer.state(key).getAsJsonObject();
    }

    @Test
    public void mainTabsSendAGuestToLoginAndTwoBackPressesLeave() {
        // A launch with no one logged in gives the guest view of the main screen.
        MainActivity guest = home(launch(null));
        TabLayout tabs = guest.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", text(tabs.getTabAt(0).getCustomView(), R.id.text_tab));
        assertEquals("消息", text(tabs.getTabAt(1).getCustomView(), R.id.text_tab));
        assertEquals("我的", text(tabs.getTabAt(2).getCustomView(), R.id.text_tab));

        touchTab(guest, 1);
        LoginActivity login = TestApp.follow(guest, LoginActivity.class);
        // Exactly one login screen is started for one tap, and the pager stays on page 0, so a
        // guest never reaches the messages page.
        assertNull("one tap, one login screen", Shadows.shadowOf(guest).getNextStartedActivity());
        assertEquals(0, page(guest));

        TestApp.click(login, R.id.tv_password_login);
        TestApp.type(login, R.id.et_login_phone_edit, "13800000003");
        // After switching to password login, the password is typed into the field with id
        // et_login_code_edit.
        TestApp.type(login, R.id.et_login_code_edit, "public123");
        TestApp.click(login, R.id.login_btn);
        TestApp.waitFor("login", UserInfoUtil::isLogin);
        MainActivity main = home(TestApp.follow(login, MainActivity.class));
        // This user's disclaimer overlay stays hidden, unlike the user in the disclaimer test.
        assertEquals(View.GONE, main.findViewById(R.id.mzsm_layout).getVisibility());
        touchTab(main, 1);
        assertEquals(1, page(main));
        RecyclerView news = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) {
                news = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // The fragment loop assigns news, so it is copied into a variable that is not reassigned
        // before use in the lambda below.
        RecyclerView list = news;
        // The list is complete once its adapter holds as many rows as the server's news array.
        TestApp.waitFor("company messages", () -> list.getAdapter().getItemCount() == StandInServer.state("news").getAsJsonArray().size());
        touchTab(main, 2);
        assertEquals(2, page(main));

        back(main);
        // The first back press only shows the exit hint and leaves the activity running.
        assertEquals("再按一次退出程序", TestApp.latestToast());
        assertFalse(main.isFinishing());
        back(main);
        // A second press straight after the first finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void disclaimerMustBeTickedAndIsAgreedOnTheServer() {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000005", "visit1234"));
        View overlay = main.findViewById(R.id.mzsm_layout);
        TestApp.waitFor("disclaimer", () -> overlay.getVisibility() == View.VISIBLE);
        // systemDocs entry "3" supplies the disclaimer's title and the URL the WebView must have
        // loaded.
        JsonObject doc = seed("systemDocs").getAsJsonObject("3");
        assertEquals(doc.get("infoName").getAsString(), text(main, R.id.tv_mzsm_title));
        assertEquals(doc.get("infoUrl").getAsString(), Shadows.shadowOf((android.webkit.WebView) main.findViewById(R.id.mzsm_webview)).getLastLoadedUrl());

        TestApp.click(main, R.id.submit_btn);
        // Submitting without the tick shows a toast and leaves the overlay up.
        assertEquals("您必须选中已阅读并同意该声明", TestApp.latestToast());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        ((CheckBox) main.findViewById(R.id.check_mzsm)).setChecked(true);
        TestApp.click(main, R.id.submit_btn);
        TestApp.waitFor("overlay hidden", () -> overlay.getVisibility() == View.GONE);
        // The agreement is stored on the server for user 1005, which is why a fresh start below
        // shows no overlay.
        assertTrue(find("users", "userId", "1005").get("userAgreement").getAsBoolean());
        MainActivity again = TestApp.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("agreed: no overlay at the next start", View.GONE, again.findViewById(R.id.mzsm_layout).getVisibility());
    }

    @Test
    public void companyNewsNotificationOpensTheNewsThroughSplashAndGuide() {
        // Logging in first means the notification is handled for a signed-in user.
        TestApp.loginByPassword("13800000003", "public123");
        NotifyMsgBean notify = new NotifyMsgBean();
        notify.setType("system");
        notify.setDataId("7001");
        MainActivity main = launch(notify);
        Intent intent = started(main);
        // The notification data survives splash, guide and main screen, and MainActivity itself
        // opens the content screen.
        assertOpens(ContentActivity.class, intent);
        ContentActivity content = TestApp.start(ContentActivity.class, intent);
        // The content screen's title is that of news 7001 on the server.
        assertEquals(find("news", "newsId", "7001").get("newsTitle").getAsString(), ((TextView) content.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void notificationJumpFollowsTheNoticeType() {
        Map<String, String> docs = new HashMap<>();
        docs.put("3001", "PDF");
        docs.put("3002", "HTML");
        for (Map.Entry<String, String> d : docs.entrySet()) {
            JsonObject doc = find("docs", "infoId", d.getKey());
            // Each document's file type is checked against the server first, so a changed seed
            // fails here rather than in the jump check.
            assertEquals(d.getValue(), doc.get("infoFileType").getAsString());
            NotifyMsgBean notify = new NotifyMsgBean();
            notify.setType("doc");
            notify.setDataId(d.getKey());
            // Every entry runs a full launch, so each jump comes from a fresh splash and main
            // screen.
            Intent intent = started(launch(notify));
            // A PDF document opens the PDF viewer with the file URL; any other type opens the web
            // view with a bean carrying both URL and document id.
            if (d.getValue().equals("PDF")) {
                assertOpens(NewShowPdfActivity.class, intent);
                assertEquals(doc.get("infoUrl").getAsString(), intent.getStringExtra("PDFURL"));
            } else {
                assertOpens(WebViewActivity.class, intent);
                WebViewBean bean = (WebViewBean) intent.getSerializableExtra("content_code_bean");
                assertEquals(doc.get("infoUrl").getAsString(), bean.url);
                assertEquals(d.getKey(), bean.infoId);
            }
        }
        NotifyMsgBean inspection = new NotifyMsgBean();
        inspection.setType("inspection");
        // An inspection notice opens the work-reminder screen; the intent is read at once, with no
        // wait.
        assertOpens(WorkRemindNewActivity.class, Shadows.shadowOf(launch(inspection)).getNextStartedActivity());
        NotifyMsgBean trade = new NotifyMsgBean();
        trade.setType("trade");
        // A trade notice starts no further screen.
        assertNull(Shadows.shadowOf(launch(trade)).getNextStartedActivity());
    }

    @Test
    public void homePopupAfterLoginOpensItsLinksInTheApp() {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000003", "public123"));
        View popup = main.findViewById(R.id.home_msg_layout);
        // The home popup is shown asynchronously after login, so the test waits for it before
        // reading its title.
        TestApp.waitFor("home popup", () -> popup.getVisibility() == View.VISIBLE);
        String title = seed("homeMsg").get("title").getAsString();
        assertEquals(title, text(main, R.id.tv_home_msg_title));
        TextView content = main.findViewById(R.id.tv_home_msg_content);

        tapLink(content, "查看制度文件");
        Intent pdf = Shadows.shadowOf(main).getNextStartedActivity();
        assertOpens(NewShowPdfActivity.class, pdf);
        // Each link must route by file kind: the .pdf link to the PDF viewer with the popup title
        // as its name, the .html link to the web view.
        assertTrue(pdf.getStringExtra("PDFURL").endsWith(".pdf"));
        assertEquals(title, pdf.getStringExtra("PDFNAME"));
        tapLink(content, "查看操作说明");
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertOpens(WebViewActivity.class, web);
        assertTrue(((WebViewBean) web.getSerializableExtra("content_code_bean")).url.endsWith(".html"));

        TestApp.click(main, R.id.home_msg_submit_btn);
        // The submit button hides the popup at once, with no server round trip awaited.
        assertEquals(View.GONE, popup.getVisibility());
    }

    @Test
    public void optionalUpdateDownloadsTheApkAndInstallsIt() throws Exception {
        // As the later test shows, a second argument of 1 makes the update forced and 0 makes it
        // optional.
        StandInServer.setLatestVersion(2, 0);
        // The build brand and board are set so the device record the app reports can be matched
        // below.
        org.robolectric.shadows.ShadowBuild.setBrand("renberel");
        org.robolectric.shadows.ShadowBuild.setBoard("board");
        MainActivity main = TestApp.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Advancing 3000 ms lets the delayed start-up check run.
        TestApp.advance(3000);
        TestApp.waitFor("update popup", () -> updatePopup() != null);
        // The first device record holds what the app reported: the screen width from ResourcesUtil
        // and the build brand set above.
        JsonObject device = StandInServer.state("devices").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(String.valueOf(ResourcesUtil.getScreenWidth()), device.get("deviceWidth").getAsString());
        assertEquals("renberel", device.get("deviceBrand").getAsString());
        View pop = updatePopup().getContentView();
        // The title shows the latest version number set on the server.
        assertEquals("最新版本：V2", text(pop, R.id.tv_version_code));
        assertEquals(seed("app").get("content").getAsString(), text(pop, R.id.tv_version_content));
        assertEquals("取消", text(pop, R.id.tv_cancel));

        pop.findViewById(R.id.tv_confirm).performClick();
        // The download runs in the background; the install intent is started on the application,
        // not on MainActivity.
        TestApp.waitFor("install", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = TestApp.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's authority is the package name, so the APK is offered as a content URI,
        // and the read-grant flag lets the installer open it.
        assertEquals("com.renberel.hending", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/update/2.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A download of the full file leaves the cached 2.apk exactly as long as the server's
        // source APK.
        assertEquals(new File("stubs/server/files/app.apk").length(), new File(FileUtil.getUpdateCacheDir() + "2.apk").length());
        // Notification id 1 carries the download progress, and its final text reports that
        // installation is starting.
        Notification progress = Shadows.shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("更新完成，正在安装", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersionAndForcedWhenTheServerSaysSo() {
        MainActivity main = home(TestApp.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        TestApp.advance(3000);
        // A non-null update bean means the version reply has arrived, so a missing popup then
        // shows that the server's version was not offered.
        TestApp.waitFor("version check", () -> StartCheckManager.get(main).getUpdateBean() != null);
        assertNull(updatePopup());

        // The version entry lives on the third tab, which is selected first.
        touchTab(main, 2);
        StandInServer.setLatestVersion(3, 1);
        TestApp.click(main, R.id.versionLayout);
        TestApp.waitFor("forced update popup", () -> updatePopup() != null);
        PopupWindow forced = updatePopup();
        assertEquals("最新版本：V3", text(forced.getContentView(), R.id.tv_version_code));
        // A forced update's cancel button reads differently from the optional one's.
        assertEquals("退出", text(forced.getContentView(), R.id.tv_cancel));
        // Dismissing the forced popup lets the next wait tell a new popup apart from it; the wait
        // also compares identity to be sure.
        forced.dismiss();

        StandInServer.setLatestVersion(2, 0);
        TestApp.click(main, R.id.versionLayout);
        TestApp.waitFor("optional update popup", () -> updatePopup() != null && updatePopup() != forced);
        PopupWindow optional = updatePopup();
        assertEquals("取消", text(optional.getContentView(), R.id.tv_cancel));
        optional.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(optional.isShowing());
        // Cancelling an optional update closes only the popup and leaves the app running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeDashboardShowsTheCompanysWarningsToDosAndRiskStatement() {
        MainActivity main = home(TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000001", "admin1234")));
        JsonObject admin = find("users", "userId", "1001");
        // The company name is found by joining the user's companyId with the companies state.
        assertEquals(find("companies", "companyId", admin.get("companyId").getAsString()).get("companyName").getAsString(), text(main, R.id.companyNameTv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.hasWarnLayout).getVisibility());
        assertEquals(find("tags", "tagId", "t1").get("tagName").getAsString(), text(main, R.id.warn_label_tv0));
        // Both the warning count on the first label and the total warning badge must be positive.
        assertTrue(Integer.parseInt(text(main, R.id.warn_num_tv0)) > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_warnNumber).getVisibility());
        assertTrue(Integer.parseInt(text(main, R.id.tv_warnNumber)) > 0);
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.indicatorLayout)).getChildCount());
        // The six labels follow the order of the seeded buttons array.
        for (int i = 0; i < LABELS.length; i++) {
            assertEquals(seed("home").getAsJsonArray("buttons").get(i).getAsJsonObject().get("name").getAsString(), text(main, LABELS[i]));
        }

        TestApp.click(main, R.id.hasWarnfxsmLayout);
        Intent risk = started(main);
        assertOpens(WebViewActivity.class, risk);
        WebViewBean bean = (WebViewBean) risk.getSerializableExtra("content_code_bean");
        // The risk-statement link opens systemDocs entry "1" in the web view, passing both its URL
        // and its name.
        assertEquals(seed("systemDocs").getAsJsonObject("1").get("infoUrl").getAsString(), bean.url);
        assertEquals(seed("systemDocs").getAsJsonObject("1").get("infoName").getAsString(), bean.title);
    }

    @Test
    public void homeMenuOpensTheScreenOfItsStyleAndSendsAGuestToLoginOutsideDocuments() {
        // Each displayStyle value in the seeded buttons selects the screen that must open.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("menuGroupList", HAZRListActivity.class);
        screens.put("menuHeadList", GSXXActivity.class);
        screens.put("menuInfo", NormalListActivity.class);
        screens.put("menuGroupTagList", ZSBKActivity.class);
        screens.put("dossierGroupTagList", DASActivity.class);

        MainActivity guest = home(TestApp.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        // A guest sees the platform's default title instead of a company name, plus the tourist
        // video view.
        assertEquals("企业环保与安全智慧管理工作平台", text(guest, R.id.companyNameTv));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.iv_touristVideo).getVisibility());
        // At least one button sends a guest to login, while a signed-in user is never sent there.
        assertTrue(tapMenus(guest, screens) > 0);
        MainActivity user = home(TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000003", "public123")));
        assertEquals(0, tapMenus(user, screens));
    }

    /** Taps every menu button and checks the screen it opens (a guest outside documents: login); returns how many asked for a login. */
    private static int tapMenus(MainActivity home, Map<String, Class<?>> screens) {
        // Counts buttons that asked for a login.
        int gated = 0;
        for (int i = 0; i < MENUS.length; i++) {
            JsonObject button = seed("home").getAsJsonArray("buttons").get(i).getAsJsonObject();
            TestApp.click(home, MENUS[i]);
            // getNextStartedActivity consumes the intent, so each button is judged only by what
            // its own tap started.
            Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
            // A guest is sent to login for every button except those whose tradeType is
            // "document", which open as for a signed-in user.
            if (!UserInfoUtil.isLogin() && !"document".equals(button.get("tradeType").getAsString())) {
                assertOpens(LoginActivity.class, intent);
                gated++;
                continue;
            }
            // The opened screen receives the button's name, id and tradeType as the TITLE, ID and
            // TRADETYPE extras.
            assertOpens(screens.get(button.get("displayStyle").getAsString()), intent);
            assertEquals(button.get("name").getAsString(), intent.getStringExtra("TITLE"));
            assertEquals(button.get("id").getAsString(), intent.getStringExtra("ID"));
            assertEquals(button.get("tradeType").getAsString(), intent.getStringExtra("TRADETYPE"));
        }
        return gated;
    }
}
