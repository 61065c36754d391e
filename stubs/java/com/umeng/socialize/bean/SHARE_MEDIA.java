/* Stand-in for the Umeng share and sign-in service (not rebuilt, not served by any registry): a plain stand-in,
 * only the members this app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
