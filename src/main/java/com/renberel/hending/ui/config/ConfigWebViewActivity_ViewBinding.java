/*
 * Connects ConfigWebViewActivity's annotated fields and click handler to real views. The
 * constructor looks up both inputs and both buttons by id, failing if any is missing or of the
 * wrong type. It then routes both buttons' clicks to onClick through debouncing listeners. unbind
 * reverses this exactly once, clearing the fields and listeners.
 */
package com.renberel.hending.ui.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renberel.hending.R;
import com.renberel.hending.widget.EditTextDel;

public class ConfigWebViewActivity_ViewBinding implements Unbinder {
  private ConfigWebViewActivity target;

  private View btnTestView;
  private View btnTestOtherView;

  @UiThread
  public ConfigWebViewActivity_ViewBinding(ConfigWebViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // added when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigWebViewActivity_ViewBinding(final ConfigWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mEtdUrl = Utils.findRequiredViewAsType(source, R.id.etd_url, "field 'mEtdUrl'", EditTextDel.class);
    target.mEtdContent = Utils.findRequiredViewAsType(source, R.id.etd_content, "field 'mEtdContent'", EditTextDel.class);
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'onClick'");
    btnTestView = view;
    // The debouncing listener filters rapid repeated clicks before calling through to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_other, "method 'onClick'");
    btnTestOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigWebViewActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtdUrl = null;
    target.mEtdContent = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnTestView.setOnClickListener(null);
    btnTestView = null;
    btnTestOtherView.setOnClickListener(null);
    btnTestOtherView = null;
  }
}
