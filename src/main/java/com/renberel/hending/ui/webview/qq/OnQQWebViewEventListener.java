/*
 * Callback base class for hosts of the Tencent smtt SDK WebView. It mirrors the platform listener,
 * with the same empty no-op methods, so a subclass overrides only the events it needs.
 */
package com.renberel.hending.ui.webview.qq;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.ui.webview.JSHelperBean;

public class OnQQWebViewEventListener {
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {}

    public void onProgressChanged(WebView webView, int newProgress) {}

    public void onReceivedTitle(WebView webView, String title) {}

    public void onPageFinished(WebView webView, String title) {}

    public void showClose(WebViewBean bean) {}

    public void onSetNav(WebView webView, JSHelperBean.TitleBean bean) {}

    public void onSetNavDefault(WebView webView, JSHelperBean.TitleBean bean) {}

    public void finish(){}

    /**
     * Uses the SDK's IX5WebChromeClient callback type instead of the platform one, for entering
     * full-screen custom views.
     */
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {}

    public void onHideCustomView() {}

    public void onShowNav(boolean isShow) {}

    public void onCanSetNav(boolean isCan) {}
}
