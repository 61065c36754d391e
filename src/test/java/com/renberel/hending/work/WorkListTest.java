/*
 * Robolectric tests of the work list screen in its plan, type and dynamic modes, each opened from
 * the WorkListHomeActivity menu. menu() logs in and follows the home screen's entry to that menu;
 * open() taps a mode and waits until its first section holds rows. section() digs each tab's
 * RecyclerView out of the stacked layout. The tests check the tab labels and rows, which activity
 * each row opens depending on its status, and the category path that rows build from an unordered
 * type tree.
 */
package com.renberel.hending.work;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.WorkPlanListBean;
import com.renberel.hending.bean.WorkReMindManageBean;
import com.renberel.hending.bean.WorkTypeListBean;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.home.ManageExecuteActivity;
import com.renberel.hending.ui.home.TaskAuthActivity;
import com.renberel.hending.ui.home.WarnDetailActivity;
import com.renberel.hending.ui.home.WorkListActivity;
import com.renberel.hending.ui.home.WorkListHomeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import static com.renberel.hending.work.Screens.count;
import static com.renberel.hending.work.Screens.row;
import static com.renberel.hending.work.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkListTest {

    /** The work-list menu, reached from the home screen's entry in the warning panel after a login. */
    private static WorkListHomeActivity menu(String phone, String password) {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword(phone, password));
        // The entry is tapped only once it is shown, because the home screen fills it after
        // loading.
        TestApp.waitFor("home", () -> main.findViewById(R.id.hasWarnWorklistLayout).isShown());
        TestApp.click(main, R.id.hasWarnWorklistLayout);
        return TestApp.follow(main, WorkListHomeActivity.class);
    }

    /** Opens one mode of the list from the menu and waits until its sections hold rows. */
    private static WorkListActivity open(WorkListHomeActivity menu, int menuId) {
        TestApp.click(menu, menuId);
        WorkListActivity list = TestApp.follow(menu, WorkListActivity.class);
        // section() returns null until the tabs are built, so it is checked before counting.
        TestApp.waitFor("rows", () -> section(list, 0) != null && count(section(list, 0)) > 0);
        return list;
    }

    /** The list of section i (one section per tab, stacked in the scroll view), or null before the tabs exist. */
    private static RecyclerView section(WorkListActivity list, int i) {
        ViewGroup sections = list.findViewById(R.id.list_layout_container);
        // A container with i or fewer children has no section i yet.
        if (sections.getChildCount() <= i) {
            return null;
        }
        // Each section is a group whose second child is a group whose first child is the list; a
        // layout change here breaks every lookup.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) sections.getChildAt(i)).getChildAt(1)).getChildAt(0);
    }

    @Test
    public void workListsInPlanTypeAndDynamicModes() {
        WorkListHomeActivity menu = menu("13800000001", "admin1234");

        WorkListActivity plan = open(menu, R.id.menu0);
        assertEquals("计划管理", ((TextView) plan.findViewById(R.id.tv_title)).getText().toString());
        // Plan mode has six tabs, from daily to long-term, and so six sections.
        assertEquals("日|周|月|季|年|长期|", texts(plan.findViewById(R.id.menu_container)));
        String daily = texts(section(plan, 0));
        assertTrue(daily, daily.contains("每日环保巡查记录|待处理|") && daily.contains("污水处理设施运行台账|待初审|")
                && daily.contains("所属分类：证据库 < 环保 < 废水 < 在线监测|"));
        // Section 5 is the long-term tab.
        assertTrue(texts(section(plan, 5)).contains("安全生产责任制考核|已完成|长期有效|"));

        WorkListActivity type = open(menu, R.id.menu1);
        assertEquals("分类管理", ((TextView) type.findViewById(R.id.tv_title)).getText().toString());
        // Type mode has three tabs, and section 1 is the second of them.
        assertEquals("日常管理|环保设施|安全生产|", texts(type.findViewById(R.id.menu_container)));
        String facilities = texts(section(type, 1));
        // A fire-safety item must be absent, because it belongs to another category's section.
        assertTrue(facilities, facilities.contains("排污许可证年度执行报告|") && facilities.contains("在线监测数据月度比对|已驳回|")
                && facilities.contains("污水处理设施运行台账|") && !facilities.contains("消防设施月度检查记录"));

        WorkListActivity dynamic = open(menu, R.id.menu2);
        assertEquals("动态管理", ((TextView) dynamic.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(section(dynamic, 0)).contains("污水站每小时巡检|未完成|"));
        assertTrue(texts(section(dynamic, 3)).contains("配电房月度检查|已完成|"));
        // only the executor gets the actions: 4001 is another user's, 4003 (weekly) is this admin's
        assertEquals(View.INVISIBLE, row(section(dynamic, 0), 0).findViewById(R.id.item_status).getVisibility());
        // Section 2 holds the admin's own weekly item.
        View own = row(section(dynamic, 2), 0);
        assertTrue(texts(own).contains("危废仓库周检查"));
        own.findViewById(R.id.item_status).performClick();
        // Tapping its status opens the execute screen with the item's id 4003.
        Intent execute = TestApp.follow(dynamic, ManageExecuteActivity.class).getIntent();
        assertEquals("4003", execute.getStringExtra("ID"));
    }

    /** Pending (2) and rejected (3) items open the detail with its upload; submitted, approved and done ones the approval. */
    @Test
    public void rowsOpenDetailForPendingOrRejectedAndApprovalOtherwise() {
        // The public user's plan list is used here.
        WorkListActivity plan = open(menu("13800000003", "public123"), R.id.menu0);
        StringBuilder opened = new StringBuilder();
        // Six sections, matching the six plan tabs.
        for (int s = 0; s < 6; s++) {
            RecyclerView list = section(plan, s);
            for (int i = 0; i < count(list); i++) {
                View row = row(list, i);
                row.findViewById(R.id.item_layout).performClick();
                // getNextStartedActivity pops the queued intent, so each tap's intent is read
                // exactly once.
                Intent next = Shadows.shadowOf(plan).getNextStartedActivity();
                // Each row adds its status, its WORKID and which screen it opened, in the form
                // "待处理2007 detail, ".
                opened.append(((TextView) row.findViewById(R.id.item_status)).getText()).append(next.getStringExtra("WORKID"))
                        .append(next.getComponent().getClassName().equals(WarnDetailActivity.class.getName()) ? " detail, "
                                : next.getComponent().getClassName().equals(TaskAuthActivity.class.getName()) ? " approval, " : " ?, ");
            }
        }
        // Eight rows in section and row order: only 待处理 and 已驳回 open the detail, and every other
        // status opens the approval.
        assertEquals("待处理2007 detail, 待初审2008 approval, 待处理2006 detail, 已驳回2002 detail, 待初审2003 approval, "
                + "待终审2004 approval, 待处理2001 detail, 已完成2005 approval, ", opened.toString());
    }

    /** The path is walked from the root (parent "0") however the server orders the entries, the one at index 0 included. */
    @Test
    public void categoryPathJoinsTheEntryAtIndexZero() {
        // The root (parent "0") is at index 1 and the leaf at index 0, so the path has to be
        // walked by parent ids; Gson's fromJson parses leniently, which lets the single quotes
        // through.
        String json = "{'workId':'9','infoName':'X','infoWorkStatus':'2','infoWorkCycle':'每日一次','inspectionName':'X',"
                + "'inspectionStatus':'2','companyWorkInfo':{'workCycle':'每日一次','workExecuteCycleType':'3'},'typeTreeList':["
                + "{'typeId':'111','typeName':'废水','typeParentId':'110'},{'typeId':'100','typeName':'证据库','typeParentId':'0'},"
                + "{'typeId':'110','typeName':'环保','typeParentId':'100'}]}";
        // Each mode's bean class is paired by index with its mode constant below.
        Class<?>[] beans = {WorkPlanListBean.class, WorkTypeListBean.class, WorkReMindManageBean.class};
        int[] modes = {Constant.WORK_PLAN_LIST, Constant.WORK_TYPE_LIST, Constant.WORK_MANAGE_LIST};
        TestApp.loginByPassword("13800000001", "admin1234");
        for (int m = 0; m < modes.length; m++) {
            WorkListActivity list = TestApp.start(WorkListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WorkListActivity.class).putExtra("TYPE", modes[m]));
            // The screen's own data must have arrived before it is replaced, or a late load could
            // overwrite the single bean.
            TestApp.waitFor("rows", () -> section(list, 0) != null && count(section(list, 0)) > 0);
            ((BaseQuickAdapter) section(list, 0).getAdapter()).setNewData(Collections.singletonList(new Gson().fromJson(json, beans[m])));
            // All three modes must build the same path from that tree: root, then 环保, then 废水.
            assertEquals("所属分类：证据库 < 环保 < 废水",
                    ((TextView) row(section(list, 0), 0).findViewById(R.id.item_property)).getText().toString());
        }
    }
}
