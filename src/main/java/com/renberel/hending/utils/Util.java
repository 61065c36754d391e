/*
 * Static helpers called directly from other code, with no shared state. They cover app version
 * lookup through the package manager and a device id that falls back to a random id kept in the
 * global store. They also build and parse server file paths and query strings, guard EventBus
 * registration against repeated calls, and offer text, number, view and permission helpers. Most
 * of them turn null or failing input into an empty or default value and log caught exceptions
 * through LogUtil instead of throwing; div is the exception and throws.
 */
package com.renberel.hending.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.renberel.hending.base.BaseApplication;
import com.renberel.hending.constants.Constant;
import com.renberel.hending.utils.sharepreference.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/****************************************************************************************************
 * 描述: 常用工具
 ****************************************************************************************************/
public class Util {

    /**
     * Key in the global store, so a generated id survives the clear of the normal store on exit.
     */
    private static final String DEVICE_ID = "device_id";

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Package info of this app, or null when the lookup throws; the two version getters turn null
     * into 0 and "".
     */
    private static PackageInfo getPackageInfo() {
        try {
            Context context = BaseApplication.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return null;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 设备标识：ANDROID_ID；取不到时生成一个并保存在全局存储中。不会返回 null。
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            // ANDROID_ID is tried first. A null or empty result, or a thrown exception, falls
            // through to the stored id.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        if (TextUtils.isEmpty(id)) {
            id = SharePreferenceUtil.getString(DEVICE_ID, "", true);
            if (TextUtils.isEmpty(id)) {
                // Yields 32 hex characters: a random UUID string of 36 characters with its four
                // dashes removed.
                id = UUID.randomUUID().toString().replace("-", "");
                SharePreferenceUtil.setValue(DEVICE_ID, id, true);
            }
        }
        return id;
    }

    /**
     * 服务器返回的文件地址转为可以加载的地址：完整地址（http、https、file、content）与本地存在的文件原样返回，
     * 相对路径拼在 Constant.mHost 后面。null 或空返回 ""。
     */
    public static String fileToAndroidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")
                || lower.startsWith("file://") || lower.startsWith("content://")) {
            return url;
        }
        // An absolute path passes through only when that file exists locally; a missing one is
        // treated as a server path.
        if (url.startsWith("/") && new File(url).exists()) {
            return url;
        }
        String host = Constant.mHost;
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        if (!host.endsWith("/") && !url.startsWith("/")) {
            return host + "/" + url;
        }
        return host + url;
    }

    /**
     * 拍照的输出地址：dir 下的 fileName，N 及以上用 FileProvider（authority 为包名）
     */
    public static Uri getImageUri(Context context, String dir, String fileName) {
        // Missing parent directories are created first so the file can be written at that path.
        File file = new File(dir, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0, file URIs passed to other apps throw FileUriExposedException, so a
            // content URI from FileProvider is used. A provider with the package name as its
            // authority must be declared in the manifest.
            return FileProvider.getUriForFile(context, context.getPackageName(), file);
        }
        return Uri.fromFile(file);
    }

    public static void eventBusRegister(Object subscriber) {
        try {
            // EventBus throws when a subscriber registers twice or has no @Subscribe methods. The
            // isRegistered check prevents the first case, and the catch logs the second.
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public static void eventBusUnRegister(Object subscriber) {
        try {
            // Skips subscribers that are not registered, so teardown can call this whether or not
            // register ran.
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 全角转半角（用于标题排版）
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ordinary space. Full-width forms U+FF01 to
            // U+FF5E shift down by 0xFEE0 to ASCII 0x21 to 0x7E; for example full-width A (65313)
            // minus 65248 gives 65, 'A'. All other characters are kept.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 密码：至少 8 位，只能是数字和字母，且两者都有
     */
    public static boolean isPassword(String pwd) {
        // The two lookaheads reject strings made only of digits or only of letters, and {8,} needs
        // at least 8 ASCII letters or digits. "abcd1234" passes; "abcdefgh" and "abc123" fail.
        return pwd != null && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$");
    }

    /**
     * 除法，结果保留 scale 位小数（四舍五入）
     *
     * @throws IllegalAccessException scale 小于 0 或除数为 0
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        if (v2 == 0) {
            throw new IllegalAccessException("除数不能为0");
        }
        // Going through Double.toString divides the printed decimal values rather than their
        // binary expansions. div(1, 8, 2) gives 0.125 rounded half up to 0.13.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 给地址加一个参数（已有同名参数时替换），放在 # 之前
     *
     * @param isEncode 是否对 value 做 URL 编码
     */
    public static String addParameter(String url, String key, String value, boolean isEncode) {
        if (url == null || TextUtils.isEmpty(key)) {
            return url;
        }
        // A null value becomes empty and yields "key=" in the result.
        if (value == null) {
            value = "";
        }
        if (isEncode) {
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(e);
            }
        }
        // The fragment is cut off first and appended again at the end, so a '?' inside it is not
        // taken for the query start.
        String fragment = "";
        int hashIndex = url.indexOf('#');
        if (hashIndex >= 0) {
            fragment = url.substring(hashIndex);
            url = url.substring(0, hashIndex);
        }
        String base = url;
        String query = "";
        int queryIndex = url.indexOf('?');
        if (queryIndex >= 0) {
            base = url.substring(0, queryIndex);
            query = url.substring(queryIndex + 1);
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(query)) {
            // Existing pairs are copied unchanged, except any named key, which are dropped. Empty
            // pairs from doubled or trailing '&' are skipped.
            for (String pair : query.split("&")) {
                if (pair.length() == 0) {
                    continue;
                }
                String name = pair.contains("=") ? pair.substring(0, pair.indexOf('=')) : pair;
                if (name.equals(key)) {
                    continue;
                }
                sb.append(pair).append('&');
            }
        }
        // ("a?x=1&k=2#f", "k", "3") gives "a?x=1&k=3#f". The new pair always goes last, and a URL
        // without a query gains one.
        sb.append(key).append('=').append(value);
        return base + "?" + sb.toString() + fragment;
    }

    /**
     * 地址中的参数
     *
     * @param isDecode 是否对参数值做 URL 解码
     */
    public static Map<String, String> getUrlParameter(String url, boolean isDecode) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        // Only the text after the first '?' and before the next '#' is parsed; a URL without '?'
        // gives an empty map.
        int queryIndex = url.indexOf('?');
        if (queryIndex < 0) {
            return map;
        }
        String query = url.substring(queryIndex + 1);
        int hashIndex = query.indexOf('#');
        if (hashIndex >= 0) {
            query = query.substring(0, hashIndex);
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' maps its name to "". A repeated name keeps its last value in the
            // position of its first occurrence, as LinkedHashMap.put keeps insertion order.
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            if (isDecode) {
                try {
                    // A malformed escape, such as a lone '%', makes URLDecoder throw; the catch
                    // then keeps the raw value.
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
            map.put(name, value);
        }
        return map;
    }

    /**
     * 隐藏导航栏（弹窗内容使用）
     */
    public static void hideNavigationBar(View view) {
        if (view == null) {
            return;
        }
        // Replaces all flags on the view. IMMERSIVE_STICKY lets a swipe show the bar briefly
        // before it hides again.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 是否已获得全部权限
     */
    public static boolean isGetPermission(Context context, String[] permissions) {
        // A null array counts as all granted; otherwise the first permission not granted returns
        // false.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
