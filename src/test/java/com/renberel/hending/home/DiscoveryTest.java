/*
 * Logs in against StandInServer, opens MainActivity, and checks the home feed. The feed shows a
 * first page of ten items and pages in more through a pull-up gesture; a failed page request is
 * retried and a third pull finds nothing more. Taps on items open the PDF viewer or the in-app
 * browser, and a like taken back in the browser flows back into the feed row. The title and tap
 * helpers scroll a row into view and let it bind before reading it, and pullUp builds the gesture
 * from raw touch events.
 */
package com.renberel.hending.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.webview.WebViewActivity;

import standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The discovery feed under the home dashboard (HomeFragment, tab 0 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @Test
    public void feedPagesOpensAndRefreshesCounts() {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000003", "public123"));
        RecyclerView list = main.findViewById(R.id.newsRecyclerView);
        // The first page holds ten items, so the wait ends once the adapter reports exactly 10.
        TestApp.waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("生态环境部发布排污许可管理新规", title(list, 0));

        // 12 items in the feed: a pull that fails asks for the second page again the next time, and once it
        // has come, pulling again brings nothing more
        ScrollView page = main.findViewById(R.id.myscrollview);
        // The lambda cannot assign a local variable, so a one-slot array carries the removed docs
        // back out and restores them later.
        JsonElement[] docs = new JsonElement[1];
        StandInServer.change(db -> {
            docs[0] = db.remove("docs");
            // Swapping the docs for a plain string makes the server's next page answer fail.
            db.addProperty("docs", "unreadable");
        });
        // The pull only loads more when the scroll view is at its end, so each pull is preceded by
        // a scroll to the full child height.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        ViewGroup refresh = main.findViewById(R.id.refreshLayout);
        pullUp(refresh);
        // While the finger is down the content moves up; its return to 0 marks the end of the
        // failed load.
        assertTrue(refresh.getChildAt(0).getTranslationY() < 0);
        TestApp.waitFor("the failed pull", () -> refresh.getChildAt(0).getTranslationY() == 0);
        // With the docs back, the same second page is requested again, and the count goes from 10
        // to 12.
        StandInServer.change(db -> db.add("docs", docs[0]));
        page.scrollTo(0, page.getChildAt(0).getHeight());
        pullUp(main.findViewById(R.id.refreshLayout));
        TestApp.waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("年度环保信用评价说明", title(list, 11));
        page.scrollTo(0, page.getChildAt(0).getHeight());
        pullUp(main.findViewById(R.id.refreshLayout));
        // One second lets the third request finish and its toast appear; the count staying at 12
        // shows nothing was added.
        TestApp.advance(1000);
        assertEquals("没有更多数据", TestApp.latestToast());
        assertEquals(12, list.getAdapter().getItemCount());

        // a PDF item opens the PDF viewer, a web item the in-app browser with its like and favourite state
        tap(list, 0);
        Intent pdf = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("PDFURL").endsWith("files/doc.pdf"));
        tap(list, 1);
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        WebViewBean bean = (WebViewBean) web.getSerializableExtra("content_code_bean");
        assertTrue(bean.infoLike);
        assertEquals("5", bean.infoLikeCount);

        // taking the like back in the browser refreshes that row of the feed
        WebViewActivity browser = TestApp.start(WebViewActivity.class, web);
        // Tapping dz_layout takes the like back on the server.
        TestApp.click(browser, R.id.dz_layout);
        // Each poll taps row 1 again and reads the bean it passes, until the row shows the like
        // gone and the count down from 5 to 4.
        TestApp.waitFor("row refreshed", () -> {
            tap(list, 1);
            WebViewBean again = (WebViewBean) Shadows.shadowOf(main).getNextStartedActivity().getSerializableExtra("content_code_bean");
            return !again.infoLike && "4".equals(again.infoLikeCount);
        });
    }

    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title)).getText().toString();
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling the main looper binds the scrolled-to holder; performClick returns true only when
        // a click listener ran, so the assert also proves the row reacts to taps.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_layout).performClick());
    }

    /** A finger pulling the page up at its end and letting go. */
    private static void pullUp(View view) {
        // The finger goes down 10 px above the bottom, moves up 40 px every 16 ms for ten steps,
        // and lifts 400 px higher at 200 ms. For a view 800 px tall, it starts at y 790 and ends
        // at y 390.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}
