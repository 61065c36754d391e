/* Stand-in for the Umeng share and sign-in service (not rebuilt, not served by any registry): a plain stand-in,
 * only the members this app calls. A picture given by its address. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
