/*
 * Callback base class for hosts of the platform WebView. Every method is an empty no-op, so a
 * subclass overrides only the page, title, navigation-bar, custom-view, close and finish events it
 * needs.
 */
package com.renberel.hending.ui.webview.normal;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.ui.webview.JSHelperBean;

public class OnNormalWebViewEventListener {
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {}

    public void onProgressChanged(WebView webView, int newProgress) {}

    public void onReceivedTitle(WebView webView, String title) {}

    public void onPageFinished(WebView webView, String title) {}

    public void showClose(WebViewBean bean) {}

    public void onSetNav(WebView webView, JSHelperBean.TitleBean bean) {}

    public void onSetNavDefault(WebView webView, JSHelperBean.TitleBean bean) {}

    public void finish(){}

    /**
     * Receives the full-screen view and its callback from the platform WebChromeClient;
     * onHideCustomView is the matching exit event.
     */
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {}

    public void onHideCustomView() {}

    public void onShowNav(boolean isShow) {}

    public void onCanSetNav(boolean isCan) {}
}
