/* Stand-in for the Tencent X5 browser core (not rebuilt, not served by any registry): a plain stand-in over the
 * platform WebView, only the members this app calls. Passed on to super only, like JsResult. */
package com.tencent.smtt.export.external.interfaces;

public class JsPromptResult extends JsResult {
}
