/*
 * Binds the five views WorkListHomeActivity uses (the status spacer, three menu layouts and the
 * back button) to its fields and clears them on unbind. Construction must happen after the layout
 * is inflated, and unbind() may be called only once.
 */
package com.renberel.hending.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberel.hending.R;

public class WorkListHomeActivity_ViewBinding implements Unbinder {
  private WorkListHomeActivity target;

  @UiThread
  public WorkListHomeActivity_ViewBinding(WorkListHomeActivity target) {
    // Uses the decor view as root, so all five IDs must be present in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkListHomeActivity_ViewBinding(WorkListHomeActivity target, View source) {
    this.target = target;

    // The class given here must match the @BindView field type. statusLayout is a RelativeLayout
    // whose layout params initView() casts to LinearLayout params.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.menu0 = Utils.findRequiredViewAsType(source, R.id.menu0, "field 'menu0'", LinearLayout.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", LinearLayout.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListHomeActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.menu0 = null;
    target.menu1 = null;
    target.menu2 = null;
    target.backBtn = null;
  }
}
