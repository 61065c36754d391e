/*
 * Binds UpdatePopWindow's view fields from its inflated root and routes both buttons' clicks to
 * its onClick. unbind undoes this. Each required lookup throws if its id is missing or has the
 * wrong type, so a layout change can break construction. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeated taps. The two stored views let unbind
 * detach the listeners later.
 */
package com.renberel.hending.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class UpdatePopWindow_ViewBinding implements Unbinder {
  private UpdatePopWindow target;

  private View view2131296922;

  private View view2131296931;

  @UiThread
  public UpdatePopWindow_ViewBinding(final UpdatePopWindow target, View source) {
    this.target = target;

    target.flContentRoot = Utils.findRequiredViewAsType(source, R.id.fl_content_root, "field 'flContentRoot'", FrameLayout.class);
    View view;
    // tv_cancel is both a bound field and a click target, so it is looked up once, cast into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvVersionContent = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'tvVersionContent'", TextView.class);
    // tv_confirm is needed only for its click, so it is not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePopWindow target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContentRoot = null;
    target.tvCancel = null;
    target.tvVersionCode = null;
    target.tvVersionContent = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer keep the popup reachable.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;

    this.target = null;
  }
}
