/*
 * Calls HttpUtil.judgeStatus directly with a null first argument and the message "msg", recording
 * which of the four HttpResp callbacks fires and with what arguments. The code table pins which
 * codes count as success, which go to the password branch, which are intercepted with an empty
 * message, and how codes above one million turn into other failure codes. The second test checks
 * what a 401 does to the stored login and which activity it starts.
 */
package com.renberel.hending.net;

import android.content.Intent;

import com.renberel.hending.TestApp;
import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.UserInfo;
import com.renberel.hending.ui.msg.ContentActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.utils.GsonUtil;
import com.renberel.hending.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    /** The one callback judgeStatus chose, as "kind code message". */
    private static String judge(int code) {
        // Collects every callback fired into one string, so a second callback would be appended
        // and break the equality checks.
        StringBuilder seen = new StringBuilder();
        HttpUtil.judgeStatus(null, "msg", code, new HttpResp() {
            @Override
            public void onSuccess(BaseResponseBean<Object> data, String status) {
                seen.append("success");
            }

            @Override
            public void onInterceptDataHandle(BaseResponseBean<Object> data, String status) {
                seen.append("setPassword");
            }

            @Override
            public void onFailed(int status, String failedMsg) {
                // Failures carry the status and the message; intercepts carry the status with an
                // empty message, as the expected strings show.
                seen.append("failed ").append(status).append(' ').append(failedMsg);
            }

            @Override
            public void onIntercept(int status, String failedMsg) {
                seen.append("intercept ").append(status).append(' ').append(failedMsg);
            }
        });
        return seen.toString();
    }

    @Test
    public void codesAndBands() {
        // 200, 1002 and 9999 all count as success, while 1000 between them goes to the password
        // callback.
        assertEquals("success", judge(200));
        assertEquals("success", judge(1002));
        assertEquals("success", judge(9999));
        assertEquals("setPassword", judge(1000));
        assertEquals("intercept 3 ", judge(3));
        assertEquals("intercept 14000 ", judge(14000));
        assertEquals("failed 403 msg", judge(403));
        assertEquals("failed -1 msg", judge(-1));
        assertEquals("failed 500 msg", judge(500));
        assertEquals("failed 1000000 msg", judge(1_000_000));
        // Codes above one million are remapped: 1000001 and 1999999 both become -11, 2000001
        // becomes -22 and 3999999 becomes -33, while exactly 1000000 and 4000000 keep their own
        // value.
        assertEquals("failed -11 msg", judge(1_000_001));
        assertEquals("failed -11 msg", judge(1_999_999));
        assertEquals("failed -22 msg", judge(2_000_001));
        assertEquals("failed -33 msg", judge(3_999_999));
        assertEquals("failed 4000000 msg", judge(4_000_000));
    }

    @Test
    public void code401LogsOutAndOpensTheLoginScreen() {
        // Logs in with token t1 so the 401 has a session to end.
        UserInfoUtil.setUserInfo(GsonUtil.gsonToBean("{\"token\":\"t1\",\"user\":{\"userId\":\"1003\"}}", UserInfo.class));
        ContentActivity screen = TestApp.start(ContentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("TITLE", "t").putExtra("CONTENT", "c"));
        // A 401 still reports an ordinary failure, and in addition logs out.
        assertEquals("failed 401 msg", judge(401));
        assertFalse(UserInfoUtil.isLogin());
        assertEquals("the user stays for a fingerprint login", "t1", UserInfoUtil.getToken());
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        // Skips started intents with no component, so only an explicit activity start is compared;
        // if none remains, next is null and the following line fails.
        while (next != null && next.getComponent() == null) {
            next = Shadows.shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
