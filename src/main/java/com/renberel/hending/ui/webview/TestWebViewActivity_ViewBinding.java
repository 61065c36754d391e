/*
 * Binds the views of the TestWebViewActivity layout to the activity's fields and routes back and
 * close clicks to its onClick. The constructor looks up each id under the source view and assigns
 * it to a field. The findRequired calls fail on a missing id or a wrong type, so the layout must
 * hold every id listed. unbind undoes this once: it nulls every field and detaches both click
 * listeners, and a second call throws.
 */
package com.renberel.hending.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class TestWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private TestWebViewActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View viewIvBack;

  private View viewIvClose;

  @UiThread
  public TestWebViewActivity_ViewBinding(TestWebViewActivity target) {
    // The default source is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebViewActivity_ViewBinding(final TestWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mFlWebView = Utils.findRequiredViewAsType(source, R.id.fl_web_view, "field 'mFlWebView'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up once and reused for the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick with their own view, so the activity tells them apart
        // by that view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id iv_opt1 is bound to the field mIvRight.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_opt1, "field 'mIvRight'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.sc_layout = Utils.findRequiredViewAsType(source, R.id.sc_layout, "field 'sc_layout'", LinearLayout.class);
    target.sc_img = Utils.findRequiredViewAsType(source, R.id.sc_img, "field 'sc_img'", ImageView.class);
    target.sc_tv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'sc_tv'", TextView.class);
    target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);
    target.dz_img = Utils.findRequiredViewAsType(source, R.id.dz_img, "field 'dz_img'", ImageView.class);
    target.dz_tv = Utils.findRequiredViewAsType(source, R.id.dz_tv, "field 'dz_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebViewActivity target = this.target;
    // Reading target once and clearing it at the start makes a repeated unbind throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mProgressBar = null;
    target.mFlWebView = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mIvClose = null;
    target.mIvRight = null;
    target.iv_share = null;
    target.mRlContent = null;
    target.mLlTop = null;
    target.mFlVideo = null;
    target.mViewStatusBar = null;
    target.statusLayout = null;
    target.bottom_layout = null;
    target.sc_layout = null;
    target.sc_img = null;
    target.sc_tv = null;
    target.dz_layout = null;
    target.dz_img = null;
    target.dz_tv = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
