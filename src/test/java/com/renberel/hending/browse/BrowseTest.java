/*
 * Drives the home screen's six menu slots and the screens they open, checking what a user sees
 * against the data held by the server TestApp gives each test. home() starts MainActivity as a
 * guest or after a password login and waits for the menu labels. button() maps a label to its
 * slot, and menu() clicks that slot and starts the screen it asked for through TestApp.follow.
 * Screens are read through their shown TextViews (text, texts, tap, dot) and their list sizes
 * (rows), and read marks are checked in the server's "reads" state. Every wait runs the main
 * looper through TestApp.waitFor until its condition holds or 15 seconds pass.
 */
package com.renberel.hending.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.SubMenuBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.NewShowVideoActivity;
import com.renberel.hending.ui.ShowImageActivity;
import com.renberel.hending.ui.home.DASActivity;
import com.renberel.hending.ui.home.DasFileListActivity;
import com.renberel.hending.ui.home.DasTaskListActivity;
import com.renberel.hending.ui.home.ExploreActivity;
import com.renberel.hending.ui.home.GSXXActivity;
import com.renberel.hending.ui.home.HAZRListActivity;
import com.renberel.hending.ui.home.NormalListActivity;
import com.renberel.hending.ui.home.ReportListActivity;
import com.renberel.hending.ui.home.TableActivity;
import com.renberel.hending.ui.home.WarnDetailActivity;
import com.renberel.hending.ui.home.ZSBKActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.webview.WebViewActivity;
import com.renberel.hending.eventbus.SetReadStatusEvent;
import com.renberel.hending.utils.HistoryExploreUtil;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 29-34: the browse screens opened from the home menu buttons, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * MENUS, LABELS and BADGES are parallel: index i of each belongs to the same home slot. Which
     * slot carries a name is found by label through button(), not fixed here.
     */
    private static final int[] MENUS = {R.id.subMenuLayout0, R.id.subMenuLayout1, R.id.subMenuLayout2,
            R.id.subMenuLayout3, R.id.subMenuLayout4, R.id.subMenuLayout5};
    private static final int[] LABELS = {R.id.label_sub_menu0, R.id.label_sub_menu1, R.id.label_sub_menu2,
            R.id.label_sub_menu3, R.id.label_sub_menu4, R.id.label_sub_menu5};
    private static final int[] BADGES = {R.id.num_sub_menu0, R.id.num_sub_menu1, R.id.num_sub_menu2,
            R.id.num_sub_menu3, R.id.num_sub_menu4, R.id.num_sub_menu5};

    /** The home tab after a password login, or as a guest when phone is null, with its menu buttons loaded. */
    private static MainActivity home(String phone, String password) {
        // A guest gets a plain MainActivity intent; a login uses the intent LoginActivity started
        // after the password form.
        Intent main = phone == null ? new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                : TestApp.loginByPassword(phone, password);
        MainActivity activity = TestApp.start(MainActivity.class, main);
        // The labels are filled in after the activity starts, so the wait polls until the "档案室"
        // label sits in some slot.
        TestApp.waitFor("home buttons", () -> button(activity, "档案室") >= 0);
        return activity;
    }

    /**
     * Returns -1 when no slot shows the name. Callers index the arrays with the result, so a
     * missing label ends in an ArrayIndexOutOfBoundsException.
     */
    private static int button(Activity home, String name) {
        for (int i = 0; i < LABELS.length; i++) {
            if (name.contentEquals(((TextView) home.findViewById(LABELS[i])).getText())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the home menu button with this label and returns the screen it opened. */
    private static <T extends Activity> T menu(Activity home, String name, Class<T> expected) {
        // follow asserts that the started intent names the expected class and then starts that
        // activity for real.
        TestApp.click(home, MENUS[button(home, name)]);
        return TestApp.follow(home, expected);
    }

    /** The shown TextView with exactly this text, once it is there. */
    private static TextView text(Activity activity, String text) {
        // The list is cleared on each poll so a retry never keeps matches from an earlier pass.
        // The first match in depth-first order is returned.
        List<TextView> found = new ArrayList<>();
        TestApp.waitFor("\"" + text + "\" shown", () -> {
            found.clear();
            collect(activity.getWindow().getDecorView(), text, found);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        // isShown also checks the ancestors, so a whole hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Taps the text as a user does: the nearest view around it that takes clicks. */
    private static void tap(Activity activity, String text) {
        View view = text(activity, text);
        // Row texts rarely carry their own listener, so this climbs to the first ancestor that has
        // one, usually the row or button layout.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // performClick returns true only when a listener ran, so the assert fails if the click did
        // nothing.
        assertTrue(view.performClick());
    }

    /** All texts shown under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Pre-order, depth-first, skipping empty texts; the order follows the child order of each
        // group, which the list assertions below rely on.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A list without an adapter yet counts as 0, so waits can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The red dot of the row whose title is this text. */
    private static int dot(Activity activity, String title) {
        View row = text(activity, title);
        // Climbs from the title to its item_layout row so the dot of that row is read, not of
        // another row.
        while (row.getId() != R.id.item_layout) {
            row = (View) row.getParent();
        }
        // Returns View.VISIBLE or View.GONE, the two values the tests compare against.
        return row.findViewById(R.id.item_circle_dot).getVisibility();
    }

    private static String customToast() {
        // Reads the text of the custom toast layout, so the latest toast must have a view
        // containing tv_content.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static boolean read(String infoId) {
        // Matching the id in quotes keeps "3101" from matching inside a longer id such as "31010".
        return TestApp.server().state("reads").toString().contains("\"" + infoId + "\"");
    }

    // ------------------------------------------------------------------ one test a job

    @Test
    public void documentListPagesOpensDocumentsAndClearsTheirRedDots() {
        MainActivity main = home("13800000003", "public123");
        // The badge starts at 2 unread for this user and should drop to 1 after one document is
        // opened.
        assertEquals("2", ((TextView) main.findViewById(BADGES[button(main, "警钟长鸣")])).getText().toString());
        NormalListActivity list = menu(main, "警钟长鸣", NormalListActivity.class);
        assertEquals("警钟长鸣", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        TestApp.waitFor("page 1", () -> rows(list) == 10);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        // The first page holds 10 rows; scrolling far past the end loads the next page, which
        // brings the total to 11.
        TestApp.waitFor("page 2", () -> rows(list) == 11);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).scrollToPosition(0);

        // The row is unread before the tap, so the dot clearing later is caused by opening it.
        assertEquals(View.VISIBLE, dot(list, "某化工企业违法排污被处罚案例"));
        tap(list, "某化工企业违法排污被处罚案例");
        Intent pdf = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(NewShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("PDFURL").endsWith("files/doc.pdf"));
        // The read mark reaches the server first, then the row's dot and the home badge update
        // from it.
        TestApp.waitFor("read mark on the server", () -> read("3101"));
        TestApp.waitFor("red dot cleared", () -> dot(list, "某化工企业违法排污被处罚案例") == View.GONE);
        TestApp.waitFor("home badge", () -> "1".contentEquals(((TextView) main.findViewById(BADGES[button(main, "警钟长鸣")])).getText()));

        tap(list, "仓库火灾事故通报");
        Intent web = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A web document travels as a WebViewBean whose infoId matches the id the read mark is
        // recorded under.
        WebViewBean bean = (WebViewBean) web.getSerializableExtra("content_code_bean");
        assertEquals("3102", bean.infoId);
        assertTrue(bean.url.endsWith("files/page.html"));
        TestApp.waitFor("second read mark", () -> read("3102") && dot(list, "仓库火灾事故通报") == View.GONE);
    }

    @Test
    public void knowledgeBaseOpensForAGuestAndOpensAnArticle() {
        // Opened as a guest, which this button allows without a login.
        MainActivity main = home(null, null);
        ZSBKActivity zsbk = menu(main, "知识百科", ZSBKActivity.class);
        assertEquals("知识百科", ((TextView) zsbk.findViewById(R.id.tv_title)).getText().toString());
        TestApp.waitFor("articles", () -> rows(zsbk) == 3);
        // This article shows no red dot.
        assertEquals(View.GONE, dot(zsbk, "什么是排污许可证"));
        tap(zsbk, "灭火器的正确使用方法");
        Intent web = Shadows.shadowOf(zsbk).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("3203", ((WebViewBean) web.getSerializableExtra("content_code_bean")).infoId);
    }

    @Test
    public void hazardBrowserLeadsToTheReportListAndItsSearch() {
        MainActivity main = home("13800000003", "public123");
        HAZRListActivity hazr = menu(main, "证据库", HAZRListActivity.class);
        // Waits for the tab strip to appear before counting its two tab children.
        text(hazr, "安全");
        assertEquals(2, ((ViewGroup) hazr.findViewById(R.id.menu_container)).getChildCount());
        // The first tab's sections show without a tap, in the listed order.
        TestApp.waitFor("sections of 环保", () -> texts(hazr.findViewById(R.id.base_layout)).equals(
                Arrays.asList("废水", "排污许可", "在线监测", "废气")));
        tap(hazr, "安全");
        TestApp.waitFor("sections of 安全", () -> texts(hazr.findViewById(R.id.base_layout)).equals(
                Arrays.asList("消防", "消防检查", "安全培训")));
        tap(hazr, "环保");
        // Tapping a section opens the report list titled after it.
        tap(hazr, "排污许可");

        ReportListActivity report = TestApp.follow(hazr, ReportListActivity.class);
        assertEquals("排污许可", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        TestApp.waitFor("reports", () -> rows(report) == 3);
        assertEquals(View.VISIBLE, dot(report, "排污许可证年度执行报告"));
        tap(report, "排污许可证年度执行报告");
        Intent detail = Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals(WarnDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("WORKID"));
        // The read mark is checked under 5001, while the detail intent carries WORKID 2001.
        TestApp.waitFor("read mark", () -> read("5001") && dot(report, "排污许可证年度执行报告") == View.GONE);

        // The hazard screen's search button opens ExploreActivity, and "台账" finds two results.
        TestApp.click(hazr, R.id.img_explore);
        ExploreActivity explore = TestApp.follow(hazr, ExploreActivity.class);
        TestApp.type(explore, R.id.et_explore, "台账");
        TestApp.click(explore, R.id.tv_explore);
        TestApp.waitFor("results", () -> rows(explore) == 2);
        tap(explore, "员工三级安全教育台账");
        Intent found = Shadows.shadowOf(explore).getNextStartedActivity();
        assertEquals(WarnDetailActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("2006", found.getStringExtra("WORKID"));
    }

    @Test
    public void archiveRoomTreeWorkItemsAndFilesOpenInTheViewers() {
        MainActivity main = home("13800000003", "public123");
        DASActivity das = menu(main, "档案室", DASActivity.class);
        assertEquals("档案室", ((TextView) das.findViewById(R.id.tv_title)).getText().toString());
        // Two roots come first; tapping "安全档案" opens its children, and the child "消防档案" opens the
        // task list.
        TestApp.waitFor("roots", () -> rows(das) == 2);
        tap(das, "安全档案");
        tap(das, "消防档案");

        DasTaskListActivity tasks = TestApp.follow(das, DasTaskListActivity.class);
        assertEquals("消防档案", ((TextView) tasks.findViewById(R.id.tv_title)).getText().toString());
        tap(tasks, "消防设施月度检查记录");

        DasFileListActivity files = TestApp.follow(tasks, DasFileListActivity.class);
        assertEquals("消防设施月度检查记录", ((TextView) files.findViewById(R.id.tv_title)).getText().toString());
        // Each file type opens its own viewer: the pdf opens NewShowPdfActivity, the png opens
        // ShowImageActivity and the mp4 opens NewShowVideoActivity, each with the file's URL.
        tap(files, "消防检查记录.pdf");
        assertEquals(NewShowPdfActivity.class.getName(), Shadows.shadowOf(files).getNextStartedActivity().getComponent().getClassName());
        tap(files, "现场照片.png");
        Intent image = Shadows.shadowOf(files).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("IMAGEURL").endsWith("files/image.png"));
        tap(files, "巡查视频.mp4");
        Intent video = Shadows.shadowOf(files).getNextStartedActivity();
        assertEquals(NewShowVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("VIDEOURL").endsWith("files/video.mp4"));
    }

    @Test
    public void publicInformationShowsTheCompanyTableAndListsIntoTables() {
        MainActivity main = home("13800000003", "public123");
        GSXXActivity gsxx = menu(main, "公示信息", GSXXActivity.class);
        // The company table is expected to have exactly two rows, one of them naming the company.
        TestApp.waitFor("company table", () -> ((ViewGroup) gsxx.findViewById(R.id.gsxx_table_layout)).getChildCount() == 2);
        assertTrue(texts(gsxx.findViewById(R.id.gsxx_table_layout)).contains("恒定环保科技有限公司"));
        tap(gsxx, "资质证照");
        TestApp.waitFor("sub-buttons", () -> texts(gsxx.findViewById(R.id.scaq_menu_layout)).equals(
                Arrays.asList("许可证", "证书")));
        // The first sub-button's list ("许可证") loads two rows by default; tapping "证书" narrows the
        // list to one.
        TestApp.waitFor("licences", () -> rows(gsxx) == 2);
        tap(gsxx, "证书");
        text(gsxx, "ISO 14001 环境管理体系认证");
        assertEquals(1, rows(gsxx));
        tap(gsxx, "ISO 14001 环境管理体系认证");

        TableActivity table = TestApp.follow(gsxx, TableActivity.class);
        assertEquals("ISO 14001 环境管理体系认证", ((TextView) table.findViewById(R.id.tv_title)).getText().toString());
        // The detail table shows label and value pairs in order.
        assertEquals(Arrays.asList("认证机构", "某认证中心", "有效期", "2024-06-30"), texts(table.findViewById(R.id.table_layout)));
    }

    @Test
    public void searchOfDocumentsAndFormsKeepsAndReusesItsHistory() {
        MainActivity main = home("13800000003", "public123");
        NormalListActivity list = menu(main, "警钟长鸣", NormalListActivity.class);
        TestApp.click(list, R.id.img_explore);
        ExploreActivity explore = TestApp.follow(list, ExploreActivity.class);
        TestApp.click(explore, R.id.tv_explore);
        // A search with an empty field is refused with the custom toast, before any request.
        assertEquals("搜索内容不能为空", customToast());
        TestApp.type(explore, R.id.et_explore, "火灾");
        TestApp.click(explore, R.id.tv_explore);
        // Two documents match "火灾".
        TestApp.waitFor("documents found", () -> rows(explore) == 2);
        tap(explore, "违规动火作业引发火灾");
        assertEquals(WebViewActivity.class.getName(), Shadows.shadowOf(explore).getNextStartedActivity().getComponent().getClassName());
        // img_cancel returns to the history view, and tapping the stored "火灾" runs the same search
        // again.
        TestApp.click(explore, R.id.img_cancel);
        tap(explore, "火灾");
        TestApp.waitFor("the search again", () -> explore.findViewById(R.id.explore_list_layout).isShown() && rows(explore) == 2);

        GSXXActivity gsxx = menu(main, "公示信息", GSXXActivity.class);
        TestApp.click(gsxx, R.id.img_explore);
        ExploreActivity forms = TestApp.follow(gsxx, ExploreActivity.class);
        // The "火灾" entry saved by the search on the document list shows here too, so the history
        // is shared between explore screens opened from different menus.
        text(forms, "火灾");
        TestApp.type(forms, R.id.et_explore, "许可证");
        TestApp.click(forms, R.id.tv_explore);
        TestApp.waitFor("forms found", () -> rows(forms) == 2);
        // Other words typed, then the rows bound again as a scroll binds them: titles without those words stay plain.
        TestApp.type(forms, R.id.et_explore, "火灾");
        RecyclerView.Adapter found = ((RecyclerView) forms.findViewById(R.id.recyclerView)).getAdapter();
        found.bindViewHolder(found.createViewHolder(forms.findViewById(R.id.recyclerView), found.getItemViewType(0)), 0);
        // The original words are typed back before the tap, so the field matches the shown results
        // again.
        TestApp.type(forms, R.id.et_explore, "许可证");
        tap(forms, "安全生产许可证");
        TableActivity table = TestApp.follow(forms, TableActivity.class);
        assertTrue(texts(table.findViewById(R.id.table_layout)).contains("危险化学品经营"));
    }

    // ------------------------------------------------------------------ the rules these rest on

    @Test
    public void guestIsSentToLoginByEveryButtonButTheDocumentOnes() {
        MainActivity main = home(null, null);
        // Each row pairs a button label with the class its click starts for a guest: the two
        // document lists and the knowledge base open, and every other button opens LoginActivity.
        String[][] expected = {{"证据库", LoginActivity.class.getName()}, {"公示信息", LoginActivity.class.getName()},
                {"警钟长鸣", NormalListActivity.class.getName()}, {"知识百科", ZSBKActivity.class.getName()},
                {"档案室", LoginActivity.class.getName()}, {"利好政策", NormalListActivity.class.getName()}};
        for (String[] button : expected) {
            TestApp.click(main, MENUS[button(main, button[0])]);
            // The label is the assertion message, so a failure names the button.
            assertEquals(button[0], button[1], Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void archiveTreeIsBuiltFromParentIdsWhateverTheirOrder() {
        MainActivity main = home("13800000003", "public123");
        DASActivity das = menu(main, "档案室", DASActivity.class);
        View list = das.findViewById(R.id.recyclerView);
        // The roots show in this order even though the children are placed under them by their
        // parent ids.
        TestApp.waitFor("roots", () -> texts(list).equals(Arrays.asList("环保档案", "安全档案")));
        tap(das, "安全档案");
        tap(das, "环保档案");
        TestApp.waitFor("both open", () -> texts(list).equals(
                Arrays.asList("环保档案", "排污许可档案", "监测档案", "安全档案", "消防档案", "培训档案")));
        // A child row is indented further than its parent row.
        assertTrue(((View) text(das, "消防档案").getParent()).getPaddingLeft() > ((View) text(das, "安全档案").getParent()).getPaddingLeft());
        // Opening branch nodes starts no activity; only leaves do.
        assertNull(Shadows.shadowOf(das).getNextStartedActivity());
        // Closing "环保档案" removes only its two children, and the open "安全档案" branch stays as it is.
        tap(das, "环保档案");
        TestApp.waitFor("one closed", () -> texts(list).equals(Arrays.asList("环保档案", "安全档案", "消防档案", "培训档案")));
        tap(das, "培训档案");
        SubMenuBean leaf = (SubMenuBean) Shadows.shadowOf(das).getNextStartedActivity().getSerializableExtra("SUBMENUBEAN");
        // The leaf's bean carries its own type id, 522, and its parent's, 520.
        assertEquals("522", leaf.getTypeId());
        assertEquals("520", leaf.getTypeParentId());
    }

    private static ExploreActivity explore() {
        // Opens the search screen directly with fixed extras; each call is a new instance that
        // reads the stored history again.
        return TestApp.start(ExploreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExploreActivity.class)
                .putExtra("ID", "300").putExtra("TYPE", 0).putExtra("TRADETYPE", ""));
    }

    @Test
    public void searchHistoryKeepsTheTenNewestWithoutRepeatsUntilCleared() {
        ExploreActivity first = explore();
        // Thirteen searches with "q5" repeated. After q12 only the ten newest, q3 to q12, remain;
        // the second "q5" is already stored, so the list neither changes nor reorders.
        for (String q : new String[]{"q1", "q2", "q3", "q4", "q5", "q6", "q7", "q8", "q9", "q10", "q11", "q12", "q5"}) {
            TestApp.type(first, R.id.et_explore, q);
            TestApp.click(first, R.id.tv_explore);
        }
        // The "搜索历史" heading comes first, then the entries newest first.
        assertEquals(Arrays.asList("搜索历史", "q12", "q11", "q10", "q9", "q8", "q7", "q6", "q5", "q4", "q3"),
                texts(explore().findViewById(R.id.base_layout)));
        HistoryExploreUtil.clearData();
        // After clearing, nothing shows at all, not even the heading.
        assertEquals(Collections.emptyList(), texts(explore().findViewById(R.id.base_layout)));
    }

    @Test
    public void hazardTabsAreBuiltAnewWhenTheMenuReloads() {
        MainActivity main = home("13800000003", "public123");
        HAZRListActivity hazr = menu(main, "证据库", HAZRListActivity.class);
        tap(hazr, "安全");
        TestApp.waitFor("sections of 安全", () -> texts(hazr.findViewById(R.id.base_layout)).contains("消防"));
        // Posting the event makes the screen reload its menu: it returns to the first tab ("废水"
        // shows again) and the tabs are rebuilt, so exactly two remain rather than duplicates.
        EventBus.getDefault().post(new SetReadStatusEvent());
        TestApp.waitFor("menu reloaded on its first tab", () -> texts(hazr.findViewById(R.id.base_layout)).contains("废水"));
        assertEquals(Arrays.asList("环保", "安全"), texts(hazr.findViewById(R.id.menu_container)));
    }
}
