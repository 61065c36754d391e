/* Stand-in for youth5201314 Banner 1.4.x (not served by any registry): only the members this app calls. */
package com.youth.banner.listener;

/** Reports a tap on the banner page at position (index into the images list). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
