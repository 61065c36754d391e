/*
 * Robolectric tests of the password-reset screens and of the password rule. The first test walks
 * from the login screen through the forgotten-password link, phone entry, SMS code, new password
 * and success screen. It reads the issued SMS code back from StandInServer, then proves the reset
 * by logging in with the new password through TestApp. Each hop waits until the current activity
 * has recorded a started activity before TestApp.follow opens the next one, so the steps must run
 * in this order. The second test checks Util.isPassword directly, then checks the toasts
 * SetPasswordActivity shows for a rejected password and for a mismatched repeat.
 */
package com.renberel.hending.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renberel.hending.R;
import com.renberel.hending.TestApp;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.login.InputCodeActivity;
import com.renberel.hending.ui.login.InputPhoneActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.login.SetPasswordActivity;
import com.renberel.hending.ui.login.SuccessPwdActivity;
import com.renberel.hending.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void forgotPasswordSetsANewOne() {
        LoginActivity login = TestApp.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TestApp.click(login, R.id.tv_password_login);
        TestApp.click(login, R.id.tv_forget_pwd);
        InputPhoneActivity phone = TestApp.follow(login, InputPhoneActivity.class);
        TestApp.type(phone, R.id.et_login_phone_edit, "13800000002");
        TestApp.click(phone, R.id.next_btn);
        // Sending the code is asynchronous, so this polls until the phone screen has started
        // something; peek leaves that intent queued so TestApp.follow can still read it on the
        // next line.
        TestApp.waitFor("code sent", () -> Shadows.shadowOf(phone).peekNextStartedActivity() != null);

        InputCodeActivity code = TestApp.follow(phone, InputCodeActivity.class);
        // The code screen shows the phone number handed over by the previous screen, which proves
        // the number travelled with the intent.
        assertEquals("13800000002", ((TextView) code.findViewById(R.id.telTv)).getText().toString());
        // pc_1 is a container rather than a text field, so findEditText digs out its input; the
        // code typed must be the one the server last issued for this number.
        findEditText(code.findViewById(R.id.pc_1)).setText(StandInServer.lastSmsCode("13800000002"));
        TestApp.click(code, R.id.next_btn);
        // The same wait-then-follow pattern as above: the check is asynchronous, and the next
        // screen exists only once this activity has started it.
        TestApp.waitFor("code checked", () -> Shadows.shadowOf(code).peekNextStartedActivity() != null);

        SetPasswordActivity set = TestApp.follow(code, SetPasswordActivity.class);
        TestApp.type(set, R.id.et_pwd_edit, "renew2024x");
        TestApp.type(set, R.id.et_pwd_again_edit, "renew2024x");
        TestApp.click(set, R.id.next_btn);
        // The new password is accepted only after the asynchronous reset call, which is why the
        // test waits before following to the success screen.
        TestApp.waitFor("password reset", () -> Shadows.shadowOf(set).peekNextStartedActivity() != null);

        SuccessPwdActivity done = TestApp.follow(set, SuccessPwdActivity.class);
        assertEquals("密码重置成功!", ((TextView) done.findViewById(R.id.lable_tv0)).getText().toString());
        TestApp.click(done, R.id.return_login_btn);
        TestApp.follow(done, LoginActivity.class);
        // A fresh password login that lands on MainActivity shows the server now accepts the new
        // password.
        assertEquals(MainActivity.class.getName(), TestApp.loginByPassword("13800000002", "renew2024x").getComponent().getClassName());
    }

    /** The PhoneCode widget's input field, where the user's typing goes. */
    private static EditText findEditText(android.view.View view) {
        // Depth-first search: the view itself is tested first, then each child in index order, so
        // the first EditText in layout order wins.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returning null lets the loop in the parent call move on to the next sibling; a null at
        // the top call would make setText in the test throw.
        return null;
    }

    @Test
    public void aPasswordHasEightOrMoreLettersAndDigits() {
        // Eight letters and digits pass; seven characters, digits only, letters only, or any other
        // character such as an underscore fail.
        assertTrue(Util.isPassword("abcd1234"));
        assertTrue(Util.isPassword("1234abcdEFGH"));
        assertFalse(Util.isPassword("abc1234"));
        assertFalse(Util.isPassword("12345678"));
        assertFalse(Util.isPassword("abcdefgh"));
        assertFalse(Util.isPassword("abcd_1234"));

        // These extras mirror what the code screen passes in the find-password flow: the mode, the
        // phone and the verified code, under keys spelled as the activity reads them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("TYPE", Constant.FINDPWD).putExtra("PHONE", "13800000002").putExtra("VERTIFYCODE", "123456");
        SetPasswordActivity set = TestApp.start(SetPasswordActivity.class, intent);
        TestApp.type(set, R.id.et_pwd_edit, "12345678");
        TestApp.type(set, R.id.et_pwd_again_edit, "12345678");
        TestApp.click(set, R.id.next_btn);
        // Both fields match here, so the only reason to reject is the digits-only format.
        assertEquals("密码只能为大于8位的数字和字母组合", TestApp.latestToast());
        // Only the repeat field changes, so the first field still holds the digits-only value.
        TestApp.type(set, R.id.et_pwd_again_edit, "abcd12345");
        TestApp.click(set, R.id.next_btn);
        // With the first field still digits-only, the toast now reports the mismatch rather than
        // the format.
        assertEquals("输入的两次密码不一致", TestApp.latestToast());
        // Advancing the clock 500 ms gives any delayed work time to run; no started activity
        // afterwards means neither rejected attempt moved on.
        TestApp.advance(500);
        assertNull(Shadows.shadowOf(set).getNextStartedActivity());
    }
}
