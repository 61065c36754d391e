/*
 * Drives the in-app browser, its script bridge and the video shell end to end under Robolectric,
 * with the app talking to StandInServer. Tests reach a screen through the app's own navigation or
 * through open(), which builds the launch intent from a WebViewBean. view() and page() then pull
 * the platform WebView out of fl_web_view so its shadow can report what was loaded. Bridge calls
 * go through excute(), which invokes the registered interface reflectively and then advances the
 * looper. assertReply() reads only the last loaded URL, so each check must follow the call that
 * produced it, before any other load.
 */
package com.renberel.hending.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.home.HomeActivity;
import com.renberel.hending.ui.home.NormalListActivity;
import com.renberel.hending.ui.webview.DownloadService;
import com.renberel.hending.ui.webview.PermissionsActivity;
import com.renberel.hending.ui.webview.TestWebViewActivity;
import com.renberel.hending.ui.webview.WebViewActivity;
import com.renberel.hending.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The in-app browser (WebViewActivity), its JavaScript bridge HyAppNative.excute and the video web shell
 * (TestWebViewActivity). The platform WebView under Robolectric runs no script and loads nothing: a page's
 * bridge call is made on the interface object the helper registers, with the JSON a page sends, and the
 * answer is the script the helper loads back into the WebView. Engine callbacks (link taps, page finished,
 * file chooser, full-screen video) are made on the clients the helper set, as the engine makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    /**
     * The reply JSON is embedded inside a quoted JavaScript string, so every quote in it appears
     * as backslash-quote; in Java source this constant is the text \"code\":0 exactly as it
     * appears in the loaded script.
     */
    private static final String OK = "\\\"code\\\":0";
    /**
     * Same escaped fragment with code 1, which the bridge uses for failed or unknown calls.
     */
    private static final String FAILED = "\\\"code\\\":1";

    // ------------------------------------------------------------------ job 35: the in-app browser

    @Test
    public void documentOpensInTheBrowserWithFavouriteLikeMessageAndShare() {
        // The favourite and URL checks below expect the account logged in here to be user 1003.
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000003", "public123"));
        // Polls until the second sub menu shows its label, so the click below lands on a populated
        // menu rather than an empty one.
        TestApp.waitFor("home buttons", () -> "警钟长鸣".contentEquals(((TextView) main.findViewById(R.id.label_sub_menu2)).getText()));
        TestApp.click(main, R.id.subMenuLayout2);
        NormalListActivity list = TestApp.follow(main, NormalListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Position 1 is the row opened here; the server state checks further down expect this
        // document's id to be 3102.
        TestApp.waitFor("documents", () -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        WebViewActivity web = TestApp.follow(list, WebViewActivity.class);

        // The browser title repeats the label of the menu the document list was opened from.
        assertEquals("警钟长鸣", text(web, R.id.tv_title));
        String loaded = page(web).getLastLoadedUrl();
        // The user id and a token are appended as query parameters; only the prefix up to __token=
        // is compared, so the token's value is not pinned.
        assertTrue(loaded, loaded.startsWith(TestApp.server().getBaseUrl() + "files/page.html?__userid=1003&__token="));
        // The count starts at zero, so after one tap it must read one; the server side must then
        // hold the document id under the user's key.
        assertEquals("0人收藏", text(web, R.id.sc_tv));

        TestApp.click(web, R.id.sc_layout);
        TestApp.waitFor("favourite", () -> "1人收藏".equals(text(web, R.id.sc_tv)));
        // Favourites are a JSON object keyed by user id; the quoted "3102" shows the document id
        // is stored as a string.
        assertTrue(StandInServer.state("favorites").getAsJsonObject().get("1003").toString().contains("\"3102\""));
        TestApp.click(web, R.id.dz_layout);
        TestApp.waitFor("like", () -> "1人点赞".equals(text(web, R.id.dz_tv)));
        assertTrue(StandInServer.state("likes").toString().contains("3102"));

        // The message button starts a floating editor; Robolectric does not launch started
        // activities, so the test builds the editor from the captured intent and types and sends
        // there.
        TestApp.click(web, R.id.msg_layout);
        Intent editorIntent = Shadows.shadowOf(web).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(cn.kevin.floatingeditor.FloatEditorActivity.class, editorIntent).setup().get();
        TestApp.type(editor, R.id.et_write, "整改措施写得很清楚");
        TestApp.click(editor, R.id.tv_send);
        TestApp.waitFor("message", () -> "留言成功，请等待审核".equals(TestApp.latestToast()));
        // The stored message must pair this document's id with the typed text in this exact field
        // order.
        assertTrue(StandInServer.state("messages").toString().contains("\"messageInfoId\":\"3102\",\"messageContent\":\"整改措施写得很清楚\""));

        TestApp.click(web, R.id.iv_share);
        // Sharing opens an AlertDialog whose list has two targets; picking the first must end in
        // the success toast.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, board.getListView().getAdapter().getCount());
        Shadows.shadowOf(board).clickOnItem(0);
        assertEquals("分享成功", TestApp.latestToast());
    }

    @Test
    public void pageFileInputAnswersFromTheCameraOrACancelAndAnImageLongPressSavesIt() throws Exception {
        // A bean with HTML content instead of a URL is loaded with loadDataWithBaseURL, and the
        // meta check shows the screen inserts a userid meta tag into the head first.
        WebViewBean bean = new WebViewBean();
        bean.title = "上传";
        bean.content = "<html><head></head><body><input type=\"file\"><img src=\"image.png\"></body></html>";
        WebViewActivity web = open(bean);
        ShadowWebView page = page(web);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<meta name=\"userid\""));

        // One-element array lets the lambdas record the latest answer; it starts as an empty
        // array, so a null later proves the page was answered with null.
        Uri[][] answer = {new Uri[0]};
        page.getWebChromeClient().onShowFileChooser(view(web), files -> answer[0] = files, null);
        // Dismissing the first sheet without a choice must answer the first request with null; the
        // second request only opens a new sheet, so the null seen next comes from the dismissal.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        page.getWebChromeClient().onShowFileChooser(view(web), files -> answer[0] = files, null);
        assertNull("a sheet closed without a choice answers the page with no file", answer[0]);
        PopupWindow chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the next tap opens the sheet again", chooser.isShowing());
        // The sheet's entries are found by their visible label; this one starts the image capture
        // intent for a result.
        find(chooser.getContentView(), "拍照").performClick();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A canceled capture is fed back through the activity's result path, as the camera app
        // would return it.
        Shadows.shadowOf(web).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull("a cancel answers the page with no file", answer[0]);

        // After a cancel the page's file input opens the chooser again; a photo taken is the answer.
        page.getWebChromeClient().onShowFileChooser(view(web), files -> answer[0] = files, null);
        chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        find(chooser.getContentView(), "拍照").performClick();
        camera = Shadows.shadowOf(web).getNextStartedActivityForResult();
        // The capture intent's EXTRA_OUTPUT names the target file; the test recreates it in the
        // image cache dir by its last path segment, and an empty file there is enough for the OK
        // result to answer with its file URI.
        File photo = new File(FileUtil.getImageCacheDir(), ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        new FileOutputStream(photo).close();
        Shadows.shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(photo), answer[0][0]);

        // A long press is reproduced by giving the WebView an image hit test result and building
        // its context menu; the first entry is the save action.
        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, TestApp.server().getBaseUrl() + "files/image.png"));
        ContextMenuBuilder menu = new ContextMenuBuilder(web);
        ((ViewGroup) web.findViewById(R.id.fl_web_view)).getChildAt(0).createContextMenu(menu);
        assertEquals("保存到手机", menu.getItem(0).getTitle().toString());
        menu.performItemAction(menu.getItem(0), 0);
        TestApp.waitFor("image saved", () -> TestApp.latestToast() != null && TestApp.latestToast().startsWith("图片已保存至："));
        // The saved file's path is read from the toast after its prefix, and its length must equal
        // the served image under stubs/server/files, showing every byte was written.
        assertEquals(new File("stubs/server/files/image.png").length(), new File(TestApp.latestToast().substring("图片已保存至：".length())).length());
    }

    // ------------------------------------------------------------------ job 36: the JavaScript bridge

    @Test
    public void pageOnTheBannerCallsTheBridgeAndClosesToTheHomeScreen() throws Exception {
        // Started without login extras, so main runs as a guest; the banner pager is the first
        // child of the banner view and fills only after its data arrives.
        MainActivity main = TestApp.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        TestApp.waitFor("banner", () -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        WebViewActivity web = TestApp.follow(main, WebViewActivity.class);
        ShadowWebView page = page(web);
        assertTrue(page.getLastLoadedUrl().startsWith(TestApp.server().getBaseUrl() + "files/page.html?"));

        // Each bridge call gets its own id so assertReply can tell its answer apart from earlier
        // ones.
        excute(web, "HYAMySetting", "get", "1", "{}");
        assertReply(page, "1", OK, "\\\"appVersion\\\":\\\"1.0.0\\\"");

        // setNav takes a hex colour without a leading '#' and a list of right buttons; each button
        // carries a key that is echoed back when tapped.
        excute(web, "HYACommonCtrl", "setNav", "2", "{\"backgroundColor\":\"3f7ff3\",\"rightBtns\":[{\"img\":\""
                + TestApp.server().getBaseUrl() + "files/image.png\",\"text\":\"首页\",\"key\":\"nav-home\"}]}");
        assertReply(page, "2", OK);
        // The six-digit colour 3f7ff3 becomes the opaque 0xff3f7ff3, so an alpha of ff is added.
        assertEquals(0xff3f7ff3, ((ColorDrawable) web.findViewById(R.id.ll_top).getBackground()).getColor());
        TestApp.click(web, R.id.iv_opt1);
        // Tapping the first option icon publishes a hynav-click event to the page carrying the
        // button's key.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:$HyApp.publish('hynav-click','{" + OK)
                && page.getLastLoadedUrl().contains("\\\"key\\\":\\\"nav-home\\\""));

        // close with isGoHome set to 1 starts HomeActivity and finishes the browser, after still
        // answering the call.
        excute(web, "HYACommonCtrl", "close", "3", "{\"isGoHome\":1}");
        assertReply(page, "3", OK);
        assertEquals(HomeActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void qrCodeShownFromThePageIsSavedAndHidden() throws Exception {
        WebViewActivity web = open(bean(TestApp.server().getBaseUrl() + "files/bridge.html"));
        ShadowWebView page = page(web);
        // Type 1 with content and title shows the code in a popup whose view contains the title.
        excute(web, "HYAQR", "show", "7", "{\"type\":1,\"content\":\"https://example.com/check-in\",\"title\":\"扫码签到\"}");
        assertReply(page, "7", OK, "二维码显示成功");
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull(find(popup.getContentView(), "扫码签到"));

        find(popup.getContentView(), "保存图片").performClick();
        // Saving publishes a save-complete event; the count of exactly one file requires the QR
        // code dir to start empty in this test.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:$HyApp.publish('hyaqr-save-complete','{" + OK));
        assertEquals(1, new File(FileUtil.getQRCodeDir()).list().length);

        excute(web, "HYAQR", "hide", "8", "{}");
        // hide dismisses the same popup instance and then answers the call.
        assertFalse(popup.isShowing());
        assertReply(page, "8", OK, "隐藏二维码成功");

        // A show without content fails with code 1 and the failure message.
        excute(web, "HYAQR", "show", "9", "{\"type\":1}");
        assertReply(page, "9", FAILED, "二维码显示或者保存失败");
    }

    @Test
    public void audioLoadedByTheDownloadServicePlaysFromItsFile() throws Exception {
        WebViewActivity web = open(bean(TestApp.server().getBaseUrl() + "files/bridge.html"));
        ShadowWebView page = page(web);
        String sound = TestApp.server().getBaseUrl() + "files/sound.wav";
        excute(web, "HYAAudio", "load", "4", "{\"url\":\"" + sound + "\"}");
        assertReply(page, "4", OK);
        // load answers at once and hands the download to DownloadService through startService;
        // Robolectric does not run started services, so the test builds and starts it from the
        // captured intent.
        Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The load-complete event is published only once the service has finished the download.
        TestApp.waitFor("load complete", () -> page.getLastLoadedUrl().startsWith("javascript:$HyApp.publish('hyaudio-load-complete'"));
        String event = page.getLastLoadedUrl();
        assertTrue(event, event.contains(OK));
        // The path is cut from the escaped JSON: the key text \"path\":\" is 11 characters (2 + 4
        // + 2 + 1 + 2), and the end is the index of ".wav" plus its 4 characters.
        int start = event.indexOf("\\\"path\\\":\\\"") + 11;
        String path = event.substring(start, event.indexOf(".wav", start) + 4);
        assertEquals(new File("stubs/server/files/sound.wav").length(), new File(path).length());

        // The shadow player only prepares data sources it has info for; this registers a 100 ms
        // duration with no preparation delay for the downloaded file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(100, 0));
        // The id s1 ties play to stopPlay; webUrl matches the loaded URL, and the reply must
        // report webResourceState 2 with the resource marked as from the web.
        excute(web, "HYAAudio", "play", "5", "{\"id\":\"s1\",\"webUrl\":\"" + sound + "\",\"playTime\":\"-1\"}");
        assertReply(page, "5", OK, "\\\"webResourceState\\\":2,\\\"playingResourseIsInWeb\\\":1");
        excute(web, "HYAAudio", "stopPlay", "6", "{\"id\":\"s1\"}");
        assertReply(page, "6", OK);
    }

    @Test
    public void microphoneMonitorAsksForThePermissionThenReportsTheSound() throws Exception {
        // External storage is reported mounted before the screen is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebViewActivity web = open(bean(TestApp.server().getBaseUrl() + "files/bridge.html"));
        ShadowWebView page = page(web);
        // With RECORD_AUDIO denied, micMonitorStart must go through PermissionsActivity, started
        // for result with request code 134, instead of starting the monitor.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        excute(web, "HYAAudio", "micMonitorStart", "10", "{\"sample\":100}");
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(134, ask.requestCode);

        // PermissionsActivity is built from the captured intent; its first requested permission
        // must be RECORD_AUDIO.
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, Shadows.shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; after it the permissions
        // screen finishes and its result code is passed back to the browser.
        permissions.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertTrue(permissions.isFinishing());
        Shadows.shadowOf(web).receiveResult(ask.intent, Shadows.shadowOf(permissions).getResultCode(), null);
        // Advancing 150 ms lets the started monitor publish at least one data event to the page.
        TestApp.advance(150);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:$HyApp.publish('hyaudio-mic-monitor-data','{" + OK));

        excute(web, "HYAAudio", "micMonitorStop", "11", "{}");
        assertReply(page, "11", OK);
    }

    // ------------------------------------------------------------------ job 37: the video web shell

    @Test
    public void guestVideoOpensInTheShellAndGoesFullScreen() {
        // The guest video button shows only after main has loaded, so the test polls for its
        // visibility.
        MainActivity main = TestApp.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestApp.waitFor("video button", () -> main.findViewById(R.id.iv_touristVideo).getVisibility() == View.VISIBLE);
        TestApp.click(main, R.id.iv_touristVideo);
        // TestApp.start builds the shell from the intent main started, rather than following it.
        TestWebViewActivity shell = TestApp.start(TestWebViewActivity.class, TestApp.nextStarted());
        ShadowWebView page = page(shell);
        // The shell loads the video URL directly with a query string, shows the fixed platform
        // title and hides the bottom bar.
        assertTrue(page.getLastLoadedUrl().startsWith(TestApp.server().getBaseUrl() + "files/video.mp4?"));
        assertEquals("企业环保与安全智慧管理工作平台", text(shell, R.id.tv_title));
        assertEquals(View.GONE, shell.findViewById(R.id.bottom_layout).getVisibility());

        // A plain View is passed as the engine's full-screen view; the callback records whether
        // the shell asked to hide it.
        View player = new View(shell);
        boolean[] hidden = {false};
        // Showing it must attach the view under fl_video, hide rl_content and request landscape;
        // hiding must call the callback, hide fl_video and return to portrait.
        page.getWebChromeClient().onShowCustomView(player, () -> hidden[0] = true);
        View video = shell.findViewById(R.id.fl_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(video, player.getParent());
        assertEquals(View.GONE, shell.findViewById(R.id.rl_content).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, shell.getRequestedOrientation());

        page.getWebChromeClient().onHideCustomView();
        assertTrue(hidden[0]);
        assertEquals(View.GONE, video.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, shell.getRequestedOrientation());
    }

    // ------------------------------------------------------------------ the rules these rest on

    @Test
    public void linksAreRoutedBySchemeAndFlags() {
        String base = TestApp.server().getBaseUrl();
        WebViewActivity web = open(bean(base + "files/page.html"));
        android.webkit.WebViewClient client = page(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(view(web), "tel:057188880000"));
        assertEquals(Uri.parse("tel:057188880000"), Shadows.shadowOf(web).getNextStartedActivity().getData());
        assertTrue(client.shouldOverrideUrlLoading(view(web), base + "files/app.apk"));
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(web).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(view(web), "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"));
        assertEquals("zxing", Shadows.shadowOf(web).getNextStartedActivity().getData().getScheme());
        // An intent handed to another app finishes the screen (finishFlag unset); the rest is checked on a new one.
        web = open(bean(base + "files/page.html"));
        client = page(web).getWebViewClient();

        // Ordinary pages and PDFs return false so the WebView loads them itself, and nothing is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(view(web), base + "files/help.html"));
        assertFalse(client.shouldOverrideUrlLoading(view(web), base + "files/doc.pdf"));
        assertNull(Shadows.shadowOf(web).getNextStartedActivity());

        // _zktg=_blank opens the URL in a new activity and keeps this screen; _zktg=_close_blank
        // opens it with ACTION_VIEW and finishes this one.
        assertTrue(client.shouldOverrideUrlLoading(view(web), base + "files/help.html?_zktg=_blank"));
        assertEquals(Uri.parse(base + "files/help.html?_zktg=_blank"), Shadows.shadowOf(web).getNextStartedActivity().getData());
        assertFalse(web.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(view(web), base + "files/help.html?_zktg=_close_blank"));
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(web).getNextStartedActivity().getAction());
        assertTrue(web.isFinishing());
    }

    @Test
    public void navBarFollowsTheFlagsInThePageUrl() {
        String base = TestApp.server().getBaseUrl();
        WebViewActivity web = open(bean(base + "files/page.html"));
        android.webkit.WebViewClient client = page(web).getWebViewClient();
        View bar = web.findViewById(R.id.ll_top);

        // _zknav=no hides the bar; _zknavcus=1 with _zknavcolor shows it in that colour, opaque,
        // and hides the divider line; a URL without these flags restores both.
        client.shouldOverrideUrlLoading(view(web), base + "files/page.html?_zknav=no");
        assertEquals(View.GONE, bar.getVisibility());
        client.shouldOverrideUrlLoading(view(web), base + "files/page.html?_zknavcus=1&_zknavcolor=336699");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(0xff336699, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(View.GONE, web.findViewById(R.id.view_line).getVisibility());
        client.shouldOverrideUrlLoading(view(web), base + "files/help.html");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.view_line).getVisibility());
    }

    @Test
    public void bridgeAnswersAnUnknownActionWithNoCase() throws Exception {
        WebViewActivity web = open(bean(TestApp.server().getBaseUrl() + "files/bridge.html"));
        // An unknown class and method pair is answered with code 1 and the "mainError: no case"
        // message rather than being ignored.
        excute(web, "HYAWallet", "pay", "12", "{\"amount\":1}");
        assertReply(page(web), "12", FAILED, "mainError: no case");
    }

    // ------------------------------------------------------------------ support

    private static WebViewBean bean(String url) {
        WebViewBean bean = new WebViewBean();
        bean.url = url;
        bean.title = "页面";
        // Tests built from this helper ask for the close button.
        bean.isShowClose = true;
        return bean;
    }

    /** Opens the browser with the intent GotoActivityUtil.gotoRobotWebViewActivity builds. */
    private static WebViewActivity open(WebViewBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The bean travels under the extra key the browser reads on creation.
        intent.putExtra("content_code_bean", bean);
        return TestApp.start(WebViewActivity.class, intent);
    }

    /** The platform WebView inside the X5 stand-in the screen put into fl_web_view. */
    private static WebView view(Activity activity) {
        ViewGroup holder = activity.findViewById(R.id.fl_web_view);
        // The first child of fl_web_view is the SDK WebView wrapper; its getView returns the inner
        // view, cast here to the platform WebView whose shadow records loads.
        return (WebView) ((com.tencent.smtt.sdk.WebView) holder.getChildAt(0)).getView();
    }

    private static ShadowWebView page(Activity activity) {
        return Shadows.shadowOf(view(activity));
    }

    /** HyAppNative.excute(className, methodName, id, params) as a page's script calls it, then the main looper runs. */
    private static void excute(Activity activity, String className, String methodName, String id, String params) throws Exception {
        // The bridge object is the one registered on the WebView under the name HyAppNative; its
        // excute method takes four strings.
        Object bridge = page(activity).getJavascriptInterface("HyAppNative");
        Method excute = bridge.getClass().getMethod("excute", String.class, String.class, String.class, String.class);
        // setAccessible lets the reflective call succeed even when the interface object's class is
        // not public.
        excute.setAccessible(true);
        excute.invoke(bridge, className, methodName, id, params);
        // Advances the main looper 10 ms so a reply posted there is loaded before the caller
        // asserts.
        TestApp.advance(10);
    }

    private static void assertReply(ShadowWebView page, String id, String... parts) {
        String script = page.getLastLoadedUrl();
        // The reply must be a nativeSendResult call for this id with a JSON object argument; each
        // part is then only checked as contained, in any order.
        assertTrue(script, script.startsWith("javascript:$HyApp.nativeSendResult('" + id + "','{"));
        for (String part : parts) {
            assertTrue(script, script.contains(part));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the label exactly, or null
     * when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
