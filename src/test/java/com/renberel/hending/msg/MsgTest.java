/*
 * Opens the message tab (index 1) of the main screen as user 1003, finds the MsgFragment among the
 * fragment manager's fragments, and checks that the list loads three messages and that tapping the
 * second row opens ContentActivity with the same title and body.
 */
package com.renberel.hending.msg;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.msg.ContentActivity;
import com.renberel.hending.ui.msg.MsgFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Msg tab (MsgFragment, tab 1 of MainActivity): the company's messages, one opened in ContentActivity. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    @Test
    public void listsCompanyMessagesAndOpensOne() {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000003", "public123"));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Holds the view of the last MsgFragment found; it stays null if none exists, and the next
        // lookup then fails.
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) {
                page = f.getView();
            }
        }
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Loading and layout are separate waits: the count can reach 3 before any holder exists
        // for position 1.
        TestApp.waitFor("messages", () -> list.getAdapter().getItemCount() == 3);
        TestApp.waitFor("rows laid out", () -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("环保设施停运检修安排", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("本周六污水站停运检修，详见检修说明。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        assertTrue(row.findViewById(R.id.item_layout).performClick());
        ContentActivity content = TestApp.follow(main, ContentActivity.class);
        assertEquals("环保设施停运检修安排", ((TextView) content.findViewById(R.id.title_tv)).getText().toString());
        // The body is trimmed here, so padding around the content text on this screen does not
        // fail the check.
        assertEquals("本周六污水站停运检修，详见检修说明。", ((TextView) content.findViewById(R.id.content_tv)).getText().toString().trim());
    }
}
