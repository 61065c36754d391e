/*
 * Robolectric tests that drive the warning list, the warning detail and its evidence upload
 * through the real screens, against a server whose data StandInServer.change seeds and
 * TestApp.server().state reads back. warnings() logs in and opens the list, tab() switches a tag
 * tab and waits for an exact row count, and open() taps a row by title and waits for the detail to
 * show that title. choose() and pickFile() answer the file row's chooser with a camera or
 * file-manager result. Tests then check toasts, the stored work's status and files, and the
 * uploaded bytes fetched back from their URLs. Any seeding must run before the screen that loads
 * the data is opened.
 */
package com.renberel.hending.work;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.home.WarnDetailActivity;
import com.renberel.hending.ui.home.WarnListActivity;
import com.renberel.hending.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import standin.StandInServer;

import static com.renberel.hending.work.Screens.count;
import static com.renberel.hending.work.Screens.day;
import static com.renberel.hending.work.Screens.row;
import static com.renberel.hending.work.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WarnTest {

    /** The warning list as the home screen's warning icon opens it, for the public user who uploads evidence. */
    private static WarnListActivity warnings() {
        // The result of loginByPassword is what start() takes, so the home screen opens already
        // signed in as the public user.
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000003", "public123"));
        // Tapping before the centre icon is shown would hit a view that has not yet loaded.
        TestApp.waitFor("home", () -> main.findViewById(R.id.warn_icon_img_center).isShown());
        TestApp.click(main, R.id.warn_icon_img_center);
        // Two taps are needed, the centre icon and then warn_icon_img, before the list activity is
        // started and can be followed.
        TestApp.click(main, R.id.warn_icon_img);
        WarnListActivity warn = TestApp.follow(main, WarnListActivity.class);
        RecyclerView list = warn.findViewById(R.id.warnRecyclerView);
        // Waiting for the first tab's rows lets callers read row 0 as soon as this returns.
        TestApp.waitFor("first tab", () -> count(list) > 0);
        return warn;
    }

    /** Taps a tag tab and waits for its first page. */
    private static RecyclerView tab(WarnListActivity warn, int tabId, int rows) {
        TestApp.click(warn, tabId);
        RecyclerView list = warn.findViewById(R.id.warnRecyclerView);
        // The wait is for an exact count, so callers must pass the size of the tab's first page
        // (10 for a tab of 12 items); if the previous tab showed the same count, the wait could
        // pass before the new tab has loaded.
        TestApp.waitFor("tab rows", () -> count(list) == rows);
        return list;
    }

    private static WarnDetailActivity open(WarnListActivity warn, RecyclerView list, String title) {
        // Each row's texts are matched on title plus "|", so a title that is only the prefix of a
        // longer one does not match.
        for (int i = 0; i < count(list); i++) {
            if (texts(row(list, i)).startsWith(title + "|")) {
                row(list, i).findViewById(R.id.item_layout).performClick();
                WarnDetailActivity detail = TestApp.follow(warn, WarnDetailActivity.class);
                // The detail counts as loaded only once its title view holds exactly the row's
                // title.
                TestApp.waitFor("detail", () -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
                return detail;
            }
        }
        // Reached only when no row checked by the loop starts with the title.
        throw new AssertionError("no row " + title);
    }

    /** Adds a file row (or takes the last one), opens its chooser and picks the popup's choice (0: camera, 1: file manager). */
    private static ShadowActivity.IntentForResult choose(WarnDetailActivity detail, int choice, boolean newRow) {
        // With newRow false the chooser opens on the last existing row, for example one already
        // added by an addfile click.
        if (newRow) {
            TestApp.click(detail, R.id.addfile_btn);
        }
        RecyclerView files = detail.findViewById(R.id.fileRecyclerView);
        // The last row is used because addfile_btn appends its new row at the end.
        row(files, count(files) - 1).findViewById(R.id.file_upload_layout).performClick();
        // Idling the main looper lets the popup show before getLatestPopupWindow() reads it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(choice).performClick();
        // This pops the intent the app started for a result, so that a caller can answer that same
        // request.
        return Shadows.shadowOf(detail).getNextStartedActivityForResult();
    }

    /** The public user's detail of work 2001, loaded. */
    private static WarnDetailActivity publicUsersDetail() {
        // Unlike warnings(), this logs in but starts the detail directly, with WORKID 2001 as its
        // extra.
        TestApp.loginByPassword("13800000003", "public123");
        WarnDetailActivity detail = TestApp.start(WarnDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarnDetailActivity.class).putExtra("WORKID", "2001"));
        // A non-empty title is taken as the sign that the work has loaded.
        TestApp.waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        return detail;
    }

    /** A file manager is installed (ACTION_GET_CONTENT resolves) and gives back this file. */
    private static void pickFile(WarnDetailActivity detail, File file, boolean newRow) {
        // Registering an activity under an ACTION_GET_CONTENT filter (default and openable
        // categories, any type) makes the app's file request resolve; addActivityIfNotPresent lets
        // repeated picks in one test reuse it.
        ComponentName picker = new ComponentName("files.app", "files.app.PickActivity");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // addDataType declares a checked MalformedMimeTypeException, which is rethrown as an
            // AssertionError.
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, filter);
        ShadowActivity.IntentForResult request = choose(detail, 1, newRow);
        // The app starts a chooser, so the GET_CONTENT request is the intent carried in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The result is matched to the request by request.intent and carries a file Uri, just as a
        // file manager would return it.
        Shadows.shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling lets the app handle the result and fill the row before the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The name and its extension come from the caller while the bytes come from a served file, so
     * "photo.jpg" can hold png data; REPLACE_EXISTING lets the same name be reused.
     */
    private static File file(String name, String servedFile) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.copy(new File("stubs/server/files/" + servedFile).toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * Linear search over the server's stored works; a missing id fails the test rather than
     * returning null.
     */
    private static JsonObject work(String workId) {
        for (JsonElement w : TestApp.server().state("works").getAsJsonArray()) {
            if (((JsonObject) w).get("workId").getAsString().equals(workId)) {
                return (JsonObject) w;
            }
        }
        throw new AssertionError(workId);
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The URL is the assertion message, so a failed fetch names the file it was fetching.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void warningListTabsPagesAndOpeningTheDetail() {
        // Adds ten copies of works[5] with ids 2101 to 2110, names ending 1 to 10 and expiry dates
        // day(21) to day(30), before the list loads.
        StandInServer.change(db -> {
            JsonArray works = db.getAsJsonArray("works");
            JsonObject template = works.get(5).getAsJsonObject();
            for (int i = 1; i <= 10; i++) {
                JsonObject copy = template.deepCopy();
                copy.addProperty("workId", String.valueOf(2100 + i));
                copy.addProperty("infoName", "整改事项" + i);
                copy.addProperty("expire", day(20 + i));
                works.add(copy);
            }
        });
        WarnListActivity warn = warnings();
        // The last tag tab reads 12: the two items it already had plus the ten copies.
        assertTrue(texts((View) warn.findViewById(R.id.warn_menu0).getParent()).startsWith("刑事预警|1|停业预警|1|罚款预警|1|整改预警|12|"));
        // No fifth tag tab is shown.
        assertEquals(View.GONE, warn.findViewById(R.id.warn_menu4).getVisibility());
        RecyclerView list = warn.findViewById(R.id.warnRecyclerView);
        // Only the first 16 characters of day(10) appear after the due-date label.
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).startsWith("危险废物转移联单归档|待终审|到期时间： " + day(10).substring(0, 16) + "|"));

        // The first page holds 10 of the tab's 12 items.
        tab(warn, R.id.warn_menu3, 10);
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).startsWith("在线监测数据月度比对|已驳回|"));
        // Scrolling to the end loads the next page: 10 plus the remaining 2 gives 12.
        list.scrollBy(0, 100000);
        TestApp.waitFor("page 2", () -> count(list) == 12);
        // A further scroll finds no more pages, and after the clock is advanced the toast reports
        // that there is no more data.
        list.scrollBy(0, 100000);
        TestApp.advance(1000);
        assertEquals("没有更多数据", TestApp.latestToast());

        // Back at the top, a seeded row is opened by its title.
        list.scrollToPosition(0);
        WarnDetailActivity detail = open(warn, list, "员工三级安全教育台账");
        // The row passes the work id 2006 to the detail, and the detail's button reads 提交.
        assertEquals("2006", detail.getIntent().getStringExtra("WORKID"));
        assertEquals("提交", ((TextView) detail.findViewById(R.id.submit_btn)).getText().toString());
    }

    @Test
    public void evidenceUploadFromFileManagerAndCameraGoesToFirstReview() throws Exception {
        WarnListActivity warn = warnings();
        // Without seeding, the tab holds 2 items on its first page.
        RecyclerView list = tab(warn, R.id.warn_menu3, 2);
        WarnDetailActivity detail = open(warn, list, "员工三级安全教育台账");
        RecyclerView files = detail.findViewById(R.id.fileRecyclerView);

        File pdf = file("三级教育台账.pdf", "doc.pdf");
        // The pdf fills a new first row.
        pickFile(detail, pdf, true);
        // A second new row is answered from the camera.
        ShadowActivity.IntentForResult camera = choose(detail, 0, true);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the photo where the app asked for it
        try (OutputStream out = new FileOutputStream(new File(FileUtil.getImageCacheDir(), output.getLastPathSegment()))) {
            // An 8 by 8 bitmap saved as JPEG at quality 90 gives a non-empty photo file for the
            // app to find.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data, so the app must read the file at the output Uri it
        // chose itself.
        Shadows.shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Row 1 now shows the photo's path, which must end in .jpg and point to a non-empty file.
        String photo = ((TextView) row(files, 1).findViewById(R.id.tv_filePath)).getText().toString();
        assertTrue(photo, photo.endsWith(".jpg") && new File(photo).length() > 0);
        ((EditText) row(files, 0).findViewById(R.id.file_code_edit)).setText("JY-2024-12");
        ((EditText) row(files, 0).findViewById(R.id.file_dir_edit)).setText("安全科档案柜");

        // The submit finishes the detail and shows the success toast.
        TestApp.click(detail, R.id.submit_btn);
        TestApp.waitFor("submitted", detail::isFinishing);
        assertEquals("提交任务成功", TestApp.latestToast());
        JsonObject work = work("2006");
        // Status "4" is the status that the list later shows as 待初审.
        assertEquals("4", work.get("status").getAsString());
        JsonArray uploaded = work.getAsJsonArray("files");
        JsonObject first = uploaded.get(0).getAsJsonObject();
        // Name, type, code and save address are joined with spaces, so one assertion covers all
        // four fields of the pdf.
        assertEquals("三级教育台账.pdf pdf JY-2024-12 安全科档案柜", first.get("fileName").getAsString() + " " + first.get("fileType").getAsString()
                + " " + first.get("fileCode").getAsString() + " " + first.get("saveAddress").getAsString());
        assertEquals("image", uploaded.get(1).getAsJsonObject().get("fileType").getAsString());
        // Bytes fetched from each stored URL must equal the local file, which shows the content
        // itself was uploaded.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), get(first.get("url").getAsString()));
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), get(uploaded.get(1).getAsJsonObject().get("url").getAsString()));

        // the list that opened the detail shows the item waiting for its first review
        TestApp.waitFor("list updated", () -> texts(list).contains("员工三级安全教育台账|待初审|"));
    }

    /** Only pdf, jpg, jpeg, png and mp4 files (any case) go up; the first other one stops the submit, counted from 1. */
    @Test
    public void onlyPdfJpgJpegPngAndMp4FilesAreUploaded() throws Exception {
        WarnDetailActivity detail = publicUsersDetail();
        // With no rows at all, the submit is refused because the list of files is empty.
        TestApp.click(detail, R.id.submit_btn);
        assertEquals("上传文件不能为空", TestApp.latestToast());
        // An added row without a file counts as file 1 with a wrong format.
        TestApp.click(detail, R.id.addfile_btn);
        TestApp.click(detail, R.id.submit_btn);
        assertEquals("第1份上传文件格式不符合规范", TestApp.latestToast());
        // Only the names' extensions decide acceptance, in any case (REPORT.PDF passes); notes.txt
        // is the sixth pick.
        String[][] picks = {{"REPORT.PDF", "doc.pdf"}, {"photo.jpg", "image.png"}, {"photo.jpeg", "image.png"}, {"scan.png", "image.png"},
                {"clip.mp4", "video.mp4"}, {"notes.txt", "page.html"}};
        for (int i = 0; i < picks.length; i++) {
            // The first pick fills the empty row added above, and each later pick adds a new row.
            pickFile(detail, file(picks[i][0], picks[i][1]), i > 0);
        }
        TestApp.click(detail, R.id.submit_btn);
        assertEquals("第6份上传文件格式不符合规范", TestApp.latestToast());
        // The check runs before any upload: no file-name request reached the server.
        assertEquals(0, StandInServer.answered("GET /app/v1/oss/fileName"));
        // The work keeps status "2" because nothing was submitted.
        assertEquals("2", work("2001").get("status").getAsString());
    }

    /** A detail that comes without its information still shows, and its share button has nothing to share. */
    @Test
    public void detailWithoutItsInformationSharesNothing() {
        // The first stored work loses its infoId before the detail loads.
        StandInServer.change(db -> db.getAsJsonArray("works").get(0).getAsJsonObject().remove("infoId"));
        WarnDetailActivity detail = publicUsersDetail();
        TestApp.click(detail, R.id.iv_share);
        // Tapping share opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A deleted file row takes only its own file and code with it, and rows can be added again after all are gone. */
    @Test
    public void deletingFileRowsKeepsTheOthersFilesAndCodes() throws Exception {
        WarnDetailActivity detail = publicUsersDetail();
        RecyclerView files = detail.findViewById(R.id.fileRecyclerView);
        TestApp.click(detail, R.id.addfile_btn);
        // Deleting the only row leaves none, yet addfile_btn still works afterwards.
        row(files, 0).findViewById(R.id.deleteFile_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(files));

        pickFile(detail, file("first.pdf", "doc.pdf"), true);
        pickFile(detail, file("second.png", "image.png"), true);
        ((EditText) row(files, 0).findViewById(R.id.file_code_edit)).setText("A");
        ((EditText) row(files, 1).findViewById(R.id.file_code_edit)).setText("B");
        // Row 0 (first.pdf, code A) is deleted.
        row(files, 0).findViewById(R.id.deleteFile_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(files));
        // The remaining row is second.png.
        assertTrue(((TextView) row(files, 0).findViewById(R.id.tv_filePath)).getText().toString().endsWith("second.png"));

        TestApp.click(detail, R.id.submit_btn);
        TestApp.waitFor("submitted", detail::isFinishing);
        JsonObject uploaded = work("2001").getAsJsonArray("files").get(0).getAsJsonObject();
        // The upload carries second.png with code B, so the code moved along with its own row and
        // did not stay at position 0.
        assertEquals("second.png B", uploaded.get("fileName").getAsString() + " " + uploaded.get("fileCode").getAsString());
    }
}
