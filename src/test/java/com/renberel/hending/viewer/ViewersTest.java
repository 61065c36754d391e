/*
 * Opens the image, PDF and video viewers through GotoActivityUtil on files served by
 * TestApp.server(), and checks what each one shows. The image and PDF tests wait on screen state
 * that changes only once the download has arrived. The failing-PDF test instead watches the OkHttp
 * dispatcher that the viewer downloads through, and it restores that dispatcher afterwards. The
 * video tests inspect the JzvdStd player's data source and state.
 */
package com.renberel.hending.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.net.OKHttpManager;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.NewShowVideoActivity;
import com.renberel.hending.ui.ShowImageActivity;
import com.renberel.hending.utils.GotoActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 38-40: the image, PDF and video viewers, opened through GotoActivityUtil on files the server stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /** The screen a viewer is opened from (the app opens them from its list and detail screens). */
    private static Activity caller() {
        // A fresh plain activity on each call, so each test reads only its own started intents.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String served(String name) {
        // The server base URL already ends in a slash, so a name such as image.png becomes base +
        // "files/image.png".
        return TestApp.server().getBaseUrl() + "files/" + name;
    }

    @Test
    public void imageViewerShowsTheServedPicture() {
        Activity from = caller();
        GotoActivityUtil.gotoImageActivity(from, served("image.png"), "转移联单.png");
        ShowImageActivity viewer = TestApp.follow(from, ShowImageActivity.class);

        assertEquals("转移联单.png", ((TextView) viewer.findViewById(R.id.title_tv)).getText().toString());
        // Placeholder, fallback and error picture are all ic_small_default: wait for a picture of another size.
        int placeholderWidth = ContextCompat.getDrawable(viewer, R.mipmap.ic_small_default).getIntrinsicWidth();
        // The drawable is null before the image loads and has the placeholder's width while it
        // loads, so only another width means the served picture arrived.
        TestApp.waitFor("the served picture", () -> {
            Drawable shown = ((ImageView) viewer.findViewById(R.id.scaleView)).getDrawable();
            return shown != null && shown.getIntrinsicWidth() != placeholderWidth;
        });
    }

    @Test
    public void pdfViewerDownloadsTheFileAndShowsIt() throws Exception {
        Activity from = caller();
        GotoActivityUtil.gotoPDFActivity(from, served("doc.pdf"), "比对记录.pdf");
        NewShowPdfActivity viewer = TestApp.follow(from, NewShowPdfActivity.class);
        ViewGroup pdf = viewer.findViewById(R.id.pdfView);

        // The PDF view gains children only after the file is downloaded and rendered.
        TestApp.waitFor("the PDF shown", () -> pdf.getChildCount() > 0);
        assertEquals("比对记录.pdf", ((TextView) viewer.findViewById(R.id.title_tv)).getText().toString());
        // The view reports the file it loaded: the download of the served file.
        String loaded = ShadowLog.getLogsForTag("PDFView").get(0).msg.substring("loaded ".length());
        // The downloaded bytes must equal the source file under stubs/server/files, read relative
        // to the working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/doc.pdf")),
                Files.readAllBytes(new File(Uri.parse(loaded).getPath()).toPath()));
    }

    @Test
    public void pdfViewerShowsNothingWhenTheDownloadFails() {
        // The idle callback on this client's dispatcher fires when no calls are running or queued,
        // which here means the download attempt has been answered.
        Dispatcher downloads = OKHttpManager.getInstance().getOtherClient().dispatcher();
        AtomicBoolean answered = new AtomicBoolean();
        downloads.setIdleCallback(() -> answered.set(true));
        try {
            Activity from = caller();
            GotoActivityUtil.gotoPDFActivity(from, served("missing.pdf"), "缺失.pdf");
            NewShowPdfActivity viewer = TestApp.follow(from, NewShowPdfActivity.class);

            TestApp.waitFor("the download to fail", answered::get);
            // 100 ms more lets any response handling posted to the main thread run before the
            // empty checks.
            TestApp.advance(100);
            assertEquals(0, ((ViewGroup) viewer.findViewById(R.id.pdfView)).getChildCount());
            // No PDFView log means the view never loaded a file.
            assertTrue(ShadowLog.getLogsForTag("PDFView").isEmpty());
        } finally {
            // Cleared in finally because OKHttpManager's client is shared, and a callback left in
            // place would fire during later tests.
            downloads.setIdleCallback(null);
        }
    }

    @Test
    public void videoViewerStartsTheServedVideo() {
        Activity from = caller();
        GotoActivityUtil.gotoVideoActivity(from, served("video.mp4"), "巡检视频");
        NewShowVideoActivity viewer = TestApp.follow(from, NewShowVideoActivity.class);
        JzvdStd player = viewer.findViewById(R.id.jzPlayer);

        assertEquals("巡检视频", ((TextView) viewer.findViewById(R.id.title_tv)).getText().toString());
        // The player's data source holds exactly the URL passed in.
        assertEquals(served("video.mp4"), player.jzDataSource.getCurrentUrl().toString());
        player.startButton.performClick();
        // Off WiFi the player first asks whether to go on over the mobile network.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        // Accepting the mobile-network prompt lets playback start.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Advancing by 0 ms runs the tasks already due, so the player can move into preparing.
        TestApp.advance(0);
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertNotNull(player.mediaInterface);
    }

    @Test
    public void videoViewerWithoutAddressSaysSo() {
        Activity from = caller();
        GotoActivityUtil.gotoVideoActivity(from, "", "巡检视频");
        NewShowVideoActivity viewer = TestApp.follow(from, NewShowVideoActivity.class);

        // An empty address gives only the toast, and the player stays idle.
        assertEquals("视频地址为空", TestApp.latestToast());
        assertEquals(Jzvd.STATE_IDLE, ((JzvdStd) viewer.findViewById(R.id.jzPlayer)).state);
    }
}
