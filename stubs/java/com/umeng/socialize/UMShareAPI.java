/* Stand-in for the Umeng share and sign-in service (not rebuilt, not served by any registry): a plain stand-in,
 * only the members this app calls.
 * No platform is reached: a sign-in succeeds at once with a uid made once for this install and kept in the
 * SharedPreferences "umeng_standin", so the same install always signs in as the same user. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action code reported with a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The service for the context's application (not kept: the uid lives in that application's preferences). */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** Signs in with the platform and reports the user's profile (uid) through listener.onComplete. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String uid = getUid();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    private String getUid() {
        SharedPreferences sp = mContext.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
