/*
 * Runs the login screen flows against StandInServer: SMS code login with its resend countdown,
 * password login, a first login that must set a password, a third-party login with a uid seeded in
 * preferences, fingerprint login with a kept token, input validation toasts, and a refused login
 * popup. assertOpenedMain checks each success both on the intent the login screen started and on
 * the state UserInfoUtil keeps. TestApp.loginByPassword returns the intent that its login started,
 * so tests can use it directly.
 */
package com.renberel.hending.login;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.login.SetPasswordActivity;
import com.renberel.hending.ui.login.SuccessPwdActivity;
import com.renberel.hending.utils.FingerUtils;
import com.renberel.hending.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The login screen with the intent GotoActivityUtil.gotoLoginActivity(activity, "", null) starts. */
    private LoginActivity openLogin() {
        // The cast selects the Serializable overload of putExtra, which a bare null would leave
        // ambiguous.
        return TestApp.start(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("NOFITY", (java.io.Serializable) null));
    }

    /**
     * The user id pins which account the server accepted, not only that some login happened.
     */
    private static void assertOpenedMain(Intent next, String userId) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ISOPENMSGDLG", false));
        assertTrue(UserInfoUtil.isLogin());
        assertEquals(userId, UserInfoUtil.getUserId());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = openLogin();
        TextView send = login.findViewById(R.id.tv_login_verification_code);
        TestApp.type(login, R.id.et_login_phone_edit, "13800000002");
        TestApp.click(login, R.id.tv_login_verification_code);
        // The label ends with "s)重发" only while the countdown runs, and the button stays disabled
        // during it.
        TestApp.waitFor("countdown", () -> send.getText().toString().endsWith("s)重发"));
        assertFalse(send.isEnabled());
        // Advancing 60 seconds runs the countdown out, which restores the resend label and enables
        // the button again.
        TestApp.advance(60_000);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());

        // The code is the one the server last sent to that phone, so the typed code always
        // matches.
        TestApp.type(login, R.id.et_login_code_edit, StandInServer.lastSmsCode("13800000002"));
        TestApp.click(login, R.id.login_btn);
        // The login request completes asynchronously, so the test waits for the login state before
        // reading the started intent.
        TestApp.waitFor("login", UserInfoUtil::isLogin);
        assertOpenedMain(Shadows.shadowOf(login).getNextStartedActivity(), "1002");
    }

    @Test
    public void passwordLogin() {
        assertOpenedMain(TestApp.loginByPassword("13800000001", "admin1234"), "1001");
        assertEquals("张管理", UserInfoUtil.getUserInfo().getUser().getUserName());
    }

    @Test
    public void firstLoginSetsThePasswordFirst() {
        Intent next = TestApp.loginByPassword("13800000004", "init12345");
        // For this account, the login leads to SetPasswordActivity with TYPE set to
        // Constant.SETPWD instead of the main screen.
        assertEquals(Constant.SETPWD, next.getIntExtra("TYPE", 0));
        SetPasswordActivity set = TestApp.start(SetPasswordActivity.class, next);
        TestApp.type(set, R.id.et_pwd_edit, "newpass123");
        TestApp.type(set, R.id.et_pwd_again_edit, "newpass123");
        TestApp.click(set, R.id.next_btn);
        // peek leaves the intent queued, so TestApp.follow can still take it.
        TestApp.waitFor("password set", () -> Shadows.shadowOf(set).peekNextStartedActivity() != null);
        SuccessPwdActivity done = TestApp.follow(set, SuccessPwdActivity.class);
        assertEquals("密码设置成功!", ((TextView) done.findViewById(R.id.lable_tv0)).getText().toString());
        TestApp.click(done, R.id.return_login_btn);
        TestApp.follow(done, LoginActivity.class);

        // Logging in again with the new password proves the server kept it.
        assertOpenedMain(TestApp.loginByPassword("13800000004", "newpass123"), "1004");
    }

    @Test
    public void weChatLoginWithTheBoundAccount() {
        // The seeded uid is the one bound to the account with id 1001, which the login is expected
        // to reach.
        app.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE).edit().putString("uid", "wx-open-admin").commit();
        LoginActivity login = openLogin();
        TestApp.click(login, R.id.img_wechat_login);
        TestApp.waitFor("login", UserInfoUtil::isLogin);
        assertOpenedMain(Shadows.shadowOf(login).getNextStartedActivity(), "1001");
    }

    @Test
    public void fingerprintLoginWithTheStoredToken() {
        TestApp.loginByPassword("13800000003", "public123");
        String token = UserInfoUtil.getToken();
        FingerUtils.setIsBind(true);
        // changeUserAccount logs out, yet the phone number stays filled in and the stored token
        // stays usable for the token login.
        UserInfoUtil.changeUserAccount(app);
        assertFalse(UserInfoUtil.isLogin());

        LoginActivity login = openLogin();
        assertEquals("13800000003", ((TextView) login.findViewById(R.id.et_login_phone_edit)).getText().toString());
        // Opening the login screen with a fingerprint binding shows a dialog; its positive button
        // starts the token login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // doTokenLogin marks the login before the token's answer, which opens the main screen
        TestApp.waitFor("token login", () -> {
            // peek keeps the intent for assertOpenedMain; the wait holds until the queued intent
            // is MainActivity.
            Intent next = Shadows.shadowOf(login).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        assertOpenedMain(Shadows.shadowOf(login).getNextStartedActivity(), "1003");
        // The token login reuses the kept token rather than issuing a new one.
        assertEquals(token, UserInfoUtil.getToken());
    }

    @Test
    public void phoneNumberMustHaveElevenDigits() {
        LoginActivity login = openLogin();
        TestApp.click(login, R.id.tv_login_verification_code);
        assertEquals("手机号不能为空", TestApp.latestToast());
        // Ten digits are rejected both when sending a code and when logging in, so a number must
        // have eleven digits.
        TestApp.type(login, R.id.et_login_phone_edit, "1380000000");
        TestApp.click(login, R.id.tv_login_verification_code);
        assertEquals("请输入正确手机号！", TestApp.latestToast());
        TestApp.click(login, R.id.login_btn);
        assertEquals("请输入正确手机号！", TestApp.latestToast());

        TestApp.type(login, R.id.et_login_phone_edit, "13800000003");
        TestApp.click(login, R.id.login_btn);
        assertEquals("验证码不能为空", TestApp.latestToast());
        // In password mode the login button asks for a password instead of a code.
        TestApp.click(login, R.id.tv_password_login);
        TestApp.click(login, R.id.login_btn);
        assertEquals("密码不能为空", TestApp.latestToast());
    }

    /** A refused login shows the server's message in a popup that its close button closes. */
    @Test
    public void refusedLoginShowsTheMessageUntilClosed() {
        LoginActivity login = openLogin();
        TestApp.click(login, R.id.tv_password_login);
        TestApp.type(login, R.id.et_login_phone_edit, "13800000003");
        // After the switch to password mode, the password is typed into the same field that holds
        // the code.
        TestApp.type(login, R.id.et_login_code_edit, "wrong123");
        TestApp.click(login, R.id.login_btn);
        // The popup is found through the application's shadow, because it appears only after the
        // server answers.
        TestApp.waitFor("the refusal", () -> Shadows.shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertEquals("账号或密码错误", ((TextView) popup.getContentView().findViewById(R.id.tv_content)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(popup.isShowing());
    }
}
