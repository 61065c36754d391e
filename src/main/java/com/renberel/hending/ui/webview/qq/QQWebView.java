/*
 * Subclass of the smtt SDK WebView that only forwards the three standard view constructors, so it
 * can be created in code or inflated from layouts.
 */
package com.renberel.hending.ui.webview.qq;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class QQWebView extends WebView {
  public QQWebView(Context context) {
    super(context);
  }
  
  public QQWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public QQWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
