package com.renberel.hending.work;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.home.WorkRemindNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.StandInServer;

import static com.renberel.hending.work.Screens.count;
import static com.renberel.hending.work.Screens.day;
import static com.renberel.hending.work.Screens.row;
import static com.renberel.hending.work.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkRemindTest {

    /** The to-do screen as the home screen's to-do entry opens it, after a login, with its lists and counts loaded. */
    private static WorkRemindNewActivity todo(String phone, String password, int items) {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword(phone, password));
        TestApp.waitFor("home", () -> main.findViewById(R.id.workLayout).isShown());
        // The count taken before the tap lets settle() wait for exactly the two loads this opening
        // causes.
        int loads = StandInServer.answered(REMIND);
        TestApp.click(main, R.id.workLayout);
        WorkRemindNewActivity todo = TestApp.follow(main, WorkRemindNewActivity.class);
        settle(loads + 2);
        // Both the rows in the three lists and the count in the tab label must equal items.
        TestApp.waitFor("to-do", () -> items == items(todo) && label(todo, R.id.tv_old_workremind).equals("证据库工作项(" + items + ")"));
        return todo;
    }

    /** The rows of the three due-date lists together. */
    private static int items(WorkRemindNewActivity todo) {
        return count(todo.findViewById(R.id.todayRecyclerView)) + count(todo.findViewById(R.id.weekRecyclerView))
                + count(todo.findViewById(R.id.monthRecyclerView));
    }

    private static final String REMIND = "GET /app/v1/work/remind";

    /**
     * The screen loads its lists twice at the start (its refresh and its first load), and each load rebinds the rows and
     * clears their ticks: a user ticks once the screen has settled, so this waits for the second answer to be handled.
     */
    private static void settle(int loads) {
        // Reaching the answer count only means the server replied; the app may not have handled
        // the reply yet.
        TestApp.waitFor("both loads", () -> StandInServer.answered(REMIND) >= loads);
        // A further 200 ms of wall-clock time gives the second reply time to be bound before
        // anything is ticked.
        long handled = System.currentTimeMillis() + 200;
        TestApp.waitFor("answers handled", () -> System.currentTimeMillis() > handled);
    }

    private static String label(WorkRemindNewActivity todo, int id) {
        return ((TextView) todo.findViewById(id)).getText().toString();
    }

    /** Ticks every offered box (select-all), submits and confirms; returns once the lists have reloaded. */
    private static void approveAll(WorkRemindNewActivity todo, int remaining) {
        TestApp.click(todo, R.id.allselect_tv);
        TestApp.click(todo, R.id.submit_tv);
        confirm();
        // The reload is done only when both the label count and the rows equal remaining.
        TestApp.waitFor("reloaded", () -> label(todo, R.id.tv_old_workremind).equals("证据库工作项(" + remaining + ")")
                && remaining == items(todo));
        assertEquals("审核通过", TestApp.latestToast());
    }

    /** Confirms the popup once it is on screen. */
    private static void confirm() {
        // Idling lets the confirm popup appear before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Returns null for an unknown id, whereas work() fails the test.
     */
    private static String status(String workId) {
        for (JsonElement w : TestApp.server().state("works").getAsJsonArray()) {
            if (((JsonObject) w).get("workId").getAsString().equals(workId)) {
                return ((JsonObject) w).get("status").getAsString();
            }
        }
        return null;
    }

    /**
     * Works on the db passed into StandInServer.change, so the edits land in what the server
     * serves.
     */
    private static JsonObject work(JsonObject db, String workId) {
        for (JsonElement w : db.getAsJsonArray("works")) {
            if (((JsonObject) w).get("workId").getAsString().equals(workId)) {
                return (JsonObject) w;
            }
        }
        throw new AssertionError(workId);
    }

    @Test
    public void todoFirstApprovalByAdminThenFinalByBossInBatches() {
        // The admin starts with 2 evidence items and 1 dynamic item.
        WorkRemindNewActivity todo = todo("13800000001", "admin1234", 2);
        assertEquals("动态管理工作项(1)", label(todo, R.id.tv_new_workremind));
        RecyclerView week = todo.findViewById(R.id.weekRecyclerView);
        assertTrue(texts(week).contains("污水处理设施运行台账|待初审|"));
        // Switching to the dynamic tab and back checks its row and leaves the evidence items
        // selected for approval.
        TestApp.click(todo, R.id.tv_new_workremind);
        RecyclerView manage = todo.findViewById(R.id.manageRecyclerView);
        TestApp.waitFor("dynamic items", () -> texts(row(manage, 0)).contains("危废仓库周检查|未完成|"));
        TestApp.click(todo, R.id.tv_old_workremind);

        // The first approval moves 2008 and 2003 from "4" to "5", emptying the admin's list.
        approveAll(todo, 0);
        assertEquals("5", status("2008"));
        assertEquals("5", status("2003"));
        assertEquals(0, count(week));

        // The boss then sees 3 items: the two just approved plus 2004.
        WorkRemindNewActivity boss = todo("13800000002", "boss12345", 3);
        assertTrue(texts(boss.findViewById(R.id.monthRecyclerView)).contains("危险废物转移联单归档|待终审|"));
        approveAll(boss, 0);
        // After the final approval all three have status "1".
        assertEquals("1", status("2003"));
        assertEquals("1", status("2004"));
        assertEquals("1", status("2008"));
    }

    /** Due today or overdue: today; in 1 to 7 days: this week; from 8 days: this month. */
    @Test
    public void itemsAreBucketedByDueDate() {
        StandInServer.change(db -> {
            // 2005 is made pending again and 3 days overdue; the others get due dates of 0, 1, 7
            // and 8 days.
            work(db, "2005").addProperty("status", "2");
            work(db, "2005").addProperty("expire", day(-3));
            work(db, "2001").addProperty("expire", day(0));
            work(db, "2007").addProperty("expire", day(1));
            work(db, "2002").addProperty("expire", day(7));
            work(db, "2006").addProperty("expire", day(8));
        });
        TestApp.loginByPassword("13800000003", "public123");
        WorkRemindNewActivity todo = TestApp.start(WorkRemindNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkRemindNewActivity.class));
        RecyclerView today = todo.findViewById(R.id.todayRecyclerView);
        RecyclerView week = todo.findViewById(R.id.weekRecyclerView);
        RecyclerView month = todo.findViewById(R.id.monthRecyclerView);
        // Five items in total, split across the three lists.
        TestApp.waitFor("lists", () -> count(today) + count(week) + count(month) == 5);
        // Today holds 2005 (3 days overdue) and 2001 (due today); this week holds 2007 (1 day) and
        // 2002 (7 days); this month holds 2006 (8 days).
        assertEquals("安全生产责任制考核 排污许可证年度执行报告 ", titles(today));
        assertEquals("每日环保巡查记录 在线监测数据月度比对 ", titles(week));
        assertEquals("员工三级安全教育台账 ", titles(month));
        // items waiting for an upload offer no box for batch approval
        assertEquals(View.INVISIBLE, row(week, 1).findViewById(R.id.item_checkbox).getVisibility());
    }

    /**
     * Titles are joined, each followed by a space, in row order.
     */
    private static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            sb.append(((TextView) row(list, i).findViewById(R.id.item_title)).getText()).append(' ');
        }
        return sb.toString();
    }

    /** After a batch approval the list reloads into the same rows; the tick must not move on to the item now there. */
    @Test
    public void aTickDoesNotStayOnAnotherItemAfterBatchApproval() {
        WorkRemindNewActivity todo = todo("13800000001", "admin1234", 2);
        RecyclerView week = todo.findViewById(R.id.weekRecyclerView);
        // Only the first weekly row, 2008, is ticked.
        row(week, 0).findViewById(R.id.item_checkbox).performClick();
        TestApp.click(todo, R.id.submit_tv);
        confirm();
        // After the reload the week list is down to one row.
        TestApp.waitFor("reloaded", () -> count(week) == 1);
        assertEquals("5", status("2008"));
        // The remaining row now shows 2003 in the position where 2008 was.
        assertEquals("消防设施月度检查记录", ((TextView) row(week, 0).findViewById(R.id.item_title)).getText().toString());
        // Its box must be clear, so the earlier tick did not carry over to the item now in that
        // row.
        assertFalse(((CheckBox) row(week, 0).findViewById(R.id.item_checkbox)).isChecked());
        // Submitting with nothing ticked is refused, and 2003 stays at "4".
        TestApp.click(todo, R.id.submit_tv);
        assertEquals("必须选中一项工作任务", TestApp.latestToast());
        assertEquals("4", status("2003"));
    }
}
