package com.renberel.hending.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renberel.hending.TestApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;

/** What the picture screens of this package need: their popups, a real small photo, the stored copy of an upload. */
final class PhotoSteps {

    private PhotoSteps() {
    }

    /** The latest popup window's content, once it is on screen (a tap before that is lost). */
    static View latestPopup() {
        TestApp.advance(10);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row of the photo popup (PhotoPopupWindow) showing this text. */
    static void tapPopupRow(String text) {
        ViewGroup rows = (ViewGroup) latestPopup();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                assertTrue(rows.getChildAt(i).performClick());
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A real JPEG, as a camera or the gallery would hand over. */
    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** The bytes the object storage serves at this address. */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
