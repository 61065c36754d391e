/* Stand-in for the Tencent X5 browser core (not rebuilt, not served by any registry): a plain stand-in over the
 * platform WebView, only the members this app calls. The app only hands this to super, which leaves the dialog to
 * the platform WebView, so it carries nothing. */
package com.tencent.smtt.export.external.interfaces;

public class JsResult {
}
