/*
 * Drives the suggestion screen from the Mine tab as user 1003 and checks what the server stores.
 * openSuggest logs in, selects tab index 2 and taps the suggestion row; addPicture taps the grid's
 * last tile and picks a popup row by its label. The first test registers a gallery activity so the
 * album pick can resolve, feeds one picture through the album and one through the camera, then
 * submits and compares the uploaded bytes in order. The other tests cover an upload with no file
 * behind it and the length check on the text, each ending with nothing or exactly one suggestion
 * stored.
 */
package com.renberel.hending.mine;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.mine.SuggestActivity;
import com.renberel.hending.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A suggestion with pictures (SuggestActivity, from the Mine tab). */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest {

    /**
     * Logs in as user 1003; the userId asserted on the stored suggestion comes from this login.
     */
    private static SuggestActivity openSuggest() {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword("13800000003", "public123"));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestApp.click(main, R.id.suggestLayout);
        return TestApp.follow(main, SuggestActivity.class);
    }

    /** Taps the "add picture" tile, the last of the grid. */
    private static void addPicture(SuggestActivity suggest, String choice) {
        RecyclerView grid = suggest.findViewById(R.id.recyclerView);
        // Lets the grid lay out first, since findViewHolderForAdapterPosition returns null for a
        // position that has not been laid out.
        TestApp.advance(10);
        // The add tile is the last item: after two pictures the count is 3 and the tile sits at
        // position 2.
        int last = grid.getAdapter().getItemCount() - 1;
        assertTrue(grid.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.item_handle_layout).performClick());
        PhotoSteps.tapPopupRow(choice);
    }

    @Test
    public void suggestionWithAnAlbumPictureAndAPhotoIsStored() throws Exception {
        SuggestActivity suggest = openSuggest();
        ShadowActivity shadow = Shadows.shadowOf(suggest);
        byte[] picture = PhotoSteps.jpeg();
        byte[] photo = PhotoSteps.jpeg();
        // Both arrays come from the same blank 8 by 8 image; flipping one bit near the end makes
        // them differ, so each fetched upload can be matched to its own source and a swap in order
        // fails.
        photo[photo.length - 3] ^= 1;

        // the device's gallery hands over a picture file
        ComponentName gallery = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.PickActivity");
        // Registers an activity with a pick filter for image types, so an ACTION_PICK for pictures
        // resolves in the package manager.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, filter);
        // The album file lives in the app's cache dir and is handed back as a file Uri in the
        // result's data.
        File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM_0001.jpg");
        Files.write(album.toPath(), picture);
        addPicture(suggest, "从相册选择");
        Intent picked = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picked.getAction());
        // Answers the pick that the popup row started; the next for-result start must be the
        // camera, so this order matters.
        shadow.receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));

        // the camera writes a photo where it was asked to
        addPicture(suggest, "拍照");
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Only the last path segment of the requested output is reused: the photo is written under
        // that name in the image cache dir.
        String name = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        Files.write(new File(FileUtil.getImageCacheDir(), name).toPath(), photo);
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        // Both results are handled asynchronously, so the test polls for two pictures plus the add
        // tile.
        TestApp.waitFor("two pictures and the add tile",
                () -> ((RecyclerView) suggest.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);

        TestApp.type(suggest, R.id.et_suggest, "消防通道的照片上传后看不清楚");
        TestApp.type(suggest, R.id.phone_edit, "13800000003");
        TestApp.click(suggest, R.id.submit_btn);
        // The stored suggestion holds the upload addresses, so the uploads finish before it is
        // stored; polling on the count waits for the whole chain.
        TestApp.waitFor("stored", () -> StandInServer.state("suggestions").getAsJsonArray().size() == 1);
        JsonObject stored = StandInServer.state("suggestions").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("消防通道的照片上传后看不清楚", stored.get("feedbackContent").getAsString());
        assertEquals("13800000003", stored.get("feedbackTel").getAsString());
        assertEquals("1003", stored.get("userId").getAsString());
        JsonArray icons = stored.getAsJsonArray("feedbackIcons");
        // The order of feedbackIcons follows the order the pictures were added: album first,
        // camera second.
        assertEquals(2, icons.size());
        assertArrayEquals(picture, PhotoSteps.fetch(icons.get(0).getAsJsonObject().get("url").getAsString()));
        assertArrayEquals(photo, PhotoSteps.fetch(icons.get(1).getAsJsonObject().get("url").getAsString()));
        // The screen closes after a successful submit, and the toast is read only then.
        TestApp.waitFor("closed", suggest::isFinishing);
        assertEquals("提交意见成功", TestApp.latestToast());
    }

    /** A picture that can't be uploaded (the camera wrote none) stops the submit and closes the progress popup. */
    @Test
    public void failedPictureUploadClosesTheProgressPopup() {
        SuggestActivity suggest = openSuggest();
        addPicture(suggest, "拍照");
        Intent camera = Shadows.shadowOf(suggest).getNextStartedActivityForResult().intent;
        // The camera answers OK but no file was written under the requested name, so the upload
        // has nothing to send.
        Shadows.shadowOf(suggest).receiveResult(camera, Activity.RESULT_OK, null);
        // One picture plus the add tile.
        TestApp.waitFor("the picture", () -> ((RecyclerView) suggest.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        TestApp.type(suggest, R.id.et_suggest, "消防通道的照片上传后看不清楚");
        TestApp.click(suggest, R.id.submit_btn);
        TestApp.waitFor("the failed upload", () -> "oss上传失败".equals(TestApp.latestToast()));
        // The progress popup must be dismissed on the failure path as well, and no suggestion
        // reaches the server.
        assertFalse(TestApp.progressShowing(suggest));
        assertEquals(0, StandInServer.state("suggestions").getAsJsonArray().size());
    }

    @Test
    public void suggestionNeedsTenCharactersAfterTrimming() {
        SuggestActivity suggest = openSuggest();
        // Whitespace only counts as empty: six spaces give the empty-content message.
        TestApp.type(suggest, R.id.et_suggest, "      ");
        TestApp.click(suggest, R.id.submit_btn);
        assertEquals("意见内容不能为空", TestApp.latestToast());
        // Nine characters inside spaces: after trimming the length is 9, one below the minimum of
        // 10.
        TestApp.type(suggest, R.id.et_suggest, "  一二三四五六七八九  ");
        TestApp.click(suggest, R.id.submit_btn);
        assertEquals("意见内容不能少于10个字", TestApp.latestToast());
        // Advancing before reading the server makes sure no delayed submit slipped through.
        TestApp.advance(10);
        assertEquals(0, StandInServer.state("suggestions").getAsJsonArray().size());

        // Ten characters after trimming pass; the stored text keeps its surrounding spaces, so
        // trimming is used only for the check.
        TestApp.type(suggest, R.id.et_suggest, " 一二三四五六七八九十 ");
        TestApp.click(suggest, R.id.submit_btn);
        TestApp.waitFor("stored", () -> StandInServer.state("suggestions").getAsJsonArray().size() == 1);
        JsonObject stored = StandInServer.state("suggestions").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(" 一二三四五六七八九十 ", stored.get("feedbackContent").getAsString());
        // With no pictures, feedbackIcons is either absent or JSON null.
        assertTrue(!stored.has("feedbackIcons") || stored.get("feedbackIcons").isJsonNull());
    }
}
