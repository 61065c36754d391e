/*
 * Exercises the task approval screen and its upload history under Robolectric, logging in as
 * different users and then checking both the screens and the JSON state that TestApp.server()
 * holds. The helpers share one pattern: wait until a RecyclerView's adapter has enough items,
 * scroll so the row is bound, then act on that row's itemView. An approval taps tv_auth and then
 * confirm() on the popup. A rejection goes through FloatEditorActivity, whose submit button is
 * found by its text. Each test waits for the screen to finish before it reads the work's status,
 * so those reads see the server's state after the request.
 */
package com.renberel.hending.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.NewShowVideoActivity;
import com.renberel.hending.ui.ShowImageActivity;
import com.renberel.hending.ui.home.HistoryFileActivity;
import com.renberel.hending.ui.home.TaskAuthActivity;
import com.renberel.hending.ui.home.WorkRemindNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.kevin.floatingeditor.FloatEditorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 25 and 26: approving and rejecting a submitted task (TaskAuthActivity) and its upload history (HistoryFileActivity). */
@RunWith(RobolectricTestRunner.class)
public class TaskAuthTest {

    /**
     * Linear scan of the server's "works" array by the workId string. Throwing AssertionError
     * makes a missing work fail the test with its id, instead of a NullPointerException at the
     * caller.
     */
    private static JsonObject work(String workId) {
        for (JsonElement w : TestApp.server().state("works").getAsJsonArray()) {
            if (w.getAsJsonObject().get("workId").getAsString().equals(workId)) {
                return w.getAsJsonObject();
            }
        }
        throw new AssertionError("no work " + workId);
    }

    static View row(RecyclerView list, int position) {
        // Two waits are needed. The first waits for the adapter to hold more than position items,
        // so position 1 needs at least 2. The second waits for the row to be bound after
        // scrolling, because findViewHolderForAdapterPosition returns null for rows that are not
        // laid out.
        TestApp.waitFor("a list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        TestApp.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView or a subclass; the CharSequence is turned into a String so
        // assertEquals can compare it with a literal.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The approval screen for a task, with the intent GotoActivityUtil.gotoTaskAuthActivity starts from the lists, once loaded. */
    private static TaskAuthActivity open(String workId) {
        TaskAuthActivity auth = TestApp.start(TaskAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskAuthActivity.class).putExtra("WORKID", workId));
        // A visible bottom_layout is taken as the sign that the task has loaded, so callers can
        // check handle_layout as soon as this returns.
        TestApp.waitFor("task " + workId, () -> auth.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        return auth;
    }

    /** Taps attachment row i of the list and opens the viewer it starts. */
    private static <T extends Activity> T openAttachment(Activity from, RecyclerView list, int i, Class<T> viewer) {
        // The click goes to item_layout inside the row, not to the row view itself. The viewer
        // class passed in decides which screen the row is expected to open.
        row(list, i).findViewById(R.id.item_layout).performClick();
        return TestApp.follow(from, viewer);
    }

    @Test
    public void adminApprovesTheFirstReviewFromTheToDoList() {
        TestApp.loginByPassword("13800000001", "admin1234");
        WorkRemindNewActivity todo = TestApp.start(WorkRemindNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkRemindNewActivity.class));
        RecyclerView week = todo.findViewById(R.id.weekRecyclerView);
        // Row 1 of the week list is the review at task 2003, as the final status check shows.
        row(week, 1).findViewById(R.id.item_layout).performClick();
        TaskAuthActivity auth = TestApp.follow(todo, TaskAuthActivity.class);
        RecyclerView files = auth.findViewById(R.id.fileRecyclerView);
        // Exactly three attachments are expected, matching the three openAttachment calls at
        // positions 0 to 2.
        TestApp.waitFor("attachments", () -> files.getAdapter() != null && files.getAdapter().getItemCount() == 3);
        assertEquals("消防设施月度检查记录", text(auth, R.id.title_tv));
        assertEquals("编号：XF-2024-06", ((TextView) row(files, 0).findViewById(R.id.filecode_tv)).getText().toString());

        // Each attachment type opens its own viewer: the PDF, the image and the video go to
        // different activities, each showing the file name as its title.
        assertEquals("消防检查记录.pdf", text(openAttachment(auth, files, 0, NewShowPdfActivity.class), R.id.title_tv));
        assertEquals("现场照片.png", text(openAttachment(auth, files, 1, ShowImageActivity.class), R.id.title_tv));
        assertEquals("巡查视频.mp4", text(openAttachment(auth, files, 2, NewShowVideoActivity.class), R.id.title_tv));

        TestApp.click(auth, R.id.task_detail_layout);
        TestApp.waitFor("the process in the overlay", () -> "李专员".equals(text(auth, R.id.process_name0)));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.dlg_ext_layout).getVisibility());
        // onKeyDown returns true because the back key is consumed: it only hides the detail
        // overlay and leaves the screen open.
        assertTrue(auth.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, auth.findViewById(R.id.dlg_ext_layout).getVisibility());

        TestApp.click(auth, R.id.tv_auth);
        confirm();
        TestApp.waitFor("approval", auth::isFinishing);
        assertEquals("审核通过", TestApp.latestToast());
        // According to the approval rule tested below, an admin's approval at 4 moves the task to
        // 5, where only the boss may act.
        assertEquals("5", work("2003").get("status").getAsString());
    }

    @Test
    public void historyListsTheTasksUploadsAndOpensThem() {
        TestApp.loginByPassword("13800000001", "admin1234");
        TaskAuthActivity auth = open("2003");
        TestApp.click(auth, R.id.task_more_layout);
        HistoryFileActivity history = TestApp.follow(auth, HistoryFileActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // History lists the same three uploads in reverse order: row 0 is the video, which was the
        // last attachment on the approval screen.
        TestApp.waitFor("history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("历史文件", text(history, R.id.tv_title));
        View newest = row(list, 0);
        assertEquals("巡查视频.mp4", ((TextView) newest.findViewById(R.id.file_title_tv)).getText().toString());
        assertEquals("安全科", ((TextView) newest.findViewById(R.id.fileaddr_tv)).getText().toString());
        // The same history activity serves as the caller for all three taps, since each viewer is
        // followed from it.
        assertEquals("巡查视频.mp4", text(openAttachment(history, list, 0, NewShowVideoActivity.class), R.id.title_tv));
        assertEquals("现场照片.png", text(openAttachment(history, list, 1, ShowImageActivity.class), R.id.title_tv));
        assertEquals("消防检查记录.pdf", text(openAttachment(history, list, 2, NewShowPdfActivity.class), R.id.title_tv));
    }

    /** At 4 only an admin who is the task's workUserId gets the approve/reject bar, at 5 only the boss; the boss's approval ends it at 1. */
    @Test
    public void onlyTheAssignedAdminAtFourAndTheBossAtFiveMayApprove() {
        TestApp.loginByPassword("13800000003", "public123");
        // An ordinary user sees no approve/reject bar on either task.
        assertEquals(View.GONE, open("2003").findViewById(R.id.handle_layout).getVisibility());
        assertEquals(View.GONE, open("2004").findViewById(R.id.handle_layout).getVisibility());

        TestApp.loginByPassword("13800000001", "admin1234");
        assertEquals(View.VISIBLE, open("2003").findViewById(R.id.handle_layout).getVisibility());
        // Task 2003 sits at 4 and is assigned to this admin. Task 2004 sits at 5, where only the
        // boss may act.
        assertEquals(View.GONE, open("2004").findViewById(R.id.handle_layout).getVisibility());

        TestApp.loginByPassword("13800000002", "boss12345");
        assertEquals(View.GONE, open("2003").findViewById(R.id.handle_layout).getVisibility());
        TaskAuthActivity auth = open("2004");
        assertEquals(View.VISIBLE, auth.findViewById(R.id.handle_layout).getVisibility());
        TestApp.click(auth, R.id.tv_auth);
        confirm();
        TestApp.waitFor("final approval", auth::isFinishing);
        // Status 1 is where the boss's approval ends the process.
        assertEquals("1", work("2004").get("status").getAsString());
    }

    /** A rejection needs a reason (the editor's rule: at least one character); with one the task goes back to 3 and keeps it. */
    @Test
    public void rejectingNeedsAReasonAndSendsTheTaskBack() {
        TestApp.loginByPassword("13800000001", "admin1234");
        TaskAuthActivity auth = open("2008");
        TestApp.click(auth, R.id.tv_bh);
        FloatEditorActivity editor = TestApp.follow(auth, FloatEditorActivity.class);
        View submit = find(editor.getWindow().getDecorView(), "提交");
        submit.performClick();
        // 100 ms gives a request time to run. The editor staying open and the status staying at 4
        // show that an empty reason is turned away before anything is sent.
        TestApp.advance(100);
        assertFalse(editor.isFinishing());
        assertEquals("4", work("2008").get("status").getAsString());

        ((EditText) find(editor.getWindow().getDecorView(), null)).setText("台账缺少负责人签字");
        submit.performClick();
        TestApp.waitFor("rejection", auth::isFinishing);
        assertEquals("驳回成功", TestApp.latestToast());
        JsonObject w = work("2008");
        assertEquals("3", w.get("status").getAsString());
        // The rejection appends to the work's process array, so the newest entry at the end
        // carries the reason as proContent.
        JsonElement last = w.getAsJsonArray("process").get(w.getAsJsonArray("process").size() - 1);
        assertEquals("台账缺少负责人签字", last.getAsJsonObject().get("proContent").getAsString());
    }

    /** Taps "确认" in the confirm popup once it is on screen (a tap before its window is attached is lost to ButterKnife's debounce). */
    static void confirm() {
        // getLatestPopupWindow returns whichever popup was shown last, so confirm() must run right
        // after the tap that opens the confirm popup.
        TestApp.advance(50);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    /** The view showing this text, or the first EditText when text is null. */
    private static View find(View v, String text) {
        // Depth-first, pre-order search. With null text any EditText matches. Otherwise any
        // TextView whose text has exactly the same characters matches, including Buttons and
        // EditTexts. contentEquals also compares styled text.
        if (text == null ? v instanceof EditText : v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The first match in child order wins, so an earlier sibling subtree is searched
                // in full before a later one.
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
