package com.renberel.hending.ui.webview.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The platform WebView behind NormalWebViewHelper, with the three standard constructors so it
 * works from code and from XML inflation.
 */
public class NormalWebView extends WebView {
    public NormalWebView(Context context) {
        super(context);
    }

    public NormalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
