/*
 * Drives the inspection report screen and the confirm-done screen as user 13800000003, acting as
 * the gallery and camera apps and checking the server's stored reports and inspections. A test
 * either walks in from the to-do list's inspection tab or opens a screen directly with an ID
 * extra. A file is added by tapping the grid's add cell or the video row, picking a popup row with
 * choose, then answering the pending for-result start with pick or shoot, in that order, since
 * each answer consumes the next recorded start. Sample files come from the folder in FILES, and
 * uploaded bytes are fetched back and compared with them.
 */
package com.renberel.hending.task;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.home.ManageAskUploadActivity;
import com.renberel.hending.ui.home.ManageExecuteActivity;
import com.renberel.hending.ui.home.WorkRemindNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static com.renberel.hending.task.TaskAuthTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 27 and 28: reporting an inspection item (ManageAskUploadActivity) and confirming it done (ManageExecuteActivity). */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    /**
     * A relative path, resolved against the working directory of the test run; both pick and shoot
     * copy their samples from here.
     */
    private static final String FILES = "stubs/server/files/";

    /**
     * Returns the window itself, without advancing, so callers can check isShowing and compare
     * window identity.
     */
    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The activity the screen started for a result (not the plain starts recorded with it). */
    private static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        // Entries with a negative request code are plain starts recorded in the same queue and are
        // skipped. Returns null once the queue is empty, which one test uses to show nothing was
        // started.
        ShadowActivity.IntentForResult started;
        do {
            started = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        } while (started != null && started.requestCode < 0);
        return started;
    }

    private static JsonObject inspection(String id) {
        // Reads the server's inspections on each call, so the status seen is the currently stored
        // one.
        for (JsonElement i : TestApp.server().state("inspections").getAsJsonArray()) {
            if (i.getAsJsonObject().get("inspectionId").getAsString().equals(id)) {
                return i.getAsJsonObject();
            }
        }
        throw new AssertionError("no inspection " + id);
    }

    /** A user 13800000003's to-do list, on its inspection tab (dynamic management). */
    private static RecyclerView inspectionsToDo(WorkRemindNewActivity[] todo) {
        // The array parameter hands the started screen back to the caller alongside the returned
        // list.
        TestApp.loginByPassword("13800000003", "public123");
        todo[0] = TestApp.start(WorkRemindNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkRemindNewActivity.class));
        // Switches to the dynamic-management tab, whose list is manageRecyclerView.
        TestApp.click(todo[0], R.id.tv_new_workremind);
        return todo[0].findViewById(R.id.manageRecyclerView);
    }

    /** A screen opened with the intent GotoActivityUtil builds (extra "ID"), after logging in as the executor. */
    private static <T extends Activity> T openAsExecutor(Class<T> cls, String id) {
        TestApp.loginByPassword("13800000003", "public123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // A null id leaves the extra out entirely, which is how a screen without an id is opened.
        return TestApp.start(cls, id == null ? intent : intent.putExtra("ID", id));
    }

    /** The device's gallery: an activity that answers ACTION_PICK for pictures and videos. */
    private static void installGallery() throws Exception {
        // Registers an activity whose filter takes ACTION_PICK for both image and video types, so
        // picture and video picks both resolve.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.PickActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        filter.addDataType("video/*");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, filter);
    }

    /** Taps the row of the photo popup the screen opened: the camera row ("拍照", "录制视频") or the album ("从相册选择"). */
    private static void choose(String label) {
        // Polls until a popup exists and is showing before its rows are read.
        TestApp.waitFor("the photo popup", () -> latestPopup() != null && latestPopup().isShowing());
        ViewGroup rows = (ViewGroup) latestPopup().getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contentEquals compares against the row's CharSequence directly, so no toString is
            // needed.
            if (label.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no popup row " + label);
    }

    /** The album app: returns the picked file as a Uri. */
    private static void pick(Activity screen, String sample) throws Exception {
        ShadowActivity.IntentForResult started = startedForResult(screen);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        // The nanoTime part gives each pick a fresh name, because Files.copy without options fails
        // when the target exists; the picked- prefix lets a test find and delete these files
        // later.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + System.nanoTime() + "-" + sample);
        Files.copy(new File(FILES + sample).toPath(), picked.toPath());
        Shadows.shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestApp.advance(10);
    }

    /** The camera app: writes the shot (or a recording of the given size) where EXTRA_OUTPUT points, then returns OK. */
    private static void shoot(Activity screen, String sample, long recordedSize) throws Exception {
        ShadowActivity.IntentForResult started = startedForResult(screen);
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the app's FileProvider root "external_files" is the app's external files directory
        File target = new File(screen.getExternalFilesDir(null), out.getPath().substring("/external_files/".length()));
        if (sample != null) {
            Files.copy(new File(FILES + sample).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            // With no sample, setLength creates a file of exactly recordedSize bytes, enough to
            // test the size limit without writing any data.
            try (RandomAccessFile f = new RandomAccessFile(target, "rw")) {
                f.setLength(recordedSize);
            }
        }
        // The result data is null: the app must read the file at the address it requested.
        Shadows.shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestApp.advance(10);
    }

    /** Taps the add cell at the end of the picture grid. */
    private static void addPicture(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // row comes from TaskAuthTest; the add cell is the last adapter position.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.item_handle_layout).performClick();
        TestApp.advance(10);
    }

    /**
     * Reads the whole response body into memory in 4096-byte chunks; try-with-resources closes the
     * stream even when reading fails.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void reportsAnInspectionItemWithPicturesAndAVideo() throws Exception {
        WorkRemindNewActivity[] todo = new WorkRemindNewActivity[1];
        // Builds the report from two pictures, camera first then album, and a video from the
        // album, in that order.
        RecyclerView list = inspectionsToDo(todo);
        installGallery();
        assertEquals("污水站每小时巡检", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());
        row(list, 0).findViewById(R.id.item_ask_upload).performClick();
        ManageAskUploadActivity ask = TestApp.follow(todo[0], ManageAskUploadActivity.class);
        TestApp.type(ask, R.id.et_suggest, "东侧格栅有堵塞");
        addPicture(ask);
        choose("拍照");
        // The size argument is ignored whenever a sample is given.
        shoot(ask, "image.png", 0);
        addPicture(ask);
        choose("从相册选择");
        pick(ask, "image.png");
        TestApp.click(ask, R.id.video_handle_layout);
        choose("从相册选择");
        pick(ask, "video.mp4");
        // A grid count of 3 means two pictures plus the add cell; the video shows in its own
        // layout, not in the grid.
        assertEquals(3, ((RecyclerView) ask.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ask.findViewById(R.id.video_item_layout).getVisibility());

        TestApp.click(ask, R.id.submit_btn);
        TestApp.waitFor("the report", ask::isFinishing);
        assertEquals("上报成功", TestApp.latestToast());
        JsonObject report = TestApp.server().state("reports").getAsJsonArray().get(0).getAsJsonObject();
        // 4001 is the id of the first to-do row and is sent as reportInspectionId.
        assertEquals("4001", report.get("reportInspectionId").getAsString());
        assertEquals("东侧格栅有堵塞", report.get("reportRemark").getAsString());
        JsonArray files = report.getAsJsonArray("reportFiles");
        assertEquals(3, files.size());
        // The video comes third in reportFiles, after the two pictures, and its stored bytes must
        // match the sample.
        assertEquals("video", files.get(2).getAsJsonObject().get("fileType").getAsString());
        assertArrayEquals(Files.readAllBytes(new File(FILES + "video.mp4").toPath()),
                download(files.get(2).getAsJsonObject().get("fileUrl").getAsString()));
    }

    @Test
    public void confirmsAnInspectionItemDoneWithAPicture() throws Exception {
        WorkRemindNewActivity[] todo = new WorkRemindNewActivity[1];
        RecyclerView list = inspectionsToDo(todo);
        installGallery();
        assertEquals("消防通道日巡查", ((TextView) row(list, 1).findViewById(R.id.item_title)).getText().toString());
        // The status control of the second row opens the confirm screen rather than the report
        // screen.
        row(list, 1).findViewById(R.id.item_status).performClick();
        ManageExecuteActivity execute = TestApp.follow(todo[0], ManageExecuteActivity.class);
        addPicture(execute);
        choose("从相册选择");
        pick(execute, "image.png");
        TestApp.click(execute, R.id.submit_btn);
        TaskAuthTest.confirm();
        TestApp.waitFor("the confirmation", execute::isFinishing);
        assertEquals("确认成功", TestApp.latestToast());
        JsonObject done = inspection("4002");
        // A confirmed item has status 1 and its one picture under executeFiles; the last test
        // expects status 2 to remain when confirming fails.
        assertEquals("1", done.get("inspectionStatus").getAsString());
        assertEquals(1, done.getAsJsonArray("executeFiles").size());
    }

    /** The report's checks: an inspection id, and at least one picture or video, before anything is uploaded. */
    @Test
    public void reportNeedsAnIdAndAFile() throws Exception {
        // Opened with an id but no file, so the file check is what refuses the submit, and no
        // progress popup is left up.
        ManageAskUploadActivity ask = openAsExecutor(ManageAskUploadActivity.class, "4001");
        TestApp.click(ask, R.id.submit_btn);
        assertEquals("上传的图片或者视频不能为空", TestApp.latestToast());
        assertFalse(TestApp.progressShowing(ask));

        installGallery();
        // A second screen without the ID extra, given a picked file, now fails on the id check
        // instead.
        ManageAskUploadActivity noId = TestApp.start(ManageAskUploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageAskUploadActivity.class));
        addPicture(noId);
        choose("从相册选择");
        pick(noId, "image.png");
        TestApp.click(noId, R.id.submit_btn);
        assertEquals("id不能为空", TestApp.latestToast());
        assertFalse(TestApp.progressShowing(noId));
        // Neither refusal stored a report.
        assertEquals(0, TestApp.server().state("reports").getAsJsonArray().size());
    }

    /** At most five pictures and videos in all; a recorded video over 50 MB is not taken. */
    @Test
    public void reportTakesAtMostFiveFilesAndNoRecordingOver50MB() throws Exception {
        ManageAskUploadActivity ask = openAsExecutor(ManageAskUploadActivity.class, "4001");
        installGallery();
        TestApp.click(ask, R.id.video_handle_layout);
        choose("录制视频");
        // 52428801 bytes, one byte past 50 × 1024 × 1024.
        shoot(ask, null, 50L * 1024 * 1024 + 1);
        assertEquals("录制视频文件不能大于50M", TestApp.latestToast());
        // A rejected recording leaves the video slot hidden.
        assertEquals(View.GONE, ask.findViewById(R.id.video_item_layout).getVisibility());

        TestApp.click(ask, R.id.video_handle_layout);
        choose("录制视频");
        shoot(ask, "video.mp4", 0);
        assertEquals(View.VISIBLE, ask.findViewById(R.id.video_item_layout).getVisibility());
        // One video plus four pictures reaches the limit of five.
        for (int i = 0; i < 4; i++) {
            addPicture(ask);
            choose("从相册选择");
            pick(ask, "image.png");
        }
        // Remembered so the next step can show that no new chooser opened.
        PopupWindow lastChooser = latestPopup();
        addPicture(ask);
        assertEquals("上传图片和视频总数量不能超过5个", TestApp.latestToast());
        // The same window object means the add cell opened no chooser, and the empty for-result
        // queue shows no app was started.
        assertTrue(lastChooser == latestPopup());
        assertNull(startedForResult(ask));
    }

    /** Confirming needs at least one picture; neither the refusal nor a failed upload leaves the progress popup up. */
    @Test
    public void confirmNeedsAPictureAndLeavesNoProgressPopup() throws Exception {
        ManageExecuteActivity execute = openAsExecutor(ManageExecuteActivity.class, "4002");
        // With no picture the submit is refused after the confirm step, and the progress popup is
        // not left up.
        TestApp.click(execute, R.id.submit_btn);
        TaskAuthTest.confirm();
        assertEquals("必须选择至少一张图片上传确认", TestApp.latestToast());
        assertFalse(TestApp.progressShowing(execute));

        installGallery();
        addPicture(execute);
        choose("从相册选择");
        pick(execute, "image.png");
        // Deleting the picked files leaves the grid holding a picture whose file no longer exists,
        // so its upload fails.
        for (File picked : execute.getCacheDir().listFiles((dir, name) -> name.startsWith("picked-"))) {
            assertTrue(picked.delete());
        }
        TestApp.click(execute, R.id.submit_btn);
        TaskAuthTest.confirm();
        TestApp.waitFor("the failed upload", () -> "oss上传失败".equals(TestApp.latestToast()));
        assertFalse(TestApp.progressShowing(execute));
        // On failure the screen stays open and the stored status remains 2.
        assertFalse(execute.isFinishing());
        assertEquals("2", inspection("4002").get("inspectionStatus").getAsString());
    }
}
