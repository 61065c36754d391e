/*
 * Drives the settings screen reached from the third tab of the main screen, logged in as user
 * 1001, and checks each change against both the screen and the server's stored user record.
 * openSettings does the login, tab selection and tap on the settings row before any step, and user
 * looks the record up by userId in the server's users array. The avatar test acts as the camera
 * and the crop app by writing JPEG bytes into the files the app named, then hands each result back
 * in that order. The other test walks nickname, fingerprint and WeChat in sequence on one screen,
 * so each part starts from the state the previous part left.
 */
package com.renberel.hending.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.mine.BindWxActivity;
import com.renberel.hending.ui.mine.SettingCenterActivity;
import com.renberel.hending.utils.FileUtil;
import com.renberel.hending.utils.FingerUtils;
import com.renberel.hending.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings screen (SettingCenterActivity, from the Mine tab): avatar, nickname, fingerprint, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SettingCenterTest {

    /**
     * Logs in with the given phone and password, starts the main screen, selects tab index 2 and
     * taps its settings row; the activity returned is the one that tap started.
     */
    private static SettingCenterActivity openSettings(String phone, String password) {
        MainActivity main = TestApp.start(MainActivity.class, TestApp.loginByPassword(phone, password));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestApp.click(main, R.id.settingLayout);
        return TestApp.follow(main, SettingCenterActivity.class);
    }

    /**
     * Scans the server's users array on every call, so each lookup sees the latest stored state;
     * an unknown id fails the test instead of returning null.
     */
    private static JsonObject user(String userId) {
        for (com.google.gson.JsonElement u : StandInServer.state("users").getAsJsonArray()) {
            if (u.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userId);
    }

    @Test
    public void avatarFromTheCameraIsCroppedUploadedAndSaved() throws Exception {
        SettingCenterActivity settings = openSettings("13800000001", "admin1234");
        ShadowActivity shadow = Shadows.shadowOf(settings);
        byte[] photo = PhotoSteps.jpeg();
        // Read before any step so the later wait can spot the change by comparing against it.
        String before = user("1001").get("avatar").getAsString();

        TestApp.click(settings, R.id.headLayout);
        PhotoSteps.tapPopupRow("拍照");
        // the camera writes the photo where it was asked to
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The capture request must carry an output address, and the content scheme shows it is a
        // provider address rather than a plain file path.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", shot.getScheme());
        // (the file behind that FileProvider address: Robolectric on Java 17 cannot close a provider's stream)
        Files.write(new File(FileUtil.getImageCacheDir(), "icon.jpg").toPath(), photo);
        // RESULT_OK with no data intent: the app has to find the photo at the address it chose,
        // not in the reply.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        // the system crop reads that photo and writes its square into the given file
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop request must read back exactly the address the camera was given, checked by
        // equality of the two Uris.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output's path is used directly as a file path, so this step relies on that Uri
        // pointing into the file system.
        Files.write(new File(cropped.getPath()).toPath(), photo);
        // An empty intent rather than null is returned here, unlike the camera result.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Upload and save run asynchronously; polling until the stored avatar differs from the one
        // read before avoids a fixed delay.
        TestApp.waitFor("avatar saved", () -> !user("1001").get("avatar").getAsString().equals(before));
        String avatar = user("1001").get("avatar").getAsString();
        // The stored address must serve exactly the bytes written into the crop file, so any
        // re-encoding on the way would fail this comparison.
        assertArrayEquals(photo, PhotoSteps.fetch(avatar));
        // The locally cached user must also carry the new address; the success toast is checked
        // only after that.
        TestApp.waitFor("user refreshed", () -> avatar.equals(UserInfoUtil.getUserInfo().getUser().getAvatar()));
        assertEquals("头像更换成功", TestApp.latestToast());
    }

    @Test
    public void nicknameFingerprintAndWeChat() {
        SettingCenterActivity settings = openSettings("13800000001", "admin1234");
        TextView name = settings.findViewById(R.id.nameTv);
        TextView wechat = settings.findViewById(R.id.wechatTv);
        // The seeded name of user 1001; the edit popup must open prefilled with it.
        assertEquals("张管理", name.getText().toString());

        // nickname: the edit popup, filled with the current name
        TestApp.click(settings, R.id.ncLayout);
        View edit = PhotoSteps.latestPopup();
        // find picks the first EditText in the popup, then the TextView whose text is the confirm
        // label.
        EditText field = find(edit, EditText.class, null);
        assertEquals("张管理", field.getText().toString());
        field.setText("张经理");
        assertTrue(find(edit, TextView.class, "确定").performClick());
        // The displayed name updates asynchronously; the server record is checked only after it
        // shows.
        TestApp.waitFor("nickname shown", () -> name.getText().toString().equals("张经理"));
        assertEquals("张经理", user("1001").get("userName").getAsString());

        // fingerprint login: on after the sensor accepts a finger, off again after confirming
        TestApp.click(settings, R.id.fingerLoginTv);
        // Gives the dialog time to show before its positive button is looked up and clicked.
        TestApp.advance(10);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.advance(10);
        assertTrue(FingerUtils.isBind());
        // A second tap while bound opens a confirmation popup instead of the dialog; its
        // tv_confirm button turns the binding off.
        TestApp.click(settings, R.id.fingerLoginTv);
        assertTrue(PhotoSteps.latestPopup().findViewById(R.id.tv_confirm).performClick());
        assertFalse(FingerUtils.isBind());

        // WeChat: the bound account is unbound after confirming, then bound again through BindWxActivity
        assertEquals("已绑定", wechat.getText().toString());
        TestApp.click(settings, R.id.wechatLayout);
        assertTrue(PhotoSteps.latestPopup().findViewById(R.id.tv_confirm).performClick());
        TestApp.waitFor("unbound", () -> wechat.getText().toString().equals("微信未绑定"));
        // Unbinding must clear openCode to JSON null on the stored record, not only change the
        // label.
        assertTrue(user("1001").get("openCode").isJsonNull());
        TestApp.click(settings, R.id.wechatLayout);
        // With WeChat unbound, the same row now starts BindWxActivity instead of the confirmation
        // popup.
        BindWxActivity bind = TestApp.follow(settings, BindWxActivity.class);
        TestApp.click(bind, R.id.bind_btn);
        // The bind screen finishing and the settings label updating are awaited together, since
        // either can happen first.
        TestApp.waitFor("bound", () -> bind.isFinishing() && wechat.getText().toString().equals("已绑定"));
        assertFalse(user("1001").get("openCode").getAsString().isEmpty());
    }

    /** The first view of that class (and text, when given) inside the tree. */
    private static <T extends View> T find(View root, Class<T> cls, String text) {
        // Depth-first and pre-order: the root is tested before its children, so the first match in
        // layout order wins. When text is given, cls must be a TextView type, or the cast throws
        // ClassCastException.
        if (cls.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the tree matches.
        return null;
    }
}
