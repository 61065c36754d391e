/*
 * Holds the user in a static field and mirrors it to the non-global preference store. The static
 * initializer loads the saved JSON and the login flag once, when the class is first used.
 * setUserInfo writes both back, and the token, id and role getters all read the in-memory copy.
 * changeUserAccount and logout clear only the login flag and route to the login page. exit drops
 * the in-memory user, empties the whole non-global store and restarts from the splash screen in a
 * new task.
 */
package com.renberel.hending.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.base.HDAppActivity;
import com.renberel.hending.bean.UserInfo;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.welcome.SplashActivity;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import java.util.List;

/****************************************************************************************************
 * 描述: 登录用户
 *
 * 用户信息（含 token）以 JSON 保存在普通存储中，登录状态另存一个标志。
 * 登录失效（changeUserAccount）只清除登录状态，保留上次的用户信息，指纹登录用其中的 token 重新登录；
 * 切换服务器（exit）清除用户信息和普通存储。
 ****************************************************************************************************/
public class UserInfoUtil {

    /**
     * Both keys live in the non-global store, so SharePreferenceUtil.clear in exit removes them.
     */
    private static final String USER_INFO = "user_info";
    private static final String IS_LOGIN = "is_login";

    /*角色标识（UserBaseInfo.roles）*/
    /**
     * 可以上传证据
     */
    private static final String ROLE_PUBLIC = "public";
    /**
     * 管理员：审核指派给自己的工作
     */
    private static final String ROLE_ADMIN = "admin";
    /**
     * 负责人：终审
     */
    private static final String ROLE_BOSS = "boss";

    /**
     * 是否已登录。LoginActivity 用保存的 token 登录前直接置为 true，使请求带上 token。
     */
    public static boolean isLogin;

    private static UserInfo mUserInfo;

    static {
        // Restores the user saved by setUserInfo. The saved login flag counts only when gsonToBean
        // yields a user object, so a null result starts logged out whatever the flag says.
        mUserInfo = GsonUtil.gsonToBean(SharePreferenceUtil.getString(USER_INFO, "", false), UserInfo.class);
        isLogin = mUserInfo != null && SharePreferenceUtil.getBoolean(IS_LOGIN, false, false);
    }

    public static boolean isLogin() {
        // Also checks the object, because the public field isLogin can be set to true directly
        // while mUserInfo is still null.
        return isLogin && mUserInfo != null;
    }

    /**
     * 当前（或上次登录的）用户，没有时为 null
     */
    public static UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * 保存用户信息并置为已登录
     */
    public static void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        // Passing null logs out, storing an empty string and a false flag.
        isLogin = userInfo != null;
        SharePreferenceUtil.setValue(USER_INFO, userInfo == null ? "" : GsonUtil.gsonToString(userInfo), false);
        SharePreferenceUtil.setValue(IS_LOGIN, isLogin, false);
    }

    public static String getToken() {
        if (mUserInfo == null || mUserInfo.getToken() == null) {
            return "";
        }
        return mUserInfo.getToken();
    }

    public static String getUserId() {
        if (mUserInfo == null || mUserInfo.getUser() == null || mUserInfo.getUser().getUserId() == null) {
            return "";
        }
        return mUserInfo.getUser().getUserId();
    }

    /**
     * 最近一次心跳的时间。这里不做心跳，始终为 0（登录不会因心跳超时而过期）。
     */
    public static long getHeartTimeMillis() {
        return 0;
    }

    private static boolean hasRole(String role) {
        // Roles count only while logged in. After changeUserAccount the kept user still carries
        // its roles, but every check returns false.
        if (!isLogin() || mUserInfo.getUser() == null) {
            return false;
        }
        List<String> roles = mUserInfo.getUser().getRoles();
        return roles != null && roles.contains(role);
    }

    /**
     * 是否可以上传证据
     */
    public static boolean isPublic() {
        return hasRole(ROLE_PUBLIC);
    }

    public static boolean isAdmin() {
        return hasRole(ROLE_ADMIN);
    }

    public static boolean isBoss() {
        return hasRole(ROLE_BOSS);
    }

    /**
     * userId 是否为当前用户
     */
    public static boolean isAppoint(String userId) {
        // An empty or null id never matches, even when the current user id is also empty, because
        // isEmpty is checked before equals.
        return isLogin() && !TextUtils.isEmpty(userId) && userId.equals(getUserId());
    }

    /**
     * 登录失效：退出登录（保留上次的用户信息）并打开登录页
     */
    public static void changeUserAccount(Context context) {
        // The user object stays in memory and in storage, so getToken and getUserInfo keep
        // returning the last user while isLogin() is false.
        isLogin = false;
        SharePreferenceUtil.setValue(IS_LOGIN, false, false);
        // 登录页已打开时不再打开
        if (HDAppActivity.getActivity(LoginActivity.class) != null) {
            return;
        }
        // Falls back to the top activity when context is not an Activity, such as the application
        // context. With neither, nothing opens, but the login flag is already cleared.
        Context activity = context instanceof Activity ? context : HDAppActivity.getTopActivity();
        if (activity != null) {
            GotoActivityUtil.gotoLoginActivity(activity, "", null);
        }
    }

    /**
     * 注销登录
     */
    public static void logout(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showCustomToast(context, msg);
        }
        changeUserAccount(context);
    }

    /**
     * 退出登录并重新启动程序（切换服务器后）：清除用户信息，关闭所有页面，从启动页重新开始
     */
    public static void exit(Context context) {
        mUserInfo = null;
        isLogin = false;
        // Only the non-global store is emptied; server settings and other global values survive
        // the restart.
        SharePreferenceUtil.clear();
        HDAppActivity.exit();
        // HDAppActivity.exit has already run, so the restart uses the application context rather
        // than the passed one; a null context falls back to the application instance.
        Context appContext = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        Intent intent = new Intent(appContext, SplashActivity.class);
        // NEW_TASK is required to start from a non-activity context, and CLEAR_TASK removes
        // whatever task remains so the splash screen starts it afresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(intent);
    }
}
