/* Stand-in for the Tencent X5 browser core (not rebuilt, not served by any registry): a plain stand-in over the
 * platform WebView, only the members this app calls. */
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    /** Given with a full-screen (video) view; answered once that view has been taken down. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
