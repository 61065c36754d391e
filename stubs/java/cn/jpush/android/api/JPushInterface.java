/* Stand-in for the JPush push service (not rebuilt, not served by any registry): a plain stand-in, only the members
 * this app calls. There is no push service here: the calls are accepted and do nothing. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
