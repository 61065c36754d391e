/*
 * Opens ContentActivity through GotoActivityUtil from a bare Robolectric activity, then checks its
 * title, its rendered HTML text and where each link leads. tap() finds a link's character offset
 * in the displayed text and calls the ClickableSpan there directly, then returns the next activity
 * the screen started. Links are routed by URL suffix: PDF links go to the PDF viewer, HTML links
 * to the web view, and anything else gets a toast.
 */
package com.renberel.hending.viewer;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.msg.ContentActivity;
import com.renberel.hending.ui.webview.WebViewActivity;
import com.renberel.hending.utils.GotoActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 45: ContentActivity shows a title and HTML content and routes the links in it. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    private static ContentActivity open(String title, String content) {
        // A plain activity serves as the caller, so the intent GotoActivityUtil fires can be
        // followed.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GotoActivityUtil.gotoContentActivity(from, title, content);
        return TestApp.follow(from, ContentActivity.class);
    }

    /** A tap on a link, as LinkMovementMethod handles it: the first clickable span at the tapped character. */
    private static Intent tap(ContentActivity screen, String linkText) {
        TextView content = screen.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        // indexOf uses the link label's first occurrence in the plain text, so labels in a test
        // must be distinct.
        int at = text.toString().indexOf(linkText);
        // getSpans over an empty range at that offset returns the spans covering that character;
        // the first one is clicked.
        text.getSpans(at, at, ClickableSpan.class)[0].onClick(content);
        // Returns null when the click started nothing, which the image-link case relies on.
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void companyNewsShowsAndItsPdfLinkOpensThePdfViewer() {
        // The first news item in server state; its content holds a link labelled 活动方案.
        JsonObject news = StandInServer.state("news").getAsJsonArray().get(0).getAsJsonObject();
        String title = news.get("newsTitle").getAsString();
        ContentActivity screen = open(title, news.get("newsContent").getAsString());

        assertEquals(title, ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        String text = ((TextView) screen.findViewById(R.id.content_tv)).getText().toString();
        assertTrue(text, text.contains("六月为安全生产月，请按活动方案组织开展。"));
        Intent pdf = tap(screen, "活动方案");
        assertEquals(NewShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(TestApp.server().getBaseUrl() + "files/doc.pdf", pdf.getStringExtra("PDFURL"));
        // The PDF viewer is named after the screen's title, not after the link text.
        assertEquals(title, pdf.getStringExtra("PDFNAME"));
    }

    @Test
    public void linksAreRoutedByTheirSuffix() {
        String base = TestApp.server().getBaseUrl();
        // Three links in one paragraph: an upper-case .PDF, which shows the suffix check ignores
        // case, then .html and .png.
        ContentActivity screen = open("通知", "<p><a href=\"" + base + "files/DOC.PDF\">制度</a> <a href=\""
                + base + "files/help.html\">说明</a> <a href=\"" + base + "files/image.png\">图片</a></p>");

        assertEquals(NewShowPdfActivity.class.getName(), tap(screen, "制度").getComponent().getClassName());
        Intent web = tap(screen, "说明");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewBean bean = (WebViewBean) web.getSerializableExtra("content_code_bean");
        assertEquals(base + "files/help.html", bean.url);
        assertEquals("通知", bean.title);
        // The .png link matches neither route, so no activity starts and a toast is shown instead.
        assertNull(tap(screen, "图片"));
        assertEquals("链接非法，无法识别", TestApp.latestToast());
    }
}
