/* Stand-in for the Tencent X5 browser core (not rebuilt, not served by any registry): a plain stand-in over the
 * platform WebView, only the members this app calls. */
package com.tencent.smtt.export.external.interfaces;

public class SslErrorHandler {

    private final android.webkit.SslErrorHandler mHandler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        mHandler = handler;
    }

    /** Stops the load of the page whose certificate failed. */
    public void cancel() {
        mHandler.cancel();
    }
}
